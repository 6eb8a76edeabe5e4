package am.aztre.ensitech.recaudacion.models;

import com.google.gson.annotations.SerializedName;

/**
 * Concept of a licence validity; the first one names the payment.
 */
public class LicenseConcept {

    @SerializedName("descripcion")
    private String description;

    @SerializedName("descripcion_corta")
    private String shortDescription;

    public String getDescription() {
        return description;
    }

    public String getShortDescription() {
        return shortDescription;
    }
}
