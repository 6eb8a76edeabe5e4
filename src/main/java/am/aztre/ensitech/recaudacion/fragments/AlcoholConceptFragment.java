/*
 * Shows the concepts of the alcohol contract chosen on an earlier screen, with their total, and
 * then either moves on to payment or opens a ticket PDF. onCreateView binds the views, disables
 * Continue, reads the chosen contract from ItemContractInstance and creates a placeholder
 * AlcoholDetail. It then sets up the list and requests the contract detail. The response flattens
 * the concept groups into one list, replaces the placeholder and calls setValues, which sets the
 * label and the button. The Continue click branches on the same amount test: above zero it stores
 * the contract for payment and opens the payment screen, otherwise it opens the PDF.
 */
package am.aztre.ensitech.recaudacion.fragments;

import am.aztre.ensitech.recaudacion.R;
import am.aztre.ensitech.recaudacion.adapters.AlcoholConceptAdapter;
import am.aztre.ensitech.recaudacion.helpers.ActivityHelper;
import am.aztre.ensitech.recaudacion.helpers.AzLoader;
import am.aztre.ensitech.recaudacion.helpers.DimensionHelper;
import am.aztre.ensitech.recaudacion.helpers.PDFViewerHelper;
import am.aztre.ensitech.recaudacion.helpers.StringHelper;
import am.aztre.ensitech.recaudacion.models.AlcoholConcept;
import am.aztre.ensitech.recaudacion.models.AlcoholConceptGroup;
import am.aztre.ensitech.recaudacion.models.AlcoholContract;
import am.aztre.ensitech.recaudacion.models.AlcoholDetail;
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

/**
 *  Shows the concepts of an alcohol contract before payment
 */
public class AlcoholConceptFragment extends Fragment {

    @BindView(R.id.alcohol_concept_amount)
    TextView totalAmount;
    @BindView(R.id.alcohol_conp_continue_btn)
    Button btnContinue;

    @BindView(R.id.action_layout)
    LinearLayout actionLayout;


    public View view;

    @BindView(R.id.alcohol_concepts_list)
    View listAlcoholConceptsRecyclerView;

    /**
     * An amount above this value means money is still owed. At or below it, the screen switches to
     * ticket mode.
     */
    private static Integer ZERO = 0;

    ItemContract currentItemContract;
    /**
     * Holds an empty placeholder until a successful response replaces it.
     */
    AlcoholDetail currentInstance;

    APIContract apiContract;
    AlcoholConceptAdapter alcoholConceptAdapter;
    /**
     * reloadData appends to this list and never clears it.
     */
    ArrayList<AlcoholConcept> concepts = new ArrayList<>();

    public AlcoholConceptFragment() {
    }

    public static AlcoholConceptFragment newInstance() {

        return new AlcoholConceptFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_alcohol_concepts, container, false);
        ButterKnife.bind(this, view);

        // Stays disabled until setValues runs after a successful response, so setPaymentBtn never
        // sees the placeholder detail.
        btnContinue.setEnabled(false);

        // Taken from the shared singleton, so the earlier screen must set it before this view is
        // created. loadData later casts it to AlcoholContract.
        this.currentItemContract = ItemContractInstance.getInstance().getEntity();

        apiContract = APIService.getInstance().getPrivateRetrofit().create(APIContract.class);

        this.currentInstance = new AlcoholDetail();

        fillUI();
        return view;
    }//end onCreateView

    /**
     * Visual elements
     */
    public void fillUI() {
        configRecyclerViewList();
        reloadData();
    }

    /*Recycle View*/
    private void configRecyclerViewList() {
        //Configure the Table
        if (listAlcoholConceptsRecyclerView instanceof RecyclerView) {
            Context context = listAlcoholConceptsRecyclerView.getContext();
            RecyclerView recyclerView = (RecyclerView) listAlcoholConceptsRecyclerView;

            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            alcoholConceptAdapter = new AlcoholConceptAdapter(new ArrayList<AlcoholConcept>(), this, getActivity());
            recyclerView.setAdapter(alcoholConceptAdapter);
        }
    }

    public  void reloadData() {
        //this controls the details of the alcohol concepts to show to the user

        requestStateUIElements();
        // The contract is identified by its account code and its reference.
        apiContract.detailAlcoholeContract(this.currentItemContract.getAccountCode(),
                this.currentItemContract.getReference()).enqueue(new CallBackResponse<AlcoholDetail>(this) {
            @Override
            public void onResponse(Call<AlcoholDetail> request, Response<AlcoholDetail> response) {
                responseStateUIElements();

                if (response.isSuccessful()) {

                    // Flattens the groups, so two groups with 2 and 3 concepts give a single list
                    // of 5 rows.
                    for(AlcoholConceptGroup alcoholConceptGroup : response.body().getConceptGroups()){
                        concepts.addAll(alcoholConceptGroup.getConcepts());
                    }

                    currentInstance = response.body();
                    // The list is filled only when money is owed. With a zero amount it stays
                    // empty and only the done message shows.
                    if (currentInstance.getAmount() > ZERO){
                        alcoholConceptAdapter.updateItems(concepts);
                    }

                    setValues();

                } else {
                    super.onResponse(request, response);
                }
            }
        });
    }

    public void setValues(){
        // Both branches enable the button. The else branch also relabels it for ticket generation
        // and sets the action layout's padding to 20dp on each side and 200dp at the bottom,
        // converted to pixels.
        if (currentInstance.getAmount() > ZERO) {
            totalAmount.setText ("Importe Total: " + StringHelper.doubleFormat(currentInstance.getAmount()));
            btnContinue.setEnabled(true);
        } else {
            totalAmount.setText(R.string.alcohol_concept_done);
            btnContinue.setEnabled(true);
            btnContinue.setText(R.string.alcohol_concept_generate_ticket);
            actionLayout.setPadding(DimensionHelper.getDPtoPixels(20), 0, DimensionHelper.getDPtoPixels(20), DimensionHelper.getDPtoPixels(200));
        }
    }

    @OnClick(R.id.alcohol_conp_continue_btn)
    public void setPaymentBtn(View view)
    {
        // Uses the same test as setValues, so the action always matches the button's label.
        if (currentInstance.getAmount() > ZERO) {
            // Must run before the launch so the payment screen finds this contract in
            // PaymentEntityInstance.
            loadData();
            ActivityHelper.launchNewFragmentInternalContainerActivity(getActivity(), FragmentType.SELECT_PAYMENT, false);
        } else {
            generateTicket();
        }
    }

    /**
     * Attaches the fetched detail to the contract, then resets the shared payment entity and
     * stores the contract in it. The casts throw ClassCastException if the chosen contract is not
     * an AlcoholContract.
     */
    public void loadData() {
        ((AlcoholContract) currentItemContract).setDetailContract(currentInstance);
        PaymentEntityInstance.getInstance().reset();
        PaymentEntityInstance.getInstance().setPaymentEntity((AlcoholContract) currentItemContract);
    }

    public void generateTicket() {
        // Opens the PDF whose URL comes from the loaded detail.
        PDFViewerHelper.openPdfFromUrl(this.getActivity(), this.currentInstance.getPdf());
    }

    private void requestStateUIElements() {
        AzLoader.getInstance().showActivityIndicator(view.getContext());
    }

    private void responseStateUIElements() {
        AzLoader.getInstance().hideActivityIndicator();
    }

}
