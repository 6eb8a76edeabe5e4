/*
 * Retrofit contract that posts a base64 string to recognize_bytes and receives a ResponseOpenALPR.
 * The key and country travel as query parameters.
 */
package am.aztre.ensitech.recaudacion.services;

import am.aztre.ensitech.recaudacion.models.ResponseOpenALPR;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface APIOpenALPR {
  @POST("recognize_bytes")
  Call<ResponseOpenALPR> FindPlate(
      @Body String base64,
      @Query("secret_key") String secretKey,
      @Query("country") String country
  );
}
