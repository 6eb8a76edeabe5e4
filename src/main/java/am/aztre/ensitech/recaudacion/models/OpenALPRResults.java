package am.aztre.ensitech.recaudacion.models;

import com.google.gson.annotations.SerializedName;

/**
 * One plate candidate found by OpenALPR.
 */
public class OpenALPRResults {

    @SerializedName("plate")
    private String plate;

    public String getPlate() {
        return plate;
    }
}
