/*
 * Lets the current user change their e-mail, phone and password, while the RFC is shown but
 * disabled. The button runs the annotation validator. On success, the password pair is compared,
 * loadData builds a Credential and editUser sends it through APIAuth. A successful response
 * updates the stored user and clears both password fields. Validation errors are shown on each
 * field's TextInputLayout and cleared again when that field gains focus. The validator is created
 * in onCreate and apiAuth in onCreateView, so both exist before the first click.
 */
package am.aztre.ensitech.recaudacion.fragments;

import am.aztre.ensitech.recaudacion.R;
import am.aztre.ensitech.recaudacion.helpers.AlertHelper;
import am.aztre.ensitech.recaudacion.helpers.AzLoader;
import am.aztre.ensitech.recaudacion.helpers.CurrentUserHelper;
import am.aztre.ensitech.recaudacion.models.Credential;
import am.aztre.ensitech.recaudacion.models.ErrorMessage;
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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.google.android.material.textfield.TextInputLayout;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.ConfirmPassword;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Password;
import com.mobsandgeeks.saripaar.annotation.Pattern;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class EditUserFragment extends Fragment implements Validator.ValidationListener {

    /**
     * The RFC pattern expects 3–4 letters (A–Z, Ñ or &), two digits, a month-like pair starting
     * with 0 or 1, a day from 00 to 31, then up to three letters or digits; for example,
     * "ABCD850101XY1" splits as ABCD, 85, 01, 01, XY1. The field is still validated even though
     * fillUI disables it.
     */
    @BindView(R.id.az_user_edit_rfc)
    @NotEmpty(messageResId = R.string.az_error_field_required, trim = true)
    @Pattern(regex = "^([A-ZÑ&]{3,4}\\d{2}[01]\\d(([0-2]\\d)|(3[0-1]))[A-Z\\d]{0,3})|(\\s*)$", messageResId = R.string.az_error_rfc_field)
    EditText editRFC;
    @BindView(R.id.az_user_edit_email)
    @NotEmpty(messageResId = R.string.az_error_field_required)
    @Pattern(regex = "^([_a-zA-Z0-9-]+(\\.[_a-zA-Z0-9-]+)*@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)*(\\.[a-zA-Z]{1,6}))?$", messageResId = R.string.az_error_email_field)
    EditText editEmail;
    @BindView(R.id.az_user_edit_phone)
    @NotEmpty(messageResId = R.string.az_error_field_required, trim = true)
    @Pattern(regex = "^(\\d{10})|(\\s*)$", messageResId = R.string.az_error_phone_field)
    EditText editPhone;
    /**
     * The password needs at least 6 characters, and the pattern rejects any hyphen or whitespace:
     * "abc123" passes, while "abc 123" and "abc-12" fail.
     */
    @BindView(R.id.az_user_edit_password)
    @NotEmpty(messageResId = R.string.az_error_field_required)
    @Password(min = 6, messageResId = R.string.az_error_password_field)
    @Pattern(regex = "^([^\\-\\s]+)$", messageResId = R.string.az_error_password_regex)
    EditText editPassword;
    @BindView(R.id.az_user_edit_password_confirm)
    @NotEmpty(messageResId = R.string.az_error_field_required)
    @ConfirmPassword
    EditText editPasswordConfirm;
    @BindView(R.id.az_user_edit_refresh_btn)
    Button btnRefreshData;

    APIAuth apiAuth;
    private Validator validator;
    public View view;

    public EditUserFragment() {
    }

    public static EditUserFragment newInstance() {
        EditUserFragment fragment = new EditUserFragment();

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The Validator reads the field annotations of this fragment and reports back to its
        // listener methods.
        validator = new Validator(this);
        validator.setValidationListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_edit_user, container, false);

        ButterKnife.bind(this, view);
        apiAuth = APIService.getInstance().getPrivateRetrofit().create(APIAuth.class);
        fillUI();

        return view;
    }

    @OnClick(R.id.az_user_edit_refresh_btn)
    public void editUser(View view) {
        validator.validate();
    }

    public void fillUI() {
        Credential user = CurrentUserHelper.getCurrentUser();
        // The RFC is filled and disabled, and loadData never sends it.
        editRFC.setText(user.getRfc());
        editRFC.setEnabled(false);
        editEmail.setText(user.getEmail());
        editPhone.setText(user.getPhone());
        editPassword.setFocusable(true);
    }

    public void loadData() {
        Credential u = new Credential();
        // Only phone, e-mail and password are sent, each trimmed.
        u.setPhone(editPhone.getText().toString().trim());
        u.setEmail(editEmail.getText().toString().trim());
        u.setPassword(editPassword.getText().toString().trim());
        this.editUser(u);
    }

    public void editUser(Credential u) {
        requestStateUIElements();
        // The loader is hidden before any branch. Non-successful responses go to
        // CallBackResponse's own onResponse.
        apiAuth.editUser(u).enqueue(new CallBackResponse<ErrorMessage[]>(this) {
            @Override
            public void onResponse(Call<ErrorMessage[]> call, Response<ErrorMessage[]> response) {
                responseStateUIElements();
                if (response.isSuccessful()) {
                    AlertHelper.success(getActivity(), "Datos actualizados correctamente.");
                    // The stored user takes the saved e-mail and phone, which fillUI shows next.
                    Credential user = CurrentUserHelper.getCurrentUser();
                    user.setEmail(u.getEmail());
                    user.setPhone(u.getPhone());
                    CurrentUserHelper.saveCurrentUser(user);
                    // Clearing both password fields means the next save needs the password typed
                    // again.
                    editPassword.setText("");
                    editPasswordConfirm.setText("");
                } else {
                    super.onResponse(call, response);
                }
            }
        });
    }

    /**
     * Compares the trimmed passwords and shows an alert on mismatch, so loadData runs only when
     * they are equal.
     */
    public boolean validateConflicts() {
        String pass = editPassword.getText().toString().trim();
        String pass_c = editPasswordConfirm.getText().toString().trim();
        if (!pass.equals(pass_c)) {
            AlertHelper.error(getActivity(), "Las Contraseñas no coinciden");
            return false;
        }
        return true;
    }

    @Override
    public void onValidationSucceeded() {
        if (validateConflicts()) {
            loadData();
        }
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // The cast assumes each EditText sits inside a TextInputLayout, whose inner frame is the
        // direct parent; any other nesting throws ClassCastException. Focus is cleared so that
        // tapping the field again fires onFocus, which removes the error.
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(getView().getContext());
            if (view instanceof EditText) {
                ((EditText) view).clearFocus();
                TextInputLayout il = (TextInputLayout) view.getParent().getParent();
                il.setErrorEnabled(true);
                il.setError(message);
                // The hint is hidden while the error shows, and onFocus turns it back on.
                il.setHintEnabled(false);
            } else {
                Toast.makeText(this.view.getContext(), message, Toast.LENGTH_LONG).show();
            }
        }
    }

    @OnFocusChange({R.id.az_user_edit_rfc, R.id.az_user_edit_email, R.id.az_user_edit_phone, R.id.az_user_edit_password, R.id.az_user_edit_password_confirm})
    public void onFocus(View v, boolean b) {
        // Acts only when focus is gained, and only on a layout that currently shows an error,
        // which undoes what onValidationFailed set.
        if (b && (v instanceof EditText)) {
            TextInputLayout il = (TextInputLayout) v.getParent().getParent();
            if (il.isErrorEnabled()) {
                il.setErrorEnabled(false);
                il.setHintEnabled(true);
            }
        }
    }

    private void requestStateUIElements() {
        AzLoader.getInstance().showActivityIndicator(view.getContext());
    }

    private void responseStateUIElements() {
        AzLoader.getInstance().hideActivityIndicator();
    }
}
