/*
 * Main sport-fishing screen: it fetches calendar events, groups them by month for a list, and
 * routes three buttons to the contacts, permission and request screens. onCreate resets the shared
 * FishingDataInstance, FishingSolicitation and FishingReq singletons. onCreateView binds the
 * views, creates the APIFishing client, underlines the contacts button and calls fillUI, which
 * installs an empty adapter and starts reloadData. The response is parsed into FishingEvent items,
 * and addFishingEvent folds each one into allMonths, a list of per-month groups that is then
 * handed to the adapter. Whether FishingReq already holds solicitations decides if the request
 * button first asks to keep or discard them.
 */
package am.aztre.ensitech.recaudacion.fragments;

import am.aztre.ensitech.recaudacion.R;
import am.aztre.ensitech.recaudacion.activities.SportFishingContactsActivity;
import am.aztre.ensitech.recaudacion.activities.SportFishingPermissionActivity;
import am.aztre.ensitech.recaudacion.activities.SportFishingRequestActivity;
import am.aztre.ensitech.recaudacion.adapters.SportFishingAdapter;
import am.aztre.ensitech.recaudacion.helpers.ActivityHelper;
import am.aztre.ensitech.recaudacion.helpers.AzLoader;
import am.aztre.ensitech.recaudacion.helpers.ResponseHandler;
import am.aztre.ensitech.recaudacion.models.APIResponse;
import am.aztre.ensitech.recaudacion.models.FishingEvent;
import am.aztre.ensitech.recaudacion.models.FishingReq;
import am.aztre.ensitech.recaudacion.models.FishingSolicitation;
import am.aztre.ensitech.recaudacion.models.instances.FishingDataInstance;
import am.aztre.ensitech.recaudacion.services.APIFishing;
import am.aztre.ensitech.recaudacion.services.APIService;
import am.aztre.ensitech.recaudacion.utils.CallBackResponse;

