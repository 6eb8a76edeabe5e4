package am.aztre.ensitech.recaudacion.models;

import com.google.gson.annotations.SerializedName;

/**
 * One past payment of a contract, as listed by Pagos/ConsultarPagos.
 */
public class VehicularPaymentRecord {

    @SerializedName("importe")
    private Double amount = 0D;

    @SerializedName("fecha_pago")
    private String paymentDate;

    // Cash pass reference the payment was made with
    @SerializedName("referencia")
    private String paymentReference;

    @SerializedName("recibo_oficial")
    private String receiptCode;

    @SerializedName("factura")
    private String invoice;

    public Double getAmount() {
        return amount;
    }

    public String getPaymentDate() {
        return paymentDate;
    }

    public String getPaymentReference() {
        return paymentReference;
    }

    public String getReceiptCode() {
        return receiptCode;
    }

    public String getInvoice() {
        return invoice;
    }
}
