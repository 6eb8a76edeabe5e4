/*
 * Connects a RecoverPasswordFragment to its inflated layout. The constructor finds the RFC and
 * email EditTexts and the send button by id and stores them in the fragment's fields. It forwards
 * focus changes of both text fields to onFocus and clicks of the button to sendRecover. unbind()
 * clears the fields, detaches those listeners and may be called only once.
 */
package am.aztre.ensitech.recaudacion.fragments;

import am.aztre.ensitech.recaudacion.R;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RecoverPasswordFragment_ViewBinding implements Unbinder {
  private RecoverPasswordFragment target;

  /**
   * Kept so that unbind() can remove the listeners attached in the constructor.
   */
  private View view7f090081;

  private View view7f090080;

  private View view7f090082;

  public RecoverPasswordFragment_ViewBinding(final RecoverPasswordFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from source or the view is not an EditText, so a layout mismatch
    // shows up at bind time.
    view = Utils.findRequiredView(source, R.id.az_recover_password_rfc, "field 'recoverPassRFC' and method 'onFocus'");
    target.recoverPassRFC = Utils.castView(view, R.id.az_recover_password_rfc, "field 'recoverPassRFC'", EditText.class);
    view7f090081 = view;
    // Both text fields share the fragment's single onFocus handler, which acts on whichever view
    // is passed to it.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocus(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.az_recover_password_email, "field 'recoverPassEmail' and method 'onFocus'");
    target.recoverPassEmail = Utils.castView(view, R.id.az_recover_password_email, "field 'recoverPassEmail'", EditText.class);
    view7f090080 = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocus(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.az_recover_password_send_btn, "field 'sendBTN' and method 'sendRecover'");
    target.sendBTN = Utils.castView(view, R.id.az_recover_password_send_btn, "field 'sendBTN'", Button.class);
    view7f090082 = view;
    // Clicks are debounced, so a repeat tap arriving before the first one is handled does not
    // start validation a second time.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendRecover(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RecoverPasswordFragment target = this.target;
    // A second unbind() throws here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recoverPassRFC = null;
    target.recoverPassEmail = null;
    target.sendBTN = null;

    // Detaching the listeners removes the views' references back to the fragment.
    view7f090081.setOnFocusChangeListener(null);
    view7f090081 = null;
    view7f090080.setOnFocusChangeListener(null);
    view7f090080 = null;
    view7f090082.setOnClickListener(null);
    view7f090082 = null;
  }
}
