/*
 * Read-only Gson model of one alcohol concept with Spanish keys; a reply that omits periodo or
 * importe leaves "" and 0, while an omitted descripcion stays null.
 */
package am.aztre.ensitech.recaudacion.models;

import com.google.gson.annotations.SerializedName;

/**
 * One alcohol licence or portage tax concept.
 */
public class AlcoholConcept {

    @SerializedName("periodo")
    private String periodYear = "";

    @SerializedName("descripcion")
    private String description;

    @SerializedName("importe")
    private Double amount = 0D;

    public String getPeriodYear() {
        return periodYear;
    }

    public String getDescription() {
        return description;
    }

    public Double getAmount() {
        return amount;
    }
}
