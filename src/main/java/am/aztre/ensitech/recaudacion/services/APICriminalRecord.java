/*
 * Retrofit contract for the criminal record flow: it loads the city list and posts a parameter map
 * to obtain CriminalRecordPaymentData.
 */
package am.aztre.ensitech.recaudacion.services;

import am.aztre.ensitech.recaudacion.models.City;
import am.aztre.ensitech.recaudacion.models.CriminalRecordPaymentData;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface APICriminalRecord {
    @GET("Ciudades")
    Call<List<City>> loadCities();

    @POST("AntecedentesPenales/ObtenerDatos")
    Call<CriminalRecordPaymentData> loadPaymentData(@Body HashMap<String, Object> paramentros);
}
