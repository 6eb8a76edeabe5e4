/*
 * Represents one installment of a payment agreement, filled by Gson from the keys named in its
 * annotations, and exposes it as a PaymentInterface for the shared payment flow. The description
 * shows the installment, the amount is the installment amount, and the payment body identifies the
 * agreement by its accounting document number. These are plain instances rather than a singleton.
 * The petitioner name comes from the current user, not from the object.
 */
package am.aztre.ensitech.recaudacion.models;

import am.aztre.ensitech.recaudacion.helpers.CurrentUserHelper;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

public class PartialAgreement implements PaymentInterface {

    @SerializedName("doc_pos_1")
    private String partiality;

    @SerializedName("fecha_venc")
    private String expirationDate;

    @SerializedName("importe")
    private Double amount;

    @SerializedName("documento_contable")
    private String agreementNum;

    @SerializedName("denominacion")
    private String denomination;

    @SerializedName("servicio")
    private String service;

    /**
     * Gson uses this no-argument constructor, so keys missing from the response keep these empty
     * defaults instead of becoming null.
     */
    public PartialAgreement() {
        partiality = "";
        expirationDate = "";
        amount = 0.0;
        agreementNum = "";
        denomination = "";
        service = "";
    }

    public String getPartiality() {
        return partiality;
    }

    public void setPartiality(String partiality) {
        this.partiality = partiality;
    }

    public String getExpirationDate() {
        return expirationDate;
    }

    public void setExpirationDate(String expirationDate) {
        this.expirationDate = expirationDate;
    }

    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public String getAgreementNum() {
        return agreementNum;
    }

    public void setAgreementNum(String agreementNum) {
        this.agreementNum = agreementNum;
    }

    public String getDenomination() {
        return denomination;
    }

    public void setDenomination(String denomination) {
        this.denomination = denomination;
    }

    public String getService() {
        return service;
    }

    public void setService(String service) {
        this.service = service;
    }

    @Override
    public String getPaymentDescription() {
        // A partiality of "3" yields "Parcialidad: 3"; an empty partiality gives "Parcialidad: ".
        return String.format("Parcialidad: %s", partiality);
    }

    @Override
    public Double getPaymentAmount() {
        return amount;
    }

    @Override
    public HashMap<String, Object> toPaymentReqJSON(Boolean payType) {
        // payType must be non-null because it is unboxed. The agreement is identified only by
        // agreementNum, sent as codigo_convenio.
        HashMap<String, Object> data = new HashMap<>();
        data.put("codigo_convenio", agreementNum);
        data.put("tipo_pago", payType ? 1 : 0);
        data.put("tipo_cuenta", "PP"); //CUC APP PAGA PARCIALIDADES
        return data;
    }

    @Override
    public String getPaymentPetitioner() {
        // Reads the name from CurrentUserHelper.getCurrentUser(), so a current user must be set
        // before the petitioner is requested.
        return CurrentUserHelper.getCurrentUser().getName();
    }

    @Override
    public String emailEndpoint() {
        return "https://payments-b.example/api/v1-2/PaseCaja/Send";
    }

    @Override
    public String paymentEndpoint() {
        return "https://payments-b.example/api/v1-2/Convenios/ObtenerDatosPago";
    }

}
