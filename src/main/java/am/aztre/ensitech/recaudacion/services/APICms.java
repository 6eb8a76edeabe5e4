/*
 * Retrofit contract that looks up one Inspector by employee number through the Inspectors/Get
 * endpoint.
 */
package am.aztre.ensitech.recaudacion.services;

import am.aztre.ensitech.recaudacion.models.Inspector;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface APICms {

    @GET("Inspectors/Get")
    Call<Inspector> validarInspectores(
            @Query("employeeNumber") Integer employeeNumber
    );

}
