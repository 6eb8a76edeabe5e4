/*
 * Connects LicenseContactFragment's fields and handlers to the inflated layout. The constructor
 * looks up each view by id, failing if one is missing or of the wrong type, and attaches the focus
 * and click listeners. unbind undoes all of it and may run only once.
 */
package am.aztre.ensitech.recaudacion.fragments;

import am.aztre.ensitech.recaudacion.R;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LicenseContactFragment_ViewBinding implements Unbinder {
  private LicenseContactFragment target;

  /**
   * Views holding listeners are kept so unbind can detach them.
   */
  private View view2131297181;

  private View view2131297194;

  public LicenseContactFragment_ViewBinding(final LicenseContactFragment target, View source) {
    this.target = target;

    View view;
    target.nameTxT = Utils.findRequiredViewAsType(source, R.id.vd_contact_name, "field 'nameTxT'", EditText.class);
    target.rfcTxt = Utils.findRequiredViewAsType(source, R.id.vd_contact_rfc, "field 'rfcTxt'", EditText.class);
    target.licNumberTxt = Utils.findRequiredViewAsType(source, R.id.vd_contact_data, "field 'licNumberTxt'", EditText.class);
    // One lookup serves both the phoneTxt field and the onFocus listener.
    view = Utils.findRequiredView(source, R.id.vd_contact_phone, "field 'phoneTxt' and method 'onFocus'");
    target.phoneTxt = Utils.castView(view, R.id.vd_contact_phone, "field 'phoneTxt'", EditText.class);
    view2131297181 = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocus(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.vd_payment, "method 'continuePayment'");
    view2131297194 = view;
    // A debouncing listener, so repeated taps in quick succession run continuePayment only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.continuePayment(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LicenseContactFragment target = this.target;
    // A second unbind throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTxT = null;
    target.rfcTxt = null;
    target.licNumberTxt = null;
    target.phoneTxt = null;

    view2131297181.setOnFocusChangeListener(null);
    view2131297181 = null;
    view2131297194.setOnClickListener(null);
    view2131297194 = null;
  }
}
