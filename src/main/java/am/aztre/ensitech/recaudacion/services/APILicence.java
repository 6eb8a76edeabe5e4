/*
 * Retrofit contract for licence validation: it loads the raw configuration, then looks up an
 * express licence by folio or generates one from a posted map.
 */
package am.aztre.ensitech.recaudacion.services;

import am.aztre.ensitech.recaudacion.models.ExpressLicense;

import java.util.HashMap;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface APILicence {
    /**
     * The ResponseBody is not converted, so the caller parses it and must close it.
     */
    @GET("ValidacionLicencia")
    Call<ResponseBody> configLicence();

    @GET("Licencias/ConsultarLicenciaExpress")
    Call<ExpressLicense> ConsultarLicenciaExpress(@Query("folio") String folio);

    @POST("Licencias/GenerarLicenciaExpress")
    Call<ExpressLicense> GenerarLicenciaExpress(@Body HashMap<String, Object> respuesta);
}
