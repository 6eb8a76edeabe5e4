/*
 * Shared, lazily created fishing permit payment, built from a list of solicitations and exposed
 * through PaymentInterface. Each solicitation becomes one entry of listado_pagos in the payment
 * request. The total is priced from the shared FishingData catalog, so that catalog must be loaded
 * into FishingDataInstance before getTotal or getPaymentAmount is called.
 */
package am.aztre.ensitech.recaudacion.models;

import am.aztre.ensitech.recaudacion.models.instances.FishingDataInstance;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FishingReq implements PaymentInterface {
  private static FishingReq instance;
  private List<FishingSolicitation> solicitationList;

  private FishingReq() {
    this.solicitationList = new ArrayList<>(0);
  }

  public List<FishingSolicitation> getSolicitationList() {
    return solicitationList;
  }

  public void setSolicitationList(List<FishingSolicitation> solicitationList) {
    this.solicitationList = solicitationList;
  }

  @Override
  public Double getPaymentAmount() {
    return this.getTotal();
  }

  @Override
  public String getPaymentPetitioner() {
    // Takes the first solicitation's full name, so the list must not be empty, or get(0) throws.
    return this.solicitationList.get(0).getFullName();
  }

  @Override
  public HashMap<String, Object> toPaymentReqJSON(Boolean cashPayment) {
    List<HashMap<String, Object>> listaPagos = new ArrayList<>();
    for (FishingSolicitation solicitation :
            solicitationList) {
      listaPagos.add(solicitation.toJSON());
    }

    HashMap<String, Object> jsonBody = new HashMap<>();
    jsonBody.put("tipo_pago", cashPayment ? 1 : 0);
    jsonBody.put("listado_pagos", listaPagos);

    return jsonBody;
  }

  @Override
  public String paymentEndpoint() {
    return "https://payments-web.example/api/app/Pesca/ObtenerDatosPago";
  }

  @Override
  public String emailEndpoint() {
    return "https://payments-alt.example/api/v1-2/PaseCaja/Send";
  }

  /**
   * Looks up each solicitation's concept cost in the shared catalog and adds it; unknown concepts
   * add 0.0. Example: two solicitations whose concept costs 150.0 each give 300.0, and an empty
   * list gives 0.0.
   */
  public Double getTotal() {
    Double amount = 0.0;

    for (FishingSolicitation solicitation :
            solicitationList) {
      amount += FishingDataInstance.getInstance().getEntity().getAmountByConcept(solicitation.getConcept());
    }

    return amount;
  }

  @Override
  public String getPaymentDescription() {
    return "Permiso de Pesca";
  }

  public static FishingReq getInstance () {
    if (instance == null) {
      synchronized (FishingReq.class) {
        if (instance == null) {
          instance = new FishingReq();
        }
      }
    }

    return instance;
  }

  /**
   * Only the static reference is replaced: the object this is called on keeps its old list, so
   * callers must fetch the new object with getInstance.
   */
  public void reset () {
    instance = new FishingReq();
  }
}
