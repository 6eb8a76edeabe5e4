package am.aztre.ensitech.recaudacion.models;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one payment concept: a main and a partial operation code, a concept code and an
 * amount. Its text form joins the two operation codes.
 */
public class Concept {
    @SerializedName("codigo_op_princ")
    private String codeMainOp;

    @SerializedName("codigo_op_parci")
    private String codePartialOp;

    @SerializedName("codigo_conceptp")
    private String code;

    @SerializedName("importe")
    private Double amount;

    @Override
    public String toString() {
        // The partial code comes first, then the main code with no separator. For example, partial
        // "12" and main "34" give "1234". A null code prints as "null".
        return String.format("%s%s", codePartialOp, codeMainOp);
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCodeMainOp() {
        return codeMainOp;
    }

    public void setCodeMainOp(String codeMainOp) {
        this.codeMainOp = codeMainOp;
    }

    public String getCodePartialOp() {
        return codePartialOp;
    }

    public void setCodePartialOp(String codePartialOp) {
        this.codePartialOp = codePartialOp;
    }

    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }
}
