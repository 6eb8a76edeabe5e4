/*
 * Retrofit contract for other taxes: it computes an amount from a posted map, loads prepayment
 * data from ConsNoServidorPublico, and lists the concepts of one type.
 */
package am.aztre.ensitech.recaudacion.services;

import am.aztre.ensitech.recaudacion.models.OtherConcept;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface APIOtherTax {

    @POST("Otros/ObtenerImporte")
    Call<OtherConcept> getAmount(@Body HashMap<String, Object> data);

    @GET("ConsNoServidorPublico")
    Call<OtherConcept> prepaymentData();

    @GET("Otros/ConceptosOtros")
    Call<List<OtherConcept>> loadConcepts(
      @Query("tipo") String type
    );
}
