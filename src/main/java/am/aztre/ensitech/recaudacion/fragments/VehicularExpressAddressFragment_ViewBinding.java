/*
 * Binds the address fragment's views and listeners for one fragment instance. The constructor
 * looks up each required view in the inflated source and stores it into the fragment's fields. It
 * also wires focus, checked-change and click listeners that forward to fragment methods. It keeps
 * its own reference to every view that got a listener, so unbind can detach those listeners later.
 * Because unbind clears target, a second unbind call throws.
 */
package am.aztre.ensitech.recaudacion.fragments;

import am.aztre.ensitech.recaudacion.R;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.satsuware.usefulviews.LabelledSpinner;

public class VehicularExpressAddressFragment_ViewBinding implements Unbinder {
  /**
   * Fragment receiving the bindings; unbind sets it to null, which also serves as the
   * already-unbound marker.
   */
  private VehicularExpressAddressFragment target;

  /**
   * The view fields below exist only so unbind can remove the listeners attached in the
   * constructor.
   */
  private View streetFocusView;

  private View numOutFocusView;

  private View numInFocusView;

  private View beetwenFocusView;

  private View postalCodeFocusView;

  private View shipmentCheckView;

  private View paymentView;

  private View registrationView;

  private View loginView;

  public VehicularExpressAddressFragment_ViewBinding(final VehicularExpressAddressFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the source layout, and the description
    // string goes into that error. The same view both fills the fragment field and receives the
    // focus listener.
    view = Utils.findRequiredView(source, R.id.vd_address_street, "field 'streetEditText' and method 'onFocus'");
    target.streetEditText = Utils.castView(view, R.id.vd_address_street, "field 'streetEditText'", EditText.class);
    streetFocusView = view;
    // All five address text fields forward focus changes to the single target.onFocus, passing the
    // view so the fragment can tell which field changed.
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
    // The spinners and layouts only get field bindings and no listeners, so unbind just nulls
    // them.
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
    target.layoutAddress = Utils.findRequiredViewAsType(source, R.id.ve_address, "field 'layoutAddress'", ScrollView.class);
    target.layoutShipment = Utils.findRequiredViewAsType(source, R.id.ve_shipment, "field 'layoutShipment'", LinearLayout.class);
    // The check view is stored in no fragment field; selectShipment receives only the checked
    // boolean, not the view. The cast requires the layout element to be a CompoundButton.
    view = Utils.findRequiredView(source, R.id.ve_shipment_check, "method 'selectShipment'");
    shipmentCheckView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.selectShipment(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.vd_payment, "method 'payment'");
    paymentView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before it re-enables itself on
    // the main thread, so a quick double tap runs payment once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.payment(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ve_registration, "method 'goRegistration'");
    registrationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goRegistration(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ve_login, "method 'goLogin'");
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goLogin(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VehicularExpressAddressFragment target = this.target;
    // Unbinding twice is rejected rather than silently ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields keeps it from holding views after its view hierarchy is gone.
    target.streetEditText = null;
    target.numOutEditText = null;
    target.numInEditText = null;
    target.beetwenEditText = null;
    target.stateSpinner = null;
    target.municipalitySpinner = null;
    target.localitySpinner = null;
    target.neighborhoodSpinner = null;
    target.pcEditText = null;
    target.layoutAddress = null;
    target.layoutShipment = null;

    // Each listener captures target, so detaching them drops the views' references back to the
    // fragment.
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
    ((CompoundButton) shipmentCheckView).setOnCheckedChangeListener(null);
    shipmentCheckView = null;
    paymentView.setOnClickListener(null);
    paymentView = null;
    registrationView.setOnClickListener(null);
    registrationView = null;
    loginView.setOnClickListener(null);
    loginView = null;
  }
}
