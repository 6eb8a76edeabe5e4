package am.aztre.ensitech.recaudacion.models;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of a city whose display text comes from "nombre" and whose key comes from "clave",
 * exposed through GenericBase's getKey and toString.
 */
public class City extends GenericBase {
    @SerializedName("nombre")
    private String description;

    @SerializedName("clave")
    private String key;

    @Override
    public String getKey() {
        return key;
    }

    @Override
    public String toString() {
        return description;
    }
}
