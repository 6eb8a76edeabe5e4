/*
 * Retrofit contract that fetches one Agreement from the Convenios endpoint, filtered by the
 * codigo_convenio query parameter.
 */
package am.aztre.ensitech.recaudacion.services;

import am.aztre.ensitech.recaudacion.models.Agreement;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface APIAgreement {
  @GET("Convenios")
  Call<Agreement> loadAgreement(
      @Query("codigo_convenio") String agreementCode
  );
}
