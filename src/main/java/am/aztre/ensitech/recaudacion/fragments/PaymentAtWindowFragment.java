package am.aztre.ensitech.recaudacion.fragments;

import am.aztre.ensitech.recaudacion.R;
import am.aztre.ensitech.recaudacion.activities.GenerateCodeActivity;
import am.aztre.ensitech.recaudacion.helpers.ActivityHelper;
import am.aztre.ensitech.recaudacion.helpers.AzLoader;
import am.aztre.ensitech.recaudacion.helpers.DigitalPassHelper;
import am.aztre.ensitech.recaudacion.helpers.ResponseHandler;
import am.aztre.ensitech.recaudacion.helpers.StringHelper;
import am.aztre.ensitech.recaudacion.models.APIResponse;
import am.aztre.ensitech.recaudacion.models.DigitalPass;
import am.aztre.ensitech.recaudacion.models.PaymentData;
import am.aztre.ensitech.recaudacion.models.PaymentInterface;
import am.aztre.ensitech.recaudacion.models.instances.ContractInstance;
import am.aztre.ensitech.recaudacion.models.instances.PaymentEntityInstance;
import am.aztre.ensitech.recaudacion.services.APIPayment;
import am.aztre.ensitech.recaudacion.services.APIService;
import am.aztre.ensitech.recaudacion.utils.CallBackResponse;
import am.aztre.ensitech.recaudacion.utils.ContractType;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Fragment to initiate a payment in the window
 */
public class PaymentAtWindowFragment extends Fragment {

    //Reference to the hosting activity
    Activity paymentAtWindowActivity;

    //Classes to communicate with the remote services
    APIPayment apiPayment;

    //Payment entity taken from its singleton, used to fill the UI
    PaymentInterface paymentInterface = PaymentEntityInstance.getInstance().getPaymentEntity();

    /**
     * Filled by ButterKnife.bind in onCreateView; null before that call.
     */
    @BindView(R.id.rp_description)
    TextView paymentDescriptionTV;
    @BindView(R.id.rp_amount)
    TextView paymentAmountTV;
    @BindView(R.id.payment_window_generate)
    Button paymentAtWindowGenerate;
    View view;

    //The required public constructor
    public PaymentAtWindowFragment(){}

    //The required public factory
    public static PaymentAtWindowFragment newInstance(Activity paymentAtWindowActivity){
        PaymentAtWindowFragment paymentAtWindowFragment = new PaymentAtWindowFragment();
        paymentAtWindowFragment.paymentAtWindowActivity = paymentAtWindowActivity;

        return paymentAtWindowFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Bind data and interaction with the layout
        view = inflater.inflate(R.layout.fragment_instruction_payment, container, false);
        // Must precede fillUI, which writes to the bound text views.
        ButterKnife.bind(this, view);

        //Instances api related communication objects
        apiPayment = APIService.getInstance().getPrivateRetrofit().create(APIPayment.class);

        //Fill UI
        fillUI();

        return view;
    }

    //Initialize the view widgets
    public void fillUI() {
        // The amount is shown through StringHelper.currencyFormat rather than as a raw value.
        paymentAmountTV.setText(StringHelper.currencyFormat(paymentInterface.getPaymentAmount()));
        paymentDescriptionTV.setText(paymentInterface.getPaymentDescription());
    }

    //Generates a new instruction of payment
    @OnClick(R.id.payment_window_generate)
    public void generateTicket(View view) {
        // Fishing-request contracts skip the folio-limit check and generate right away.
        if (ContractInstance.getInstance().getContract().getContractType()
                .equals(ContractType.FISHING_REQUEST.getKey())) {
            generate();
        } else {
            //Validation of maximum allowed folios
            List<DigitalPass> folioList = DigitalPassHelper.getCurrentDigitalPasses();
            // Exactly 10 current folios triggers a confirmation; a null list or any other size
            // generates without asking.
            if (folioList != null && folioList.size() == 10) {
                //Ask for confirmation before generating a new instruction
                AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
                builder.setTitle(R.string.dp_title);
                builder.setMessage(R.string.dp_confirm_generate_delete);
                builder.setPositiveButton(R.string.folio_payment_accept, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Generation runs before the dialog is dismissed; cancel only dismisses
                        // and sends nothing.
                        generate();
                        dialogInterface.dismiss();
                    }
                });
                builder.setNegativeButton(R.string.folio_payment_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                });
                builder.create().show();
            } else {
                //Generates a new instruction
                generate();
            }
        }
    }

    //Custom implementation to update UI elements
    private void requestStateUIElements() {
        AzLoader.getInstance().showActivityIndicator(view.getContext());
    }

    //Custom implementation to update UI elements
    private void responseStateUIElements() {
        AzLoader.getInstance().hideActivityIndicator();
    }

    //Custom  implementation  to  request  a  new  instruction  and  save  the  response  with  the
    //singleton PaymentData. Initiates the transition to the code generation activity.
    private void generate() {

        //Show the activity indicator while the request is running
        requestStateUIElements();
        // Fishing requests go through the web API client instead of the private one created in
        // onCreateView and replace apiPayment for later calls.
        if (ContractInstance.getInstance().getContract().getContractType()
                .equals(ContractType.FISHING_REQUEST.getKey())) {
            apiPayment = APIService.getInstance().getWebapiRetrofit().create(APIPayment.class);
            apiPayment.loadSFPaymentData(paymentInterface.paymentEndpoint(),
                    paymentInterface.toPaymentReqJSON(false)).enqueue(new CallBackResponse<APIResponse>(this) {
                @Override
                public void onResponse(Call<APIResponse> call, Response<APIResponse> response) {

                    //Hide the activity indicator once the response arrives
                    responseStateUIElements();

                    // The indicator is hidden before the success check, so it is cleared on error
                    // responses too.
                    if (response.isSuccessful()) {

                        // Stored as the PaymentData singleton so the next activity can read it.
                        PaymentData.setInstance(ResponseHandler.parseResponse(response.body(),
                                PaymentData.class));

                        //Go to generate code activity where the payment can be done
                        ActivityHelper.launchNewActivity(getActivity(),
                                GenerateCodeActivity.class);

                    } else {
                        //Handle the error
                        super.onResponse(call, response);
                    }
                }
            });
        } else {
            // Here the response body is already PaymentData and is stored as received.
            apiPayment.loadPaymentData(paymentInterface.paymentEndpoint(),
                    paymentInterface.toPaymentReqJSON(false)).enqueue(new CallBackResponse<PaymentData>(this) {
                @Override
                public void onResponse(Call<PaymentData> call, Response<PaymentData> response) {

                    //Hide the activity indicator once the response arrives
                    responseStateUIElements();

                    if (response.isSuccessful()) {

                        PaymentData.setInstance(response.body());

                        //Go to generate code activity where the payment can be done
                        ActivityHelper.launchNewActivity(getActivity(),
                                GenerateCodeActivity.class);

                    } else {
                        //Handle the error
                        super.onResponse(call, response);
                    }
                }
            });
        }
    }
}
