/*
 * Collects holder name, capture line, email and phone for a payment and validates them with
 * Saripaar. On success it posts the data through APIPayment.paymentOpenpaySpei. A successful
 * response is stored as the shared PaymentSpeiData, and a container activity is launched with
 * FragmentType.CONFIRMATION_SPEI_PAYMENT; other responses go to CallBackResponse's own handling.
 * Validation errors are shown on the enclosing TextInputLayout and cleared when the field is
 * focused again. mActivity is needed by the loader and the launch; newInstance sets it, and
 * onCreate takes it from the host activity when it is unset.
 */
package am.aztre.ensitech.recaudacion.fragments;

import am.aztre.ensitech.recaudacion.R;
import am.aztre.ensitech.recaudacion.activities.DashActivity;
import am.aztre.ensitech.recaudacion.activities.OpenpayPaymentActivity;
import am.aztre.ensitech.recaudacion.helpers.ActivityHelper;
import am.aztre.ensitech.recaudacion.helpers.AzLoader;
import am.aztre.ensitech.recaudacion.helpers.StringHelper;
import am.aztre.ensitech.recaudacion.models.PaymentData;
import am.aztre.ensitech.recaudacion.models.PaymentInterface;
import am.aztre.ensitech.recaudacion.models.PaymentOpenpay;
import am.aztre.ensitech.recaudacion.models.PaymentSpeiData;
import am.aztre.ensitech.recaudacion.models.instances.PaymentEntityInstance;
import am.aztre.ensitech.recaudacion.services.APIPayment;
import am.aztre.ensitech.recaudacion.services.APIService;
import am.aztre.ensitech.recaudacion.utils.CallBackResponse;
import am.aztre.ensitech.recaudacion.utils.FragmentType;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.google.android.material.textfield.TextInputLayout;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Pattern;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class SpeiRequestPaymentFragment extends Fragment implements Validator.ValidationListener{

    @BindView(R.id.rp_description) TextView paymentDescriptionTV;
    @BindView(R.id.rp_amount) TextView paymentAmountTV;

    @BindView(R.id.op_titular)
    @NotEmpty(messageResId = R.string.az_error_field_required, trim = true)
    EditText holderNameEditText;
    @BindView(R.id.op_linea_captura)
    @NotEmpty(messageResId = R.string.az_error_field_required, trim = true)
    EditText captureLineEditText;
    @BindView(R.id.op_email)
    @NotEmpty(messageResId = R.string.az_error_field_required, trim = true)
    @Pattern(messageResId = R.string.az_error_email_field, regex = "^([_a-zA-Z0-9-]+(\\.[_a-zA-Z0-9-]+)*@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)*(\\.[a-zA-Z]{1,6}))?$")
    EditText emailEditText;
    /**
     * Ten digits such as 5512345678 satisfy the pattern; a whitespace-only entry fits the second
     * alternative but is rejected by NotEmpty with trim.
     */
    @BindView(R.id.op_phone)
    @NotEmpty(messageResId = R.string.az_error_field_required, trim = true)
    @Pattern(messageResId = R.string.az_error_phone_field, regex = "^(\\d{10})|(\\s*)$")
    EditText phoneNumberEditText;

    Validator validator;
    /**
     * Set by newInstance, or in onCreate from the host activity when the fragment is recreated.
     */
    OpenpayPaymentActivity mActivity;
    View mView;
    APIPayment apiPayment;

    /**
     * Both values are read from the shared singletons once, when the fragment object is
     * constructed.
     */
    PaymentInterface paymentInterface = PaymentEntityInstance.getInstance().getPaymentEntity();
    PaymentData paymentData = PaymentData.getInstance();

    public SpeiRequestPaymentFragment(){}
    public static SpeiRequestPaymentFragment newInstance(OpenpayPaymentActivity mActivity) {
        SpeiRequestPaymentFragment vpf = new SpeiRequestPaymentFragment();
        vpf.mActivity = mActivity;
        return vpf;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The Validator reads this fragment's annotated fields, and onCreate runs before
        // onCreateView binds the pay button, so validator exists before pay can be clicked.
        this.validator = new Validator(this);
        this.validator.setValidationListener(this);
        if (mActivity == null) mActivity = (OpenpayPaymentActivity) getActivity();
        // Built from the private Retrofit instance that APIService provides.
        apiPayment = APIService.getInstance().getPrivateRetrofit().create(APIPayment.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_spei_request_payment, container, false);
        ButterKnife.bind(this, mView);
        fillUI();
        return mView;
    }

    public void fillUI(){
        paymentAmountTV.setText(StringHelper.currencyFormat(paymentInterface.getPaymentAmount()));
        paymentDescriptionTV.setText(paymentInterface.getPaymentDescription());
        // Only the capture line is prefilled, from PaymentData; the other fields start empty.
        captureLineEditText.setText(paymentData.getCaptureLine());
    }

    @OnClick(R.id.btn_op_pay)
    public void pay(View v){ this.validator.validate(); }
    @Override
    public void onValidationSucceeded() {
        // The loader is shown before the request and hidden at the start of onResponse, for both
        // successful and unsuccessful responses.
        AzLoader.getInstance().showActivityIndicator(mActivity);
        // Only name, email and phone are copied from the form; the capture line field is not read
        // here.
        PaymentOpenpay o = new PaymentOpenpay();
        o.setName(this.holderNameEditText.getText().toString());
        o.setEmail(this.emailEditText.getText().toString());
        o.setPhone(this.phoneNumberEditText.getText().toString());

        apiPayment.paymentOpenpaySpei(o.toOpenpayJSON()).enqueue(new CallBackResponse<PaymentSpeiData>(this) {
            @Override
            public void onResponse(Call<PaymentSpeiData> call, Response<PaymentSpeiData> response) {
                AzLoader.getInstance().hideActivityIndicator();
                // Non-2xx responses are passed on to CallBackResponse's onResponse for its own
                // handling.
                if(response.isSuccessful()){
                    // Stored before the launch so the next screen can read it through
                    // PaymentSpeiData.getInstance().
                    PaymentSpeiData.setInstance(response.body());
                    ActivityHelper.launchNewFragmentContainerActivity(mActivity, FragmentType.CONFIRMATION_SPEI_PAYMENT, true);
                }else super.onResponse(call, response);
            }
        });
    }
    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        for(ValidationError e: errors){
            View v = e.getView();
            String message = e.getCollatedErrorMessage(getView().getContext());
            if(v instanceof EditText){
                ((EditText)v).clearFocus();
                // Requires each validated EditText to sit two parents below a TextInputLayout; any
                // other layout makes this cast throw. While the error is shown, the hint is
                // hidden.
                TextInputLayout textInputLayout = (TextInputLayout) v.getParent().getParent();
                textInputLayout.setErrorEnabled(true);
                textInputLayout.setError(message);
                textInputLayout.setHintEnabled(false);
            }else{
                // Errors on views that are not EditTexts fall back to a long toast.
                Toast.makeText(mView.getContext(),message,Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * The capture line field is not in this list, so its error stays until the next validation.
     */
    @OnFocusChange(value = {R.id.op_titular, R.id.op_email, R.id.op_phone} )
    public void onFocus(View v, boolean focused){
        if(focused && v instanceof  EditText){
            TextInputLayout textInputLayout = (TextInputLayout) v.getParent().getParent();
            // Reverses only what onValidationFailed set: the error is turned off and the hint is
            // shown again.
            if(textInputLayout.isErrorEnabled()){
                textInputLayout.setErrorEnabled(false);
                textInputLayout.setHintEnabled(true);
            }
        }
    }

    // Menu
    public boolean onCreateOptionsMenu(Menu menu) { this.getActivity().getMenuInflater().inflate(R.menu.bact_to_main, menu); return true;}
    /**
     * Back-to-main opens DashActivity and then resets the payment entity; any other item goes to
     * the default handling.
     */
    @Override public boolean onOptionsItemSelected(final MenuItem item) {
        if(item.getItemId() == R.id.back_to_main) {
            ActivityHelper.launchNewActivity(this.getActivity(), DashActivity.class, true);
            PaymentEntityInstance.getInstance().reset();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
