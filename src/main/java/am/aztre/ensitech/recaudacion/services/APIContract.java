/*
 * Retrofit contract for contract accounts and their objects. It lists accounts, lists the objects
 * under one account, loads an object's detail by kind, updates a vehicle's delivery address and
 * queries payment history. Four list methods share the ObjetosContrato endpoint, and four detail
 * methods share the codigo_cuenta plus codigo_objeto pair. The caller therefore picks the method
 * whose result type matches the account kind.
 */
package am.aztre.ensitech.recaudacion.services;

import am.aztre.ensitech.recaudacion.models.AlcoholContract;
import am.aztre.ensitech.recaudacion.models.AlcoholDetail;
import am.aztre.ensitech.recaudacion.models.CarrierContract;
import am.aztre.ensitech.recaudacion.models.CarrierDetail;
import am.aztre.ensitech.recaudacion.models.Contract;
import am.aztre.ensitech.recaudacion.models.ContractPaymentHistory;
import am.aztre.ensitech.recaudacion.models.ErrorMessage;
import am.aztre.ensitech.recaudacion.models.LicenseContract;
import am.aztre.ensitech.recaudacion.models.LicenseDetail;
import am.aztre.ensitech.recaudacion.models.VehicleContract;
import am.aztre.ensitech.recaudacion.models.VehicularDetail;
import am.aztre.ensitech.recaudacion.models.VehicularPaymentRecord;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface APIContract {
  @GET("CuentasContrato")
  Call<List<Contract>> loadContracts();

  /**
   * The four ObjetosContrato methods send the same two query parameters. They differ only in the
   * element type the response is converted into, so the method chosen must match the tipo_cuenta
   * sent.
   */
  @GET("ObjetosContrato")
  Call<List<VehicleContract>> loadSubContractsVehicle(
      @Query("codigo_cuenta") String contractCode,
      @Query("tipo_cuenta") String contractType
  );

  @GET("ObjetosContrato")
  Call<List<CarrierContract>> loadSubContractsCarrier(
      @Query("codigo_cuenta") String contractCode,
      @Query("tipo_cuenta") String contractType
  );

  @GET("ObjetosContrato")
  Call<List<LicenseContract>> loadSubContractsLicence(
      @Query("codigo_cuenta") String contractCode,
      @Query("tipo_cuenta") String contractType
  );

  @GET("ObjetosContrato")
  Call<List<AlcoholContract>> loadSubContractsAlcohol(
      @Query("codigo_cuenta") String contractCode,
      @Query("tipo_cuenta") String contractType
  );

  @GET("Vehiculos")
  Call<VehicularDetail> detailVehicularContract(
      @Query("codigo_cuenta") String contractCode,
      @Query("codigo_objeto") String subContractCode
  );

  /**
   * The body is a loose key/value map, and the answer is a list of ErrorMessage entries rather
   * than the updated record.
   */
  @POST("Vehiculos/ActualizarDomicilioEnvio")
  Call<List<ErrorMessage>> updateAddress(
    @Body HashMap<String, Object> addressData
  );

  @GET("Transportistas")
  Call<CarrierDetail> detailCarrierContract(
      @Query("codigo_cuenta") String contractCode,
      @Query("codigo_objeto") String subContractCode
  );

  /**
   * Only the licence detail adds aplica_seguro. It is a primitive boolean, so it is always sent as
   * either true or false, never omitted.
   */
  @GET("Licencias")
  Call<LicenseDetail> detailLicenceContract(
      @Query("codigo_cuenta") String contractCode,
      @Query("codigo_objeto") String subContractCode,
      @Query("aplica_seguro") boolean applyInsurance
  );

  @GET("Alcoholes")
  Call<AlcoholDetail> detailAlcoholeContract(
      @Query("codigo_cuenta") String contractCode,
      @Query("codigo_objeto") String subContractCode
  );

  /**
   * Payment history is a POST whose filters travel in a ContractPaymentHistory body instead of
   * query parameters.
   */
  @POST("Pagos/ConsultarPagos")
  Call<List<VehicularPaymentRecord>> loadPaymentHistory(@Body ContractPaymentHistory parameters);
}
