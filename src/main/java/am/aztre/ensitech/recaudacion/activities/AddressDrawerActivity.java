package am.aztre.ensitech.recaudacion.activities;

import am.aztre.ensitech.recaudacion.helpers.AlertHelper;
import am.aztre.ensitech.recaudacion.helpers.AzLoader;
import am.aztre.ensitech.recaudacion.helpers.ErrorHandler;
import am.aztre.ensitech.recaudacion.models.ErrorMessage;
import am.aztre.ensitech.recaudacion.models.Locality;
import am.aztre.ensitech.recaudacion.models.Municipality;
import am.aztre.ensitech.recaudacion.models.Neighborhood;
import am.aztre.ensitech.recaudacion.services.APICatalogs;
import am.aztre.ensitech.recaudacion.services.APIService;

import android.widget.ArrayAdapter;

import com.satsuware.usefulviews.LabelledSpinner;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Drawer shell of the delivery address screens. The address fragments show the loader, hand over
 * the adapter their spinner shows and leave it to these loaders to fill it and hide the loader.
 * Every list keeps a blank entry at index 0, the placeholder the spinner listeners skip.
 */
public abstract class AddressDrawerActivity extends DrawerActivity {

    public void loadMunicipalities(LabelledSpinner spinner, ArrayAdapter<Municipality> adapter) {
        APICatalogs apiCatalogs = APIService.getInstance().getPrivateRetrofit().create(APICatalogs.class);
        apiCatalogs.loadMunicipalities().enqueue(fillAdapter(adapter, new Municipality(), null));
    }

    /**
     * The localities are also kept on the municipality, so choosing it again skips the request.
     */
    public void loadLocalities(Municipality municipality, LabelledSpinner spinner, ArrayAdapter<Locality> adapter) {
        APICatalogs apiCatalogs = APIService.getInstance().getPrivateRetrofit().create(APICatalogs.class);
        apiCatalogs.loadLocalities(municipality.getId()).enqueue(fillAdapter(adapter, new Locality(), municipality.getLocalities()));
    }

    /**
     * The neighborhoods are also kept on the locality, so choosing it again skips the request.
     */
    public void loadNeighborhoods(Locality locality, Integer municipalityId, LabelledSpinner spinner, ArrayAdapter<Neighborhood> adapter) {
        APICatalogs apiCatalogs = APIService.getInstance().getPrivateRetrofit().create(APICatalogs.class);
        apiCatalogs.loadNeighborhoods(locality.getId(), municipalityId).enqueue(fillAdapter(adapter, new Neighborhood(), locality.getNeighborhoods()));
    }

    /**
     * Refills the adapter in place, placeholder first, so the spinner and its listener stay
     * attached; an empty cache list gets the same items.
     */
    private <T> Callback<List<T>> fillAdapter(final ArrayAdapter<T> adapter, final T placeholder, final List<T> cache) {
        return new Callback<List<T>>() {
            @Override
            public void onResponse(Call<List<T>> call, Response<List<T>> response) {
                AzLoader.getInstance().hideActivityIndicator();
                if (response.isSuccessful()) {
                    List<T> items = new ArrayList<>();
                    items.add(placeholder);
                    items.addAll(response.body());
                    adapter.clear();
                    adapter.addAll(items);
                    if (cache != null && cache.isEmpty()) {
                        cache.addAll(items);
                    }
                } else {
                    for (ErrorMessage errorMessage : ErrorHandler.parseError(response.errorBody())) {
                        AlertHelper.error(AddressDrawerActivity.this, errorMessage.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<List<T>> call, Throwable t) {
                AzLoader.getInstance().hideActivityIndicator();
                AlertHelper.error(AddressDrawerActivity.this, "No se ha podido procesar la petición.");
            }
        };
    }
}
