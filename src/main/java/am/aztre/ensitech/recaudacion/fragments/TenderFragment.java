/*
 * Collects the applicant's name, both surnames, phone and email, then validates them. On success
 * it writes them into a freshly reset TenderReq singleton and opens TenderASectionActivity.
 * Creating the view also resets PaymentEntityInstance, so a payment entity stored on an earlier
 * pass through the tender flow is dropped each time this first step is shown. Validation runs from
 * the next_to menu item or from onContinue. Errors appear on each field's TextInputLayout and are
 * cleared when that field regains focus.
 */
package am.aztre.ensitech.recaudacion.fragments;

import am.aztre.ensitech.recaudacion.R;
import am.aztre.ensitech.recaudacion.activities.TenderASectionActivity;
import am.aztre.ensitech.recaudacion.helpers.ActivityHelper;
import am.aztre.ensitech.recaudacion.models.TenderReq;
import am.aztre.ensitech.recaudacion.models.instances.PaymentEntityInstance;
import am.aztre.ensitech.recaudacion.utils.NavigationInterface;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnFocusChange;

import com.google.android.material.textfield.TextInputLayout;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Pattern;

import java.util.List;

public class TenderFragment extends Fragment implements Validator.ValidationListener, NavigationInterface {

    @NotEmpty(messageResId = R.string.az_error_field_required)
    @BindView(R.id.t_name)
    EditText applicantName;
    @NotEmpty(messageResId = R.string.az_error_field_required)
    @BindView(R.id.t_lastname)
    EditText applicantLastName;
    @NotEmpty(messageResId = R.string.az_error_field_required)
    @BindView(R.id.t_mother_surname)
    EditText applicantSurName;
    @Pattern(regex = "^([_a-zA-Z0-9-]+(\\.[_a-zA-Z0-9-]+)*@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)*(\\.[a-zA-Z]{1,6}))?$", messageResId = R.string.az_error_email_field)
    @NotEmpty(messageResId = R.string.az_error_field_required)
    @BindView(R.id.t_email)
    EditText applicantEmail;


    /**
     * The pattern would also accept a blank entry, so NotEmpty is what makes the phone required; a
     * blank value fails that rule.
     */
    @BindView(R.id.t_phone)
    @NotEmpty(trim = true, messageResId = R.string.az_error_field_required)
    @Pattern(regex = "^(\\d{10})|(\\s*)$", messageResId = R.string.az_error_phone_field)
    EditText applicantPhone;

    View view;
    private Validator validator;

    public static TenderFragment newInstance() {
        return new TenderFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        validator = new Validator(this);
        validator.setValidationListener(this);

        // Needed for onOptionsItemSelected to receive the next_to item.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The next_to item only starts validation; the next screen opens from
            // onValidationSucceeded.
            case R.id.next_to:
                validator.validate();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_tender, container, false);

        ButterKnife.bind(this, view);

        fillUI();
        // Runs on every view creation, including when the user comes back to this step, so any
        // payment entity stored earlier is cleared before a new request begins.
        PaymentEntityInstance.getInstance().reset();

        return view;
    }

    public void fillUI() {

    }

    public void setValuesApplicantTender() {
        // reset runs before getInstance is called, so the writes below go to the object that
        // getInstance returns after the reset; the later tender steps then use that same object.
        TenderReq.getInstance().reset();
        TenderReq tenderReq = TenderReq.getInstance();
        tenderReq.getPerson().setName(String.valueOf(applicantName.getText()));
        tenderReq.getPerson().setLastName(String.valueOf(applicantLastName.getText()));
        tenderReq.getPerson().setMotherSurname(String.valueOf(applicantSurName.getText()));
        tenderReq.setPhone(String.valueOf(applicantPhone.getText()));
        tenderReq.setEmail(String.valueOf(applicantEmail.getText()));
    }


    @Override
    public void onValidationSucceeded() {
        setValuesApplicantTender();
        // The request is filled before the activity starts, so the next step finds the applicant
        // data already in the singleton.
        ActivityHelper.launchNewActivity(getActivity(), TenderASectionActivity.class, false);
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(getView().getContext());

            // Display error messages ;)
            if (view instanceof EditText) {
                ((EditText) view).clearFocus();
                // Requires each validated EditText to sit two levels below a TextInputLayout; any
                // other layout makes this cast throw. While the error shows, the hint is turned
                // off.
                TextInputLayout parent = (TextInputLayout) view.getParent().getParent();
                parent.setErrorEnabled(true);
                parent.setError(message);
                parent.setHintEnabled(false);
            } else {
                Toast.makeText(this.view.getContext(), message, Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Lists every validated field, so focusing any field that has an error clears the error and
     * shows the hint again.
     */
    @OnFocusChange({R.id.t_name,
            R.id.t_lastname,
            R.id.t_mother_surname,
            R.id.t_phone,
            R.id.t_email})
    public void onFocus(View view, boolean hasFocus) {
        // Losing focus does nothing; only gaining focus clears an error, and a field without an
        // error is left as it is.
        if (hasFocus && view instanceof EditText) {
            TextInputLayout parent = (TextInputLayout) view.getParent().getParent();
            if (parent.isErrorEnabled()) {
                parent.setErrorEnabled(false);
                parent.setHintEnabled(true);
            }
        }
    }

    @Override
    public void onContinue() {
        validator.validate();
    }
}
