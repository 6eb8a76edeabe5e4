package am.aztre.ensitech.recaudacion.utils;

import am.aztre.ensitech.recaudacion.helpers.AlertHelper;
import am.aztre.ensitech.recaudacion.helpers.AzLoader;
import am.aztre.ensitech.recaudacion.helpers.ErrorHandler;
import am.aztre.ensitech.recaudacion.models.ErrorMessage;
import am.aztre.ensitech.recaudacion.services.APIConfig;

import android.app.Activity;
import android.app.Fragment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback bound to the fragment that made the request. Callers override onResponse for the
 * success case and hand other responses to super, which hides the loader and shows the server's
 * messages; onFailure hides the loader and shows a generic message. Nothing is shown once the
 * fragment has left its activity.
 */
public class CallBackResponse<T> implements Callback<T> {

    private final Fragment fragment;

    public CallBackResponse(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        AzLoader.getInstance().hideActivityIndicator();
        if (response.isSuccessful()) {
            return;
        }
        Activity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        // One alert per message the server sent.
        for (ErrorMessage errorMessage : ErrorHandler.parseError(response.errorBody())) {
            AlertHelper.error(activity, errorMessage.getMessage());
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        AzLoader.getInstance().hideActivityIndicator();
        Activity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        AlertHelper.error(activity, APIConfig.STATUS_500_MESSAGE);
    }
}
