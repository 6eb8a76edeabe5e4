/*
 * Retrofit contract for digital passes, each answered with a generic APIResponse. It can look a
 * pass up by folio, look up several by id list, delete one by id, and send or generate passes.
 */
package am.aztre.ensitech.recaudacion.services;

import am.aztre.ensitech.recaudacion.models.APIResponse;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface APIDigitalPass {
  @GET("paseDigital")
  Call<APIResponse> paseDigital(@Query("folio") String folio);

  /**
   * This overload of paseDigital uses the same path but is a POST with an int array body instead
   * of a folio query.
   */
  @POST("paseDigital")
  Call<APIResponse> paseDigital(@Body int[] idList);

  @GET("paseDigital/eliminar")
  Call<APIResponse> paseDigitalDelete(@Query("id") int folio);

  @POST("paseCaja/enviar")
  Call<APIResponse> paseDigitalSend(@Body HashMap<String, Object> data);

  @POST("paseDigital/generar")
  Call<APIResponse> paseDigitalGenerate(@Body HashMap<String, Object> data);
}
