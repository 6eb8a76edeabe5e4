package am.aztre.ensitech.recaudacion.models;

import com.google.gson.annotations.SerializedName;

/**
 * Delivery mode offered for a municipality. The id is what the payment request sends as
 * "forma_envio"; the name is the mode's code ("TRADICIONAL", "WELOBOX") and the description the
 * text shown. A new DeliveryType is the blank placeholder.
 */
public class DeliveryType {

    @SerializedName("forma_envio")
    private Integer id;

    @SerializedName("nombre")
    private String name = "";

    @SerializedName("descripcion")
    private String description = "";

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return description;
    }
}
