/*
 * Collects a postal address for the other-tax request and checks it with the Saripaar rules
 * declared on the bound fields. If the check passes, it stores the address in the shared
 * OtherTaxReq and opens payment selection. The validator is built in onCreate and the views are
 * bound in onCreateView. Tapping continue calls validate(), which reports back through
 * onValidationSucceeded or onValidationFailed. Errors appear on the TextInputLayout two levels
 * above each field and are removed when that field gains focus again.
 */
package am.aztre.ensitech.recaudacion.fragments;

import am.aztre.ensitech.recaudacion.R;
import am.aztre.ensitech.recaudacion.helpers.ActivityHelper;
import am.aztre.ensitech.recaudacion.models.Address;
import am.aztre.ensitech.recaudacion.models.OtherTaxReq;
import am.aztre.ensitech.recaudacion.models.instances.PaymentEntityInstance;
import am.aztre.ensitech.recaudacion.utils.FragmentType;

import android.app.Activity;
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
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Pattern;

import java.util.List;

public class OtherTaxPersonAddressFragment extends Fragment implements Validator.ValidationListener
{
	/**
	 * Built in onCreate with this fragment as both the annotated source and the listener, so it
	 * exists before any view can be tapped.
	 */
	private Validator validator;
	
	@BindView(R.id.cp_field_municipality_et)
	@NotEmpty(messageResId = R.string.az_error_field_required)
	EditText cp_municipality_et;
	
	@BindView(R.id.cp_field_last_colony_et)
	@NotEmpty(messageResId = R.string.az_error_field_required)
	EditText cp_colony_et;
	
	/**
	 * Street and interior number carry no rule, so they may be left empty and are then stored as
	 * empty strings.
	 */
	@BindView(R.id.cp_field_street_et)
	EditText cp_street_et;
	
	@BindView(R.id.cp_field_num_ext_et)
	@NotEmpty(messageResId = R.string.az_error_field_required)
	EditText cp_num_ext_et;
	
	@BindView(R.id.cp_field_num_int_et)
	EditText cp_num_int_et;
	
	/**
	 * Checked on top of NotEmpty against a pattern of exactly five digits, so "1234" or "12a45"
	 * gets the postal-code message.
	 */
	@BindView(R.id.cp_field_zip_code_et)
	@NotEmpty(messageResId = R.string.az_error_field_required)
	@Pattern(regex = "\\d{5}", messageResId = R.string.az_error_postal_code_field)
	EditText cp_zip_code_et;
	
	@BindView(R.id.cp_button_continue_bnt)
	Button next_btn;
	
	View view;
	Activity civilProtectionExtIIIActivity;
	
	public OtherTaxPersonAddressFragment()
	{ }
	
	/**
	 * The activity is kept in a plain field, not in the fragment arguments.
	 */
	public static OtherTaxPersonAddressFragment newInstance(Activity civilProtectionExtIIIActivity)
	{
		OtherTaxPersonAddressFragment otherTaxPersonAddressFragment = new OtherTaxPersonAddressFragment();
		otherTaxPersonAddressFragment.civilProtectionExtIIIActivity = civilProtectionExtIIIActivity;
		
		return otherTaxPersonAddressFragment;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		this.validator = new Validator(this);
		this.validator.setValidationListener(this);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// attachToRoot is false because the fragment manager attaches the returned view; binding
		// must happen before fillUI so the fields are non-null.
		this.view = inflater.inflate(R.layout.fragment_other_tax_person_address, container, false);
		ButterKnife.bind(this, this.view);
		this.fillUI();
		
		return this.view;
	}
	
	public void fillUI()
	{
	
	}
	
	/**
	 * Builds a fresh Address from trimmed text, so " 01000 " is stored as "01000". It attaches the
	 * Address to the same OtherTaxReq singleton that OtherTaxPersonFragment.loadData filled with
	 * the Person.
	 */
	public void loadData()
	{
		OtherTaxReq otherTaxReq = OtherTaxReq.getInstance();
		
		Address address = new Address();
		
		address.setMunicipality(this.cp_municipality_et.getText().toString().trim());
		address.setNeighborhood(this.cp_colony_et.getText().toString().trim());
		address.setStreet(this.cp_street_et.getText().toString().trim());
		address.setExtNum(this.cp_num_ext_et.getText().toString().trim());
		address.setIntNum(this.cp_num_int_et.getText().toString().trim());
		address.setPostalCode(this.cp_zip_code_et.getText().toString().trim());
		
		otherTaxReq.setAddress(address);
		
		// reset runs before the request is registered, so whatever reset clears cannot remove the
		// new entity.
		PaymentEntityInstance.getInstance().reset();
		PaymentEntityInstance.getInstance().setPaymentEntity(otherTaxReq);
	}
	
	@OnClick(R.id.cp_button_continue_bnt)
	public void sendData(View view)
	{
		// Only starts validation; the result arrives through the listener callbacks below.
		this.validator.validate();
	}
	
	@Override
	public void onValidationSucceeded()
	{
		// loadData must run before the launch so the payment screen finds the entity already
		// registered.
		this.loadData();
		ActivityHelper.launchNewFragmentInternalContainerActivity(this.getActivity(), FragmentType.SELECT_PAYMENT, false);
	}
	
	@Override
	public void onValidationFailed(List<ValidationError> errors)
	{
		// Errors on EditTexts are shown inline. Any other view gets a long Toast instead.
		for (ValidationError error : errors)
		{
			View view = error.getView();
			String mensaje = error.getCollatedErrorMessage(this.getView().getContext());
			
			if (view instanceof EditText)
			{
				( (EditText) view ).clearFocus();
				
				// Assumes each EditText sits one container below a TextInputLayout; any other
				// nesting throws ClassCastException here.
				TextInputLayout parent = (TextInputLayout) view.getParent().getParent();
				
				parent.setErrorEnabled(true);
				parent.setError(mensaje);
				// Focus is cleared above so that the next tap fires onFocus with hasFocus true,
				// which removes this error and brings the hint back.
				parent.setHintEnabled(false);
			}
			else
			{
				Toast.makeText(this.view.getContext(), mensaje, Toast.LENGTH_LONG).show();
			}
		}
	}
	
	/**
	 * Lists only the four fields that carry rules, because only they can show an error.
	 */
	@OnFocusChange(value = { R.id.cp_field_municipality_et, R.id.cp_field_last_colony_et, R.id.cp_field_num_ext_et, R.id.cp_field_zip_code_et })
	public void onFocus(View view, boolean hasFocus)
	{
		if (hasFocus)
		{
			if (view instanceof EditText)
			{
				TextInputLayout parent = (TextInputLayout) view.getParent().getParent();
				
				// Acts only when an error is showing, so focusing a clean field changes nothing.
				if (parent.isErrorEnabled())
				{
					parent.setErrorEnabled(false);
					parent.setHintEnabled(true);
				}
			}
		}
	}
}
