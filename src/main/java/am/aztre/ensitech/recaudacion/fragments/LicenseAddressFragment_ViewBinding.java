/*
 * Connects the fragment's annotated fields and handlers to the inflated layout. The constructor
 * looks up each required view by id and casts it into the matching fragment field. It forwards
 * focus changes of the five text fields to onFocus and clicks on the payment view to payment. The
 * views that received listeners are kept here so unbind can detach them, clear the fragment's view
 * fields and drop the target.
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

public class LicenseAddressFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null value means the bindings were already released.
   */
  private LicenseAddressFragment target;

  /**
   * Kept only so unbind can remove listeners; the fragment has no field for the payment view, so
   * that reference exists only here.
   */
  private View streetFocusView;
  private View numOutFocusView;
  private View numInFocusView;
  private View beetwenFocusView;
  private View postalCodeFocusView;
  private View paymentClickView;

  public LicenseAddressFragment_ViewBinding(final LicenseAddressFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, naming the field and method
    // in its message; castView then checks the view's type before assigning it.
    view = Utils.findRequiredView(source, R.id.vd_address_street, "field 'streetEditText' and method 'onFocus'");
    target.streetEditText = Utils.castView(view, R.id.vd_address_street, "field 'streetEditText'", EditText.class);
    streetFocusView = view;
    // The listener passes along both the view and the gained-focus flag, so onFocus can tell which
    // field changed and in which direction.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocus(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.vd_address_numOut, "field 'numOutEditText' and method 'onFocus'");
    target.numOutEditText = Utils.castView(view, R.id.vd_address_numOut, "field 'numOutEditText'", EditText.class);
    numOutFocusView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocus(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.vd_address_numIn, "field 'numInEditText' and method 'onFocus'");
    target.numInEditText = Utils.castView(view, R.id.vd_address_numIn, "field 'numInEditText'", EditText.class);
    numInFocusView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocus(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.vd_address_beetwen, "field 'beetwenEditText' and method 'onFocus'");
    target.beetwenEditText = Utils.castView(view, R.id.vd_address_beetwen, "field 'beetwenEditText'", EditText.class);
    beetwenFocusView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocus(p0, p1);
      }
    });
    // The spinners and the layout have no handlers, so each is looked up and cast in a single
    // call.
    target.deliveryTypeSpinner = Utils.findRequiredViewAsType(source, R.id.dc_type_delivery_send, "field 'deliveryTypeSpinner'", LabelledSpinner.class);
    target.stateSpinner = Utils.findRequiredViewAsType(source, R.id.vd_address_state, "field 'stateSpinner'", LabelledSpinner.class);
    target.municipalitySpinner = Utils.findRequiredViewAsType(source, R.id.vd_address_municipality, "field 'municipalitySpinner'", LabelledSpinner.class);
    target.localitySpinner = Utils.findRequiredViewAsType(source, R.id.vd_address_locality, "field 'localitySpinner'", LabelledSpinner.class);
    target.neighborhoodSpinner = Utils.findRequiredViewAsType(source, R.id.vd_address_neighborhood, "field 'neighborhoodSpinner'", LabelledSpinner.class);
    view = Utils.findRequiredView(source, R.id.vd_address_postalCode, "field 'pcEditText' and method 'onFocus'");
    target.pcEditText = Utils.castView(view, R.id.vd_address_postalCode, "field 'pcEditText'", EditText.class);
    postalCodeFocusView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocus(p0, p1);
      }
    });
    target.addressLayout = Utils.findRequiredViewAsType(source, R.id.vd_addres_layout, "field 'addressLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.vd_payment, "method 'payment'");
    paymentClickView = view;
    // DebouncingOnClickListener drops clicks that follow one another too quickly, so a rapid
    // double tap starts validation only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.payment(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LicenseAddressFragment target = this.target;
    // A second unbind throws, because the first call nulls target right after this check.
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

    // Removing the listeners means the views no longer call into the fragment once the bindings
    // are released.
    streetFocusView.setOnFocusChangeListener(null);
    streetFocusView = null;
    numOutFocusView.setOnFocusChangeListener(null);
    numOutFocusView = null;
    numInFocusView.setOnFocusChangeListener(null);
    numInFocusView = null;
    beetwenFocusView.setOnFocusChangeListener(null);
    beetwenFocusView = null;
    postalCodeFocusView.setOnFocusChangeListener(null);
    postalCodeFocusView = null;
    paymentClickView.setOnClickListener(null);
    paymentClickView = null;
  }
}
