package am.aztre.ensitech.recaudacion.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Gson-mapped civil registry settings. They cover the certificate cost and amount, the discount
 * figures and description, the two mailing costs, the mailing and grand totals, and the
 * certificate types on offer. The class only stores values and computes nothing. Each total is
 * exactly what the server sent and is not derived from the other fields. Every field is boxed, so
 * a key missing from the response leaves that field null, not zero, and callers must check for
 * null before unboxing.
 */
public class CivilRegistryConfig {
    @SerializedName("costo_acta")
    private Integer cost;

    @SerializedName("importe_acta")
    private Double amount;

    @SerializedName("importe_descuento")
    private Double discountAmount;

    @SerializedName("total_descuento")
    private Double totalDiscount;

    @SerializedName("descuento_descripcion")
    private String discountDescription;

    @SerializedName("costo_envio_n")
    private Double costNationalMailling;

    @SerializedName("costo_envio_e")
    private Double costStateMailling;

    @SerializedName("total_envio")
    private Double totalMailling;

    @SerializedName("total")
    private Double total;

    @SerializedName("tipos_acta")
    private ArrayList<CertificateType> certificateType = new ArrayList<>(0);

    public Integer getCost() {
        return cost;
    }

    public void setCost(Integer cost) {
        this.cost = cost;
    }

    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public Double getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(Double discountAmount) {
        this.discountAmount = discountAmount;
    }

    public Double getTotalDiscount() {
        return totalDiscount;
    }

    public void setTotalDiscount(Double totalDiscount) {
        this.totalDiscount = totalDiscount;
    }

    public String getDiscountDescription() {
        return discountDescription;
    }

    public void setDiscountDescription(String discountDescription) {
        this.discountDescription = discountDescription;
    }

    public Double getCostNationalMailling() {
        return costNationalMailling;
    }

    public void setCostNationalMailling(Double costNationalMailling) {
        this.costNationalMailling = costNationalMailling;
    }

    public Double getCostStateMailling() {
        return costStateMailling;
    }

    public void setCostStateMailling(Double costStateMailling) {
        this.costStateMailling = costStateMailling;
    }

    public Double getTotalMailling() {
        return totalMailling;
    }

    public void setTotalMailling(Double totalMailling) {
        this.totalMailling = totalMailling;
    }

    public Double getTotal() {
        return total;
    }

    public void setTotal(Double total) {
        this.total = total;
    }

    public ArrayList<CertificateType> getCertificateType() {
        return certificateType;
    }

    public void setCertificateType(ArrayList<CertificateType> certificateType) {
        this.certificateType = certificateType;
    }
}
