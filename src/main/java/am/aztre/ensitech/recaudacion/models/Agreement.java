package am.aztre.ensitech.recaudacion.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Payment agreement found by its code, with its instalments.
 */
public class Agreement {

    @SerializedName("parcialidades")
    private List<PartialAgreement> partialities = new ArrayList<>();

    public List<PartialAgreement> getPartialities() {
        return partialities;
    }
}
