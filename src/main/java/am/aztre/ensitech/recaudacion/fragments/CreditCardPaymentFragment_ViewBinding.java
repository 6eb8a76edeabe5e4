/*
 * Binds the WebView, description and amount views of CreditCardPaymentFragment by id, and nulls
 * those three fields on unbind.
 */
package am.aztre.ensitech.recaudacion.fragments;

import am.aztre.ensitech.recaudacion.R;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CreditCardPaymentFragment_ViewBinding implements Unbinder {
  private CreditCardPaymentFragment target;

  public CreditCardPaymentFragment_ViewBinding(CreditCardPaymentFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has a different type,
    // naming the field in the message.
    target.container = Utils.findRequiredViewAsType(source, R.id.cc_web_view, "field 'container'", WebView.class);
    target.paymentDescriptionTV = Utils.findRequiredViewAsType(source, R.id.rp_description, "field 'paymentDescriptionTV'", TextView.class);
    target.paymentAmountTV = Utils.findRequiredViewAsType(source, R.id.rp_amount, "field 'paymentAmountTV'", TextView.class);
  }

  @Override
  public void unbind() {
    CreditCardPaymentFragment target = this.target;
    // Guards against a second unbind, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.paymentDescriptionTV = null;
    target.paymentAmountTV = null;
  }
}
