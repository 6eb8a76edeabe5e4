package am.aztre.ensitech.recaudacion.models;

import com.google.gson.annotations.SerializedName;

/**
 * Cost of the requested number of tender letters.
 */
public class Tender {

    @SerializedName("total")
    private Double total = 0D;

    public Double getTotal() {
        return total;
    }
}
