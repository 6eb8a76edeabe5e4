/*
 * Holds the outcome of a payment as returned by the server, mapped by Gson from the annotated
 * keys, plus a local isOpenpay flag. One shared object is reachable through getInstance and can be
 * swapped with setInstance. Code that stores a response and code that reads it later therefore see
 * the same object. Two groups of keys sit side by side: lower-case receipt fields such as
 * referencia and recibo, and the capitalized Message, Status, UrlValid and Url3D.
 */
package am.aztre.ensitech.recaudacion.models;

import com.google.gson.annotations.SerializedName;

public class PaymentConfirmationData {

    /**
     * Lazily created by getInstance. setInstance can replace it, for example with an object Gson
     * has just parsed.
     */
    private static PaymentConfirmationData instance;

    @SerializedName("success")
    private Boolean success;

    @SerializedName("secuencia")
    private String secuence;

    @SerializedName("referencia")
    private String reference;

    @SerializedName("fecha")
    private String payDate;

    @SerializedName("importe")
    private Double amount;

    @SerializedName("autorizacion")
    private String authorization;

    @SerializedName("nombre")
    private String name;

    @SerializedName("recibo")
    private String voucher;

    @SerializedName("concepto")
    private String concept;

    /**
     * Message, UrlValid and Url3D are not set by the constructor and stay null when the response
     * omits them. Status is a primitive, so it is false in that case.
     */
    @SerializedName("Message")
    private String Message;

    @SerializedName("UrlValid")
    private String UrlValid;

    @SerializedName("Status")
    private boolean Status;

    @SerializedName("Url3D")
    private String Url3D;


    /**
     * No serialized name is given, so Gson maps it only from a key named isOpenpay. Otherwise the
     * constructor's false remains until setOpenpay is called.
     */
    private Boolean isOpenpay;

    /**
     * Gson calls this no-argument constructor before filling fields, so absent keys keep these
     * defaults.
     */
    public PaymentConfirmationData() {
        success  = false;
        secuence = "";
        reference = "";
        payDate = "";
        amount = 0.0;
        authorization = "";
        name  = "";
        voucher  = "";
        concept  = "";
        isOpenpay = false;
    }

    public static PaymentConfirmationData getInstance() {
        if(instance == null) {
            synchronized (PaymentConfirmationData.class) {
                if(instance == null) {
                    instance = new PaymentConfirmationData();
                }
            }
        }
        return instance;
    }

    public static void setInstance(PaymentConfirmationData instance) {
        PaymentConfirmationData.instance = instance;
    }

    public Boolean getSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public String getSecuence() {
        return secuence;
    }

    public void setSecuence(String secuence) {
        this.secuence = secuence;
    }

    public String getReference() {
        return reference;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public String getPayDate() {
        return payDate;
    }

    public void setPayDate(String payDate) {
        this.payDate = payDate;
    }

    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public String getAuthorization() {
        return authorization;
    }

    public void setAuthorization(String authorization) {
        this.authorization = authorization;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getVoucher() {
        return voucher;
    }

    public void setVoucher(String voucher) {
        this.voucher = voucher;
    }

    public String getConcept() {
        return concept;
    }

    public void setConcept(String concept) {
        this.concept = concept;
    }

    public Boolean getOpenpay() {
        return isOpenpay;
    }

    public void setOpenpay(Boolean openpay) {
        isOpenpay = openpay;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public String getUrl3D() {
        return Url3D;
    }

    public void setUrl3D(String url3D) {
        Url3D = url3D;
    }

    public String getUrlValid() {
        return UrlValid;
    }

    public void setUrlValid(String urlValid) {
        UrlValid = urlValid;
    }

    public boolean isStatus() {
        return Status;
    }

    public void setStatus(boolean status) {
        Status = status;
    }
}
