/*
 * Collects an rfc and a password, validates them through Saripaar annotations and, when they pass,
 * posts them to the login endpoint. On success it stores the returned user and opens the main
 * view. Control runs from the login button through login, validator.validate and
 * onValidationSucceeded to requestLogIn, whose result arrives asynchronously. Failed rules show
 * inline errors on the surrounding TextInputLayout, and focusing a field clears them again. The
 * validator is built in onCreate and the views are bound in onCreateView, so validation and
 * requests depend on the view already existing.
 */
package am.aztre.ensitech.recaudacion.fragments;

import am.aztre.ensitech.recaudacion.R;
import am.aztre.ensitech.recaudacion.activities.LoginActivity;
import am.aztre.ensitech.recaudacion.activities.RecoverPasswordActivity;
import am.aztre.ensitech.recaudacion.activities.RegisterRequestActivity;
import am.aztre.ensitech.recaudacion.helpers.ActivityHelper;
import am.aztre.ensitech.recaudacion.helpers.AzLoader;
import am.aztre.ensitech.recaudacion.helpers.CurrentUserHelper;
import am.aztre.ensitech.recaudacion.models.Credential;
import am.aztre.ensitech.recaudacion.services.APIAuth;
import am.aztre.ensitech.recaudacion.services.APIService;
import am.aztre.ensitech.recaudacion.utils.CallBackResponse;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.mobsandgeeks.saripaar.annotation.Password;
import com.mobsandgeeks.saripaar.annotation.Pattern;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class LoginFragment extends Fragment implements Validator.ValidationListener{

    @BindView(R.id.az_inLogin_rfc)
    @NotEmpty(messageResId = R.string.az_error_field_required, trim = true)
    @Pattern(regex = "^([A-Z\u00d1&]{3,4}\\d{2}[01]\\d(([0-2]\\d)|(3[0-1]))[A-Z\\d]{0,3})|(\\s*)$", messageResId = R.string.az_error_rfc_field)
    EditText loginRFC;

    /**
     * Besides being non-empty, the password must have at least six characters.
     */
    @BindView(R.id.az_inLogin_password)
    @NotEmpty(messageResId = R.string.az_error_field_required)
    @Password(min = 6, messageResId = R.string.az_error_password_field)
    EditText loginPassword;

    @BindView(R.id.login_forget_password_tv)
    TextView tvForgetPassword;

    @BindView(R.id.az_btn_frag_login)
    Button btnLogin;

    @BindView(R.id.az_btn_register_login)
    Button btnRegister;

    public LoginActivity loginActivity;

    private Validator validator;
    /**
     * The inflated root is kept so that requestStateUIElements and the toast path have a Context.
     */
    private View view = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saripaar reads this fragment's annotated fields when validate runs and reports the
        // result to the listener set on the next line.
        validator = new Validator(this);
        validator.setValidationListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                              Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_login, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick(R.id.az_btn_frag_login)
    public void login(View view){
        // This call does not log in by itself; the outcome arrives in onValidationSucceeded or
        // onValidationFailed.
        validator.validate();
    }

    @OnClick(R.id.az_btn_register_login)
    public void register(View view){
        ActivityHelper.launchNewActivity(getActivity(), RegisterRequestActivity.class, false);
    }

    @OnClick(R.id.login_forget_password_tv)
    public void resetPassword(View view){
        ActivityHelper.launchNewActivity(getActivity(), RecoverPasswordActivity.class, false);
    }

    public void requestLogIn() {
        APIAuth apiAuth = APIService.getInstance().getPrivateRetrofit().create(APIAuth.class);
        final Credential credential = new Credential();
        // String.valueOf turns the Editable into text, and the values are not trimmed, so
        // surrounding spaces are sent as typed.
        credential.setPassword(String.valueOf(this.loginPassword.getText()));
        credential.setRfc(String.valueOf(this.loginRFC.getText()));
        // Disabling the button before enqueue blocks a second request while this one is pending.
        requestStateUIElements();
        apiAuth.login(credential).enqueue(new CallBackResponse<Credential>(this) {
                    @Override
                    public void onResponse(Call <Credential> call, Response <Credential> response) {
                        // The loader is hidden and the button re-enabled on every response, before
                        // success is checked.
                        responseStateUIElements();
                        if (!response.isSuccessful()) {
                            super.onResponse(call, response);
                            return;
                        }
                        Credential c = response.body();
                        // The rfc that was sent overwrites whatever the response body holds, so
                        // the saved user always carries the rfc that was typed.
                        c.setRfc(credential.getRfc());
                        CurrentUserHelper.saveCurrentUser(c);
                        ActivityHelper.goToMainView(getActivity(), true);
                        System.out.println(call);
                        System.out.println(response.body());
                    }
                });
    }

    private void requestStateUIElements(){
        btnLogin.setEnabled(false);
        // view must be non-null here, so a request can only start after onCreateView.
        AzLoader.getInstance().showActivityIndicator(view.getContext());
    }

    private void responseStateUIElements(){
        btnLogin.setEnabled(true);
        AzLoader.getInstance().hideActivityIndicator();
    }

    @Override
    public void onValidationSucceeded() {
        requestLogIn();
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(getView().getContext());

            if (view instanceof EditText) {
                EditText et = (EditText)view;
                // Clearing focus means a later tap on the field gains focus again, which onFocus
                // uses to remove this error.
                et.clearFocus();
                // The cast assumes each EditText sits exactly two levels below a TextInputLayout;
                // any other nesting throws ClassCastException.
                TextInputLayout inputLayout = (TextInputLayout) view.getParent().getParent();
                inputLayout.setErrorEnabled(true);
                inputLayout.setError(message);
                // The hint stays hidden while the error shows, and onFocus restores it.
                inputLayout.setHintEnabled(false);
            } else {
                Toast.makeText(this.view.getContext(), message, Toast.LENGTH_LONG).show();
            }
        }
    }

    @OnFocusChange({R.id.az_inLogin_rfc, R.id.az_inLogin_password})
    public void onFocus(View view, boolean hasFocus){
        // Only a focus gain matters; losing focus leaves an error in place.
        if(hasFocus && view instanceof EditText){
            TextInputLayout inputLayout = (TextInputLayout) view.getParent().getParent();
            // Checking isErrorEnabled keeps a field that had no error from having its hint
            // switched back on needlessly.
            if(inputLayout.isErrorEnabled()){
                inputLayout.setErrorEnabled(false);
                inputLayout.setHintEnabled(true);
            }
        }
    }
}
