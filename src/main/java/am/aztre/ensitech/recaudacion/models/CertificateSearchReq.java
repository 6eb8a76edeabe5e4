/*
 * Holds one shared set of certificate search criteria and turns it into the request body the
 * search sends. The criteria are a year, two people, a certificate type and the certificates
 * found. Callers fill the instance through getInstance and the setters, then call toJSON. toJSON
 * builds a body for one person, or a body for two contracting parties when the type is marriage.
 * DeathCertificate also reads the year from this same instance when it builds its payment request,
 * so the search fields must stay set until payment.
 */
package am.aztre.ensitech.recaudacion.models;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CertificateSearchReq {
    /**
     * Created on the first getInstance call and swapped out by reset.
     */
    private static CertificateSearchReq instance = null;
    private Integer year = 0;
    private Person person1 = new Person();
    private Person person2 = new Person();
    /**
     * The default 0 matches none of CertificateType's constants, so toJSON builds the one-person
     * body until a type is set.
     */
    private Integer certificateType = 0;
    private List<Certificate> certificates = new ArrayList<>();

    private CertificateSearchReq() {}

    public HashMap<String, Object> toJSON() {
        // certificateType is unboxed here to compare with the int constant, so a null type throws
        // NullPointerException. Types 1, 2 or any other value give the one-person body; only 3
        // gives the marriage body.
        if (certificateType != CertificateType.MARRIAGE) {
            return toCertificateJSON();
        } else {
            return toMarriageCertificateJSON();
        }
    }

    private HashMap<String, Object> toMarriageCertificateJSON() {
        HashMap<String, Object> body = new HashMap<>();
        body.put("anio", year);
        // person1 fills the "el" keys and person2 fills the "ella" keys, so callers must put each
        // party in the matching slot.
        body.put("materno_contrayente_el", person1.getMotherSurname());
        body.put("paterno_contrayente_el", person1.getLastName());
        body.put("nombre_contrayente_el", person1.getName());
        body.put("materno_contrayente_ella", person2.getMotherSurname());
        body.put("paterno_contrayente_ella", person2.getLastName());
        body.put("nombre_contrayente_ella", person2.getName());
        body.put("tipo_acta", certificateType);
        return body;
    }

    private HashMap<String, Object> toCertificateJSON() {
        HashMap<String, Object> body = new HashMap<>();
        body.put("anio", year);
        body.put("apellido_materno", person1.getMotherSurname());
        body.put("apellido_paterno", person1.getLastName());
        body.put("nombre", person1.getName());
        body.put("tipo_acta", certificateType);
        return body;
    }

    public static CertificateSearchReq getInstance() {
        if (instance == null) {
            synchronized(CertificateSearchReq.class) {
                if (instance == null) {
                    instance = new CertificateSearchReq();
                }
            }
        }

        return instance;
    }

    public void reset() {
        // This replaces the static instance instead of clearing fields. A reference taken earlier
        // from getInstance keeps its old values, so callers must call getInstance again after
        // reset.
        instance = new CertificateSearchReq();
    }

    public Integer getYear() {
        return year;
    }

    public void setYear(Integer year) {
        this.year = year;
    }

    public Person getPerson1() {
        return person1;
    }

    public void setPerson1(Person person1) {
        this.person1 = person1;
    }

    public Person getPerson2() {
        return person2;
    }

    public void setPerson2(Person person2) {
        this.person2 = person2;
    }

    public Integer getCertificateType() {
        return certificateType;
    }

    public void setCertificateType(Integer certificateType) {
        this.certificateType = certificateType;
    }

    public List<Certificate> getCertificates() {
        return certificates;
    }

    public void setCertificates(List<Certificate> certificates) {
        this.certificates = certificates;
    }
}
