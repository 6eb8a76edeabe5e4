/*
 * Carries one set of payment options read by Gson: merchant id and public key strings, two on/off
 * flags and a list of integers from pago_msi. The flags default to false and the list to empty, so
 * missing keys still leave usable values. The two strings stay null when absent.
 */
package am.aztre.ensitech.recaudacion.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PayOpenpay {

    @SerializedName("merchant_id")
    private String merchantId;

    @SerializedName("public_key")
    private String publicKey;

    @SerializedName("pago_tdc")
    private Boolean payTDC;

    @SerializedName("pago_spei")
    private Boolean paySPEI;

    @SerializedName("pago_msi")
    private List<Integer> payMSI;

    public PayOpenpay() {
        payTDC = false;
        paySPEI = false;
        payMSI = new ArrayList<>();
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getPublicKey() {
        return publicKey;
    }

    public void setPublicKey(String publicKey) {
        this.publicKey = publicKey;
    }

    public Boolean getPayTDC() {
        return payTDC;
    }

    public void setPayTDC(Boolean payTDC) {
        this.payTDC = payTDC;
    }

    public Boolean getPaySPEI() {
        return paySPEI;
    }

    public void setPaySPEI(Boolean paySPEI) {
        this.paySPEI = paySPEI;
    }

    public List<Integer> getPayMSI() {
        return payMSI;
    }

    /**
     * Passing null replaces the empty default, so readers of getPayMSI would then get null.
     */
    public void setPayMSI(List<Integer> payMSI) {
        this.payMSI = payMSI;
    }
}
