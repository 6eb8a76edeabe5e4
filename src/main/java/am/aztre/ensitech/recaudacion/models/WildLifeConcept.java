package am.aztre.ensitech.recaudacion.models;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

/**
 * Wildlife permit concept with its unit cost. amount (the quantity asked for) and total are set by
 * the app and start at zero.
 */
public class WildLifeConcept {

    @SerializedName("codigo")
    private String code;

    @SerializedName("descripcion")
    private String description;

    @SerializedName("costo")
    private Double cost = 0D;

    private Integer amount = 0;

    private Double total = 0D;

    /**
     * One entry of "conceptos" in the payment request.
     */
    public HashMap<String, Object> toJSON() {
        HashMap<String, Object> hashResult = new HashMap<>();
        hashResult.put("codigo", this.code);
        hashResult.put("descripcion", this.description);
        hashResult.put("cantidad", this.amount);
        hashResult.put("costo", this.cost);
        return hashResult;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Integer getAmount() {
        return amount;
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    public Double getCost() {
        return cost;
    }

    public Double getTotal() {
        return total;
    }

    public void setTotal(Double total) {
        this.total = total;
    }
}
