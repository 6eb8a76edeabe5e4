package am.aztre.ensitech.recaudacion.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * OpenALPR recognize_bytes reply; only the results are read.
 */
public class ResponseOpenALPR {

    @SerializedName("results")
    private List<OpenALPRResults> results = new ArrayList<>();

    public List<OpenALPRResults> getResults() {
        return results;
    }
}
