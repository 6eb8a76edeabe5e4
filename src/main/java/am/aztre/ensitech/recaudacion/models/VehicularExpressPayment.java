/*
 * Pairs a vehicle's data with the summary of its payment pass, read from "datos_vehiculo" and
 * "resumen_pase_caja". Both parts default to new empty objects, and the two-argument constructor
 * replaces them with the values given.
 */
package am.aztre.ensitech.recaudacion.models;

import com.google.gson.annotations.SerializedName;

public class VehicularExpressPayment {

    @SerializedName("datos_vehiculo")
    private Vehicle vehicle = new Vehicle();

    @SerializedName("resumen_pase_caja")
    private FolioPayment folioPaymet = new FolioPayment();

    public VehicularExpressPayment() {

    }


    public VehicularExpressPayment(Vehicle vehicle, FolioPayment folioPaymet) {
        this.vehicle = vehicle;
        this.folioPaymet = folioPaymet;
    }

    public Vehicle getVehicle() {
        return vehicle;
    }

    public void setVehicle(Vehicle vehicle) {
        this.vehicle = vehicle;
    }

    public FolioPayment getFolioPaymet() {
        return folioPaymet;
    }

    public void setFolioPaymet(FolioPayment folioPaymet) {
        this.folioPaymet = folioPaymet;
    }

}
