/*
 * Shows the details stored in the PaymentSpeiData instance (amount, due date, reference, concept,
 * agreement, beneficiary and CLABE) together with a horizontal row of bank logos. onCreateView
 * binds the views, and fillUI then copies the data into them and sets up the logo list. The
 * download button opens the PDF at the data's link. The finish button clears the shared payment
 * state and then opens DashActivity.
 */
package am.aztre.ensitech.recaudacion.fragments;

import am.aztre.ensitech.recaudacion.R;
import am.aztre.ensitech.recaudacion.activities.DashActivity;
import am.aztre.ensitech.recaudacion.adapters.CardsAdapter;
import am.aztre.ensitech.recaudacion.helpers.ActivityHelper;
import am.aztre.ensitech.recaudacion.helpers.PDFViewerHelper;
import am.aztre.ensitech.recaudacion.helpers.StringHelper;
import am.aztre.ensitech.recaudacion.models.Cards;
import am.aztre.ensitech.recaudacion.models.PaymentConfirmationData;
import am.aztre.ensitech.recaudacion.models.PaymentSpeiData;
import am.aztre.ensitech.recaudacion.models.instances.PaymentEntityInstance;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;

public class SpeiPaymentFragment extends Fragment {

    @BindView(R.id.list_debito)
    RecyclerView debitCardsRecyclerView;
    @BindView(R.id.op_spei_amount)
    TextView amoutTextView;
    @BindView(R.id.op_spei_reference)
    TextView referenceTextView;
    @BindView(R.id.op_spei_concept)
    TextView conceptTextView;
    @BindView(R.id.op_spei_agreement)
    TextView agreementTextView;
    @BindView(R.id.op_spei_beneficiary)
    TextView beneficiaryTextView;
    @BindView(R.id.op_spei_clabe)
    TextView clabeTextView;
    @BindView(R.id.openpay_link)
    TextView cardsLink;
    @BindView(R.id.op_spei_duedate)
    TextView dueDateTextView;


    View mView;
    /**
     * Captured when the fragment object is constructed, so it holds whichever PaymentSpeiData
     * instance was set before that moment.
     */
    PaymentSpeiData data  = PaymentSpeiData.getInstance();
    CardsAdapter debitCardsAdapter;
    /**
     * Fixed logo list shown in this order, each image scaled FIT_CENTER, built with an anonymous
     * ArrayList subclass initializer.
     */
    ArrayList<Cards> debitCards = new ArrayList<Cards>() {{
        add(new Cards(R.drawable.ic_dc_bbva, ImageView.ScaleType.FIT_CENTER));
        add(new Cards(R.drawable.ic_dc_hsbc, ImageView.ScaleType.FIT_CENTER));
        add(new Cards(R.drawable.ic_dc_scotiabank, ImageView.ScaleType.FIT_CENTER));
        add(new Cards(R.drawable.ic_dc_banamex, ImageView.ScaleType.FIT_CENTER));
        add(new Cards(R.drawable.ic_dc_inbursa, ImageView.ScaleType.FIT_CENTER));
        add(new Cards(R.drawable.ic_dc_santander, ImageView.ScaleType.FIT_CENTER));
        add(new Cards(R.drawable.ic_dc_ixe, ImageView.ScaleType.FIT_CENTER));
        add(new Cards(R.drawable.ic_dc_bazteca, ImageView.ScaleType.FIT_CENTER));
        add(new Cards(R.drawable.ic_dc_banorte, ImageView.ScaleType.FIT_CENTER));
    }};

    public  SpeiPaymentFragment(){}
    public static SpeiPaymentFragment newInstance() {
        SpeiPaymentFragment spf = new SpeiPaymentFragment();
        return spf;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_spei_payment, container, false);
        ButterKnife.bind(this, mView);
        fillUI();
        return mView;
    }

    public void fillUI(){
        // The text produced by StringHelper.currencyFormat gets " MXN" appended after it by the
        // format string.
        amoutTextView.setText(String.format("%s MXN", StringHelper.currencyFormat(data.getAmount())));
        dueDateTextView.setText(data.getDueDate());
        referenceTextView.setText(data.getRefetence());
        conceptTextView.setText(data.getDescription());
        agreementTextView.setText(data.getAgreement());
        beneficiaryTextView.setText(data.getBeneficiary());
        clabeTextView.setText(data.getClabe());
        configDebitCardRecyclerView();

        // Without a movement method, link spans in a TextView are drawn but do not respond to
        // taps.
        cardsLink.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void configDebitCardRecyclerView(){
        Context context = this.debitCardsRecyclerView.getContext();
        RecyclerView recyclerView = this.debitCardsRecyclerView;
        // Horizontal and not reversed, so the logos scroll sideways in list order.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(debitCardsAdapter = new CardsAdapter(this.getActivity(), debitCards, R.layout.debit_card_item));
    }

    @OnClick(R.id.op_btn_download)
    public void downloadSpei(View view){
        // Passes the activity and the URL from data.getLink() to PDFViewerHelper to open the
        // document.
        PDFViewerHelper.openPdfFromUrl(this.getActivity(), data.getLink());
    }

    @OnClick(R.id.op_btn_finish)
    public void finish(View view){
        // Clears the payment entity and replaces the confirmation data with a new empty object
        // before leaving, so the next payment starts from fresh shared state.
        PaymentEntityInstance.getInstance().reset();
        PaymentConfirmationData.setInstance(new PaymentConfirmationData());
        ActivityHelper.launchNewActivity(this.getActivity(), DashActivity.class, true);

    }
}
