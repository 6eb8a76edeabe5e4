/*
 * Address catalog with municipality, locality and neighborhood lists, read by Gson from keys that
 * match the public field names. Each list starts empty when its key is absent.
 */
package am.aztre.ensitech.recaudacion.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CatalogoDomicilio{

    @SerializedName("ListaMunicipios")
    public ArrayList<Municipality> ListaMunicipios = new ArrayList<>();

    @SerializedName("ListaLocalidades")
    public ArrayList<Locality> ListaLocalidades = new ArrayList<>();

    @SerializedName("ListaColonias")
    public ArrayList<Neighborhood> ListaColonias = new ArrayList<>();

}
