package am.aztre.ensitech.recaudacion.models;

import com.google.gson.annotations.SerializedName;

/**
 * Carries the account code, object code and account type that identify a contract. The
 * SerializedName keys set the JSON names used when Gson writes or reads it.
 */
public class ContractPaymentHistory {
    @SerializedName("codigo_cuenta")
    private String codigoCuenta;
    @SerializedName("codigo_objeto")
    private String codigoObjeto;
    @SerializedName("tipo_cuenta")
    private String tipoCuenta;

    /**
     * No no-argument constructor exists, so every instance built in code has all three identifiers
     * set at creation.
     */
    public ContractPaymentHistory(String codigoCuenta, String codigoObjeto, String tipoCuenta) {
        this.codigoCuenta = codigoCuenta;
        this.codigoObjeto = codigoObjeto;
        this.tipoCuenta = tipoCuenta;
    }

    public String getCodigoCuenta() {
        return codigoCuenta;
    }

    public void setCodigoCuenta(String codigoCuenta) {
        this.codigoCuenta = codigoCuenta;
    }

    public String getCodigoObjeto() {
        return codigoObjeto;
    }

    public void setCodigoObjeto(String codigoObjeto) {
        this.codigoObjeto = codigoObjeto;
    }

    public String getTipoCuenta() {
        return tipoCuenta;
    }

    public void setTipoCuenta(String tipoCuenta) {
        this.tipoCuenta = tipoCuenta;
    }
}
