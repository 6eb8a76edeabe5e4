/*
 * Represents a vehicle contract as a payable item. Its amount comes from the attached
 * VehicularDetail, plus the state or national delivery concept when home delivery is chosen. The
 * request body carries the account code, the reference and the delivery details. The petitioner is
 * the current user's name, not data stored on the contract.
 */
package am.aztre.ensitech.recaudacion.models;

import am.aztre.ensitech.recaudacion.helpers.CurrentUserHelper;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

public class VehicleContract extends ItemContract implements PaymentInterface {

    public static final String STATUS_ACTIVE = "ACTIVO";

    @SerializedName("descripcion")
    private Vehicle vehicle = new Vehicle();

    /**
     * vehicularDetail has no default value, so it has to be set before getPaymentAmount is called.
     */
    private VehicularDetail vehicularDetail;

    public VehicularDetail getVehicularDetail() {
        return vehicularDetail;
    }

    public void setVehicularDetail(VehicularDetail vehicularDetail) {
        this.vehicularDetail = vehicularDetail;
    }

    private Delivery vehicularDelivery = new Delivery();

    public VehicleContract() {

    }

    public Vehicle getVehicle() {
        return vehicle;
    }

    public void setVehicle(Vehicle vehicle) {
        this.vehicle = vehicle;
    }

    public Delivery getVehicularDelivery() {
        return vehicularDelivery;
    }

    public void setVehicularDelivery(Delivery vehicularDelivery) {
        this.vehicularDelivery = vehicularDelivery;
    }

    /**
     * Example: a detail total of 1200.0 with home and national delivery adds the amount of the
     * concept coded DELIVERY_CODE_NATIONAL. If that amount is 150.0, the result is 1350.0. Without
     * home delivery, the detail total is returned unchanged.
     */
    @Override
    public Double getPaymentAmount() {
        double amount = this.vehicularDetail.getTotal();
        if (this.vehicularDelivery.getHomeDelivery()) {
            amount += (this.vehicularDelivery.getNationalDelivery() ? this.vehicularDetail.getDeliveryNationalConceptObject() : this.vehicularDetail.getDeliveryConceptObject()).getAmount();
        }
        return amount;
    }

    @Override
    public HashMap<String, Object> toPaymentReqJSON(Boolean electronic) {
        HashMap<String, Object> hashResult = new HashMap<>();
        hashResult.put("tipo_pago", electronic ? 1 : 0);
        hashResult.put("codigo_cuenta", this.getAccountCode());
        hashResult.put("codigo_objeto", this.getReference());
        // The delivery choice travels in the request as well, so the server sees the same option
        // that getPaymentAmount priced.
        hashResult.put("detalles_envio", this.vehicularDelivery.toJSON());
        return hashResult;
    }

    @Override
    public String getPaymentPetitioner() {
        return CurrentUserHelper.getCurrentUser().getName();
    }

    @Override
    public String emailEndpoint() {
        return "https://service-two.example/api/v1-2/PaseCaja/Send";
    }

    @Override
    public String getPaymentDescription() {
        return "Revalidación vehicular";
    }

    @Override
    public String paymentEndpoint() {
        return "https://service-two.example/api/v1-2/Vehiculos/ObtenerDatosPago";
    }

}
