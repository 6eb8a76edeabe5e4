/*
 * Lists the license subcontracts of the contract held in ContractInstance. onCreateView binds the
 * views, builds the private Retrofit client and reads the shared contract. It then sets up the
 * list with an empty adapter, starts the request and resets the shared payment entity. The request
 * runs only when the current user has a non-empty API key, with a loader shown while it runs. A
 * successful body replaces the adapter's items, and an unsuccessful response goes to
 * CallBackResponse's own handling. The user's name is shown in either case.
 */
package am.aztre.ensitech.recaudacion.fragments;

import am.aztre.ensitech.recaudacion.R;
import am.aztre.ensitech.recaudacion.adapters.LicenseAdapter;
import am.aztre.ensitech.recaudacion.helpers.AzLoader;
import am.aztre.ensitech.recaudacion.helpers.CurrentUserHelper;
import am.aztre.ensitech.recaudacion.models.Contract;
import am.aztre.ensitech.recaudacion.models.LicenseContract;
import am.aztre.ensitech.recaudacion.models.instances.ContractInstance;
import am.aztre.ensitech.recaudacion.models.instances.PaymentEntityInstance;
import am.aztre.ensitech.recaudacion.services.APIContract;
import am.aztre.ensitech.recaudacion.services.APIService;
import am.aztre.ensitech.recaudacion.utils.CallBackResponse;

import android.app.Activity;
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

public class LicenseFragment extends Fragment {

    //View
    View view;
    Activity licenseActivity;
    /**
     * Bound as a plain View; configRecyclerViewList sets it up, and creates licenseAdapter, only
     * when it really is a RecyclerView.
     */
    @BindView(R.id.az_license_list) View listLicenseRecyclerView;
    @BindView(R.id.dl_tag_name) TextView tagName;


    //Network
    APIContract apiContract;

    //Data
    Contract currentContract;
    LicenseAdapter licenseAdapter;

    public LicenseFragment() {
        // Required empty public constructor
    }


    public static LicenseFragment newInstance(Activity activity) {
        LicenseFragment fragment = new LicenseFragment();
        fragment.licenseActivity = activity;

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_license, container, false);
        ButterKnife.bind(this, view);
        //New Service
        apiContract = APIService.getInstance().getPrivateRetrofit().create(APIContract.class);
        // currentContract and apiContract must both be set before fillUI, since reloadData reads
        // them immediately.
        currentContract = ContractInstance.getInstance().getContract();

        fillUI();

        // The list request is enqueued rather than run inline, so this reset happens before its
        // response arrives.
        PaymentEntityInstance.getInstance().reset();
        return view;
    }

    public void fillUI() {
        configRecyclerViewList();
        reloadData();
    }

    private void configRecyclerViewList() {
        if (listLicenseRecyclerView instanceof RecyclerView) {
            Context context = listLicenseRecyclerView.getContext();
            RecyclerView recyclerView = (RecyclerView) listLicenseRecyclerView;
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            // Starts empty; reloadData fills it once the server answers.
            licenseAdapter = new LicenseAdapter(new ArrayList<LicenseContract>(), this, getActivity());
            recyclerView.setAdapter(licenseAdapter);
        }
    }

    @OnClick(R.id.back_btn)
    public void onBack(View view) {
        this.getActivity().onBackPressed();
    }

    public void reloadData() {
        // With an empty API key no request is made, yet the user's name below is still shown.
        if(!CurrentUserHelper.getCurrentUser().getApiKey().equals("")){
            //Begin request
            requestStateUIElements();
            //Service
            Call<List<LicenseContract>> call = apiContract.loadSubContractsLicence(currentContract.getCode(), currentContract.getContractType());
            // Subcontracts are looked up by the shared contract's code and contract type.
            // CallBackResponse is given this fragment, and its onResponse, reached through super
            // below, deals with unsuccessful replies.
            call.enqueue(new CallBackResponse<List<LicenseContract>>(this) {
                @Override
                public void onResponse(Call<List<LicenseContract>> call, Response<List<LicenseContract>> response) {
                    //End request
                    responseStateUIElements();

                    // The loader was hidden just above, before this check, so it goes away on
                    // success and failure alike.
                    if (response.isSuccessful()) {
                        //Get data
                        List<LicenseContract> licenseContractList = response.body();

                        System.out.println(licenseContractList.toString());

                        //Update UI, recyclerview
                        licenseAdapter.updateItems(licenseContractList);
                    } else {
                        //Process error
                        super.onResponse(call, response);
                    }

                }
            });
        }

        // Runs right after the request is enqueued, without waiting for the reply.
        tagName.setText(CurrentUserHelper.getCurrentUser().getName());
    }

    public void requestStateUIElements() {
        // Uses the inflated view's context, so this only works after onCreateView has set view.
        AzLoader.getInstance().showActivityIndicator(view.getContext());
    }

    public void responseStateUIElements() {
        AzLoader.getInstance().hideActivityIndicator();
    }

}
