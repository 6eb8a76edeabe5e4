/*
 * Shared singleton holding the payment details returned for a criminal record certificate. These
 * are the applicant's name parts, birth date, concept and the amount inherited from PaymentData.
 * CriminalRecordReq reads its description, amount and petitioner from this instance, so it must be
 * filled, for example through setInstance, before those getters run. The petitioner reported here
 * comes from the other way, from CriminalRecordReq's person.
 */
package am.aztre.ensitech.recaudacion.models;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

public class CriminalRecordPaymentData extends PaymentData implements PaymentInterface {
    private static CriminalRecordPaymentData instance = null;

    @SerializedName("nombre")
    private String name = "";

    @SerializedName("apellido_paterno")
    private String lastName = "";

    @SerializedName("apellido_materno")
    private String motherSurname = "";

    public String getFullName() {
        // Each null name part becomes an empty string but keeps its separating space; for example,
        // "X", null, "Y" gives "X  Y" with two spaces.
        return String.format(
                "%s %s %s",
                name == null? "" : name,
                lastName == null? "" : lastName,
                motherSurname == null? "" : motherSurname
        );
    }

    @SerializedName("fecha_nacimiento")
    private String birthday;

    @SerializedName("concepto")
    private String concept;

    public String getConcept() {
        return concept;
    }

    public void setConcept(String concept) {
        this.concept = concept;
    }

    @Override
    public String getPaymentDescription() {
        // Puts the concept before the full name; a null concept prints as "null".
        return String.format("%s %s", concept, getFullName());
    }

    @Override
    public Double getPaymentAmount() {
        // Reads the amount stored on the PaymentData base class.
        return super.getAmount();
    }

    @Override
    public String getPaymentPetitioner() {
        // Takes the name from the request's person, not from this object's name fields, which
        // CriminalRecordReq uses for its own petitioner.
        return CriminalRecordReq.getInstance().getPerson().getFullName();
    }

    public static CriminalRecordPaymentData getInstance() {
        if (instance == null) {
            synchronized(CriminalRecordPaymentData.class) {
                if (instance == null) {
                    instance = new CriminalRecordPaymentData();
                }
            }
        }

        return instance;
    }

    @Override
    public String paymentEndpoint() {
        return "";
    }

    @Override
    public String emailEndpoint() {
        return "https://backend.example/api/v1-2/PaseCaja/Send";
    }

    @Override
    public HashMap<String, Object> toPaymentReqJSON(Boolean paid) {
        return null;
    }

    public static void setInstance(CriminalRecordPaymentData instance) {
        // Replaces the shared instance, so every later getInstance call, including those made
        // inside CriminalRecordReq, returns the supplied object.
        CriminalRecordPaymentData.instance = instance;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getMotherSurname() {
        return motherSurname;
    }

    public void setMotherSurname(String motherSurname) {
        this.motherSurname = motherSurname;
    }
}
