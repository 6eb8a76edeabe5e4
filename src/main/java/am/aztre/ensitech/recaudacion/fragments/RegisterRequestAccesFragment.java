/*
 * Shows a form with email, email confirmation, password and password confirmation fields. A click
 * on the accept button runs Saripaar validation of the annotations. If that passes,
 * validateConflicts checks that each pair matches after trimming, and only then does loadData fill
 * a Registry and post it through APIAuth.registerRequest. A successful response shows an alert,
 * disables the button and opens LoginActivity after three seconds; other responses go to
 * CallBackResponse's handling. Fields that fail show their message on the surrounding
 * TextInputLayout until they are focused again.
 */
package am.aztre.ensitech.recaudacion.fragments;

import am.aztre.ensitech.recaudacion.R;
import am.aztre.ensitech.recaudacion.activities.LoginActivity;
import am.aztre.ensitech.recaudacion.helpers.ActivityHelper;
import am.aztre.ensitech.recaudacion.helpers.AlertHelper;
import am.aztre.ensitech.recaudacion.helpers.AzLoader;
import am.aztre.ensitech.recaudacion.models.ErrorMessage;
import am.aztre.ensitech.recaudacion.models.Registry;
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
import com.mobsandgeeks.saripaar.annotation.Password;
import com.mobsandgeeks.saripaar.annotation.Pattern;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class RegisterRequestAccesFragment extends Fragment implements Validator.ValidationListener{
    @NotEmpty(messageResId = R.string.az_error_field_required)
    @Pattern(regex = "^([_a-zA-Z0-9-]+(\\.[_a-zA-Z0-9-]+)*@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)*(\\.[a-zA-Z]{1,6}))?$", messageResId = R.string.az_error_email_field)
    @BindView(R.id.az_register_request_access_email)
    EditText requestEmail;

    @NotEmpty(messageResId = R.string.az_error_field_required)
    @Pattern(regex = "^([_a-zA-Z0-9-]+(\\.[_a-zA-Z0-9-]+)*@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)*(\\.[a-zA-Z]{1,6}))?$", messageResId = R.string.az_error_email_field)
    @BindView(R.id.az_register_request_access_email_confirm)
    EditText requestConfirmEmail;

    /**
     * Needs at least 6 characters, and the pattern rejects any hyphen or whitespace: pass12
     * passes, while pass 12 and pass-12 fail.
     */
    @NotEmpty(messageResId = R.string.az_error_field_required)
    @Password(min = 6, messageResId = R.string.az_error_password_field)
    @Pattern(regex = "^([^\\-\\s]+)$", messageResId = R.string.az_error_password_regex)
    @BindView(R.id.az_register_request_access_password)
    EditText requestPassword;

    /**
     * Carries the same rules as requestPassword, so each field reports its own errors; whether the
     * two are equal is checked later in validateConflicts.
     */
    @NotEmpty(messageResId = R.string.az_error_field_required)
    @Password(min = 6, messageResId = R.string.az_error_password_field)
    @Pattern(regex = "^([^\\-\\s]+)$", messageResId = R.string.az_error_password_regex)
    @BindView(R.id.az_register_request_access_password_confirm)
    EditText requestCOnfirmPassword;

    @BindView(R.id.btn_register_request_access_accept)
    Button confirmBTN;

    /**
     * Assigned in onCreateView, so sendRequest can only work once the view has been created.
     */
    APIAuth apiAuth;
    public View view;
    private Validator validator;

    public RegisterRequestAccesFragment(){
    }

    public static RegisterRequestAccesFragment newInstance(){
        return new RegisterRequestAccesFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The validator checks the annotated fields of this fragment and reports to
        // onValidationSucceeded or onValidationFailed.
        validator = new Validator(this);
        validator.setValidationListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_register_request_access, container, false);
        // Binding fills the annotated fields, so it must precede validation and every read of
        // their text.
        ButterKnife.bind(this, view);
        apiAuth = APIService.getInstance().getPrivateRetrofit().create(APIAuth.class);
        fillUI();
        return view;
    }

    @OnClick(R.id.btn_register_request_access_accept)
    public void confirmRegisterRequest (View v){
        // Even when validation passes, onValidationSucceeded still runs validateConflicts before
        // anything is sent.
        validator.validate();
    }

    public boolean validateConflicts(){
        if(!requestEmail.getText().toString().trim().equals(requestConfirmEmail.getText().toString().trim())){
            AlertHelper.error(getActivity(), "Los correos electronicos no coinciden");
            return false;
        }

        if(!requestPassword.getText().toString().trim().equals(requestCOnfirmPassword.getText().toString().trim())){
            AlertHelper.error(getActivity(), "Las Contraseñas no coinciden");
            return false;
        }
        return true;
    }

    public void loadData() {
        Registry registry = Registry.getInstance();
        // Only the email and password go on the Registry obtained from getInstance(); the
        // confirmation fields serve only in validateConflicts.
        registry.setEmail(requestEmail.getText().toString().trim());
        // The password is trimmed exactly as in validateConflicts, so the value sent is the one
        // that was compared.
        registry.setPassword(requestPassword.getText().toString().trim());
        sendRequest(registry);
    }

    public void sendRequest(Registry registry){
        // The loader is shown here and hidden at the start of onResponse, before either branch
        // runs.
        requestStateUIElements();
        apiAuth.registerRequest(registry).enqueue(new CallBackResponse<ErrorMessage[]>(this) {
            @Override
            public void onResponse(Call<ErrorMessage[]> call, Response<ErrorMessage[]> response) {
                responseStateUIElements();
                if (response.isSuccessful()){
                    // Disabling the button keeps a second registration request from starting
                    // during the three-second wait.
                    confirmBTN.setEnabled(false);
                    AlertHelper.success(getActivity(), "Se ha creado su usuario exitosamente, ingrese con sus datos");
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
        // On a mismatch, validateConflicts has already shown an alert, and no request is made.
        if(validateConflicts()){
            loadData();
        }
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        for (ValidationError error : errors) {
            View view = error.getView();
            // The collated message joins the messages of every rule the view failed, for example
            // the length and pattern messages for a short password that contains a hyphen.
            String message = error.getCollatedErrorMessage(getView().getContext());
            if (view instanceof EditText) {
                EditText et = (EditText) view;
                et.clearFocus();

                // Assumes each EditText sits two levels below a TextInputLayout; any other nesting
                // throws ClassCastException here.
                TextInputLayout viewParent = (TextInputLayout) view.getParent().getParent();
                viewParent.setErrorEnabled(true);
                viewParent.setError(message);
                // The hint stays hidden while the error shows; onFocus restores it when the field
                // is focused again.
                viewParent.setHintEnabled(false);
            } else {
                // A view that is not an EditText has no TextInputLayout, so its message goes to a
                // toast.
                Toast.makeText(this.view.getContext(), message, Toast.LENGTH_LONG).show();
            }
        }
    }

    @OnFocusChange({R.id.az_register_request_access_email, R.id.az_register_request_access_email_confirm, R.id.az_register_request_access_password, R.id.az_register_request_access_password_confirm})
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
        // LoginActivity is opened 3000 ms later, leaving the success alert visible in the
        // meantime.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ActivityHelper.launchNewActivity(getActivity(), LoginActivity.class);
            }
        }, 3000);
    }

    public void fillUI(){

    }
}