import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class SportFishingFragment extends Fragment {
    SportFishingAdapter sportFishingAdapter;
    /**
     * Each inner list holds the events of one month in arrival order. Every group has at least one
     * event, because addFishingEvent creates a group only together with its first event.
     */
    List<List<FishingEvent>> allMonths;
    @BindView(R.id.sf_btn_request)
    Button btnRequestPermission;
    @BindView(R.id.sf_btn_permission)
    Button btnPermission;
    @BindView(R.id.sf_btn_contacts)
    Button btnContacts;
    @BindView(R.id.sf_events_list)
    View contractsRecyclerView;

    APIFishing apiFishing;
    ArrayList<FishingEvent> rawEvents;

    View view;

    public static SportFishingFragment newInstance() {
        SportFishingFragment fragment = new SportFishingFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The shared request state is cleared when the fragment is created, before any view exists
        // or any button can be pressed.
        FishingDataInstance.getInstance().reset();
        FishingSolicitation.getInstance().reset();
        FishingReq.getInstance().reset();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_sport_fishing, container, false);
        ButterKnife.bind(this, view);

        // Fresh lists on each onCreateView, so a recreated view starts with no month groups.
        allMonths = new ArrayList<>();
        rawEvents = new ArrayList<>();

        apiFishing = APIService.getInstance().getWebapiRetrofit().create(APIFishing.class);

        // ORing in the underline flag keeps the button's existing paint flags.
        btnContacts.setPaintFlags(btnContacts.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        fillUI();

        return view;
    }

    @OnClick(R.id.back_btn)
    public void onBack(View view) {
        // Hands back navigation to the host activity's usual back handling.
        getActivity().onBackPressed();
    }

    public void fillUI() {
        configRecyclerViewList();

        reloadData();
    }

    private void configRecyclerViewList() {
        if (contractsRecyclerView instanceof RecyclerView) {
            Context context = contractsRecyclerView.getContext();
            RecyclerView recyclerView = (RecyclerView) contractsRecyclerView;
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            sportFishingAdapter = new SportFishingAdapter(new ArrayList<List<FishingEvent>>(), this);
            recyclerView.setAdapter(sportFishingAdapter);
        }
    }

    public void reloadData() {
        requestStateUIElements();
        apiFishing.loadCalendarEvents().enqueue(new CallBackResponse<APIResponse>(this) {
            @Override
            public void onResponse(Call<APIResponse> call, Response<APIResponse> response) {
                responseStateUIElements();
                if (response.isSuccessful()) {
                    Type eventsListType = new TypeToken<List<FishingEvent>>() {
                    }.getType();
                    List<FishingEvent> responseEvents = (List<FishingEvent>) ResponseHandler.parseResponse(response.body(), eventsListType);
                    // Events are grouped in the order the server returns them. A month that
                    // appears again later joins its existing group rather than starting a new one.
                    for(FishingEvent event : responseEvents) {
                        addFishingEvent(event);
                    }
                    // The adapter receives the allMonths list itself, and only after every event
                    // has been grouped.
                    sportFishingAdapter.updateItems(allMonths);
                } else {
                    super.onResponse(call, response);
                }
            }
        });
    }

    @OnClick(R.id.sf_btn_contacts)
    public void openContacts(View view) {
        ActivityHelper.launchNewActivity(getActivity(), SportFishingContactsActivity.class, false);
    }

    @OnClick(R.id.sf_btn_request)
    public void goToRequestPermission(View view) {
        // A non-empty solicitation list from an earlier pass brings up a yes/no dialog. Yes keeps
        // FishingReq and FishingSolicitation as they are; no resets both before opening the
        // request screen.
        if (FishingReq.getInstance().getSolicitationList().size() > 0) {
            new AlertDialog.Builder(getActivity())
                    .setTitle("¿Desea utilizar las solicitudes previamente generadas?")
                    .setMessage("Las solicitudes se eliminarán al salir de Pesca Deportiva")
                    .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        ActivityHelper.launchNewActivity(getActivity(), SportFishingRequestActivity.class, false);
                    }})
                    .setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            FishingReq.getInstance().reset();
                            FishingSolicitation.getInstance().reset();
                            ActivityHelper.launchNewActivity(getActivity(), SportFishingRequestActivity.class, false);
                    }})
                    .show();
        } else {
            // With no pending solicitations only FishingReq is reset, and FishingSolicitation
            // keeps its state.
            FishingReq.getInstance().reset();
            ActivityHelper.launchNewActivity(getActivity(), SportFishingRequestActivity.class, false);
        }
    }

    @OnClick(R.id.sf_btn_permission)
    public void goToPermissions(View view) {
        ActivityHelper.launchNewActivity(getActivity(), SportFishingPermissionActivity.class, false);
    }

    /**
     * Matches the event's month against the month of the first event in each group, using equals.
     * Example: events with months A, B, A produce two groups, [A, A] and then [B]. The loop keeps
     * going after a match, but groups built here never share a month, so an event joins at most
     * one group.
     */
    public void addFishingEvent(FishingEvent fishingEvent) {
        Boolean add = true;
        for(int i = 0; i < allMonths.size(); i++) {
            if(allMonths.get(i).get(0).getMonth().equals(fishingEvent.getMonth())) {
                allMonths.get(i).add(fishingEvent);
                add = false;
            }
        }
        // No group matched, so the event starts a new group at the end of allMonths, which keeps
        // months in first-seen order.
        if(add) {
            List<FishingEvent> newGroup = new ArrayList<>();
            newGroup.add(fishingEvent);
            allMonths.add(newGroup);
        }
    }



    // UI Config

    private void requestStateUIElements() {
        // Uses the root view's context, so this requires onCreateView to have run.
        AzLoader.getInstance().showActivityIndicator(view.getContext());
    }

    private void responseStateUIElements() {
        AzLoader.getInstance().hideActivityIndicator();
    }
}
