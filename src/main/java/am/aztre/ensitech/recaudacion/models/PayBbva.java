/*
 * Carries one set of payment options read by Gson: a service code and two on/off flags that stay
 * false when the response omits them. PaymentData.toPaymentJSONString sends the service as
 * tipoServicio.
 */
package am.aztre.ensitech.recaudacion.models;

import com.google.gson.annotations.SerializedName;

public class PayBbva {

    /**
     * Left null by the constructor when the key is absent; PaymentData would then send the text
     * null.
     */
    @SerializedName("servicio")
    private String service;

    @SerializedName("pago_tdc")
    private Boolean payTDC;

    @SerializedName("pago_cheque")
    private Boolean payCheck;

    public PayBbva() {
        payTDC = false;
        payCheck = false;
    }

    public String getService() {
        return service;
    }

    public void setService(String service) {
        this.service = service;
    }

    public Boolean getPayTDC() {
        return payTDC;
    }

    public void setPayTDC(Boolean payTDC) {
        this.payTDC = payTDC;
    }

    public Boolean getPayCheck() {
        return payCheck;
    }

    public void setPayCheck(Boolean payCheck) {
        this.payCheck = payCheck;
    }
}
