/*
 * Lists the vehicle sub-contracts of the contract held in ContractInstance. onCreateView binds the
 * layout and builds an APIContract from the private Retrofit instance. fillUI then sets up the
 * RecyclerView with an empty adapter before reloadData requests the list, replacing the adapter's
 * items when a successful response arrives. A loader covers the screen while the request is
 * pending, and the user's name fills the header label.
 */
package am.aztre.ensitech.recaudacion.fragments;

import am.aztre.ensitech.recaudacion.R;
import am.aztre.ensitech.recaudacion.adapters.RevalidationVehicleAdapter;
import am.aztre.ensitech.recaudacion.helpers.AzLoader;
import am.aztre.ensitech.recaudacion.helpers.CurrentUserHelper;
import am.aztre.ensitech.recaudacion.models.Contract;
import am.aztre.ensitech.recaudacion.models.VehicleContract;
import am.aztre.ensitech.recaudacion.models.instances.ContractInstance;
import am.aztre.ensitech.recaudacion.models.instances.PaymentEntityInstance;
import am.aztre.ensitech.recaudacion.services.APIContract;
import am.aztre.ensitech.recaudacion.services.APIService;
import am.aztre.ensitech.recaudacion.utils.CallBackResponse;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class VehicleFragment extends Fragment {

    View view;

    Contract currentContract;

    APIContract apiContract;

    /**
     * Created empty in configRecyclerViewList and later filled by reloadData's response callback.
     */
    RevalidationVehicleAdapter contractAdapter;

    @BindView(R.id.az_vehicle_contract_list)
    View listVehicleContractsRecyclerView;

    @BindView(R.id.rv_tag_name)
    TextView tagProfileName;

    public static VehicleFragment newInstance() {
        return new VehicleFragment();
    }

    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_revalidation_vehicle, container, false);
        ButterKnife.bind(this, view);

        apiContract = APIService.getInstance().getPrivateRetrofit().create(APIContract.class);
        currentContract = ContractInstance.getInstance().getContract();
        fillUI();
        // Runs once the request is only enqueued, clearing any payment entity left by an earlier
        // flow whenever this list screen opens.
        PaymentEntityInstance.getInstance().reset();
        return view;
    }

    public void fillUI() {
        configRecyclerViewList();
        reloadData();
    }

    private void configRecyclerViewList() {

        if (listVehicleContractsRecyclerView instanceof RecyclerView) {
            Context context = listVehicleContractsRecyclerView.getContext();
            RecyclerView recyclerView = (RecyclerView) listVehicleContractsRecyclerView;

            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            // Receives this fragment and its activity and starts with an empty list until the
            // response arrives.
            contractAdapter = new RevalidationVehicleAdapter(new ArrayList<>(),this, getActivity());
            recyclerView.setAdapter(contractAdapter);
        }
    }

    @OnClick(R.id.back_btn)
    public void onBack(View view) {
        getActivity().onBackPressed();
    }

    public void reloadData(){

        // The request is skipped when the current user's API key is empty, leaving the list empty;
        // the name label below is set either way.
        if(!CurrentUserHelper.getCurrentUser().getApiKey().equals("")) {
            // The loader is shown before enqueue and hidden at the start of onResponse, whether
            // the call succeeded or not.
            requestStateUIElements();

            apiContract.loadSubContractsVehicle(currentContract.getCode(), currentContract.getContractType())
                    .enqueue(new CallBackResponse<List<VehicleContract>>(this) {
                        @Override
                        public void onResponse(Call<List<VehicleContract>> call, Response<List<VehicleContract>> response) {
                            responseStateUIElements();
                            if(response.isSuccessful()) {
                                List<VehicleContract> result = response.body();
                                // Replaces the adapter's items with the returned sub-contracts.
                                contractAdapter.updateItems(result);

                            }else{
                                // Non-success responses go to CallBackResponse's default handling,
                                // which received this fragment in its constructor.
                                super.onResponse(call, response);
                            }
                        }
                    });
        }
        // Runs immediately, before the asynchronous response, so the name appears even while
        // loading.
        tagProfileName.setText(CurrentUserHelper.getCurrentUser().getName());
    }

    private void requestStateUIElements() {
        AzLoader.getInstance().showActivityIndicator(view.getContext());
    }

    private void responseStateUIElements() {
        AzLoader.getInstance().hideActivityIndicator();
    }
}
