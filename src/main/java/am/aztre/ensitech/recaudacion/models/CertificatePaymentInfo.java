/*
 * Collects the requester's name and contact data and the chosen certificate format for a
 * civil-registry payment. It then builds the nested requester map that BirthCertificate sends as
 * solicitante.
 */
package am.aztre.ensitech.recaudacion.models;

import java.util.HashMap;

public class CertificatePaymentInfo {

    public CertificatePaymentInfo() {
    }

    /**
     * Created empty so toCivilRequestJSON can read names before any are entered.
     */
    private Person requester = new Person();

    /**
     * Defaults to 0; BirthCertificate sends it as formato_acta.
     */
    private Integer format = 0;

    private String email;
    private String phone1;
    private String phone2;

    public Person getRequester() {
        return requester;
    }

    public void setRequester(Person requester) {
        this.requester = requester;
    }

    public Integer getFormat() {
        return format;
    }

    public void setFormat(Integer format) {
        this.format = format;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone1() {
        return phone1;
    }

    public void setPhone1(String phone1) {
        this.phone1 = phone1;
    }

    public String getPhone2() {
        return phone2;
    }

    public void setPhone2(String phone2) {
        this.phone2 = phone2;
    }

    /**
     * Names come from the requester and contacts from this object. An unset email or phone goes in
     * as a null value, which HashMap allows.
     */
    public HashMap<String, Object> toCivilRequestJSON() {
        HashMap<String,Object> solicitante = new HashMap<>();
        solicitante.put("nombre",requester.getName());
        solicitante.put("apellido_paterno",requester.getLastName());
        solicitante.put("apellido_materno",requester.getMotherSurname());
        solicitante.put("correo_electronico",this.getEmail());
        solicitante.put("telefono_1",this.getPhone1());
        solicitante.put("telefono_2",this.getPhone2());
        return solicitante;
    }
}
