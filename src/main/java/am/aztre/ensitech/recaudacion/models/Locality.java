package am.aztre.ensitech.recaudacion.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Locality of a municipality. A new Locality is the blank placeholder, with id 0 and empty name;
 * the neighborhoods come nested in the address catalog or are cached here after being loaded.
 */
public class Locality {

    @SerializedName("id_localidad")
    private Integer id = 0;

    @SerializedName("nombre")
    private String name = "";

    @SerializedName("colonias")
    private List<Neighborhood> neighborhoods = new ArrayList<>();

    public Integer getId() {
        return id;
    }

    public List<Neighborhood> getNeighborhoods() {
        return neighborhoods;
    }

    @Override
    public String toString() {
        return name;
    }
}
