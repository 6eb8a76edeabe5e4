/*
 * Loaded detail of a carrier licence, read by Gson. It holds the period groups of concepts and the
 * mandatory amount, which CarrierContract adds to its payment total.
 */
package am.aztre.ensitech.recaudacion.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CarrierDetail {

    @SerializedName("impuestos_transportistas")
    private List<CarrierConceptGroup> carrierConceptGroups = new ArrayList<>(0);

    /**
     * A boxed Double that stays null when the key is absent; CarrierContract.getPaymentAmount
     * treats that null as zero.
     */
    @SerializedName("importe_obligatorio")
    private Double mandatoryAmount;
    public CarrierDetail() {
    }

    public Double getMandatoryAmount() {
        return mandatoryAmount;
    }

    public void setMandatoryAmount(Double mandatoryAmount) {
        this.mandatoryAmount = mandatoryAmount;
    }

    public List<CarrierConceptGroup> getCarrierConceptGroups() {
        return carrierConceptGroups;
    }

    public void setCarrierConceptGroups(List<CarrierConceptGroup> carrierConceptGroups) {
        this.carrierConceptGroups = carrierConceptGroups;
    }
}
