/*
 * Binds SendMailDialog's button, email field and title from the inflated layout, and wires the
 * button's click to send and the field's focus changes to onFocus. unbind later clears the fields
 * and both listeners, and it can run only once.
 */
package am.aztre.ensitech.recaudacion.fragments.dialogs;

import am.aztre.ensitech.recaudacion.R;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SendMailDialog_ViewBinding implements Unbinder {
  private SendMailDialog target;

  /**
   * Kept so that unbind can detach the listener set on this view.
   */
  private View view7f09018d;

  private View view7f09018b;

  public SendMailDialog_ViewBinding(SendMailDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description if the id is absent, so the layout must contain
    // every bound id.
    view = Utils.findRequiredView(source, R.id.dt_send, "field 'send' and method 'send'");
    target.send = Utils.castView(view, R.id.dt_send, "field 'send'", Button.class);
    view7f09018d = view;
    // Debounced click that calls send, which in turn starts validation.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.send(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ds_email, "field 'emailTV' and method 'onFocus'");
    target.emailTV = Utils.castView(view, R.id.ds_email, "field 'emailTV'", EditText.class);
    view7f09018b = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View focused, boolean hasFocus) {
        target.onFocus(focused, hasFocus);
      }
    });
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.ds_title, "field 'titleTV'", TextView.class);
  }

  @Override
  public void unbind() {
    SendMailDialog target = this.target;
    // A second call throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.send = null;
    target.emailTV = null;
    target.titleTV = null;

    view7f09018d.setOnClickListener(null);
    view7f09018d = null;
    view7f09018b.setOnFocusChangeListener(null);
    view7f09018b = null;
  }
}
