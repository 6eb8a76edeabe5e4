/*
 * Lists the alcohol sub-contracts of the contract held in ContractInstance and offers a back
 * button. onCreateView binds the views, builds the title from a string resource plus
 * titleActivity, creates the Retrofit contract API and reads the contract. It then sets the user
 * name, prepares the list and requests the sub-contracts. The response hides the loader and gives
 * the list to the adapter, or passes errors to CallBackResponse.
 */
package am.aztre.ensitech.recaudacion.fragments;

import am.aztre.ensitech.recaudacion.R;
import am.aztre.ensitech.recaudacion.adapters.AlcoholAdapter;
import am.aztre.ensitech.recaudacion.helpers.AzLoader;
import am.aztre.ensitech.recaudacion.helpers.CurrentUserHelper;
import am.aztre.ensitech.recaudacion.models.AlcoholContract;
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

/**
 * class to control to manage the alcohol contracts
 */
public class AlcoholFragment extends Fragment {

    @BindView(R.id.alcohol_list_current_user_tv)
    TextView userNameTV;

    public View view;

    @BindView(R.id.az_alcohol_list)
    View alcoholReciclerView;

    @BindView(R.id.title_tv)
    TextView titleTV;


    /**
     * Read from the shared singleton in onCreateView. Its code and contract type select the
     * sub-contracts to load.
     */
    Contract currentItemContract;

    APIContract apiContract;
    AlcoholAdapter alcoholAdapter;

    /**
     * Must be set before onCreateView, because the title is built only there.
     */
    private String titleActivity = ""; //!< appended to the title of the screen

    public AlcoholFragment() {
    }

    public static AlcoholFragment newInstance() {

        return new AlcoholFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_alcohol, container, false);

        ButterKnife.bind(this, view);
        // The title is built once. A later setTitleActivity call does not change it, and an empty
        // titleActivity leaves a trailing space.
        titleTV.setText(getString(R.string.alcohole) + " " + titleActivity);
        apiContract = APIService.getInstance().getPrivateRetrofit().create(APIContract.class);

        // The contract comes from the shared singleton, so the earlier screen must set it before
        // this view is created.
        this.currentItemContract = ContractInstance.getInstance().getContract();

        fillUI();
        return view;
    }//end onCreateView

    /**
     * Visual elements
     */
    public void fillUI() {
        this.userNameTV.setText(CurrentUserHelper.getCurrentUser().getName());
        configRecyclerViewList();
        reloadData();
    }

    /*Recycle View*/
    private void configRecyclerViewList() {
        //Configure the Table
        if (alcoholReciclerView instanceof RecyclerView) {
            Context context = alcoholReciclerView.getContext();
            RecyclerView recyclerView = (RecyclerView) alcoholReciclerView;

            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            // The adapter starts empty and receives both this fragment and its activity.
            alcoholAdapter = new AlcoholAdapter(new ArrayList<AlcoholContract>(), this, getActivity());
            recyclerView.setAdapter(alcoholAdapter);
        }
    }

    @OnClick(R.id.back_btn)
    public void onBack(View view) {
        // Hands the click to the activity's normal back handling.
        getActivity().onBackPressed();
    }

    public  void reloadData() {
        requestStateUIElements();
        // The sub-contracts are keyed by the parent contract's code and type.
        apiContract.loadSubContractsAlcohol(this.currentItemContract.getCode(),
                this.currentItemContract.getContractType()).enqueue(new CallBackResponse<List<AlcoholContract>>(this) {
            @Override
            public void onResponse(Call<List<AlcoholContract>> request, Response<List<AlcoholContract>> response) {
                // Runs before the status check, so the loader hides for both success and error
                // responses.
                responseStateUIElements();

                if (response.isSuccessful()) {
                    List<AlcoholContract> items = response.body();
                    // Writes the received list to standard output.
                    System.out.println(items.toString());
                    alcoholAdapter.updateItems(items);
                } else {
                    super.onResponse(request, response);
                }
            }
        });
    }

    private void requestStateUIElements() {
        AzLoader.getInstance().showActivityIndicator(view.getContext());
    }

    private void responseStateUIElements() {
        AzLoader.getInstance().hideActivityIndicator();
    }

    public String getTitleActivity() {
        return titleActivity;
    }

    public void setTitleActivity(String titleActivity) {
        this.titleActivity = titleActivity;
    }
}
