package am.aztre.ensitech.recaudacion.services;

import am.aztre.ensitech.recaudacion.models.WildLifeConcept;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;

/**
 * Wildlife licence concepts; used with the public Retrofit instance.
 */
public interface APIWildLife {
  @GET("VidaSilvestre")
  Call<List<WildLifeConcept>> loadWildLife();
}
