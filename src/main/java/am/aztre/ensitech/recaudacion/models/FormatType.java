package am.aztre.ensitech.recaudacion.models;

import com.google.gson.annotations.SerializedName;

/**
 * Print format a civil registry certificate can be requested in.
 */
public class FormatType {

    @SerializedName("descripcion")
    private String description;

    public String getDescription() {
        return description;
    }
}
