/*
 * Collects the person's address on the next step of the form, validates it with Saripaar and
 * copies it into CriminalRecordReq's address before opening CriminalRCSectionActivity. Street,
 * outside number, colony and postal code are required, and the postal code must also match five
 * digits. Validation starts from the next_to menu item or from onContinue. Errors are shown on
 * each field's enclosing TextInputLayout and are cleared by onFocus when the field is focused
 * again.
 */
package am.aztre.ensitech.recaudacion.fragments;

import am.aztre.ensitech.recaudacion.R;
import am.aztre.ensitech.recaudacion.activities.CriminalRCSectionActivity;
import am.aztre.ensitech.recaudacion.helpers.ActivityHelper;
import am.aztre.ensitech.recaudacion.models.CriminalRecordReq;
import am.aztre.ensitech.recaudacion.utils.NavigationInterface;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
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

public class CriminalRecordExtIIFragment extends Fragment implements Validator.ValidationListener, NavigationInterface {

    View view;
    private Validator validitor;
    /**
     * Stored by newInstance directly on the fragment, not through an arguments Bundle.
     */
    Activity criminalRBSectionActivity;

    @BindView(R.id.cr_address_street)
    @NotEmpty(messageResId = R.string.az_error_field_required)
    EditText crStreet;

    @BindView(R.id.cr_address_num_ouside)
    @NotEmpty(messageResId = R.string.az_error_field_required)
    EditText crNumOutside;

    /**
     * Has no validation rule, so an empty value is stored as an empty string.
     */
    @BindView(R.id.cr_address_num_inside)
    EditText crNumInside;

    /**
     * Has no validation rule, so an empty value is stored as an empty string.
     */
    @BindView(R.id.cr_address_beetwen)
    EditText crBeetwen;

    @BindView(R.id.cr_address_colony)
    @NotEmpty(messageResId = R.string.az_error_field_required)
    EditText crColony;

    /**
     * The five-digit pattern rejects "1234" (four digits). The value is kept as text, so a code
     * such as "01234" keeps its leading zero.
     */
    @BindView(R.id.cr_address_cp)
    @NotEmpty(messageResId = R.string.az_error_field_required)
    @Pattern(regex = "\\d{5}", messageResId = R.string.az_error_postal_code_field)
    EditText crCP;

    public static CriminalRecordExtIIFragment newInstance(Activity criminalRBSectionActivity) {
        CriminalRecordExtIIFragment fragment = new CriminalRecordExtIIFragment();
        fragment.criminalRBSectionActivity = criminalRBSectionActivity;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be created before validate can be called from the menu or from onContinue. The
        // listener routes results back to this fragment.
        this.validitor = new Validator(this);
        this.validitor.setValidationListener(this);
        // Needed so that onOptionsItemSelected receives the next_to item.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_criminal_record_section_c, container, false);
        // Binding must happen before any method reads the EditText fields.
        ButterKnife.bind(this, view);
        fillUI();
        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returning true marks the item as handled. The result arrives through the validation
        // callbacks.
        if (item.getItemId() == R.id.next_to) {
            this.validitor.validate();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    public void fillUI(){

    }

    /**
     * Copies raw field text into the shared request. String.valueOf turns an empty field into "",
     * never null.
     */
    public void setValuesOfAddressPayment() {
        CriminalRecordReq criminalReq = CriminalRecordReq.getInstance();
        criminalReq.getAddress().setStreet(String.valueOf(crStreet.getText()));
        criminalReq.getAddress().setExtNum(String.valueOf(crNumOutside.getText()));
        criminalReq.getAddress().setIntNum(String.valueOf(crNumInside.getText()));
        criminalReq.getAddress().setAdditionalInfo(String.valueOf(crBeetwen.getText()));
        criminalReq.getAddress().setNeighborhood(String.valueOf(crColony.getText()));
        criminalReq.getAddress().setPostalCode(String.valueOf(crCP.getText()));
    }

    @Override
    public void onValidationSucceeded() {
        // Reached only after every annotated rule passes, so the required fields are non-empty and
        // the postal code matches the pattern here.
        setValuesOfAddressPayment();
        ActivityHelper.launchNewActivity(getActivity(), CriminalRCSectionActivity.class, false);
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        for (ValidationError error : errors) {
            View view = error.getView();
            Context context = getView().getContext();
            String message = error.getCollatedErrorMessage(context);

            if (view instanceof EditText) {
                EditText editText = (EditText) view;
                editText.clearFocus();
                // Assumes each validated EditText sits two levels below a TextInputLayout. Another
                // layout makes this cast throw ClassCastException.
                TextInputLayout parent = (TextInputLayout) view.getParent().getParent();
                parent.setErrorEnabled(true);
                parent.setError(message);
                // The hint is hidden while the error shows. onFocus re-enables it.
                parent.setHintEnabled(false);
            } else {
                Toast.makeText(this.view.getContext(), message, Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Bound only to the four validated fields, since the optional fields never display errors.
     */
    @OnFocusChange({R.id.cr_address_street, R.id.cr_address_num_ouside, R.id.cr_address_colony, R.id.cr_address_cp})
    public void onFocus(View view, boolean hasFocus) {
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
        this.validitor.validate();
    }
}
