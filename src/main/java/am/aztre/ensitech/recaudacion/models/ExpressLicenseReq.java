package am.aztre.ensitech.recaudacion.models;

import java.util.HashMap;

/**
 * Express licence request built across the validity, address and contact screens and sent to
 * Licencias/GenerarLicenciaExpress. folioNum is the typed folio or the licence number.
 */
public class ExpressLicenseReq {

    private String folioNum;
    private LicenseValidity validity;
    private boolean hasInsurance;
    private Delivery licenseDelivery = new Delivery();
    private String phone;
    private String email;

    /**
     * The validity is null until a segment is tapped, and is then sent as null.
     */
    public HashMap<String, Object> toJSON() {
        HashMap<String, Object> jsonBody = new HashMap<>();
        jsonBody.put("folio", this.folioNum);
        jsonBody.put("vigencia", this.validity == null ? null : this.validity.getValiditySap());
        jsonBody.put("seguro_licencias", this.hasInsurance);
        jsonBody.put("telefono", this.phone);
        jsonBody.put("correo_electronico", this.email);
        jsonBody.put("detalle_envio", this.licenseDelivery.toJSON());
        return jsonBody;
    }

    public String getFolioNum() {
        return folioNum;
    }

    public void setFolioNum(String folioNum) {
        this.folioNum = folioNum;
    }

    public void setValidity(LicenseValidity validity) {
        this.validity = validity;
    }

    public void setHasInsurance(boolean hasInsurance) {
        this.hasInsurance = hasInsurance;
    }

    public Delivery getLicenseDelivery() {
        return licenseDelivery;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
