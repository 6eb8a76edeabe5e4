/*
 * Wires OtherTaxPersonAddressFragment's fields and handlers to the inflated layout, as
 * ButterKnife's generated bindings do. The constructor finds each required view by id, casts it to
 * the declared type and stores it on the target. It also attaches listeners that forward focus
 * changes to onFocus and clicks to sendData. Views that carry listeners are also kept here, so
 * unbind can detach them and null the target's fields. unbind may run only once.
 */
package am.aztre.ensitech.recaudacion.fragments;

import am.aztre.ensitech.recaudacion.R;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class OtherTaxPersonAddressFragment_ViewBinding implements Unbinder
{
	/**
	 * Non-null from construction until unbind, which sets it to null so that a second call can be
	 * detected.
	 */
	private OtherTaxPersonAddressFragment target;
	
	/**
	 * Kept only for views that get a listener, so unbind can remove those listeners later.
	 */
	private View municipalityEtView;
	private View colonyEtView;
	private View numExtEtView;
	private View zipCodeEtView;
	private View continueBtnView;
	
	public OtherTaxPersonAddressFragment_ViewBinding(final OtherTaxPersonAddressFragment target, View source)
	{
		this.target = target;
		
		// findRequiredView throws if the id is missing from the layout. The description names both
		// the field and the method, so the failure points at the binding that broke.
		View municipalityEtVuew = Utils.findRequiredView(source, R.id.cp_field_municipality_et, "field 'cp_municipality_et' and method 'onFocus'");
		target.cp_municipality_et = Utils.castView(municipalityEtVuew, R.id.cp_field_municipality_et, "field 'cp_municipality_et'", EditText.class);
		this.municipalityEtView = municipalityEtVuew;
		// Forwards every focus change, whether gained or lost; onFocus ignores losses itself.
		municipalityEtVuew.setOnFocusChangeListener(new View.OnFocusChangeListener()
		{
			public void onFocusChange(View v, boolean hasFocus)
			{
				target.onFocus(v, hasFocus);
			}
		});
		
		View colonyEtView = Utils.findRequiredView(source, R.id.cp_field_last_colony_et, "field 'cp_colony_et' and method 'onFocus'");
		target.cp_colony_et = Utils.castView(colonyEtView, R.id.cp_field_last_colony_et, "field 'cp_colony_et'", EditText.class);
		this.colonyEtView = colonyEtView;
		colonyEtView.setOnFocusChangeListener(new View.OnFocusChangeListener()
		{
			@Override
			public void onFocusChange(View v, boolean hasFocus)
			{
				target.onFocus(v, hasFocus);
			}
		});
		
		// Street and interior number get only a field assignment and no focus listener, since they
		// are not in the fragment's @OnFocusChange list.
		target.cp_street_et = Utils.findRequiredViewAsType(source, R.id.cp_field_street_et, "field 'cp_street_et'", EditText.class);
		
		View numExtEtView = Utils.findRequiredView(source, R.id.cp_field_num_ext_et, "field 'cp_num_ext_et' and method 'onFocus'");
		target.cp_num_ext_et = Utils.castView(numExtEtView, R.id.cp_field_num_ext_et, "field 'cp_num_ext_et'", EditText.class);
		this.numExtEtView = numExtEtView;
		numExtEtView.setOnFocusChangeListener(new View.OnFocusChangeListener()
		{
			@Override
			public void onFocusChange(View v, boolean hasFocus)
			{
				target.onFocus(v, hasFocus);
			}
		});
		
		target.cp_num_int_et = Utils.findRequiredViewAsType(source, R.id.cp_field_num_int_et, "field 'cp_num_int_et'", EditText.class);
		
		View zipCodeEtView = Utils.findRequiredView(source, R.id.cp_field_zip_code_et, "field 'cp_zip_code_et' and method 'onFocus'");
		target.cp_zip_code_et = Utils.castView(zipCodeEtView, R.id.cp_field_zip_code_et, "field 'cp_zip_code_et'", EditText.class);
		this.zipCodeEtView = zipCodeEtView;
		zipCodeEtView.setOnFocusChangeListener(new View.OnFocusChangeListener()
		{
			@Override
			public void onFocusChange(View v, boolean hasFocus)
			{
				target.onFocus(v, hasFocus);
			}
		});
		
		View nextBtnView = Utils.findRequiredView(source, R.id.cp_button_continue_bnt, "field 'next_btn' and method 'sendData'");
		target.next_btn = Utils.castView(nextBtnView, R.id.cp_button_continue_bnt, "field 'next_btn'", Button.class);
		this.continueBtnView = nextBtnView;
		// DebouncingOnClickListener drops taps that come in quick succession, so a double tap does
		// not run validation twice.
		nextBtnView.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.sendData(v);
			}
		});
	}
	
	@Override
	public void unbind()
	{
		OtherTaxPersonAddressFragment target = this.target;
		// A second unbind fails here with a clear message, before it could touch views that were
		// already nulled.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		
		this.target = null;
		
		// Clearing the fields stops the fragment from holding references into a view hierarchy
		// that has been torn down.
		target.cp_municipality_et = null;
		target.cp_colony_et = null;
		target.cp_street_et = null;
		target.cp_num_ext_et = null;
		target.cp_num_int_et = null;
		target.cp_zip_code_et = null;
		target.next_btn = null;
		
		// Detaching the listeners means the views no longer hold anonymous classes that capture
		// the target.
		municipalityEtView.setOnFocusChangeListener(null);
		municipalityEtView = null;
		
		colonyEtView.setOnFocusChangeListener(null);
		colonyEtView = null;
		
		numExtEtView.setOnFocusChangeListener(null);
		numExtEtView = null;
		
		zipCodeEtView.setOnFocusChangeListener(null);
		zipCodeEtView = null;
		
		continueBtnView.setOnClickListener(null);
		continueBtnView = null;
	}
}
