package am.aztre.ensitech.recaudacion.helpers;

import am.aztre.ensitech.recaudacion.models.APIResponse;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * Reads the "data" part of a webapi envelope into the requested type.
 */
public class ResponseHandler {

    public static <T> T parseResponse(APIResponse apiResponse, Class<T> type) {
        return new Gson().fromJson(apiResponse.getData(), type);
    }

    /**
     * For generic types such as lists; the caller casts the result.
     */
    public static Object parseResponse(APIResponse apiResponse, Type type) {
        return new Gson().fromJson(apiResponse.getData(), type);
    }
}
