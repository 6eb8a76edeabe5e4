/*
 * Model of a payment whose folio, capture line, amount and payment type come from the PaymentData
 * superclass. Gson fills the status, payer name, accepted payment methods, description, account
 * type, SPEI flag, RFC and download hash from Spanish keys. As a PaymentInterface it pays through
 * the endpoint its PaymentMethod supplies and takes the payer name and description from its own
 * fields. It charges the inherited amount and sends a request built from the inherited values plus
 * the folio and vehicular-express flags.
 */
package am.aztre.ensitech.recaudacion.models;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

public class FolioPayment extends PaymentData implements PaymentInterface {

  public static final String STATUS_ACTIVE = "0";

  @SerializedName("estatus")
  private String status;
  @SerializedName("estatus_descripcion")
  private String statusDescription;
  @SerializedName("nombre")
  private String name;
  @SerializedName("tipos_pago")
  private PaymentMethod paymentMethod;
  @SerializedName("descripcion")
  private String description;
  @SerializedName("tipo_cuenta")
  private String contractType;
  @SerializedName("proceso_spei")
  private Boolean speiInProcess;
  @SerializedName("rfc")
  private String rfc;
  @SerializedName("hash_descarga")
  private String hashDescarga;

  /**
   * These four fields have no SerializedName, so Gson maps them under their Java field names.
   */
  private Boolean byFolio;
  private Boolean byVehicularExp;
  private String adittionalInfo;
  private Boolean showGenerateDigitalPass;

  /**
   * Gives most fields non-null defaults, with every flag false except showGenerateDigitalPass,
   * which starts true; contractType, rfc and hashDescarga stay null until Gson or a setter fills
   * them.
   */
  public FolioPayment() {
    this.status = "";
    this.statusDescription = "";
    this.name = "";
    this.paymentMethod = new PaymentMethod();
    this.description = "";
    this.speiInProcess = false;
    this.byFolio = false;
    this.byVehicularExp = false;
    this.adittionalInfo = "";
    this.showGenerateDigitalPass = true;
  }

  public String getStatus() {
    return status;
  }

  public void setStatus(String status) {
    this.status = status;
  }

  public String getStatusDescription() {
    return statusDescription;
  }

  public void setStatusDescription(String statusDescription) {
    this.statusDescription = statusDescription;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public PaymentMethod getPaymentMethod() {
    return paymentMethod;
  }

  public void setPaymentMethod(PaymentMethod paymentMethod) {
    this.paymentMethod = paymentMethod;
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

  public Boolean getByFolio() {
    return byFolio;
  }

  public void setByFolio(Boolean byFolio) {
    this.byFolio = byFolio;
  }

  public Boolean getByVehicularExp() {
    return byVehicularExp;
  }

  public void setByVehicularExp(Boolean byVehicularExp) {
    this.byVehicularExp = byVehicularExp;
  }

  public String getAdittionalInfo() {
    return adittionalInfo;
  }

  public void setAdittionalInfo(String adittionalInfo) {
    this.adittionalInfo = adittionalInfo;
  }

  public String getRfc() {
    return rfc;
  }

  public void setRfc(String rfc) {
    this.rfc = rfc;
  }

  @Override
  public String paymentEndpoint() {
    // The endpoint depends on the PaymentMethod read from tipos_pago; the empty PaymentMethod set
    // by the constructor keeps a freshly built instance from dereferencing null here.
    return this.paymentMethod.getPayEndpoint();
  }

  @Override
  public String emailEndpoint() {
    return "https://payments-main.example/api/v1-2/PaseCaja/SendExpress";
  }

  public Boolean isSpeiInProcess() {
    return speiInProcess;
  }

  public void setSpeiInProcess(Boolean speiInProcess) {
    this.speiInProcess = speiInProcess;
  }

  @Override
  public String getPaymentPetitioner() {
    return this.name;
  }

  @Override
  public String getPaymentDescription() {
    return this.description;
  }

  @Override
  public Double getPaymentAmount() {
    // Uses the inherited PaymentData amount, the same value the request sends as importe.
    return super.getAmount();
  }

  @Override
  public HashMap<String, Object> toPaymentReqJSON(Boolean cashPayment) {
    HashMap<String, Object> jsonBody = new HashMap<>();

    // tipo_pago takes the inherited payment type, while vehicular_express and pago_folio carry the
    // byVehicularExp and byFolio flags, which are false unless set.
    jsonBody.put("folio", getFolio());
    jsonBody.put("linea_captura", getCaptureLine());
    jsonBody.put("importe", getAmount());
    jsonBody.put("vehicular_express", getByVehicularExp());
    jsonBody.put("pago_folio", getByFolio());
    jsonBody.put("tipo_pago", getPaymentType());

    return jsonBody;
  }

  public String getHashDescarga() {
    return hashDescarga;
  }

  public void setHashDescarga(String hashDescarga) {
    this.hashDescarga = hashDescarga;
  }

}
