/*
 * Shows a form with an RFC field and an email field and validates both with Saripaar annotations
 * when the send button is clicked. On success, a Credential built from the trimmed text is posted
 * through APIAuth.recover. The validator is created in onCreate and the API client in
 * onCreateView, so both exist before any click can arrive. A successful response shows an alert,
 * disables the button and opens DashActivity three seconds later; other responses go to
 * CallBackResponse's handling. Field errors are shown on the enclosing TextInputLayout and cleared
 * when the field regains focus.
 */
package am.aztre.ensitech.recaudacion.fragments;

import am.aztre.ensitech.recaudacion.R;
import am.aztre.ensitech.recaudacion.activities.DashActivity;
import am.aztre.ensitech.recaudacion.helpers.ActivityHelper;
import am.aztre.ensitech.recaudacion.helpers.AlertHelper;
import am.aztre.ensitech.recaudacion.helpers.AzLoader;
import am.aztre.ensitech.recaudacion.models.Credential;
import am.aztre.ensitech.recaudacion.models.ErrorMessage;
import am.aztre.ensitech.recaudacion.services.APIAuth;
import am.aztre.ensitech.recaudacion.services.APIService;
import am.aztre.ensitech.recaudacion.utils.CallBackResponse;

import android.app.Fragment;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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

public class RecoverPasswordFragment extends Fragment implements Validator.ValidationListener {

    /**
     * trim = true makes an entry of only whitespace fail the required check.
     */
    @NotEmpty(trim = true, messageResId = R.string.az_error_field_required)
    @Pattern(regex = "^([A-Z\u00d1&]{3,4}\\d{2}[01]\\d(([0-2]\\d)|(3[0-1]))[A-Z\\d]{0,3})|(\\s*)$", messageResId = R.string.az_error_rfc_field)
    @BindView(R.id.az_recover_password_rfc)
    EditText recoverPassRFC;

    @NotEmpty(messageResId = R.string.az_error_field_required)
    @Pattern(regex = "^([_a-zA-Z0-9-]+(\\.[_a-zA-Z0-9-]+)*@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)*(\\.[a-zA-Z]{1,6}))?$", messageResId = R.string.az_error_email_field)
    @BindView(R.id.az_recover_password_email)
    EditText recoverPassEmail;

    @BindView(R.id.az_recover_password_send_btn)
    Button sendBTN;

    /**
     * Root of the inflated layout; it also supplies the Context for the loader and the toasts.
     */
    public View view;
    private Validator validator;
    /**
     * Assigned in onCreateView, so recoverPassword can only work once the view has been created.
     */
    APIAuth apiAuth;

    public RecoverPasswordFragment() {
    }

    public static RecoverPasswordFragment newInstance(){
        return new RecoverPasswordFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The validator checks the annotated fields of this fragment and reports the result to
        // onValidationSucceeded or onValidationFailed.
        validator = new Validator(this);
        validator.setValidationListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_recover_password, container, false);
        // Binding fills the annotated fields, so it must come before any validation or reading of
        // their text.
        ButterKnife.bind(this, view);
        apiAuth = APIService.getInstance().getPrivateRetrofit().create(APIAuth.class);
        return view;
    }

    @OnClick(R.id.az_recover_password_send_btn)
    public void sendRecover (View v){
        // No request is sent from here; loadData runs only from onValidationSucceeded.
        validator.validate();
    }

    public void loadData(){
        Credential credential = new Credential();
        // Both values are trimmed, so spaces the user typed around them are not sent.
        credential.setRfc(recoverPassRFC.getText().toString().trim());
        credential.setEmail(recoverPassEmail.getText().toString().trim());
        recoverPassword(credential);
    }

    public void recoverPassword(Credential credential){
        // The loader is shown before the call is enqueued and hidden at the start of onResponse,
        // before either branch runs.
        requestStateUIElements();
        apiAuth.recover(credential).enqueue(new CallBackResponse<ErrorMessage[]>(this) {
            @Override
            public void onResponse(Call<ErrorMessage[]> call, Response<ErrorMessage[]> response) {
                responseStateUIElements();
                if (response.isSuccessful()){
                    AlertHelper.success(getActivity(), "Se ha enviado un mensaje a la dirección registrada en tu cuenta");
                    // Disabling the button keeps a second request from starting during the
                    // three-second wait before navigation.
                    sendBTN.setEnabled(false);
                    backToMainAffterMessageError();
                }else{
                    // Non-2xx responses fall back to CallBackResponse's own onResponse.
                    super.onResponse(call, response);
                }
            }
        });
    }

    @Override
    public void onValidationSucceeded() {
        loadData();
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        for (ValidationError error : errors) {
            View view = error.getView();
            // The collated message joins the messages of every rule this view failed, for example
            // both the required message and the pattern message.
            String message = error.getCollatedErrorMessage(getView().getContext());
            if (view instanceof EditText) {
                EditText et = (EditText) view;
                et.clearFocus();

                // Assumes each EditText sits two levels below a TextInputLayout; any other nesting
                // throws ClassCastException here.
                TextInputLayout viewParent = (TextInputLayout) view.getParent().getParent();
                viewParent.setErrorEnabled(true);
                viewParent.setError(message);
                // The hint stays hidden while the error shows; onFocus turns the error off and the
                // hint back on when the field is focused again.
                viewParent.setHintEnabled(false);
            } else {
                // A view that is not an EditText has no TextInputLayout to show the error, so its
                // message goes to a toast.
                Toast.makeText(this.view.getContext(), message, Toast.LENGTH_LONG).show();
            }
        }
    }

    @OnFocusChange({R.id.az_recover_password_rfc, R.id.az_recover_password_email})
    public void onFocus(View view, boolean hasFocus){
        if(hasFocus){
            if(view instanceof EditText){
                TextInputLayout viewParent = (TextInputLayout) view.getParent().getParent();
                // Only a field currently showing an error is reset, so focusing a clean field
                // leaves its hint alone.
                if(viewParent.isErrorEnabled()){
                    viewParent.setErrorEnabled(false);
                    viewParent.setHintEnabled(true);
                }
            }
        }
    }

    private void requestStateUIElements() {
        AzLoader.getInstance().showActivityIndicator(view.getContext());
    }

    private void responseStateUIElements() {
        AzLoader.getInstance().hideActivityIndicator();
    }

    public void backToMainAffterMessageError() {
        final Handler handler = new Handler();
        // DashActivity is opened 3000 ms later, leaving the success alert visible in the meantime.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ActivityHelper.launchNewActivity(getActivity(), DashActivity.class);
            }
        }, 3000);
    }
}
