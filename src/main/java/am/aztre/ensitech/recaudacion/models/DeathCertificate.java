/*
 * Death certificate model that adds the death details under "datos_defuncion" to the fields of the
 * Certificate base class. toGenericData arranges the base data, the person, the spouse, the
 * parents and the death details into five labelled display sections. toPaymentRequestJSON builds
 * the payment body, taking the year from the shared CertificateSearchReq instance, so the search
 * must still be set when payment is requested. toCertificateStr gives a short text summary from
 * the same sources.
 */
package am.aztre.ensitech.recaudacion.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DeathCertificate extends Certificate {
    @SerializedName("datos_defuncion")
    private DeathCertificateData deathCertificateData = new DeathCertificateData();

    public DeathCertificate() {}

    public DeathCertificateData getDeathCertificateData() {
        return deathCertificateData;
    }

    public void setDeathCertificateData(DeathCertificateData deathCertificateData) {
        this.deathCertificateData = deathCertificateData;
    }

    @Override
    public List<GenericObject> toGenericData() {
        List<GenericObject> result = new ArrayList<>();
        // Each list is filled by an instance initializer in an anonymous ArrayList subclass. The
        // getter calls inside resolve to this DeathCertificate, so they read its current data when
        // toGenericData runs.
        ArrayList<GenericObject> generalData = new ArrayList<GenericObject>() {{
           add(new GenericObject("Clave", getCertificateData().getKey()));
           add(new GenericObject("Oficialía", getCertificateData().getOficialia()));
           add(new GenericObject("Núm. Libro", getCertificateData().getBookNum()));
           add(new GenericObject("Núm. Acta", getCertificateData().getCertificateNum()));
           add(new GenericObject("Fecha de Registro", getCertificateData().getRegistryDate()));
           add(new GenericObject("Lugar de Registro", getCertificateData().getRegistryPlace()));
        }};

        ArrayList<GenericObject> deceasedData = new ArrayList<GenericObject>() {{
            add(new GenericObject("CRIP", getPerson().getCrip()));
            add(new GenericObject("CURP", getPerson().getCurp()));
            add(new GenericObject("Nombre(s)", getPerson().getName()));
            add(new GenericObject("Apellido Paterno", getPerson().getLastName()));
            add(new GenericObject("Apellido Materno", getPerson().getMotherSurname()));
            // String.valueOf is needed because each row takes text, and it accepts the age whether
            // it is a primitive or an object.
            add(new GenericObject("Edad", String.valueOf(getPerson().getAge())));
            add(new GenericObject("Lugar de Nacimiento", getPerson().getBirthPlace()));
            add(new GenericObject("Estado Civil", getPerson().getCivilStatus()));
        }};

        ArrayList<GenericObject> spouseData = new ArrayList<GenericObject>() {{
            // Spouse rows read from the death data object, not from the person, so they are empty
            // whenever "datos_defuncion" carried no spouse.
            add(new GenericObject("Nombre(s)", getDeathCertificateData().getSpouse().getName()));
            add(new GenericObject("Apellido Paterno", getDeathCertificateData().getSpouse().getLastName()));
            add(new GenericObject("Apellido Materno", getDeathCertificateData().getSpouse().getMotherSurname()));
            add(new GenericObject("Nacionalidad", getDeathCertificateData().getSpouse().getNationality()));
        }};

        ArrayList<GenericObject> parentsData = new ArrayList<GenericObject>() {{
            add(new GenericObject("Nombre Padre", getPerson().getFather().getName()));
            add(new GenericObject("Apellido Paterno", getPerson().getFather().getLastName()));
            add(new GenericObject("Apellido Materno", getPerson().getFather().getMotherSurname()));
            add(new GenericObject("Nacionalidad Padre", getPerson().getFather().getNationality()));
            add(new GenericObject("Nombre Madre", getPerson().getMother().getName()));
            add(new GenericObject("Apellido Paterno", getPerson().getMother().getLastName()));
            add(new GenericObject("Apellido Materno", getPerson().getMother().getMotherSurname()));
            add(new GenericObject("Nacionalidad Madre", getPerson().getMother().getNationality()));
            // The registry place appears again at the end of the parents section, as well as in
            // the general section.
            add(new GenericObject("Lugar de Registro", getCertificateData().getRegistryPlace()));
        }};

        ArrayList<GenericObject> deathData = new ArrayList<GenericObject>() {{
            add(new GenericObject("Fecha de la Defunción", getDeathCertificateData().getDate()));
            add(new GenericObject("Hora de la Defunción", getDeathCertificateData().getHour()));
            add(new GenericObject("Causa", getDeathCertificateData().getCause1()));
        }};

        // The sections are added in a fixed order: general, deceased, spouse, parents, death. Each
        // becomes one GenericObject that pairs a heading with its rows, so the display order
        // follows this order.
        result.add(new GenericObject("DATOS GENERALES", generalData));
        result.add(new GenericObject("DATOS DEL FINADO", deceasedData));
        result.add(new GenericObject("DATOS DEL CONYUGUE", spouseData));
        result.add(new GenericObject("PADRES DEL FINADO", parentsData));
        result.add(new GenericObject("DATOS DEL FALLECIMIENTO", deathData));

        return result;
    }

    @Override
    public HashMap<String, Object> toPaymentRequestJSON(Boolean paid) {
        HashMap<String, Object> result = new HashMap<>();
        // The Boolean is unboxed, so true gives 1, false gives 0, and null throws
        // NullPointerException.
        result.put("tipo_pago", paid? 1 : 0);
        // The year is not stored on the certificate, so it is read from the search request
        // singleton. A reset of that singleton before payment sends its default 0.
        result.put("anio", CertificateSearchReq.getInstance().getYear());
        result.put("apellido_materno", getPerson().getMotherSurname());
        result.put("apellido_paterno", getPerson().getLastName());
        result.put("nombre", getPerson().getName());
        // Fixed at the DEATH code 2, whatever type the search request holds.
        result.put("tipo_acta", CertificateType.DEATH);
        result.put("formato_acta", getCertificatePaymentInfo().getFormat());
        result.put("id_detalle", getCertificateData().getId());
        // The applicant block comes from the certificate payment info's own conversion, nested as
        // one value under "solicitante".
        result.put("solicitante", getCertificatePaymentInfo().toCivilRequestJSON());
        return result;
    }

    @Override
    public String toCertificateStr() {
        // The last line shows the year held by the search request singleton, not a value from the
        // death data.
        return "Apellido Paterno: "+getPerson().getLastName()+"\n"+
                "Apellido Materno: "+getPerson().getMotherSurname()+"\n"+
                "Nombre(s): "+getPerson().getName()+"\n"+
                "Fecha de Defunción: "+CertificateSearchReq.getInstance().getYear();
    }

    @Override
    public String getName() {
        return "Acta de Defunción";
    }
}
