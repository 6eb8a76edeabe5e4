/*
 * Connects a RegisterRequestAccesFragment to its inflated layout. The constructor finds four
 * EditTexts and the accept button by id and stores them in the fragment's fields. It forwards
 * focus changes of all four fields to the fragment's onFocus and button clicks to
 * confirmRegisterRequest. unbind() reverses this by nulling the fields and removing each listener,
 * and throws if called a second time. The fragment must not touch these fields before binding,
 * since they stay null until then.
 */
package am.aztre.ensitech.recaudacion.fragments;

import am.aztre.ensitech.recaudacion.R;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RegisterRequestAccesFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which is how a repeated call is detected.
   */
  private RegisterRequestAccesFragment target;

  /**
   * The five bound views are kept so that unbind() can detach the listeners attached to them.
   */
  private View view7f090083;

  private View view7f090084;

  private View view7f090085;

  private View view7f090086;

  private View view7f0900aa;

  public RegisterRequestAccesFragment_ViewBinding(final RegisterRequestAccesFragment target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from source or the view is not an EditText, with the field and
    // method named in the message.
    view = Utils.findRequiredView(source, R.id.az_register_request_access_email, "field 'requestEmail' and method 'onFocus'");
    target.requestEmail = Utils.castView(view, R.id.az_register_request_access_email, "field 'requestEmail'", EditText.class);
    view7f090083 = view;
    // All four text fields share the fragment's one onFocus handler, which works on whichever view
    // it receives.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocus(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.az_register_request_access_email_confirm, "field 'requestConfirmEmail' and method 'onFocus'");
    target.requestConfirmEmail = Utils.castView(view, R.id.az_register_request_access_email_confirm, "field 'requestConfirmEmail'", EditText.class);
    view7f090084 = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocus(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.az_register_request_access_password, "field 'requestPassword' and method 'onFocus'");
    target.requestPassword = Utils.castView(view, R.id.az_register_request_access_password, "field 'requestPassword'", EditText.class);
    view7f090085 = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocus(p0, p1);
      }
    });
    // The field name requestCOnfirmPassword is used exactly as the fragment declares it; this
    // assignment compiles only while the two names match.
    view = Utils.findRequiredView(source, R.id.az_register_request_access_password_confirm, "field 'requestCOnfirmPassword' and method 'onFocus'");
    target.requestCOnfirmPassword = Utils.castView(view, R.id.az_register_request_access_password_confirm, "field 'requestCOnfirmPassword'", EditText.class);
    view7f090086 = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocus(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_register_request_access_accept, "field 'confirmBTN' and method 'confirmRegisterRequest'");
    target.confirmBTN = Utils.castView(view, R.id.btn_register_request_access_accept, "field 'confirmBTN'", Button.class);
    view7f0900aa = view;
    // Clicks are debounced, so a repeat tap arriving before the first one is handled does not run
    // validation a second time.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirmRegisterRequest(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterRequestAccesFragment target = this.target;
    // A second unbind() throws here because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields lets the old view hierarchy be released while the fragment instance
    // lives on.
    target.requestEmail = null;
    target.requestConfirmEmail = null;
    target.requestPassword = null;
    target.requestCOnfirmPassword = null;
    target.confirmBTN = null;

    // Removing each listener drops the view's reference back to the fragment through the anonymous
    // listener class.
    view7f090083.setOnFocusChangeListener(null);
    view7f090083 = null;
    view7f090084.setOnFocusChangeListener(null);
    view7f090084 = null;
    view7f090085.setOnFocusChangeListener(null);
    view7f090085 = null;
    view7f090086.setOnFocusChangeListener(null);
    view7f090086 = null;
    view7f0900aa.setOnClickListener(null);
    view7f0900aa = null;
  }
}
