/*
 * Retrofit contract that loads the fine list from Multas/ObtenerMultas with no parameters.
 */
package am.aztre.ensitech.recaudacion.services;

import am.aztre.ensitech.recaudacion.models.Fine;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;

public interface APIFine {
  @GET("Multas/ObtenerMultas")
  Call<List<Fine>> loadFines();
}
