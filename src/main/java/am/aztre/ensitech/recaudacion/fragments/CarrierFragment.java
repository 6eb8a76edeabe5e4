/*
 * Lists the carrier sub-contracts of the contract held by ContractInstance and shows the current
 * user's name above them. onCreateView binds the views, creates the private API client and reads
 * the contract before fillUI runs. fillUI sets the name, builds the list adapter and then requests
 * the sub-contracts by the contract's code and type. A successful response is passed to the
 * adapter; other responses go to CallBackResponse.
 */
package am.aztre.ensitech.recaudacion.fragments;

import am.aztre.ensitech.recaudacion.R;
import am.aztre.ensitech.recaudacion.adapters.CarrierAdapter;
import am.aztre.ensitech.recaudacion.helpers.AzLoader;
import am.aztre.ensitech.recaudacion.helpers.CurrentUserHelper;
import am.aztre.ensitech.recaudacion.models.CarrierContract;
import am.aztre.ensitech.recaudacion.models.Contract;
import am.aztre.ensitech.recaudacion.models.instances.ContractInstance;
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class CarrierFragment extends Fragment {

    public View view;

    APIContract apiContract;

    Contract currentItemContract;

    @BindView(R.id.carrier_list_current_user_tv)
    TextView userNameTV;
    @BindView(R.id.az_carrier_list)
    View carrierReciclerView;
    CarrierAdapter carrierAdapter;

    public static CarrierFragment newInstance() {
        return new CarrierFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_carrier, container, false);
        ButterKnife.bind(this, view);

        apiContract = APIService.getInstance().getPrivateRetrofit().create(APIContract.class);

        // Read before fillUI, since reloadData uses its code and contract type.
        currentItemContract = ContractInstance.getInstance().getContract();

        fillUI();

        return view;
    }

    public void fillUI(){
        // CurrentUserHelper must return a user here, or setting the name fails before the list is
        // built.
        userNameTV.setText(CurrentUserHelper.getCurrentUser().getName());
        configRecyclerViewList();
        reloadData();
    }

    /**
     * The adapter is only created when the bound view is a RecyclerView, and the reloadData
     * callback calls it.
     */
    private void configRecyclerViewList(){
        View recycler_view  = this.carrierReciclerView;
        if(recycler_view instanceof RecyclerView){
            Context context = recycler_view.getContext();
            RecyclerView RecyclerView = (RecyclerView) recycler_view;
            RecyclerView.setLayoutManager(new LinearLayoutManager(context));
            carrierAdapter = new CarrierAdapter(new ArrayList<>(), this,getActivity());
            RecyclerView.setAdapter(carrierAdapter);
        }
    }

    /**
     * Delegates to the activity's back handling, the same path as the system back key.
     */
    @OnClick(R.id.back_btn)
    public void onBack(View view) {
        this.getActivity().onBackPressed();
    }

    /**
     * The loader is shown before the request and hidden on any response, before the success check.
     */
    public void reloadData() {
        requestStateUIElements();
        apiContract.loadSubContractsCarrier(
                currentItemContract.getCode(),
                currentItemContract.getContractType()
        ).enqueue(new CallBackResponse<List<CarrierContract>>(this) {
            @Override
            public void onResponse(Call<List<CarrierContract>> call, Response<List<CarrierContract>> response) {
                responseStateUIElements();
                if (response.isSuccessful()) {
                    List<CarrierContract> items = response.body();
                    // Prints the list to standard output before the adapter gets it; the body must
                    // be non-null at this point.
                    System.out.println(items.toString());
                    carrierAdapter.updateItems(items);
                } else {
                    super.onResponse(call, response);
                }
            }
        });
    }

    private void requestStateUIElements(){
        AzLoader.getInstance().showActivityIndicator(view.getContext());
    }

    private void responseStateUIElements(){
        AzLoader.getInstance().hideActivityIndicator();
    }

}
