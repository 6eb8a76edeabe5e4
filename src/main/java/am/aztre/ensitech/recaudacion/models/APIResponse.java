package am.aztre.ensitech.recaudacion.models;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

/**
 * Envelope of every webapi reply; the payload under "data" is read into its own type by
 * ResponseHandler.
 */
public class APIResponse {

    @SerializedName("data")
    private JsonElement data;

    public JsonElement getData() {
        return data;
    }
}
