/*
 * Groups the alcohol tax concepts of one period as Gson reads them from JSON. AlcoholContract sums
 * the amounts of every concept across all groups to get its payment total.
 */
package am.aztre.ensitech.recaudacion.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class AlcoholConceptGroup {

    /**
     * Starts as an empty list, so a group read without this key iterates as empty.
     */
    @SerializedName("impuestos_alcoholes")
    private List<AlcoholConcept> concepts = new ArrayList<>();

    @SerializedName("periodo")
    private String periodYear;

    public AlcoholConceptGroup() {
    }

    public List<AlcoholConcept> getConcepts() {
        return concepts;
    }

    public void setConcepts(List<AlcoholConcept> concepts) {
        this.concepts = concepts;
    }

    public String getPeriodYear() {
        return periodYear;
    }

    public void setPeriodYear(String periodYear) {
        this.periodYear = periodYear;
    }
}
