/*
 * Gson model of a driver's licence. The type, number and dates can only be read, the status can be
 * replaced, and the two flags set by the app are primitive booleans that start false.
 */
package am.aztre.ensitech.recaudacion.models;

import com.google.gson.annotations.SerializedName;

/**
 * Driver's licence described in a licence contract. aplicaSeguro and vilsa are set by the app:
 * the insurance answer, and whether the express lookup found the licence.
 */
public class License {

    @SerializedName("tipo_licencia")
    private String type;

    @SerializedName("numero_licencia")
    private String number;

    @SerializedName("fecha_expedicion")
    private String issueDate;

    @SerializedName("fecha_vencimiento")
    private String expirationDate;

    /**
     * Starts as a new LicenceStatus, so getStatus returns an object when the reply omits
     * estatus_licencia; setStatus can still store null.
     */
    @SerializedName("estatus_licencia")
    private LicenceStatus status = new LicenceStatus();

    private boolean aplicaSeguro;

    private boolean vilsa;

    public String getType() {
        return type;
    }

    public String getNumber() {
        return number;
    }

    public String getIssueDate() {
        return issueDate;
    }

    public String getExpirationDate() {
        return expirationDate;
    }

    public LicenceStatus getStatus() {
        return status;
    }

    public void setStatus(LicenceStatus status) {
        this.status = status;
    }

    public boolean isAplicaSeguro() {
        return aplicaSeguro;
    }

    public void setAplicaSeguro(boolean aplicaSeguro) {
        this.aplicaSeguro = aplicaSeguro;
    }

    public boolean isVilsa() {
        return vilsa;
    }

    public void setVilsa(boolean vilsa) {
        this.vilsa = vilsa;
    }
}
