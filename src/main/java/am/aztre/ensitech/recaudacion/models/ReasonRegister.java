/*
 * Holds one register reason read from JSON, exposing its id as the GenericBase key and its
 * description through toString.
 */
package am.aztre.ensitech.recaudacion.models;

import com.google.gson.annotations.SerializedName;

public class ReasonRegister extends GenericBase {

    @SerializedName("id")
    private String key;

    @SerializedName("descripcion")
    private String description;

    @Override
    public String getKey() {
        return key;
    }

    @Override
    public String toString() {
        return this.description;
    }

}
