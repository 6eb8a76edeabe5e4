/*
 * Groups a contract's payment options as read by Gson: a pass flag, the two nested option objects
 * and a local endpoint string. The constructor gives every field a non-null value, so nested
 * options can be read even when the response omits them. PaymentData reads the service through
 * getPayBbva.
 */
package am.aztre.ensitech.recaudacion.models;

import com.google.gson.annotations.SerializedName;

public class PaymentMethod {

    @SerializedName("pago_pase")
    private Boolean payPass;

    @SerializedName("pago_bbva")
    private PayBbva payBbva;

    @SerializedName("pago_openpay")
    private PayOpenpay payOpenpay;

    private String payEndpoint;

    public PaymentMethod() {
        payPass = false;
        payBbva = new PayBbva();
        payOpenpay = new PayOpenpay();
        payEndpoint = "";
    }

    public Boolean getPayPass() {
        return payPass;
    }

    public void setPayPass(Boolean payPass) {
        this.payPass = payPass;
    }

    public PayBbva getPayBbva() {
        return payBbva;
    }

    public void setPayBbva(PayBbva payBbva) {
        this.payBbva = payBbva;
    }

    public PayOpenpay getPayOpenpay() {
        return payOpenpay;
    }

    public void setPayOpenpay(PayOpenpay payOpenpay) {
        this.payOpenpay = payOpenpay;
    }

    public String getPayEndpoint() {
        return payEndpoint;
    }

    public void setPayEndpoint(String payEndpoint) {
        this.payEndpoint = payEndpoint;
    }
}
