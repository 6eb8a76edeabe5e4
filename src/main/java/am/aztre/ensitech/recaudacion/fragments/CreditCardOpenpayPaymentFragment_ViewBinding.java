/*
 * Wires CreditCardOpenpayPaymentFragment to its layout. Each bound field is looked up by id and
 * cast to its type. Six input fields get focus listeners that forward to target.onFocus, and the
 * pay button gets a click listener that forwards to target.pay. The views carrying listeners are
 * also kept in private fields, so unbind can detach those listeners after clearing the fragment's
 * references.
 */
package am.aztre.ensitech.recaudacion.fragments;

import am.aztre.ensitech.recaudacion.R;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.satsuware.usefulviews.LabelledSpinner;

public class CreditCardOpenpayPaymentFragment_ViewBinding implements Unbinder {
  private CreditCardOpenpayPaymentFragment target;

  /**
   * Holds the holder name field so unbind can remove its focus listener; the view fields below do
   * the same for the card number, expiration, CVV, email, phone and pay button views.
   */
  private View view7f090285;

  private View view7f09027c;

  private View view7f090279;

  private View view7f090277;

  private View view7f090278;

  private View view7f09027d;

  private View view7f090275;

  public CreditCardOpenpayPaymentFragment_ViewBinding(final CreditCardOpenpayPaymentFragment target,
      View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener, so the lookup, the cast and the
    // listener registration all act on the same instance.
    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view has another
    // type, and names the field in its message.
    target.paymentDescriptionTV = Utils.findRequiredViewAsType(source, R.id.rp_description, "field 'paymentDescriptionTV'", TextView.class);
    target.paymentAmountTV = Utils.findRequiredViewAsType(source, R.id.rp_amount, "field 'paymentAmountTV'", TextView.class);
    target.debitCardsRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_debito, "field 'debitCardsRecyclerView'", RecyclerView.class);
    target.creditCardsRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_credito, "field 'creditCardsRecyclerView'", RecyclerView.class);
    target.captureLineEditText = Utils.findRequiredViewAsType(source, R.id.op_linea_captura, "field 'captureLineEditText'", EditText.class);
    // findRequiredView and castView are separate steps, so the found view can be stored both as a
    // typed field and as a listener holder.
    view = Utils.findRequiredView(source, R.id.op_titular, "field 'holderNameEditText' and method 'onFocus'");
    target.holderNameEditText = Utils.castView(view, R.id.op_titular, "field 'holderNameEditText'", EditText.class);
    view7f090285 = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        // All six focus listeners call the same onFocus, so it must tell the fields apart by the
        // View it receives.
        target.onFocus(v, hasFocus);
      }
    });
    view = Utils.findRequiredView(source, R.id.op_num_tarjeta, "field 'cardNumberEditText' and method 'onFocus'");
    target.cardNumberEditText = Utils.castView(view, R.id.op_num_tarjeta, "field 'cardNumberEditText'", EditText.class);
    view7f09027c = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onFocus(v, hasFocus);
      }
    });
    view = Utils.findRequiredView(source, R.id.op_expiration, "field 'expirationEditText' and method 'onFocus'");
    target.expirationEditText = Utils.castView(view, R.id.op_expiration, "field 'expirationEditText'", EditText.class);
    view7f090279 = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onFocus(v, hasFocus);
      }
    });
    view = Utils.findRequiredView(source, R.id.op_cvv_tarjeta, "field 'cvvEditText' and method 'onFocus'");
    target.cvvEditText = Utils.castView(view, R.id.op_cvv_tarjeta, "field 'cvvEditText'", EditText.class);
    view7f090277 = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onFocus(v, hasFocus);
      }
    });
    target.cardTypeLblSpiner = Utils.findRequiredViewAsType(source, R.id.op_card_type, "field 'cardTypeLblSpiner'", LabelledSpinner.class);
    target.paymentMonthsLblSpiner = Utils.findRequiredViewAsType(source, R.id.op_mensualidades, "field 'paymentMonthsLblSpiner'", LabelledSpinner.class);
    view = Utils.findRequiredView(source, R.id.op_email, "field 'emailEditText' and method 'onFocus'");
    target.emailEditText = Utils.castView(view, R.id.op_email, "field 'emailEditText'", EditText.class);
    view7f090278 = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onFocus(v, hasFocus);
      }
    });
    view = Utils.findRequiredView(source, R.id.op_phone, "field 'phoneNumberEditText' and method 'onFocus'");
    target.phoneNumberEditText = Utils.castView(view, R.id.op_phone, "field 'phoneNumberEditText'", EditText.class);
    view7f09027d = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onFocus(v, hasFocus);
      }
    });
    target.cardsLink = Utils.findRequiredViewAsType(source, R.id.openpay_link, "field 'cardsLink'", TextView.class);
    view = Utils.findRequiredView(source, R.id.op_btn_pay, "method 'pay'");
    view7f090275 = view;
    // DebouncingOnClickListener drops further clicks until the main thread has handled the first,
    // so a double tap does not call pay twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.pay(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local lets the field be nulled first; a second unbind then throws.
    CreditCardOpenpayPaymentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.paymentDescriptionTV = null;
    target.paymentAmountTV = null;
    target.debitCardsRecyclerView = null;
    target.creditCardsRecyclerView = null;
    target.captureLineEditText = null;
    target.holderNameEditText = null;
    target.cardNumberEditText = null;
    target.expirationEditText = null;
    target.cvvEditText = null;
    target.cardTypeLblSpiner = null;
    target.paymentMonthsLblSpiner = null;
    target.emailEditText = null;
    target.phoneNumberEditText = null;
    target.cardsLink = null;

    // Listeners are detached so the retained views no longer call into the fragment after
    // unbinding, and then each view reference is dropped.
    view7f090285.setOnFocusChangeListener(null);
    view7f090285 = null;
    view7f09027c.setOnFocusChangeListener(null);
    view7f09027c = null;
    view7f090279.setOnFocusChangeListener(null);
    view7f090279 = null;
    view7f090277.setOnFocusChangeListener(null);
    view7f090277 = null;
    view7f090278.setOnFocusChangeListener(null);
    view7f090278 = null;
    view7f09027d.setOnFocusChangeListener(null);
    view7f09027d = null;
    view7f090275.setOnClickListener(null);
    view7f090275 = null;
  }
}
