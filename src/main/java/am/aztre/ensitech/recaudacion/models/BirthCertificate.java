/*
 * Birth-certificate form of Certificate. It lays out the loaded certificate, registered-person and
 * parent data as labelled sections for display, builds the civil-registry payment request and
 * gives a short text summary. The request and summary take the year from the CertificateSearchReq
 * singleton, and the requester data from the CertificatePaymentInfo filled in before payment. Each
 * method reads nested objects without null checks, so the person, both parents and their ages must
 * be present.
 */
package am.aztre.ensitech.recaudacion.models;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BirthCertificate extends Certificate {

    /**
     * Returns three GenericObject sections in display order: general data, registered person and
     * parents. Each section wraps a list of label/value pairs. The lists are anonymous ArrayList
     * subclasses with instance initializers, so BirthCertificate.this is needed to reach the
     * enclosing certificate.
     */
    @Override
    public List<GenericObject> toGenericData() {
        List<GenericObject> objects = new ArrayList<>();

        ArrayList<GenericObject> certificateItems = new ArrayList<GenericObject>(){
            {
                add(new GenericObject("Clave",BirthCertificate.this.getCertificateData().getKey()));
                add(new GenericObject("Oficialía",BirthCertificate.this.getCertificateData().getOficialia()));
                add(new GenericObject("Núm. Libro",BirthCertificate.this.getCertificateData().getBookNum()));
                add(new GenericObject("Núm. Acta",BirthCertificate.this.getCertificateData().getCertificateNum()));
                add(new GenericObject("Fecha de Registro",BirthCertificate.this.getCertificateData().getRegistryDate()));
                add(new GenericObject("Lugar de Registro",BirthCertificate.this.getCertificateData().getRegistryPlace()));
            }
        };

        ArrayList<GenericObject> personItems = new ArrayList<GenericObject>(){
            {
                add(new GenericObject("CRIP",BirthCertificate.this.getPerson().getCrip()));
                add(new GenericObject("CURP",BirthCertificate.this.getPerson().getCurp()));
                add(new GenericObject("Nombre(s)",BirthCertificate.this.getPerson().getName()));
                add(new GenericObject("Apellido Paterno",BirthCertificate.this.getPerson().getLastName()));
                add(new GenericObject("Apellido Materno",BirthCertificate.this.getPerson().getMotherSurname()));
                add(new GenericObject("Fecha de Nacimiento",BirthCertificate.this.getPerson().getBirthDay()));
                add(new GenericObject("Lugar de Nacimiento",BirthCertificate.this.getPerson().getBirthPlace()));
                add(new GenericObject("Registrado",BirthCertificate.this.getPerson().getBirthStatus()));
                add(new GenericObject("Sexo",BirthCertificate.this.getPerson().getGender()));
            }
        };

        ArrayList<GenericObject> parentItems = new ArrayList<GenericObject>(){
            {
                add(new GenericObject("Nombre Padre",BirthCertificate.this.getPerson().getFather().getName()));
                // Age is an object converted with toString, so a null father or mother age throws
                // NullPointerException instead of showing empty.
                add(new GenericObject("Edad Padre",BirthCertificate.this.getPerson().getFather().getAge().toString()));
                add(new GenericObject("Nacionalidad Padre",BirthCertificate.this.getPerson().getFather().getNationality()));
                add(new GenericObject("Nombre Madre",BirthCertificate.this.getPerson().getMother().getName()));
                add(new GenericObject("Edad Madre",BirthCertificate.this.getPerson().getMother().getAge().toString()));
                add(new GenericObject("Nacionalidad Madre",BirthCertificate.this.getPerson().getMother().getNationality()));
            }
        };


        objects.add(new GenericObject("DATOS GENERALES",certificateItems));
        objects.add(new GenericObject("DATOS DEL REGISTRADO",personItems));
        objects.add(new GenericObject("DATOS DE LOS PADRES",parentItems));

        return objects;
    }

    /**
     * Builds the civil-registry payment body. tipo_pago is 1 for true and 0 for false, and
     * tipo_acta is fixed at 1 in this class. formato_acta is the format chosen in the payment
     * info, id_detalle is the certificate data id, and solicitante nests the requester map from
     * toCivilRequestJSON.
     */
    @Override
    public HashMap<String, Object> toPaymentRequestJSON(Boolean paymentType) {

        HashMap<String,Object> json = new HashMap<>();
        json.put("tipo_pago",paymentType ? 1 : 0);
        json.put("anio",CertificateSearchReq.getInstance().getYear());
        json.put("apellido_materno",this.getPerson().getMotherSurname());
        json.put("apellido_paterno",this.getPerson().getLastName());
        json.put("nombre",this.getPerson().getName());
        json.put("tipo_acta",1);
        json.put("formato_acta",this.getCertificatePaymentInfo().getFormat());
        json.put("id_detalle",this.getCertificateData().getId());
        json.put("solicitante",this.getCertificatePaymentInfo().toCivilRequestJSON());
        return json;
    }

    /**
     * Gives four lines: paternal surname, maternal surname, given names and a birth line. The
     * birth line shows only the search year from CertificateSearchReq, so year 1990 gives "Fecha
     * de Nacimiento: 1990".
     */
    @Override
    public String toCertificateStr() {
        return "Apellido Paterno: " + this.getPerson().getLastName() +"\n"+
                "Apellido Materno: " + this.getPerson().getMotherSurname() +"\n"+
                "Nombre(s): " + this.getPerson().getName() +"\n"+
                "Fecha de Nacimiento: " + CertificateSearchReq.getInstance().getYear();
    }


    /**
     * Certificate.getPaymentDescription returns this value, so it also becomes the payment
     * description.
     */
    @Override
    public String getName() {
        return "Acta de Nacimiento";
    }
}
