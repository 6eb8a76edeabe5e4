package am.aztre.ensitech.recaudacion.helpers;

import am.aztre.ensitech.recaudacion.models.ErrorMessage;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.ResponseBody;

/**
 * Reads the messages of an error reply: a JSON array of messages or a single message object.
 * Anything else (no body, other JSON, not JSON) gives one message with the default text.
 */
public class ErrorHandler {

    public static List<ErrorMessage> parseError(ResponseBody errorBody) {
        List<ErrorMessage> errors = new ArrayList<>();
        try {
            JsonElement json = new JsonParser().parse(errorBody.string());
            Gson gson = new Gson();
            if (json.isJsonArray()) {
                errors.addAll(Arrays.asList(gson.fromJson(json, ErrorMessage[].class)));
            } else if (json.isJsonObject()) {
                errors.add(gson.fromJson(json, ErrorMessage.class));
            }
        } catch (Exception e) {
            errors.clear();
        }
        if (errors.isEmpty()) {
            errors.add(new ErrorMessage());
        }
        return errors;
    }
}
