/*
 * Specialises Certificate for marriage records: it holds the parsed marriage data and builds a
 * short summary string, a grouped list of label/value rows for display, and the payment request
 * map. Spouse data comes from MarriageCertificateData. Registry identifiers and payment info come
 * from the inherited getCertificateData and getCertificatePaymentInfo. The year in both the
 * summary and the request is read from the CertificateSearchReq singleton rather than from this
 * record, so that search state must be filled before these methods run.
 */
package am.aztre.ensitech.recaudacion.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MarriageCertificate extends Certificate
{

  /**
   * Starts as a new data object whose groom and bride are themselves new Person objects, so the
   * getter chains below do not meet null on a fresh instance.
   */
  @SerializedName( "datos_matrimonio" )
  private MarriageCertificateData marriageCertificateData = new MarriageCertificateData();

  public MarriageCertificateData getMarriageCertificateData()
  {
    return marriageCertificateData;
  }

  public void setMarriageCertificateData( MarriageCertificateData marriageCertificateData )
  {
    this.marriageCertificateData = marriageCertificateData;
  }

  @Override
  public Person getDefaultRequester()
  {
    // The groom is always returned as the default requester.
    return getMarriageCertificateData().getGroom();
  }

  @Override
  public String toCertificateStr() {
    // Labels the spouses #1 and #2 and, under the date label, shows the searched year rather than
    // marriageDate.
    return "Contrayentes: " + "\n" +
            "#1: " + getMarriageCertificateData().getGroom().getFullName() + "\n" +
            "#2: " + getMarriageCertificateData().getBride().getFullName() + "\n" +
            "Fecha de Matrimonio: " + CertificateSearchReq.getInstance().getYear();
  }
  @Override
  public List<GenericObject> toGenericData() {
    // Each top-level entry is a section made with the (key, list) constructor, with the heading as
    // key and the rows as subGenericList. Each row uses the (key, description) constructor, so the
    // label is the key and the value is the description.
    ArrayList<GenericObject> data = new ArrayList<>();
    List<GenericObject> generalData = new ArrayList<GenericObject>(){
      {
        add( new GenericObject( "Clave", getCertificateData().getKey()));
        add( new GenericObject( "Oficialía", getCertificateData().getOficialia()));
        add( new GenericObject( "Núm. Libro", getCertificateData().getBookNum()));
        add( new GenericObject( "Núm. Acta", getCertificateData().getCertificateNum()));
        add( new GenericObject( "Año de Registro", getMarriageCertificateData().getRegistryDate()));
      }
    };
    List<GenericObject> groomData = new ArrayList<GenericObject>(){
      {
        add( new GenericObject( "Nombre(s)", getMarriageCertificateData().getGroom().getName()));
        add( new GenericObject( "Apellido Paterno", getMarriageCertificateData().getGroom().getLastName()));
        add( new GenericObject( "Apellido Materno", getMarriageCertificateData().getGroom().getMotherSurname()));
        // Age is turned to text with toString, so a null age stops this list from being built.
        add( new GenericObject( "Edad", getMarriageCertificateData().getGroom().getAge().toString()));
        add( new GenericObject( "Lugar de Nacimiento", getMarriageCertificateData().getGroom().getBirthPlace()));
        add( new GenericObject( "Nacionalidad", getMarriageCertificateData().getGroom().getNationality()));
        add( new GenericObject( "Nombre del Padre", getMarriageCertificateData().getGroom().getFather().getFullName()));
        add( new GenericObject( "Nacionalidad del Padre", getMarriageCertificateData().getGroom().getFather().getNationality()));
        add( new GenericObject( "Nombre de la Madre", getMarriageCertificateData().getGroom().getMother().getFullName()));
        add( new GenericObject( "Nacionalidad de la Madre", getMarriageCertificateData().getGroom().getMother().getNationality()));
        add( new GenericObject( "Consentimiento minoría de edad", getMarriageCertificateData().getGroom().getAcceptance() ));
      }
    };
    List<GenericObject> brideData = new ArrayList<GenericObject>(){
      {
        add( new GenericObject( "Nombre(s)", getMarriageCertificateData().getBride().getName()));
        add( new GenericObject( "Apellido Paterno", getMarriageCertificateData().getBride().getLastName()));
        add( new GenericObject( "Apellido Materno", getMarriageCertificateData().getBride().getMotherSurname()));
        add( new GenericObject( "Edad", getMarriageCertificateData().getBride().getAge().toString()));
        add( new GenericObject( "Lugar de Nacimiento", getMarriageCertificateData().getBride().getBirthPlace()));
        add( new GenericObject( "Nacionalidad", getMarriageCertificateData().getBride().getNationality()));
        add( new GenericObject( "Nombre del Padre", getMarriageCertificateData().getBride().getFather().getFullName()));
        add( new GenericObject( "Nacionalidad del Padre", getMarriageCertificateData().getBride().getFather().getNationality()));
        add( new GenericObject( "Nombre de la Madre", getMarriageCertificateData().getBride().getMother().getFullName()));
        add( new GenericObject( "Nacionalidad de la Madre", getMarriageCertificateData().getBride().getMother().getNationality()));
        add( new GenericObject( "Consentimiento minoría de edad", getMarriageCertificateData().getBride().getAcceptance() ));
      }
    };
    data.add( new GenericObject( "DATOS GENERALES", generalData));
    // An empty section that serves only as a heading above the two spouse sections.
    data.add( new GenericObject( "DATOS DE LOS CONTRAYENTES", new ArrayList<GenericObject>()));
    data.add( new GenericObject( "DATOS DEL PRIMER CONTRAYENTE", groomData));
    data.add( new GenericObject( "DATOS DEL SEGUNDO CONTRAYENTE", brideData));
    return data;
  }
  @Override
  public HashMap<String, Object> toPaymentRequestJSON( Boolean isCardPayment ) {
    HashMap<String, Object> json = new HashMap<>();
    json.put( "tipo_pago", isCardPayment ? 1 : 0);
    // The year comes from the shared search request, so it matches what was searched rather than
    // any field of this record.
    json.put( "anio", CertificateSearchReq.getInstance().getYear() );
    json.put( "nombre_contrayente_el", getMarriageCertificateData().getGroom().getName());
    json.put( "paterno_contrayente_el", getMarriageCertificateData().getGroom().getLastName() );
    json.put( "materno_contrayente_el", getMarriageCertificateData().getGroom().getMotherSurname() );
    json.put( "nombre_contrayente_ella", getMarriageCertificateData().getBride().getName() );
    json.put( "paterno_contrayente_ella", getMarriageCertificateData().getBride().getLastName() );
    json.put( "materno_contrayente_ella", getMarriageCertificateData().getBride().getMotherSurname() );
    json.put( "tipo_acta", 3 );
    json.put( "formato_acta", getCertificatePaymentInfo().getFormat() );
    json.put( "id_detalle", getCertificateData().getId());
    // The requester block is built by the payment info object itself, as its civil-request map.
    json.put( "solicitante", getCertificatePaymentInfo().toCivilRequestJSON() );
    return json;
  }
  @Override
  public String getName() {
    return "Acta de Matrimonio";
  }
}
