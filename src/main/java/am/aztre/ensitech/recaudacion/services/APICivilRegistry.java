/*
 * Retrofit contract for civil registry certificates: one call loads the configuration, and three
 * calls post to the same ObtenerActa endpoint.
 */
package am.aztre.ensitech.recaudacion.services;

import am.aztre.ensitech.recaudacion.models.BirthCertificate;
import am.aztre.ensitech.recaudacion.models.CivilRegistryConfig;
import am.aztre.ensitech.recaudacion.models.DeathCertificate;
import am.aztre.ensitech.recaudacion.models.MarriageCertificate;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface APICivilRegistry {
  @GET("RegistroCivil")
  Call<CivilRegistryConfig> loadCertificatesConfig();

  /**
   * All three ObtenerActa methods send a free-form parameter map. The response is converted into
   * the declared type, so the caller must pick the method that matches the certificate kind
   * requested in that map.
   */
  @POST("RegistroCivil/ObtenerActa")
  Call<List<BirthCertificate>> loadBirthCertificates(@Body HashMap<String, Object> parameters);

  @POST("RegistroCivil/ObtenerActa")
  Call<List<DeathCertificate>> loadDeathCertificates(@Body HashMap<String, Object> parameters);

  @POST("RegistroCivil/ObtenerActa")
  Call<List<MarriageCertificate>> loadMarriageCertificates(@Body HashMap<String, Object> parameters);
}
