/*
 * Holds the carrier tax concepts of one period, read by Gson from the periodo and detalles keys.
 * CarrierDetail keeps a list of these groups.
 */
package am.aztre.ensitech.recaudacion.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CarrierConceptGroup {

    @SerializedName("periodo")
    private String periodYear;

    /**
     * Empty by default, so a group without detalles iterates as empty. The 0 capacity only sizes
     * the initial backing array.
     */
    @SerializedName("detalles")
    private List<CarrierConcept> carrierConcepts = new ArrayList<>(0);

    public CarrierConceptGroup() {
    }

    public String getPeriodYear() {
        return periodYear;
    }

    public void setPeriodYear(String periodYear) {
        this.periodYear = periodYear;
    }

    public List<CarrierConcept> getCarrierConcepts() {
        return carrierConcepts;
    }

    public void setCarrierConcepts(List<CarrierConcept> carrierConcepts) {
        this.carrierConcepts = carrierConcepts;
    }
}
