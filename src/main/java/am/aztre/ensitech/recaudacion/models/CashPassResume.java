/*
 * Summary of a generated cash pass as Gson reads it: folio, amount, capture line, generation and
 * expiration dates, and a download link. Each of these six fields has a non-null default (an empty
 * string or zero), so a response missing a key still gives usable values. Dates stay as the
 * strings received, without parsing.
 */
package am.aztre.ensitech.recaudacion.models;

import com.google.gson.annotations.SerializedName;

public class CashPassResume {

    @SerializedName("folio_pase")
    private String folio = "";

    /**
     * A boxed Double that defaults to 0 instead of null.
     */
    @SerializedName("importe")
    private Double amount = 0D;

    @SerializedName("linea_captura")
    private String captureLine = "";

    @SerializedName("fecha_generacion")
    private String generationDate = "";

    @SerializedName("fecha_vencimiento")
    private String expirationDate = "";

    @SerializedName("link_descarga")
    private String link = "";

    public String getFolio() {
        return folio;
    }

    public void setFolio(String folio) {
        this.folio = folio;
    }

    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public String getCaptureLine() {
        return captureLine;
    }

    public void setCaptureLine(String captureLine) {
        this.captureLine = captureLine;
    }

    public String getGenerationDate() {
        return generationDate;
    }

    public void setGenerationDate(String generationDate) {
        this.generationDate = generationDate;
    }

    public String getExpirationDate() {
        return expirationDate;
    }

    public void setExpirationDate(String expirationDate) {
        this.expirationDate = expirationDate;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
