package am.aztre.ensitech.recaudacion.services;

import am.aztre.ensitech.recaudacion.models.Tender;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Tender (no-debt letter) cost; used with the public Retrofit instance.
 */
public interface APITender {
  /**
   * The amount is the requested quantity of letters as typed; the answer holds the total to pay.
   */
  @GET("Licitacion")
  Call<Tender> loadTender(@Query("cantidad") String amount);
}
