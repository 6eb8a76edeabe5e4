package am.aztre.ensitech.recaudacion.models;

import am.aztre.ensitech.recaudacion.utils.ContractType;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of a contract a user can pay, with its code, description, type key, payment methods
 * and a "principal" flag. It also carries whether authentication is required, which has no JSON
 * name and is set by the constructors.
 */
public class Contract {
    @SerializedName("codigo")
    private String code = "";

    @SerializedName("descripcion")
    private String description;

    @SerializedName("tipo")
    private String contractType;

    @SerializedName("tipos_pago")
    private PaymentMethod paymentMethod;

    /**
     * Left null until "principal" is parsed, so callers see three states: true, false, or absent.
     */
    @SerializedName("principal")
    private Boolean tabView = null;

    /**
     * The no-argument constructor keeps this true; the two-argument constructor sets it false; the
     * four-argument one takes it from the caller.
     */
    private Boolean isAuthRequired = true;

    public Contract() {}

    public Contract(String description, String contractType) {
        this.description = description;
        this.contractType = contractType;
        this.isAuthRequired = false;
    }

    public Contract(String description, String contractType, Boolean isAuthRequired, String code) {
        this.code = code;
        this.description = description;
        this.contractType = contractType;
        this.isAuthRequired = isAuthRequired;
    }

    public Integer getIconName() {
        // Looks up the ContractType registered under this contract's type key and returns its icon
        // reference.
        return ContractType.getContractTypeByKey(contractType).getIcReference();
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getContractType() {
        return contractType;
    }

    public void setContractType(String contractType) {
        this.contractType = contractType;
    }

    public Boolean getAuthRequired() {
        return isAuthRequired;
    }

    public void setAuthRequired(Boolean authRequired) {
        isAuthRequired = authRequired;
    }

    public PaymentMethod getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(PaymentMethod paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public Boolean getTabView() {
        return tabView;
    }

    public void setTabView(Boolean tabView) {
        this.tabView = tabView;
    }
}
