/*
 * Groups the vehicle tax concepts of one period, read from the "periodo" and "detalles" keys. The
 * defaults, an empty string and an empty list, keep absent keys from leaving null values.
 */
package am.aztre.ensitech.recaudacion.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class VehicleConceptGroup {

    @SerializedName("periodo")
    private String periodYear = "";

    @SerializedName("detalles")
    private List<VehicleConcept> concepts = new ArrayList<>();

    public List<VehicleConcept> getConcepts() {
        return concepts;
    }

    public void setConcepts(List<VehicleConcept> concepts) {
        this.concepts = concepts;
    }

    public String getPeriodYear() {
        return periodYear;
    }

    public void setPeriodYear(String periodYear) {
        this.periodYear = periodYear;
    }

}
