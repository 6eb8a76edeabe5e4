package am.aztre.ensitech.recaudacion.models;

import com.google.gson.annotations.SerializedName;

/**
 * State option for selection lists; the key is the numeric state id as text, toString the shown
 * name.
 */
public class State extends GenericBase {

    @SerializedName("clave")
    private String key;

    @SerializedName("descripcion")
    private String description = "";

    @Override
    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public String toString() {
        return description;
    }
}
