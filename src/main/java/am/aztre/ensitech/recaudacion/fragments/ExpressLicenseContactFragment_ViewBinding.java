/*
 * Connects ExpressLicenseContactFragment's bound fields and handler methods to views in its
 * inflated layout, and later undoes that connection. ButterKnife.bind in the fragment's
 * onCreateView leads to this constructor. The constructor looks up each view by id and assigns it
 * to the fragment field. It attaches focus listeners to email and phone that call onFocus, and a
 * debounced click listener to the payment button that calls continuePayment(View). unbind nulls
 * the same fields and detaches those listeners.
 */
package am.aztre.ensitech.recaudacion.fragments;

import am.aztre.ensitech.recaudacion.R;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

public class ExpressLicenseContactFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, so a second unbind call finds null and throws IllegalStateException.
   */
  private ExpressLicenseContactFragment target;

  /**
   * These three views are kept only so that unbind can remove the listeners attached to them.
   */
  private View view2131297181;

  private View view2131297177;

  private View view2131297194;

  public ExpressLicenseContactFragment_ViewBinding(final ExpressLicenseContactFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception whose message names the field if the id is missing from the
    // layout or the view has another type. The layout and the field types must therefore stay in
    // step.
    target.nameTxT = Utils.findRequiredViewAsType(source, R.id.vd_contact_name, "field 'nameTxT'", EditText.class);
    target.nameTxtLayout = Utils.findRequiredViewAsType(source, R.id.vd_contact_name_layout, "field 'nameTxtLayout'", TextInputLayout.class);
    target.rfcTxt = Utils.findRequiredViewAsType(source, R.id.vd_contact_rfc, "field 'rfcTxt'", EditText.class);
    target.rfcTxtLayout = Utils.findRequiredViewAsType(source, R.id.vd_contact_rfc_layout, "field 'rfcTxtLayout'", TextInputLayout.class);
    target.licNumberTxtLayout = Utils.findRequiredViewAsType(source, R.id.data_contact_txtLayout, "field 'licNumberTxtLayout'", TextInputLayout.class);
    target.licNumberTxt = Utils.findRequiredViewAsType(source, R.id.vd_contact_data, "field 'licNumberTxt'", EditText.class);
    target.emailTxtLayout = Utils.findRequiredViewAsType(source, R.id.contact_email_txtLayout, "field 'emailTxtLayout'", TextInputLayout.class);
    // The email view is looked up once and used both for the field and for the focus listener.
    view = Utils.findRequiredView(source, R.id.vd_contact_email, "field 'emailTxt' and method 'onFocus'");
    target.emailTxt = Utils.castView(view, R.id.vd_contact_email, "field 'emailTxt'", EditText.class);
    view2131297181 = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocus(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.vd_contact_phone, "field 'phoneTxt' and method 'onFocus'");
    target.phoneTxt = Utils.castView(view, R.id.vd_contact_phone, "field 'phoneTxt'", EditText.class);
    view2131297177 = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocus(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.vd_payment, "method 'continuePayment'");
    view2131297194 = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // double tap starts validation once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.continuePayment(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ExpressLicenseContactFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTxT = null;
    target.nameTxtLayout = null;
    target.rfcTxt = null;
    target.rfcTxtLayout = null;
    target.licNumberTxtLayout = null;
    target.licNumberTxt = null;
    target.emailTxtLayout = null;
    target.emailTxt = null;
    target.phoneTxt = null;

    view2131297181.setOnFocusChangeListener(null);
    view2131297181 = null;
    view2131297177.setOnFocusChangeListener(null);
    view2131297177 = null;
    view2131297194.setOnClickListener(null);
    view2131297194 = null;
  }
}
