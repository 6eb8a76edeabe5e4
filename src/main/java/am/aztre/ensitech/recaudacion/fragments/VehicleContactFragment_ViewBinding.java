/*
 * Connects VehicleContactFragment to its inflated layout when ButterKnife.bind runs: the
 * constructor assigns four required EditText views to the fragment's fields, makes the phone
 * field's focus changes call onFocus and the payment button call continuePayment, and unbind
 * reverses all of it. Each lookup throws if the layout lacks the id or the view has another type,
 * so layout and annotations must stay in step.
 */
package am.aztre.ensitech.recaudacion.fragments;

import am.aztre.ensitech.recaudacion.R;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class VehicleContactFragment_ViewBinding implements Unbinder {
  private VehicleContactFragment target;

  private View view7f09039d;

  private View view7f0903aa;

  @UiThread
  public VehicleContactFragment_ViewBinding(final VehicleContactFragment target, View source) {
    this.target = target;

    View view;
    target.nameTxT = Utils.findRequiredViewAsType(source, R.id.vd_contact_name, "field 'nameTxT'", EditText.class);
    target.rfcTxt = Utils.findRequiredViewAsType(source, R.id.vd_contact_rfc, "field 'rfcTxt'", EditText.class);
    target.plateTxt = Utils.findRequiredViewAsType(source, R.id.vd_contact_data, "field 'plateTxt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.vd_contact_phone, "field 'phoneTxt' and method 'onFocus'");
    target.phoneTxt = Utils.castView(view, R.id.vd_contact_phone, "field 'phoneTxt'", EditText.class);
    view7f09039d = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocus(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.vd_payment, "method 'continuePayment'");
    view7f0903aa = view;
    // DebouncingOnClickListener drops clicks that arrive before its posted re-enable runs on the
    // main thread, so a rapid double tap calls continuePayment once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.continuePayment(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VehicleContactFragment target = this.target;
    // A second unbind throws, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTxT = null;
    target.rfcTxt = null;
    target.plateTxt = null;
    target.phoneTxt = null;

    view7f09039d.setOnFocusChangeListener(null);
    view7f09039d = null;
    view7f0903aa.setOnClickListener(null);
    view7f0903aa = null;
  }
}
