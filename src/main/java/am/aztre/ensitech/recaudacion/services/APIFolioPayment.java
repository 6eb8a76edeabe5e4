/*
 * Retrofit contract for payment passes addressed by folio and for the express vehicle flow. A
 * folio loads a FolioPayment through the standard or the digital-pass path, and a map posted to
 * ActualizarRespuesta yields PaymentData. The express vehicle calls load the configuration as a
 * raw body, load a detail by folio and type, and update the delivery address.
 */
package am.aztre.ensitech.recaudacion.services;

import am.aztre.ensitech.recaudacion.models.ErrorMessage;
import am.aztre.ensitech.recaudacion.models.FolioPayment;
import am.aztre.ensitech.recaudacion.models.PaymentData;
import am.aztre.ensitech.recaudacion.models.VehicularExpressPayment;

import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Service to load payment folio details
 */
public interface APIFolioPayment {
  @GET("PasePago")
  Call<FolioPayment> loadFolioPayment(@Query("folio") String folio);

  @GET("PasePago/GetDigital")
  Call<FolioPayment> loadFolioPaymentDigitalPass(@Query("folio") String folio);

  @POST("PasePago/ActualizarRespuesta")
  Call<PaymentData> getTokenByFolioPayment(@Body HashMap<String, Object> data);

  /**
   * Returns the raw OkHttp ResponseBody, which the caller must close after reading.
   */
  @GET("ExpressVehicular")
  Call<ResponseBody> VehicularExpressConfig();
  
  @GET("ExpressVehicular")
  Call<VehicularExpressPayment> loadVehicularExpressDetail(
    @Query("folio") String folio,
    @Query("tipo") Integer folioType
  );

  @POST("ExpressVehicular/ActualizarDomicilioEnvio")
  Call<List<ErrorMessage>> updateAddress(@Body HashMap<String, Object> addressData);
}
