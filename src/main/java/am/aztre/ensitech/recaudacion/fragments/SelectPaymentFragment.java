/*
 * Shows the amount and description of the payment held by PaymentEntityInstance and lists only the
 * payment types that its PaymentMethod enables. onCreateView inflates and binds the layout and
 * sets the activity title. fillUI then builds an empty adapter, fills the two text views and calls
 * reloadData, which rebuilds the option list and pushes it into that adapter. The adapter must
 * therefore exist before reloadData runs. The payment method comes from the entity itself when it
 * is a FolioPayment, otherwise from the contract held by ContractInstance.
 */
package am.aztre.ensitech.recaudacion.fragments;

import am.aztre.ensitech.recaudacion.R;
import am.aztre.ensitech.recaudacion.adapters.SelectPaymentAdapter;
import am.aztre.ensitech.recaudacion.helpers.ActivityHelper;
import am.aztre.ensitech.recaudacion.helpers.StringHelper;
import am.aztre.ensitech.recaudacion.models.FolioPayment;
import am.aztre.ensitech.recaudacion.models.GenericObject;
import am.aztre.ensitech.recaudacion.models.PaymentInterface;
import am.aztre.ensitech.recaudacion.models.PaymentMethod;
import am.aztre.ensitech.recaudacion.models.PaymentType;
import am.aztre.ensitech.recaudacion.models.instances.ContractInstance;
import am.aztre.ensitech.recaudacion.models.instances.PaymentEntityInstance;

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

import java.util.ArrayList;

public class SelectPaymentFragment extends Fragment{

    @BindView(R.id.sp_type_list)
    View listSelectPaymentRecyclerView;
    @BindView(R.id.rp_description)
    TextView paymentDescriptionTV;
    @BindView(R.id.rp_amount)
    TextView paymentAmountTV;
    View view;
    /**
     * Starts as the shared GenericObject.requestPaymentType list, but reloadData replaces the
     * reference with a new list instead of adding to it, so this file never changes the shared
     * list.
     */
    ArrayList<GenericObject> entities = GenericObject.requestPaymentType;
    /**
     * Read once, when the fragment object is constructed; a payment entity set in
     * PaymentEntityInstance after that is not seen by this instance.
     */
    PaymentInterface paymentInterface = PaymentEntityInstance.getInstance().getPaymentEntity();
    SelectPaymentAdapter selectPaymentAdapter;

    public SelectPaymentFragment() {}
    public static SelectPaymentFragment newInstance() {
        SelectPaymentFragment sp = new SelectPaymentFragment();
        return sp;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) { super.onCreate(savedInstanceState); }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_select_payment, container, false);
        ButterKnife.bind(this,view);
        ActivityHelper.changeTitleActivity(
                this.getActivity(),
                this.getResources().getString(R.string.method_payment),
                R.color.title_purple,
                true
        );

        fillUI();
        return view;
    }
    /**
     * Order matters here: configRecyclerViewList creates selectPaymentAdapter, and reloadData then
     * writes into it.
     */
    public  void fillUI(){ configRecyclerViewList(); paymentAmountTV.setText(StringHelper.currencyFormat(paymentInterface.getPaymentAmount())); paymentDescriptionTV.setText(paymentInterface.getPaymentDescription());reloadData(); }
    private void configRecyclerViewList(){
        // Only a RecyclerView gets a layout manager and an adapter; for any other bound view type,
        // selectPaymentAdapter stays null.
        if(listSelectPaymentRecyclerView instanceof RecyclerView){
            Context context = listSelectPaymentRecyclerView.getContext();
            RecyclerView recyclerView = (RecyclerView) listSelectPaymentRecyclerView;
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            // The adapter starts with no items; reloadData supplies them right after this call.
            recyclerView.setAdapter(selectPaymentAdapter = new SelectPaymentAdapter(new ArrayList<GenericObject>(), this, this.getActivity()));
        }
    }

    private void reloadData(){
        PaymentMethod paymentMethod;

        // A FolioPayment carries its own PaymentMethod; any other PaymentInterface falls back to
        // the method of the contract in ContractInstance.
        if(paymentInterface instanceof FolioPayment) paymentMethod = ((FolioPayment)paymentInterface).getPaymentMethod();
        else paymentMethod = ContractInstance.getInstance().getContract().getPaymentMethod();
                    
        // Each check below appends one option in a fixed order: BANK, BBVA_CARD, BBVA_CHECK,
        // OPENPAY_CARD, OPENPAY_SPEI, skipping disabled ones. For example, getPayPass false and
        // only getPayOpenpay().getPaySPEI() true gives a one-item list holding OPENPAY_SPEI.
        this.entities = new ArrayList<>();
        if(paymentMethod.getPayPass()){ this.entities.add(PaymentType.BANK.asGenericObject()); }
        if(paymentMethod.getPayBbva().getPayTDC()){ this.entities.add(PaymentType.BBVA_CARD.asGenericObject()); }
        if(paymentMethod.getPayBbva().getPayCheck()){ this.entities.add(PaymentType.BBVA_CHECK.asGenericObject()); }
        if(paymentMethod.getPayOpenpay().getPayTDC()){ this.entities.add(PaymentType.OPENPAY_CARD.asGenericObject()); }
        if(paymentMethod.getPayOpenpay().getPaySPEI()){ this.entities.add(PaymentType.OPENPAY_SPEI.asGenericObject()); }
        
        
        // If no flag is set, the adapter receives an empty list and the screen shows no payment
        // options.
        selectPaymentAdapter.updateItems(this.entities);

    }
}
