/*
 * Retrofit contract for user account calls: login, registration reasons and requests, RFC
 * verification, recovery and profile edits. Login, recover and editUser all post a Credential
 * body, and registration, recovery and edit answer with an ErrorMessage array.
 */
package am.aztre.ensitech.recaudacion.services;

import am.aztre.ensitech.recaudacion.models.Credential;
import am.aztre.ensitech.recaudacion.models.ErrorMessage;
import am.aztre.ensitech.recaudacion.models.ReasonRegister;
import am.aztre.ensitech.recaudacion.models.Registry;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface APIAuth {
  @POST("usuarios/login")
  Call<Credential> login(@Body Credential credential);

  @GET("Usuarios/RazonesRegistro")
  Call<List<ReasonRegister>> loadReasons();

  @POST("Usuarios/Registro")
  Call<ErrorMessage[]> registerRequest(@Body Registry registry);

  /**
   * Call<Void> discards the response body, so the caller learns the result only from the HTTP
   * status.
   */
  @GET("Usuarios/Verificar")
  Call<Void> verify(@Query("rfc") String rfc);

  @POST("Usuarios/Recuperar")
  Call<ErrorMessage[]> recover(@Body Credential credential);

  @POST("Usuarios/Modificar")
  Call<ErrorMessage[]> editUser(@Body Credential credential);
}
