/*
 * Binds the fragment's views and handlers: the constructor finds each required view by id, casts
 * it into the fragment's field, and routes focus changes on the five text fields to onFocus and
 * clicks on the payment button to payment. It keeps the views that received listeners so unbind
 * can detach them and null every field, after which the binding cannot be used again.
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

public class VehicleAddressFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already released.
   */
  private VehicleAddressFragment target;

  /**
   * Held only so unbind can remove the focus listeners set on these views.
   */
  private View streetFocusView;
  private View numOutFocusView;
  private View numInFocusView;
  private View beetwenFocusView;
  private View postalCodeFocusView;

  /**
   * Held so unbind can remove the payment click listener.
   */
  private View paymentClickView;

  public VehicleAddressFragment_ViewBinding(final VehicleAddressFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with this description when the id is absent
    // from the layout, and castView throws if the view is not an EditText.
    view = Utils.findRequiredView(source, R.id.vd_address_street, "field 'streetEditText' and method 'onFocus'");
    target.streetEditText = Utils.castView(view, R.id.vd_address_street, "field 'streetEditText'", EditText.class);
    streetFocusView = view;
    // Every focus change, gained or lost, is forwarded; onFocus itself ignores focus loss.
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
    // The spinners and layout get fields only, no handlers, so they are not stored for unbind.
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
    // DebouncingOnClickListener drops clicks that arrive right after a previous one, so a rapid
    // double tap starts validation once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.payment(p0);
      }
    });
  }

  /**
   * A second call throws IllegalStateException because the first call set target to null.
   */
  @Override
  public void unbind() {
    VehicleAddressFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields drops its view references; using them after unbind fails with
    // NullPointerException.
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

    // Listeners are removed so the views stop calling into the fragment.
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
