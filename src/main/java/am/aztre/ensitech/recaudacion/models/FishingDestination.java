package am.aztre.ensitech.recaudacion.models;

import com.google.gson.annotations.SerializedName;

/**
 * Fishing location offered in a permit request; toString is the spinner label.
 */
public class FishingDestination {

    @SerializedName("id")
    private Integer id;

    @SerializedName("descripcion")
    private String description;

    public Integer getId() {
        return id;
    }

    @Override
    public String toString() {
        return description;
    }
}
