/*
 * Connects the fragment's annotated fields and handlers to views in an inflated layout. The
 * constructor finds each view by id, casts it to the field's type and assigns it on the fragment.
 * It forwards focus changes of the five text fields to onFocus and clicks on the payment view to
 * payment. The views that received listeners are kept in their own fields so unbind can detach
 * those listeners; unbind also clears every field it set on the fragment and may run only once.
 */
package am.aztre.ensitech.recaudacion.fragments;

import am.aztre.ensitech.recaudacion.R;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.satsuware.usefulviews.LabelledSpinner;

public class ExpressLicenseAddressFragment_ViewBinding implements Unbinder {
	/**
	 * Cleared by unbind; null afterwards marks the binding as released.
	 */
	private ExpressLicenseAddressFragment target;

	private View streetViewBinding;
	private View numOutViewBinding;
	private View numInViewBinding;
	private View beetwenViewBinding;
	private View postalCodeViewBinding;
	private View paymentViewBinding;

	/**
	 * Every lookup is required: a missing id makes Utils throw with the description string naming
	 * the field or method, so the layout must contain all of these ids.
	 */
	public ExpressLicenseAddressFragment_ViewBinding(final ExpressLicenseAddressFragment target, View source) {
		this.target = target;

		View view;
		view = Utils
			  .findRequiredView(source, R.id.vd_address_street, "field 'streetEditText' and method 'onFocus'");
		target.streetEditText = Utils.castView(view, R.id.vd_address_street, "field 'streetEditText'", EditText.class);
		streetViewBinding = view;
		// One listener object per text field, each calling the same onFocus with the view whose
		// focus changed.
		view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View p0, boolean p1) {
				target.onFocus(p0, p1);
			}
		});
		view = Utils
			  .findRequiredView(source, R.id.vd_address_numOut, "field 'numOutEditText' and method 'onFocus'");
		target.numOutEditText = Utils.castView(view, R.id.vd_address_numOut, "field 'numOutEditText'", EditText.class);
		numOutViewBinding = view;
		view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View p0, boolean p1) {
				target.onFocus(p0, p1);
			}
		});
		view = Utils
			  .findRequiredView(source, R.id.vd_address_numIn, "field 'numInEditText' and method 'onFocus'");
		target.numInEditText = Utils.castView(view, R.id.vd_address_numIn, "field 'numInEditText'", EditText.class);
		numInViewBinding = view;
		view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View p0, boolean p1) {
				target.onFocus(p0, p1);
			}
		});
		view = Utils
			  .findRequiredView(source, R.id.vd_address_beetwen, "field 'beetwenEditText' and method 'onFocus'");
		target.beetwenEditText = Utils
			  .castView(view, R.id.vd_address_beetwen, "field 'beetwenEditText'", EditText.class);
		beetwenViewBinding = view;
		view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View p0, boolean p1) {
				target.onFocus(p0, p1);
			}
		});
		// The spinners and the layout get no listeners, so they are only assigned and need no
		// reference of their own for unbind.
		target.deliveryTypeSpinner = Utils
											 .findRequiredViewAsType(source, R.id.dc_type_delivery_send,
											    "field 'deliveryTypeSpinner'", LabelledSpinner.class);
		target.stateSpinner = Utils
									 .findRequiredViewAsType(source, R.id.vd_address_state, "field 'stateSpinner'",
									    LabelledSpinner.class);
		target.municipalitySpinner = Utils
											 .findRequiredViewAsType(source, R.id.vd_address_municipality,
											    "field 'municipalitySpinner'", LabelledSpinner.class);
		target.localitySpinner = Utils
										 .findRequiredViewAsType(source, R.id.vd_address_locality, "field 'localitySpinner'",
										    LabelledSpinner.class);
		target.neighborhoodSpinner = Utils
											 .findRequiredViewAsType(source, R.id.vd_address_neighborhood,
											    "field 'neighborhoodSpinner'", LabelledSpinner.class);
		view = Utils
			  .findRequiredView(source, R.id.vd_address_postalCode, "field 'pcEditText' and method 'onFocus'");
		target.pcEditText = Utils.castView(view, R.id.vd_address_postalCode, "field 'pcEditText'", EditText.class);
		postalCodeViewBinding = view;
		view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View p0, boolean p1) {
				target.onFocus(p0, p1);
			}
		});
		target.addressLayout = Utils
									  .findRequiredViewAsType(source, R.id.vd_addres_layout, "field 'addressLayout'",
									     LinearLayout.class);
		// The payment view is not stored on the fragment; only its click is bound.
		view = Utils.findRequiredView(source, R.id.vd_payment, "method 'payment'");
		paymentViewBinding = view;
		// DebouncingOnClickListener drops clicks that arrive before the previous one has been
		// handled, so a quick double tap starts a single validation.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.payment(p0);
			}
		});
	}

	@Override
	public void unbind() {
		ExpressLicenseAddressFragment target = this.target;
		// A second unbind fails here instead of reaching the listener removal below with view
		// fields already set to null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.streetEditText = null;
		target.numOutEditText = null;
		target.numInEditText = null;
		target.beetwenEditText = null;
		target.deliveryTypeSpinner = null;
		target.stateSpinner = null;
		target.municipalitySpinner = null;
		target.localitySpinner = null;
		target.neighborhoodSpinner = null;
		target.pcEditText = null;
		target.addressLayout = null;

		// Listeners are removed so the views no longer reach the fragment through them after
		// unbinding.
		streetViewBinding.setOnFocusChangeListener(null);
		streetViewBinding = null;
		numOutViewBinding.setOnFocusChangeListener(null);
		numOutViewBinding = null;
		numInViewBinding.setOnFocusChangeListener(null);
		numInViewBinding = null;
		beetwenViewBinding.setOnFocusChangeListener(null);
		beetwenViewBinding = null;
		postalCodeViewBinding.setOnFocusChangeListener(null);
		postalCodeViewBinding = null;
		paymentViewBinding.setOnClickListener(null);
		paymentViewBinding = null;
	}
}
