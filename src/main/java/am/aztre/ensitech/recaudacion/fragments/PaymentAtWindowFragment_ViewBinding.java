/*
 * Connects the window-payment fragment to its layout. The constructor binds the generate button
 * and sends its debounced clicks to generateTicket, then binds the description and amount text
 * views. unbind nulls the three fragment fields and detaches the click listener. A second unbind
 * throws.
 */
package am.aztre.ensitech.recaudacion.fragments;

import am.aztre.ensitech.recaudacion.R;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PaymentAtWindowFragment_ViewBinding implements Unbinder {
  private PaymentAtWindowFragment target;

  /**
   * Kept only so unbind can detach the click listener from the button.
   */
  private View generateView;

  public PaymentAtWindowFragment_ViewBinding(final PaymentAtWindowFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.payment_window_generate, "field 'paymentAtWindowGenerate' and method 'generateTicket'");
    target.paymentAtWindowGenerate = Utils.castView(view, R.id.payment_window_generate, "field 'paymentAtWindowGenerate'", Button.class);
    generateView = view;
    // Debouncing stops a double tap from calling generateTicket twice. This matters because each
    // call can start its own payment request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.generateTicket(v);
      }
    });
    target.paymentDescriptionTV = Utils.findRequiredViewAsType(source, R.id.rp_description, "field 'paymentDescriptionTV'", TextView.class);
    target.paymentAmountTV = Utils.findRequiredViewAsType(source, R.id.rp_amount, "field 'paymentAmountTV'", TextView.class);
  }

  @Override
  public void unbind() {
    PaymentAtWindowFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.paymentAtWindowGenerate = null;
    target.paymentDescriptionTV = null;
    target.paymentAmountTV = null;

    // The listener captures the fragment, so it is removed before the reference is dropped.
    generateView.setOnClickListener(null);
    generateView = null;
  }
}
