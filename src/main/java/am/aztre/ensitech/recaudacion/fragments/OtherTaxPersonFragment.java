/*
 * First step of the other-tax request: collects the payer's name, surnames, email and RFC and
 * checks them with Saripaar. When the check passes, it stores a Person on the shared OtherTaxReq
 * and opens the address activity. Two buttons switch the form between two modes. One has three
 * name fields; the other hides and disables both surname fields and relabels the name field as a
 * business name. Validation can start from the next_to menu item or from onContinue, and both end
 * in the same callbacks.
 */
package am.aztre.ensitech.recaudacion.fragments;

import am.aztre.ensitech.recaudacion.R;
import am.aztre.ensitech.recaudacion.activities.OtherTaxPersonAddressActivity;
import am.aztre.ensitech.recaudacion.helpers.ActivityHelper;
import am.aztre.ensitech.recaudacion.helpers.ValidationHelper;
import am.aztre.ensitech.recaudacion.models.OtherTaxReq;
import am.aztre.ensitech.recaudacion.models.Person;
import am.aztre.ensitech.recaudacion.utils.NavigationInterface;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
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

public class OtherTaxPersonFragment extends Fragment implements Validator.ValidationListener, NavigationInterface
{
    private Validator validator;

    @BindView(R.id.cp_field_name_et)
    @NotEmpty(messageResId = R.string.az_error_field_required)
    EditText cp_name_et;

    @BindView(R.id.cp_field_last_name_et)
    @NotEmpty(messageResId = R.string.az_error_field_required)
    EditText cp_last_name_et;

    @BindView(R.id.cp_field_mother_surname_et)
    @NotEmpty(messageResId = R.string.az_error_field_required)
    EditText cp_mother_surname_et;

    @BindView(R.id.cp_field_email_et)
    @NotEmpty(messageResId = R.string.az_error_field_required)
    @Pattern(regex = "^([_a-zA-Z0-9-]+(\\.[_a-zA-Z0-9-]+)*@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)*(\\.[a-zA-Z]{1,6}))?$", messageResId = R.string.az_error_email_field)
    EditText cp_email_et;

    /**
     * Has no NotEmpty rule. The second alternative, (\s*), accepts blank text, so the field is
     * optional. "ABC8501011A2" matches the first alternative: ABC, then 85, 0, 1, then 01, then
     * 1A2.
     */
    @BindView(R.id.cp_field_rfc_et)
    @Pattern(regex = "^([A-ZÑ&]{3,4}\\d{2}[01]\\d(([0-2]\\d)|(3[0-1]))[A-Z\\d]{0,3})|(\\s*)$", messageResId = R.string.az_error_rfc_field)
    EditText cp_rfc_et;

    @BindView(R.id.other_tax_request_fisica)
    Button typeFisic;

    @BindView(R.id.other_tax_request_moral)
    Button typeMoral;

    @BindView(R.id.text_input_last_name)
    TextInputLayout viewLastName;

    @BindView(R.id.text_input_mother)
    TextInputLayout viewMotherSurname;

    @BindView(R.id.text_input_name)
    TextInputLayout viewName;

    /**
     * Set to true in onCreate. changeStyleBtn then sets it to true when the natural-person button
     * is active and to false otherwise.
     */
    Boolean type;

    View view;
    Activity civilProtectionExtIIActivity;

    public OtherTaxPersonFragment()
    { }

    public static OtherTaxPersonFragment newInstance(Activity civilProtectionExtIIActivity)
    {
        OtherTaxPersonFragment otherTaxPersonFragment = new OtherTaxPersonFragment();
        otherTaxPersonFragment.civilProtectionExtIIActivity = civilProtectionExtIIActivity;

        return otherTaxPersonFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.validator = new Validator(this);
        this.validator.setValidationListener(this);
        // Without this call the fragment would not receive onOptionsItemSelected for the next_to
        // item.
        setHasOptionsMenu(true);
        this.type = true;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            // Consumes the event and starts validation; any other item falls through to the
            // default handling.
            case R.id.next_to:
                this.validator.validate();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        this.view = inflater.inflate(R.layout.fragment_other_tax_person, container, false);
        ButterKnife.bind(this, this.view);
        fillUI();

        return this.view;
    }

