/*
 * Shows the billing concepts of the carrier contract held by ItemContractInstance, lets the user
 * pick optional ones, and keeps a running total that switches the continue and clear buttons on
 * and off. onCreateView binds the views, reads the shared contract and builds the API client
 * before fillUI sets up the list and requests the contract detail. The response is stored on the
 * contract, its concept groups are flattened into concepts, and getAmountFromList sums them and
 * calls enabledBTN. Continuing copies the contract into PaymentEntityInstance before the payment
 * screen opens, so that screen reads the same object.
 */
package am.aztre.ensitech.recaudacion.fragments;

import am.aztre.ensitech.recaudacion.R;
import am.aztre.ensitech.recaudacion.adapters.CarrierConceptAdapter;
import am.aztre.ensitech.recaudacion.helpers.ActivityHelper;
import am.aztre.ensitech.recaudacion.helpers.AzLoader;
import am.aztre.ensitech.recaudacion.helpers.StringHelper;
import am.aztre.ensitech.recaudacion.models.CarrierConcept;
import am.aztre.ensitech.recaudacion.models.CarrierConceptGroup;
import am.aztre.ensitech.recaudacion.models.CarrierContract;
import am.aztre.ensitech.recaudacion.models.CarrierDetail;
import am.aztre.ensitech.recaudacion.models.ItemContract;
import am.aztre.ensitech.recaudacion.models.instances.ItemContractInstance;
import am.aztre.ensitech.recaudacion.models.instances.PaymentEntityInstance;
import am.aztre.ensitech.recaudacion.services.APIContract;
import am.aztre.ensitech.recaudacion.services.APIService;
import am.aztre.ensitech.recaudacion.utils.CallBackResponse;
import am.aztre.ensitech.recaudacion.utils.FragmentType;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public class CarrierConceptsFragment extends Fragment {


    View view;
    @BindView(R.id.cc_continue_btn)
    Button paymentBtn;
    @BindView(R.id.carrier_concepts_list)
    View listCarrierConceptsRecyclerView;
    @BindView(R.id.cc_concept_amount)
    TextView amountTV;
    @BindView(R.id.cc_clean_all_btn)
    Button ccCleanAll;

    /**
     * Created in configRecyclerViewList only when the bound list view is a RecyclerView; the
     * reloadData callback calls it, so the layout must supply one.
     */
    CarrierConceptAdapter carrierConceptAdapter;
    ItemContract currentItemContract;
    APIContract apiContract;
    /**
     * Fills up through reloadData, which clears it first. Calling reloadData a second time
     * replaces the concepts instead of appending them again.
     */
    ArrayList<CarrierConcept> concepts = new ArrayList<>();
    /**
     * Sum of the amounts of mandatory or selected concepts, rewritten by getAmountFromList;
     * validateTotal reads it to gate both buttons.
     */
    Double total = 0.0;

    public static CarrierConceptsFragment newInstance() {
        return new CarrierConceptsFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_carrier_concepts, container, false);
        ButterKnife.bind(this, view);

        // Both buttons start disabled until a positive total has been computed from the detail
        // response.
        paymentBtn.setEnabled(false);
        ccCleanAll.setEnabled(false);


        paymentBtn.getBackground().setAlpha(70);

        // Must be set before fillUI, because reloadData reads its account code and reference and
        // casts it to CarrierContract, so the shared entity has to be one.
        this.currentItemContract = ItemContractInstance.getInstance().getEntity();

        apiContract = APIService.getInstance().getPrivateRetrofit().create(APIContract.class);

        fillUI();

        return view;
    }

    public void fillUI(){
        // List setup runs first so the adapter exists before the detail response is applied.
        configRecyclerViewList();
        reloadData();
    }

    private void configRecyclerViewList(){
        View recycler_view  = this.listCarrierConceptsRecyclerView;
        if(recycler_view instanceof RecyclerView){
            Context context = recycler_view.getContext();
            RecyclerView RecyclerView = (RecyclerView) recycler_view;
            RecyclerView.setLayoutManager(new LinearLayoutManager(context));
            carrierConceptAdapter = new CarrierConceptAdapter(new ArrayList<>(), this,getActivity());
            RecyclerView.setAdapter(carrierConceptAdapter);
        }
    }

    /**
     * Shows the loader, then requests the detail of the current contract; the loader is hidden on
     * any response, before the success check, and failed responses go to CallBackResponse's own
     * handling.
     */
    public void reloadData(){
        requestStateUIElements();
        apiContract.detailCarrierContract(
                currentItemContract.getAccountCode(),
                currentItemContract.getReference()
        ).enqueue(new CallBackResponse<CarrierDetail>(this) {
            @Override
            public void onResponse(Call<CarrierDetail> call, Response<CarrierDetail> response) {
                responseStateUIElements();
                if (response.isSuccessful()) {
                    ((CarrierContract) currentItemContract).setCarrierDetail(response.body());
                    // Concepts are appended group by group in response order, so groups of 2 and 3
                    // concepts give a list of 5.
                    concepts.clear();
                    for(CarrierConceptGroup grupo: response.body().getCarrierConceptGroups()){
                        concepts.addAll(grupo.getCarrierConcepts());
                    }
                    carrierConceptAdapter.updateItems(concepts);
                    getAmountFromList();
                } else {
                    super.onResponse(call, response);
                }
            }
        });
    }

    @OnClick(R.id.cc_continue_btn)
    public void setPaymentBtn(View view) {
        // Nothing happens while the total is zero or below.
        if (validateTotal()) {
            // The payment entity is set first because the payment screen is opened right after and
            // reads it.
            loadData();
            ActivityHelper.launchNewFragmentInternalContainerActivity(getActivity(), FragmentType.SELECT_PAYMENT, false);
        }
    }

    /**
     * Mandatory concepts stay counted, so after clearing the total can still be above zero. The
     * buttons stay enabled only if a mandatory amount remains. The contract's selection is
     * emptied too, so the payment charges the same total.
     */
    @OnClick(R.id.cc_clean_all_btn)
    public void cleanAll(View view){
        ((CarrierContract) currentItemContract).getSelectedConcepts().clear();
        // Only non-mandatory concepts are deselected, and the list and total are refreshed after
        // each one; with only mandatory concepts, the label and buttons are left as they were.
        for (CarrierConcept concept : concepts) {
            if (!concept.getMandatory()) {
                concept.setSelected(false);
                carrierConceptAdapter.notifyDataSetChanged();
                getAmountFromList();
            }
        }
    }

    /**
     * Recomputes the total from scratch: a mandatory 100.0, a selected 50.0 and an unselected 30.0
     * give 150.0. The label is rewritten and enabledBTN updates the buttons.
     */
    public void getAmountFromList() {
        total = 0.0;
        for (CarrierConcept concept : concepts) {
            if (concept.getMandatory()||concept.getSelected()) {
                total += concept.getAmount();
            }
        }
        amountTV.setText("Importe Total: "+ StringHelper.doubleFormat(total));
        enabledBTN();
    }

    public void loadData(){
        PaymentEntityInstance.getInstance().reset();
        PaymentEntityInstance.getInstance().setPaymentEntity((CarrierContract) currentItemContract);
    }

    /**
     * Strictly positive, so a total of exactly 0.0 counts as nothing to pay.
     */
    public boolean validateTotal(){
        return total > 0;
    }

    private void requestStateUIElements(){
        AzLoader.getInstance().showActivityIndicator(view.getContext());
    }

    private void responseStateUIElements(){
        AzLoader.getInstance().hideActivityIndicator();
    }

    /**
     * Enabled buttons get full alpha 255 and disabled ones alpha 70, so a dimmed button is also
     * inactive.
     */
    public void enabledBTN(){

        if(validateTotal()){
            ccCleanAll.setEnabled(true);
            ccCleanAll.getBackground().setAlpha(255);
            paymentBtn.setEnabled(true);
            paymentBtn.getBackground().setAlpha(255);

        }
        else{
            ccCleanAll.setEnabled(false);
            ccCleanAll.getBackground().setAlpha(70);
            paymentBtn.setEnabled(false);
            paymentBtn.getBackground().setAlpha(70);

        }
    }

    /**
     * The argument is cast to ArrayList, so any other List class throws ClassCastException; the
     * adapter and total are not refreshed here.
     */
    public void setConcepts(List<CarrierConcept> concepts){
        this.concepts = (ArrayList<CarrierConcept>) concepts;
    }

}
