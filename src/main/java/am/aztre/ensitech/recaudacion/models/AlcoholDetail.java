package am.aztre.ensitech.recaudacion.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Debt of an alcohol or portage licence: concepts grouped by period, the total, and the PDF shown
 * when nothing is owed.
 */
public class AlcoholDetail {

    @SerializedName("periodos")
    private List<AlcoholConceptGroup> conceptGroups = new ArrayList<>();

    @SerializedName("importe_total")
    private Double amount = 0D;

    @SerializedName("link_descarga")
    private String pdf = "";

    public List<AlcoholConceptGroup> getConceptGroups() {
        return conceptGroups;
    }

    public Double getAmount() {
        return amount;
    }

    public String getPdf() {
        return pdf;
    }
}
