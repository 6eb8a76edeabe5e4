/*
 * Shows a list of sport-fishing contacts fetched from the server. onCreateView inflates the
 * layout, binds the views, builds the APIFishing client, sets up the list with an empty adapter,
 * starts the request and then resets the shared PaymentEntityInstance. reloadData shows a loading
 * indicator and enqueues loadContacts. When the callback runs, it hides the indicator, then either
 * parses the body into FishingContact items for the adapter or hands an unsuccessful response to
 * CallBackResponse's own onResponse. The adapter is created only when the bound view turns out to
 * be a RecyclerView.
 */
package am.aztre.ensitech.recaudacion.fragments;

import am.aztre.ensitech.recaudacion.R;
import am.aztre.ensitech.recaudacion.adapters.SportFishingContactsAdapter;
import am.aztre.ensitech.recaudacion.helpers.AzLoader;
import am.aztre.ensitech.recaudacion.helpers.ResponseHandler;
import am.aztre.ensitech.recaudacion.models.APIResponse;
import am.aztre.ensitech.recaudacion.models.FishingContact;
import am.aztre.ensitech.recaudacion.models.instances.PaymentEntityInstance;
import am.aztre.ensitech.recaudacion.services.APIFishing;
import am.aztre.ensitech.recaudacion.services.APIService;
import am.aztre.ensitech.recaudacion.utils.CallBackResponse;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class SportFishingContactsFragment extends Fragment {
    SportFishingContactsAdapter sportFishingContactsAdapter;

    /**
     * Typed as a plain View, so configRecyclerViewList checks that it is a RecyclerView before
     * casting it.
     */
    @BindView(R.id.sf_contacts_list)
    View contactsListReciclerView;
    APIFishing apiFishing;
    /**
     * Root of the inflated layout. The loader takes its context from this view, so reloadData
     * depends on onCreateView having set it.
     */
    View view;

    public static SportFishingContactsFragment newInstance() {
        SportFishingContactsFragment fragment = new SportFishingContactsFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_sport_fishing_contacts, container, false);
        ButterKnife.bind(this, view);

        // Created before fillUI because fillUI calls reloadData, which uses apiFishing right away.
        apiFishing = APIService.getInstance().getWebapiRetrofit().create(APIFishing.class);

        fillUI();

        // This reset runs right after the request is queued, not after its response arrives.
        PaymentEntityInstance.getInstance().reset();

        return view;
    }

    public void fillUI() {
        configRecyclerViewList();

        reloadData();
    }

    private void configRecyclerViewList() {
        if (contactsListReciclerView instanceof RecyclerView) {
            Context context = contactsListReciclerView.getContext();
            RecyclerView recyclerView = (RecyclerView) contactsListReciclerView;
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            // The adapter starts with an empty list and gets its contacts from the response in
            // reloadData. It also receives this fragment and the host activity.
            sportFishingContactsAdapter = new SportFishingContactsAdapter(new ArrayList<FishingContact>(), this, getActivity());
            recyclerView.setAdapter(sportFishingContactsAdapter);
        }
    }

    public void reloadData() {
        requestStateUIElements();
        apiFishing.loadContacts().enqueue(new CallBackResponse<APIResponse>(this) {
            @Override
            public void onResponse(Call<APIResponse> call, Response<APIResponse> response) {
                // The indicator is hidden before the response is checked, whether or not the
                // response succeeded.
                responseStateUIElements();
                if (response.isSuccessful()) {
                    // A TypeToken keeps the generic List<FishingContact> type that Java otherwise
                    // erases, so the parser can build FishingContact items.
                    Type contacsList = new TypeToken<List<FishingContact>>() {
                    }.getType();
                    List<FishingContact> responseEvents = (List<FishingContact>) ResponseHandler.parseResponse(response.body(), contacsList);
                    // Each successful reload passes the whole parsed list to the adapter.
                    sportFishingContactsAdapter.updateItems(responseEvents);
                } else {
                    // Unsuccessful responses go to the parent CallBackResponse handler that was
                    // built with this fragment.
                    super.onResponse(call, response);
                }
            }
        });
    }

    // UI Config

    private void requestStateUIElements() {
        AzLoader.getInstance().showActivityIndicator(view.getContext());
    }

    private void responseStateUIElements() {
        AzLoader.getInstance().hideActivityIndicator();
    }
}
