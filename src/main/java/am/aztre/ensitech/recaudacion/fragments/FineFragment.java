/*
 * Shows the current user's name and a list of fines loaded from the server. onCreateView binds the
 * views, creates the APIFine service and runs fillUI. fillUI sets the name, attaches a FIneAdapter
 * to the list and calls reloadData. reloadData shows the loader, fetches the fines and hands a
 * successful list to the adapter. Other responses are passed to CallBackResponse's own handling.
 * The back button defers to the activity's back handling.
 */
package am.aztre.ensitech.recaudacion.fragments;

import am.aztre.ensitech.recaudacion.R;
import am.aztre.ensitech.recaudacion.adapters.FIneAdapter;
import am.aztre.ensitech.recaudacion.helpers.AzLoader;
import am.aztre.ensitech.recaudacion.helpers.CurrentUserHelper;
import am.aztre.ensitech.recaudacion.models.Fine;
import am.aztre.ensitech.recaudacion.services.APIFine;
import am.aztre.ensitech.recaudacion.services.APIService;
import am.aztre.ensitech.recaudacion.utils.CallBackResponse;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class FineFragment extends Fragment {

    public static FineFragment newInstance() {
        return new FineFragment();
    }

    public View view;

    @BindView(R.id.fine_list_current_user_tv)
    TextView userNameTV;
    /**
     * Bound as a plain View. configRecyclerViewList sets it up only if it is a RecyclerView.
     */
    @BindView(R.id.az_fine_list)
    View fineReciclerView;

    APIFine fineAdminRequest;

    /**
     * Assigned only in configRecyclerViewList, and reloadData writes the fetched fines into it.
     */
    FIneAdapter fIneAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_fine, container, false);

        ButterKnife.bind(this, view);

        fineAdminRequest = APIService.getInstance().getPrivateRetrofit().create(APIFine.class);

        fillUI();

        return view;
    }

    public void fillUI() {
        userNameTV.setText(CurrentUserHelper.getCurrentUser().getName());

        configRecyclerViewList();

        reloadData();
    }

    /**
     * The adapter starts with an empty list, so the list can be drawn before the data arrives. It
     * receives this fragment and the activity.
     */
    private void configRecyclerViewList() {
        if (fineReciclerView instanceof RecyclerView) {
            Context context = fineReciclerView.getContext();
            RecyclerView recyclerView = (RecyclerView) fineReciclerView;
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            fIneAdapter = new FIneAdapter(new ArrayList<Fine>(), this, getActivity());
            recyclerView.setAdapter(fIneAdapter);
        }
    }

    @OnClick(R.id.back_btn)
    public void onBack(View v) {
        getActivity().onBackPressed();
    }

    /**
     * Can be called again to refresh the list. Each call shows the loader, and the success/error
     * callback hides it. Failures are left to CallBackResponse, which is given this fragment.
     */
    public void reloadData() {
        requestStateUIElements();

        fineAdminRequest.loadFines().enqueue(new CallBackResponse<List<Fine>>(this) {
            @Override
            public void onResponse(retrofit2.Call<List<Fine>> call, Response<List<Fine>> response) {
                responseStateUIElements();
                if (response.isSuccessful()) {
                    List<Fine> fines = response.body();
                    fIneAdapter.updateItems(fines);
                    // The adapter replaces its items with the server's list.
                    System.out.println("SUCESSS LOAD");
                } else  {
                    // Responses that are not successful go to the base class's handling.
                    super.onResponse(call, response);
                }
            }
        });
    }

    /**
     * Uses the inflated view's context, so it must run after onCreateView.
     */
    private void requestStateUIElements() {
        AzLoader.getInstance().showActivityIndicator(view.getContext());
    }

    private void responseStateUIElements() {
        AzLoader.getInstance().hideActivityIndicator();
    }
}
