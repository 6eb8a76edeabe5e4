/*
 * Shared, lazily created model of an administrative fine that Gson fills from Spanish keys and
 * that feeds the payment flow through PaymentInterface. The amount to pay is the sum of the base,
 * update and execution-cost amounts. The petitioner is the current user given by
 * CurrentUserHelper, not the fine's taxpayer name. The payment request carries only the payment
 * type and the fine's reference.
 */
package am.aztre.ensitech.recaudacion.models;

import am.aztre.ensitech.recaudacion.helpers.CurrentUserHelper;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

public class Fine implements PaymentInterface {
  private static Fine instance;

  @SerializedName("agencia_fiscal")
  private String agency;
  @SerializedName("descripcion_estatus")
  private String status;
  @SerializedName("referencia")
  private String reference;

  @SerializedName("contribuyente")
  private String name;
  @SerializedName("motivo")
  private String reason;

  @SerializedName("importe_base")
  private Double amount;
  @SerializedName("actualizacion")
  private Double actuAmount;
  @SerializedName("gasto_ejecucion")
  private Double execAmount;
  @SerializedName("pagar")
  private Boolean pay;

  /**
   * The three amounts start at 0.0 so getPaymentAmount can add them before any value has been set.
   */
  private Fine() {
    this.amount = 0.0;
    this.actuAmount = 0.0;
    this.execAmount = 0.0;
    this.pay = false;
  }

  /**
   * Double-checked locking: the outer check skips the lock once the instance exists, and the inner
   * check keeps two threads that both saw null from building two instances.
   */
  public static Fine getInstance() {
    if (instance == null) {
      synchronized (Fine.class) {
        if (instance == null) {
          instance = new Fine();
        }
      }
    }

    return instance;
  }

  /**
   * Replaces the shared fine, so later getInstance calls return the replacement; passing null
   * makes the next getInstance build a fresh empty one.
   */
  public static void setInstance(Fine instance) {
    Fine.instance = instance;
  }

  public String getReason() {
    return reason;
  }

  public void setReason(String reason) {
    this.reason = reason;
  }

  public Double getAmount() {
    return amount;
  }

  public void setAmount(Double amount) {
    this.amount = amount;
  }

  public Double getActuAmount() {
    return actuAmount;
  }

  public void setActuAmount(Double actuAmount) {
    this.actuAmount = actuAmount;
  }

  public Double getExecAmount() {
    return execAmount;
  }

  public void setExecAmount(Double execAmount) {
    this.execAmount = execAmount;
  }

  public Boolean getPay() {
    return pay;
  }

  public void setPay(Boolean pay) {
    this.pay = pay;
  }

  public String getAgency() {
    return agency;
  }

  public void setAgency(String agency) {
    this.agency = agency;
  }

  public String getStatus() {
    return status;
  }

  public void setStatus(String status) {
    this.status = status;
  }

  public String getReference() {
    return reference;
  }

  public void setReference(String reference) {
    this.reference = reference;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  @Override
  public Double getPaymentAmount() {
    // Example: base 500.0, update 25.0 and execution cost 10.0 give 535.0; a null in any of the
    // three would throw while unboxing.
    return amount + actuAmount + execAmount;
  }

  @Override
  public String getPaymentPetitioner() {
    return CurrentUserHelper.getCurrentUser().getName();
  }

  @Override
  public HashMap<String, Object> toPaymentReqJSON(Boolean cashPayment) {
    HashMap<String, Object> jsonBody = new HashMap<>();

    // 1 marks a cash payment and 0 any other kind, the same encoding FishingReq uses for
    // tipo_pago.
    jsonBody.put("tipo_pago", cashPayment ? 1 : 0);
    jsonBody.put("codigo_objeto", reference);

    return jsonBody;
  }

  @Override
  public String paymentEndpoint() {
    return "https://payments-main.example/api/v1-2/Multas/ObtenerDatosPago";
  }

  @Override
  public String emailEndpoint() {
    return "https://payments-main.example/api/v1-2/PaseCaja/Send";
  }

  @Override
  public String getPaymentDescription() {
    return "Multa Administrativa";
  }
}
