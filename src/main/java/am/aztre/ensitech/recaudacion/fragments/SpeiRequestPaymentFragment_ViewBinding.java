/*
 * Connects a SpeiRequestPaymentFragment to its inflated layout. The constructor looks up two
 * labels, four text inputs and a pay view under the given root and stores them in the fragment's
 * fields. It attaches listeners that send focus changes on three of the inputs to the fragment's
 * onFocus and clicks on the pay view to its pay method. The views that carry listeners are kept
 * here so unbind can detach them and clear both the fragment's fields and this object's
 * references. unbind may run only once per binding.
 */
package am.aztre.ensitech.recaudacion.fragments;

import am.aztre.ensitech.recaudacion.R;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SpeiRequestPaymentFragment_ViewBinding implements Unbinder {
  /**
   * The fragment that receives the views. unbind sets it to null, and that null also marks the
   * binding as already released.
   */
  private SpeiRequestPaymentFragment target;

  /**
   * Holds the op_titular view only so unbind can remove its focus listener. The next three fields
   * do the same for their own views.
   */
  private View view7f090285;

  private View view7f090278;

  private View view7f09027d;

  private View view7f090275;

  @UiThread
  public SpeiRequestPaymentFragment_ViewBinding(final SpeiRequestPaymentFragment target,
      View source) {
    this.target = target;

    View view;
    target.paymentDescriptionTV = Utils.findRequiredViewAsType(source, R.id.rp_description, "field 'paymentDescriptionTV'", TextView.class);
    target.paymentAmountTV = Utils.findRequiredViewAsType(source, R.id.rp_amount, "field 'paymentAmountTV'", TextView.class);
    target.captureLineEditText = Utils.findRequiredViewAsType(source, R.id.op_linea_captura, "field 'captureLineEditText'", EditText.class);
    // findRequiredView fails if op_titular is not in the layout. The description names both the
    // field and the method, so the failure shows which binding needed the view.
    view = Utils.findRequiredView(source, R.id.op_titular, "field 'holderNameEditText' and method 'onFocus'");
    target.holderNameEditText = Utils.castView(view, R.id.op_titular, "field 'holderNameEditText'", EditText.class);
    view7f090285 = view;
    // The same onFocus handles all three inputs, and the view argument p0 tells it which input
    // gained or lost focus.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocus(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.op_email, "field 'emailEditText' and method 'onFocus'");
    target.emailEditText = Utils.castView(view, R.id.op_email, "field 'emailEditText'", EditText.class);
    view7f090278 = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocus(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.op_phone, "field 'phoneNumberEditText' and method 'onFocus'");
    target.phoneNumberEditText = Utils.castView(view, R.id.op_phone, "field 'phoneNumberEditText'", EditText.class);
    view7f09027d = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocus(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.op_btn_pay, "method 'pay'");
    view7f090275 = view;
    // The debouncing listener ignores repeated clicks until the main thread returns to its queue,
    // so a fast double tap calls pay only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pay(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SpeiRequestPaymentFragment target = this.target;
    // A second unbind throws here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.paymentDescriptionTV = null;
    target.paymentAmountTV = null;
    target.captureLineEditText = null;
    target.holderNameEditText = null;
    target.emailEditText = null;
    target.phoneNumberEditText = null;

    // Detaching each listener before dropping the reference means later focus or click events on
    // these views no longer reach the fragment.
    view7f090285.setOnFocusChangeListener(null);
    view7f090285 = null;
    view7f090278.setOnFocusChangeListener(null);
    view7f090278 = null;
    view7f09027d.setOnFocusChangeListener(null);
    view7f09027d = null;
    view7f090275.setOnClickListener(null);
    view7f090275 = null;
  }
}
