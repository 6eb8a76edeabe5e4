/*
 * Retrofit contract for fishing permits: configuration, calendar, contacts, permit search, sending
 * and generation, each answered with a generic APIResponse.
 */
package am.aztre.ensitech.recaudacion.services;

import am.aztre.ensitech.recaudacion.models.APIResponse;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface APIFishing {
  @GET("pesca")
  Call<APIResponse> loadConfig();

  @GET("pesca/calendario")
  Call<APIResponse> loadCalendarEvents();

  @GET("pesca/contactos")
  Call<APIResponse> loadContacts();

  /**
   * Retrofit leaves a null name or folio out of the query string, so either value can narrow the
   * search alone.
   */
  @GET("pesca/permisos")
  Call<APIResponse> searchPermissions(
      @Query("nombre") String filter,
      @Query("folio") String folio
  );

  /**
   * The argument named email is the value sent in the folio query parameter.
   */
  @GET("pesca/permisos/enviar")
  Call<APIResponse> sendPermission(
      @Query("folio") String email
  );

  @POST("pesca/permisos")
  Call<APIResponse> generatePermissions(@Body HashMap<String, Object> data);
}
