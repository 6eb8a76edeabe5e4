/*
 * Gson-mapped debt line pairing a description with its amount.
 */
package am.aztre.ensitech.recaudacion.models;

import com.google.gson.annotations.SerializedName;

/**
 * One line of a vehicle's debt breakdown.
 */
public class VehicleConcept {

    @SerializedName("descripcion")
    private String description;

    /**
     * Starts at zero, so a reply without "importe" reads as 0.0 rather than null.
     */
    @SerializedName("importe")
    private Double amount = 0D;

    public String getDescription() {
        return description;
    }

    public Double getAmount() {
        return amount;
    }
}
