/*
 * Collects the session, token, contact and card details for one charge and builds its request
 * body. toOpenpayJSON merges these with the capture line and amount from the shared PaymentData.
 * It also reads values from the contract, certificate and payment entity shared instances, so all
 * of them must be filled before the call.
 */
package am.aztre.ensitech.recaudacion.models;

import am.aztre.ensitech.recaudacion.models.instances.CertificateInstance;
import am.aztre.ensitech.recaudacion.models.instances.ContractInstance;
import am.aztre.ensitech.recaudacion.models.instances.PaymentEntityInstance;
import am.aztre.ensitech.recaudacion.utils.ContractType;

import java.util.HashMap;

public class PaymentOpenpay {

    /**
     * Sent as the device value in every request body this class builds.
     */
    public static final String DEVICE_NAME = "ANDR";

    private String session;
    private String token;
    private String name;
    private String phone;
    private String email;
    private String cardType;
    private Integer months;

    public PaymentOpenpay() {
        session = "";
        token = "";
        name = "";
        phone = "";
        email = "";
        cardType = "";
        months = 0;
    }

    public HashMap<String, Object> toOpenpayJSON() {
        HashMap<String, Object> data = new HashMap<>();
        data.put("session_id", session);
        data.put("token_id", token);
        data.put("device", DEVICE_NAME);
        data.put("clave_impuesto", ContractInstance.getInstance().getContract().getContractType());
        data.put("linea_captura", PaymentData.getInstance().getCaptureLine());
        data.put("monto", PaymentData.getInstance().getAmount());
        data.put("contribuyente", name);
        data.put("telefono", phone);
        data.put("email", email);
        data.put("tipo_tarjeta", cardType);
        data.put("mensualidades", months);
        // token_rc is built only for a civil registry contract, as type|format|key from the
        // certificate: type A, format B and key 123 give A|B|123. Other contract types send an
        // empty string. The contract type must be non-null because equals is called on it.
        data.put("token_rc", (ContractInstance.getInstance().getContract().getContractType().equals(ContractType.CIVIL_REGISTRY.getKey())) ? String.format("%s|%s|%s", CertificateInstance.getInstance().getEntity().getCertificateData().getCertificateType().toString(), CertificateInstance.getInstance().getEntity().getCertificatePaymentInfo().getFormat().toString(), CertificateInstance.getInstance().getEntity().getCertificateData().getKey()) : "");

        // modulo is Express or Pase for a FolioPayment, depending on getByVehicularExp. Otherwise
        // it is Icreson for an ICRESON contract and empty for anything else. The FolioPayment
        // check runs first, so it takes precedence over the contract type.
        String modulo = "";
        if (PaymentEntityInstance.getInstance().getPaymentEntity() instanceof FolioPayment) {
            modulo = ((FolioPayment) PaymentEntityInstance.getInstance().getPaymentEntity()).getByVehicularExp() ? "Express" : "Pase";
        } else if (ContractInstance.getInstance().getContract().getContractType().equals(ContractType.ICRESON.getKey()))
            modulo = "Icreson";

        data.put("modulo", modulo);
        return data;
    }

    public String getSession() {
        return session;
    }

    public void setSession(String session) {
        this.session = session;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public Integer getMonths() {
        return months;
    }

    public void setMonths(Integer months) {
        this.months = months;
    }
}
