/*
 * Retrofit contract for the address catalogs: states, municipalities, localities, neighborhoods
 * and delivery types. Each narrower lookup takes the id of a wider level, for example a
 * municipality id for loadLocalities, then a locality id plus that municipality id for
 * loadNeighborhoods.
 */
package am.aztre.ensitech.recaudacion.services;

import am.aztre.ensitech.recaudacion.models.DeliveryType;
import am.aztre.ensitech.recaudacion.models.Locality;
import am.aztre.ensitech.recaudacion.models.Municipality;
import am.aztre.ensitech.recaudacion.models.Neighborhood;
import am.aztre.ensitech.recaudacion.models.State;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface APICatalogs {
  @GET("Catalogos/GetCatalogoMunicipios")
  Call<List<Municipality>> loadMunicipalities();

  @GET("Catalogos/GetEstados")
  Call<List<State>> loadStates();

  /**
   * This overload of loadMunicipalities reads a different endpoint, narrowed by state id and
   * delivery type. Retrofit drops any query parameter whose value is null, so a null Integer
   * simply leaves that filter out.
   */
  @GET("Catalogos/GetCatalogoDomicilio")
  Call<List<Municipality>> loadMunicipalities(
    @Query("IdEstado") Integer stateId,
    @Query("TipoEnvio") String deliveryType
  );

  @GET("Catalogos/GetCatalogoLocalidades")
  Call<List<Locality>> loadLocalities(
      @Query("IdMunicipio") Integer municipalityId
  );

  @GET("Catalogos/GetCatalogoColonias")
  Call<List<Neighborhood>> loadNeighborhoods(
      @Query("IdLocalidad") Integer localityId,
      @Query("IdMunicipio") Integer municipalityId
  );

  @GET("Catalogos/GetCatalogoEnvios")
  Call<List<DeliveryType>> loadDeliveryTypes(
    @Query("padron") String padron,
    @Query("IdMunicipio") Integer municipalityId
  );
}
