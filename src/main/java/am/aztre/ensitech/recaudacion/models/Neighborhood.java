package am.aztre.ensitech.recaudacion.models;

import com.google.gson.annotations.SerializedName;

/**
 * Neighborhood of a locality with its postal code. A new Neighborhood is the blank placeholder,
 * with id 0 and empty texts.
 */
public class Neighborhood {

    @SerializedName("id_colonia")
    private Integer id = 0;

    @SerializedName("nombre")
    private String name = "";

    @SerializedName("codigo_postal")
    private String postalCode = "";

    public Integer getId() {
        return id;
    }

    public String getPostalCode() {
        return postalCode;
    }

    @Override
    public String toString() {
        return name;
    }
}
