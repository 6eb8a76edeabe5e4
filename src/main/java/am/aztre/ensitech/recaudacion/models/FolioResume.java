package am.aztre.ensitech.recaudacion.models;

import am.aztre.ensitech.recaudacion.helpers.StringHelper;

import com.google.gson.annotations.SerializedName;

/**
 * Cash pass already issued for a vehicle ("estado_cuenta" of the vehicle detail): its folio, PDF
 * link and, when current, the delivery address it was issued with.
 */
public class FolioResume {

    @SerializedName("folio")
    private String folio = "";

    @SerializedName("importe")
    private Double amount = 0D;

    @SerializedName("fecha_vencimiento")
    private String expirationDate = "";

    @SerializedName("link_descarga")
    private String link = "";

    @SerializedName("vigente")
    private Boolean current = false;

    @SerializedName("domicilio")
    private Address address = new Address();

    /**
     * Folio, amount and due date, one per line.
     */
    public String getResumeString() {
        return "Folio: " + folio
                + "\nImporte: " + StringHelper.currencyFormat(amount)
                + "\nFecha de vencimiento: " + expirationDate;
    }

    public String getFolio() {
        return folio;
    }

    public String getLink() {
        return link;
    }

    public Boolean getCurrent() {
        return current;
    }

    public Address getAddress() {
        return address;
    }
}
