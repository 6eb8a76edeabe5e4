package am.aztre.ensitech.recaudacion.models;

import com.google.gson.annotations.SerializedName;

/**
 * Sport fishing permit issued after payment, with its holder and PDF link.
 */
public class FishingPermission {

    @SerializedName("folio")
    private String folio;

    @SerializedName("titular")
    private String holder;

    @SerializedName("link_descarga")
    private String link;

    public String getFolio() {
        return folio;
    }

    public String getHolder() {
        return holder;
    }

    public String getLink() {
        return link;
    }
}
