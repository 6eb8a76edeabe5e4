package am.aztre.ensitech.recaudacion.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Municipality option of the address screens. A new Municipality is the blank placeholder (id 0,
 * empty name). The localities come nested in the address catalog or are cached here after being
 * loaded; the delivery types are only a cache kept by the app.
 */
public class Municipality {

    @SerializedName("id_municipio")
    private Integer id = 0;

    @SerializedName("nombre")
    private String name = "";

    @SerializedName("localidades")
    private List<Locality> localities = new ArrayList<>();

    private transient List<DeliveryType> deliveryTypes = new ArrayList<>();

    public Integer getId() {
        return id;
    }

    public List<Locality> getLocalities() {
        return localities;
    }

    public List<DeliveryType> getDeliveryTypes() {
        return deliveryTypes;
    }

    public void setDeliveryTypes(List<DeliveryType> deliveryTypes) {
        this.deliveryTypes = deliveryTypes;
    }

    @Override
    public String toString() {
        return name;
    }
}
