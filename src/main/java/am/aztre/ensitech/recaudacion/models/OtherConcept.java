package am.aztre.ensitech.recaudacion.models;

import com.google.gson.annotations.SerializedName;

/**
 * Concept of the other taxes and of the non-public-servant certificate, also the reply of the
 * amount request. The code is text: it is shown as is and sent back as "codigo". resume is set by
 * the app and names the payment.
 */
public class OtherConcept {

    @SerializedName("codigo")
    private String code = "";

    @SerializedName("descripcion")
    private String description = "";

    @SerializedName("importe")
    private Double amount = 0D;

    private String resume = "";

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    public Double getAmount() {
        return amount;
    }

    public String getResume() {
        return resume;
    }

    public void setResume(String resume) {
        this.resume = resume;
    }
}
