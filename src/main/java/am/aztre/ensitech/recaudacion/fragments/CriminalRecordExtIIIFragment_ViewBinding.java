/*
 * Connects the fragment's fields to the views in its inflated layout and routes view events to its
 * methods. The constructor looks up each view by id, casts it to the field's type and stores it in
 * the fragment. It attaches focus listeners that call onFocus and a click listener that calls
 * sendData. Four views are kept so unbind can detach those listeners. unbind nulls the fragment's
 * view fields and may be called only once.
 */
package am.aztre.ensitech.recaudacion.fragments;

import am.aztre.ensitech.recaudacion.R;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.satsuware.usefulviews.LabelledSpinner;

/**
 * Holds the target fragment and the views that carry listeners, between construction and unbind.
 */
public class CriminalRecordExtIIIFragment_ViewBinding implements Unbinder {
  private CriminalRecordExtIIIFragment target;

  private View municipalityView;

  private View phoneOneView;

  private View phoneTwoView;

  private View sendDataView;

  /**
   * Each "required" lookup throws if the id is missing from source or the view has the wrong type;
   * the string names the field in that error.
   */
  public CriminalRecordExtIIIFragment_ViewBinding(final CriminalRecordExtIIIFragment target,
      View source) {
    this.target = target;

    View view;
    target.crCountry = Utils.findRequiredViewAsType(source, R.id.cr_address_country, "field 'crCountry'", LabelledSpinner.class);
    target.crState = Utils.findRequiredViewAsType(source, R.id.cr_address_state, "field 'crState'", LabelledSpinner.class);
    // The municipality view needs both a field and a focus listener, so it is found once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.cr_address_municipality, "field 'crMunicipality' and method 'onFocus'");
    target.crMunicipality = Utils.castView(view, R.id.cr_address_municipality, "field 'crMunicipality'", EditText.class);
    municipalityView = view;
    // Forwards every focus change, gained or lost, to the fragment's onFocus, which acts only on
    // gain.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocus(p0, p1);
      }
    });
    target.crLocality = Utils.findRequiredViewAsType(source, R.id.cr_address_locality, "field 'crLocality'", EditText.class);
    view = Utils.findRequiredView(source, R.id.cr_address_phone_one, "field 'crPhoneOne' and method 'onFocus'");
    target.crPhoneOne = Utils.castView(view, R.id.cr_address_phone_one, "field 'crPhoneOne'", EditText.class);
    phoneOneView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocus(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.cr_address_phone_two, "field 'crPhoneTwo' and method 'onFocus'");
    target.crPhoneTwo = Utils.castView(view, R.id.cr_address_phone_two, "field 'crPhoneTwo'", EditText.class);
    phoneTwoView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocus(p0, p1);
      }
    });
    target.crPickDoc = Utils.findRequiredViewAsType(source, R.id.cr_address_delivery_city, "field 'crPickDoc'", LabelledSpinner.class);
    view = Utils.findRequiredView(source, R.id.cr_address_send_data, "field 'crSendData' and method 'sendData'");
    target.crSendData = Utils.castView(view, R.id.cr_address_send_data, "field 'crSendData'", Button.class);
    sendDataView = view;
    // A debouncing listener ignores a rapid repeat click, so one tap triggers a single validation.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendData(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CriminalRecordExtIIIFragment target = this.target;
    // A second unbind call fails here because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the fragment's references to the views so they are not held after unbinding.
    target.crCountry = null;
    target.crState = null;
    target.crMunicipality = null;
    target.crLocality = null;
    target.crPhoneOne = null;
    target.crPhoneTwo = null;
    target.crPickDoc = null;
    target.crSendData = null;

    // Listeners are removed before the saved views are dropped, so later events cannot reach the
    // unbound fragment.
    municipalityView.setOnFocusChangeListener(null);
    municipalityView = null;
    phoneOneView.setOnFocusChangeListener(null);
    phoneOneView = null;
    phoneTwoView.setOnFocusChangeListener(null);
    phoneTwoView = null;
    sendDataView.setOnClickListener(null);
    sendDataView = null;
  }
}