    public void fillUI()
    {
        // Applies the same filters as the natural-person branch of settingBtnsForTypeRequest, so
        // the form starts in that mode with a 35-character limit. setFilters replaces every filter
        // already on the field.
        cp_name_et.setFilters(new InputFilter[] {new InputFilter.LengthFilter(35), ValidationHelper.getAlphanumericFilter(false, true)});
    }

    /**
     * Builds a Person from trimmed text and attaches it to the OtherTaxReq singleton. In
     * business-name mode the surname fields were emptied, so they are stored as empty strings. It
     * does not navigate; the address step later adds its Address to the same singleton.
     */
    public void loadData()
    {
        OtherTaxReq otherTaxReq = OtherTaxReq.getInstance();

        Person person = new Person();
        person.setName(this.cp_name_et.getText().toString().trim());
        person.setLastName(this.cp_last_name_et.getText().toString().trim());
        person.setMotherSurname(this.cp_mother_surname_et.getText().toString().trim());
        person.setEmail(this.cp_email_et.getText().toString().trim());
        person.setRfc(this.cp_rfc_et.getText().toString().trim());

        otherTaxReq.setPerson(person);
    }

    @Override
    public void onValidationSucceeded()
    {
        this.loadData();
        // loadData runs first so the Person is stored before the next screen opens.
        ActivityHelper.launchNewActivity(this.getActivity(), OtherTaxPersonAddressActivity.class, false);
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors)
    {
        for (ValidationError error : errors)
        {
            View view = error.getView();
            String mensaje = error.getCollatedErrorMessage(this.getView().getContext());

            if (view instanceof EditText)
            {
                ( (EditText) view ).clearFocus();

                // Assumes each EditText sits one container below a TextInputLayout; any other
                // nesting throws ClassCastException.
                TextInputLayout parent = (TextInputLayout) view.getParent().getParent();

                parent.setErrorEnabled(true);
                parent.setError(mensaje);
                // Focus is cleared above so that the next tap fires onFocus with hasFocus true,
                // which removes this error and restores the hint.
                parent.setHintEnabled(false);
            }
            else
            {
                Toast.makeText(this.view.getContext(), mensaje, Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Bound to all five validated fields, including the optional RFC field, which can still fail
     * its pattern.
     */
    @OnFocusChange(value = { R.id.cp_field_name_et, R.id.cp_field_last_name_et, R.id.cp_field_mother_surname_et, R.id.cp_field_email_et, R.id.cp_field_rfc_et })
    public void onFocus(View view, boolean hasFocus)
    {
        if (hasFocus)
        {
            if (view instanceof EditText)
            {
                TextInputLayout parent = (TextInputLayout) view.getParent().getParent();
                if (parent.isErrorEnabled())
                {
                    parent.setErrorEnabled(false);
                    parent.setHintEnabled(true);
                }
            }
        }
    }

	/**
	 * The business-name button passes true and the natural-person button passes false.
	 */
	@OnClick(R.id.other_tax_request_moral)
	public void typeMoral(View view)
	{
		settingBtnsForTypeRequest(true);
	}

	@OnClick(R.id.other_tax_request_fisica)
	public void typeFisic(View view)
	{
		settingBtnsForTypeRequest(false);
	}

	/**
	 * Always shows the name, email and RFC fields and empties the name field. New filters act only
	 * on later edits, so text typed under the other mode's length limit would otherwise remain.
	 */
	public void settingBtnsForTypeRequest(boolean type)
    {
        cp_rfc_et.setVisibility(View.VISIBLE);
        cp_name_et.setVisibility(View.VISIBLE);
        cp_email_et.setVisibility(View.VISIBLE);

        cp_name_et.setText("");

        if(type)
        {
            // Business-name mode: 50-character limit and a "Razón social" hint.
            changeStyleBtn(typeMoral, typeFisic);
            viewName.setHint("Razón social");
            cp_name_et.setFilters(new InputFilter[] {new InputFilter.LengthFilter(50), ValidationHelper.getAlphanumericFilter(true, true)});
            // Focusing and then unfocusing the field makes onFocus run with hasFocus true, which
            // removes any error left on its layout and restores the hint.
            cp_name_et.requestFocus();
            cp_name_et.clearFocus();
            viewName.setHint("Razón social");

            // Surname fields are hidden, disabled and emptied, so loadData records them as blank
            // in this mode.
            viewLastName.setVisibility(View.GONE);
            cp_last_name_et.setVisibility(View.GONE);
            cp_last_name_et.setEnabled(false);
            cp_last_name_et.setText("");
            cp_last_name_et.requestFocus();
            cp_last_name_et.clearFocus();

            viewMotherSurname.setVisibility(View.GONE);
            cp_mother_surname_et.setVisibility(View.GONE);
            cp_mother_surname_et.setEnabled(false);
            cp_mother_surname_et.setText("");
            cp_mother_surname_et.requestFocus();
            cp_mother_surname_et.clearFocus();
        }
        else
        {
            // Natural-person mode: 35-character limit and a "Nombre" hint. Surname text is not
            // cleared on this path.
            changeStyleBtn(typeFisic, typeMoral);
            viewName.setHint("Nombre");
            cp_name_et.setFilters(new InputFilter[] {new InputFilter.LengthFilter(35), ValidationHelper.getAlphanumericFilter(false, true)});
            cp_name_et.requestFocus();
            cp_name_et.clearFocus();
            viewName.setHint("Nombre");

            viewLastName.setVisibility(View.VISIBLE);
            cp_last_name_et.setVisibility(View.VISIBLE);
            // Enabled and visible before the focus cycle, so the cycle can reach onFocus and clear
            // any old error.
            cp_last_name_et.setEnabled(true);
            cp_last_name_et.requestFocus();
            cp_last_name_et.clearFocus();

            viewMotherSurname.setVisibility(View.VISIBLE);
            cp_mother_surname_et.setVisibility(View.VISIBLE);
            cp_mother_surname_et.setEnabled(true);
            cp_mother_surname_et.requestFocus();
            cp_mother_surname_et.clearFocus();
        }
    }

    /**
     * Styles the first button as active and the second as inactive. It then re-marks the opposite
     * type button as inactive based on which button is active. Example: tapping typeMoral calls
     * settingBtnsForTypeRequest(true), then changeStyleBtn(typeMoral, typeFisic), and type becomes
     * false.
     */
    public void changeStyleBtn(Button activeBtn, Button inactiveBtn)
    {
        activeBtn.setTextColor(getResources().getColor(R.color.white));
        activeBtn.setBackgroundResource(R.drawable.active_btn);

        inactiveBtn.setTextColor(getResources().getColor(R.color.yellow_green));
        inactiveBtn.setBackgroundResource(R.drawable.disable_btn);

        if(activeBtn == typeFisic)
        {
            this.type = true;

            typeMoral.setTextColor(getResources().getColor(R.color.yellow_green));
            typeMoral.setBackgroundResource(R.drawable.disable_btn);
        }
        else
        {
            this.type = false;

            typeFisic.setTextColor(getResources().getColor(R.color.yellow_green));
            typeFisic.setBackgroundResource(R.drawable.disable_btn);
        }
    }

    /**
     * Same entry point as the next_to menu item, for callers that use NavigationInterface.
     */
    @Override
    public void onContinue()
    {
        this.validator.validate();
    }
}
