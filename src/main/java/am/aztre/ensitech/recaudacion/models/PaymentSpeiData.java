/*
 * Holds one SPEI transfer reference that Gson reads from the payment reply, plus a static slot
 * through which it is handed to the display screen. setInstance stores the parsed reply, and
 * getInstance returns it or, when nothing is stored, a blank one.
 */
package am.aztre.ensitech.recaudacion.models;

import com.google.gson.annotations.SerializedName;

/**
 * SPEI transfer reference returned by Pagos/PagoOpenpaySpei, shared with the screen that shows it.
 */
public class PaymentSpeiData {

    private static PaymentSpeiData instance;

    @SerializedName("importe")
    private Double amount;

    @SerializedName("fecha_vencimiento")
    private String dueDate;

    @SerializedName("referencia")
    private String refetence;

    @SerializedName("descripcion")
    private String description;

    @SerializedName("convenio")
    private String agreement;

    @SerializedName("beneficiario")
    private String beneficiary;

    @SerializedName("clabe")
    private String clabe;

    @SerializedName("link_descarga")
    private String link;

    /**
     * Gson uses this no-argument constructor, so keys missing from the reply keep these empty
     * defaults instead of null.
     */
    public PaymentSpeiData() {
        amount = 0.0;
        dueDate = "";
        refetence = "";
        description = "";
        agreement = "";
        beneficiary = "";
        clabe = "";
        link = "";
    }

    public static PaymentSpeiData getInstance() {
        if (instance == null) {
            instance = new PaymentSpeiData();
        }
        return instance;
    }

    /**
     * Null may be stored here, in which case the next getInstance creates and keeps a blank
     * object.
     */
    public static void setInstance(PaymentSpeiData instance) {
        PaymentSpeiData.instance = instance;
    }

    public Double getAmount() {
        return amount;
    }

    public String getDueDate() {
        return dueDate;
    }

    public String getRefetence() {
        return refetence;
    }

    public String getDescription() {
        return description;
    }

    public String getAgreement() {
        return agreement;
    }

    public String getBeneficiary() {
        return beneficiary;
    }

    public String getClabe() {
        return clabe;
    }

    public String getLink() {
        return link;
    }
}
