package am.aztre.ensitech.recaudacion.models;

import com.google.gson.annotations.SerializedName;

/**
 * Message returned by the webapi, for example after sending a permit or a cash pass by e-mail.
 */
public class APIMessage {

    @SerializedName("mensaje")
    private String message;

    public String getMessage() {
        return message;
    }
}
