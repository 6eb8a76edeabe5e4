/*
 * Holds one digital cash pass as mutable fields with Spanish JSON keys. Gson reads and writes the
 * whole object, while toJSON builds the smaller registration body. Fields other than id stay null
 * until they are set or read from JSON.
 */
package am.aztre.ensitech.recaudacion.models;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

/**
 * Digital cash pass: kept on the device by DigitalPassHelper (as Gson JSON under these same names)
 * and registered with the webapi, which gives it its id.
 */
public class DigitalPass {

    /**
     * Because id is a primitive, a pass that has not been registered reads 0 here, and getId never
     * returns null.
     */
    @SerializedName("id")
    private int id;

    @SerializedName("folio")
    private String folio;

    @SerializedName("linea_captura")
    private String captureLine;

    @SerializedName("linea_captura_oxxo")
    private String captureLineOXXO;

    @SerializedName("importe")
    private Double amount;

    @SerializedName("tipo_cuenta")
    private String contractType;

    // "data" value of the cash pass PDF link
    @SerializedName("hash_descarga")
    private String download_hash;

    @SerializedName("fecha_vencimiento")
    private String expirationDate;

    /**
     * Body of paseDigital/generar; the id and download hash are not sent.
     */
    public HashMap<String, Object> toJSON() {
        // A new map is built on each call, and fields that are still unset go in as null values
        // rather than being left out.
        HashMap<String, Object> jsonBody = new HashMap<>();
        jsonBody.put("folio", this.folio);
        jsonBody.put("linea_captura", this.captureLine);
        jsonBody.put("linea_captura_oxxo", this.captureLineOXXO);
        jsonBody.put("importe", this.amount);
        jsonBody.put("tipo_cuenta", this.contractType);
        jsonBody.put("fecha_vencimiento", this.expirationDate);
        return jsonBody;
    }

    public int getId() {
        return id;
    }

    /**
     * The Integer argument is unboxed into the int field, so passing null throws a
     * NullPointerException.
     */
    public void setId(Integer id) {
        this.id = id;
    }

    public String getFolio() {
        return folio;
    }

    public void setFolio(String folio) {
        this.folio = folio;
    }

    /**
     * captureLine has no getter, so it leaves the object only through toJSON or Gson
     * serialization.
     */
    public void setCaptureLine(String captureLine) {
        this.captureLine = captureLine;
    }

    public String getCaptureLineoxxo() {
        return captureLineOXXO;
    }

    public void setCaptureLineOXXO(String captureLineOXXO) {
        this.captureLineOXXO = captureLineOXXO;
    }

    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public String getContractType() {
        return contractType;
    }

    public void setContractType(String contractType) {
        this.contractType = contractType;
    }

    public String getDownload_hash() {
        return download_hash;
    }

    public void setDownload_hash(String download_hash) {
        this.download_hash = download_hash;
    }

    public String getExpirationDate() {
        return expirationDate;
    }

    public void setExpirationDate(String expirationDate) {
        this.expirationDate = expirationDate;
    }
}
