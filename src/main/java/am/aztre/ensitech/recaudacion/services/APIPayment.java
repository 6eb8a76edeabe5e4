/*
 * Retrofit contract for Openpay SPEI and card payments, payment data lookups, receipt and guide
 * references, and e-mail sending. Methods declared with a bare @POST and an @Url parameter take
 * their full address on each call, and that address replaces the Retrofit base URL. One such
 * method can therefore serve several full endpoint URLs, such as those defined in APIConfig.
 */
package am.aztre.ensitech.recaudacion.services;

import am.aztre.ensitech.recaudacion.models.APIResponse;
import am.aztre.ensitech.recaudacion.models.ErrorMessage;
import am.aztre.ensitech.recaudacion.models.PaymentConfirmationData;
import am.aztre.ensitech.recaudacion.models.PaymentData;
import am.aztre.ensitech.recaudacion.models.PaymentSpeiData;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Payment, receipt and e-mail endpoints
 */
public interface APIPayment {
  @POST("Pagos/PagoOpenpaySpei")
  Call<PaymentSpeiData> paymentOpenpaySpei(@Body HashMap<String, Object> data);

  @POST("Pagos/PagoOpenpayTarjeta")
  Call<PaymentConfirmationData> paymentOpenpayCard(@Body HashMap<String, Object> data);

  @POST
  Call<PaymentData> loadPaymentData(@Url String url, @Body HashMap<String, Object> data);

  /**
   * Sends the reference as a query parameter with no body and expects the reply converted to a
   * String; getWeloboxNumberGuide works the same way.
   */
  @POST("Pagos/getRecivoOficial")
  Call<String> getRecivoOficial(@Query("referencia") String reference);

  @POST("Pagos/getWeloboxNumeroGuia")
  Call<String> getWeloboxNumberGuide(@Query("referencia") String reference);

  // SF
  @POST
  Call<APIResponse> loadSFPaymentData(@Url String url, @Body HashMap<String, Object> data);

  @POST
  Call<List<ErrorMessage>> sendEmail(@Url String url, @Body HashMap<String, Object> data);

  @POST
  Call<List<ErrorMessage>> sendVoucherEmail(@Url String url, @Body HashMap<String, Object> data);
}
