/*
 * Connects the WildlifeExtIFragment layout to its fields and handlers. The RFC, name and two
 * surname fields get focus listeners that call onFocus. The UMA fields are plain field bindings,
 * and the payment button gets a debounced click listener that calls payment_to. Views holding
 * listeners are kept here so that unbind can clear the fragment's fields and then detach those
 * listeners; unbind may run only once.
 */
package am.aztre.ensitech.recaudacion.fragments;

import am.aztre.ensitech.recaudacion.R;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WildlifeExtIFragment_ViewBinding implements Unbinder {
  private WildlifeExtIFragment target;

  /**
   * Kept only so unbind can detach this view's focus listener; the next three fields do the same
   * for their own views.
   */
  private View rfcFieldView;

  private View nameFieldView;

  private View lastNameFieldView;

  private View mothersurNameFieldView;

  /**
   * The payment button has no fragment field, only its handler, so this is the sole reference kept
   * to it.
   */
  private View paymentToView;

  public WildlifeExtIFragment_ViewBinding(final WildlifeExtIFragment target, View source) {
    this.target = target;

    View view;
    // A missing id fails here with an exception whose message uses the quoted field and method
    // names.
    view = Utils.findRequiredView(source, R.id.wl_lr_rfc, "field 'rfc' and method 'onFocus'");
    target.rfc = Utils.castView(view, R.id.wl_lr_rfc, "field 'rfc'", EditText.class);
    rfcFieldView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocus(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.wl_lr_name, "field 'name' and method 'onFocus'");
    target.name = Utils.castView(view, R.id.wl_lr_name, "field 'name'", EditText.class);
    nameFieldView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocus(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.wl_lr_lastname, "field 'lastName' and method 'onFocus'");
    target.lastName = Utils.castView(view, R.id.wl_lr_lastname, "field 'lastName'", EditText.class);
    lastNameFieldView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocus(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.wl_lr_mothersurname, "field 'mothersurName' and method 'onFocus'");
    target.mothersurName = Utils.castView(view, R.id.wl_lr_mothersurname, "field 'mothersurName'", EditText.class);
    mothersurNameFieldView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocus(p0, p1);
      }
    });
    // No listener is attached to the UMA fields, so nothing is stored here for them.
    target.nameUMA = Utils.findRequiredViewAsType(source, R.id.wl_lr_name_uma, "field 'nameUMA'", EditText.class);
    target.registryUMA = Utils.findRequiredViewAsType(source, R.id.wl_lr_registry_uma, "field 'registryUMA'", EditText.class);
    view = Utils.findRequiredView(source, R.id.wl_payment_to, "method 'payment_to'");
    paymentToView = view;
    // Fast repeated taps are dropped, so a burst of taps does not start validation several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.payment_to(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WildlifeExtIFragment target = this.target;
    // Throws on a second call because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rfc = null;
    target.name = null;
    target.lastName = null;
    target.mothersurName = null;
    target.nameUMA = null;
    target.registryUMA = null;

    // Detaching the listeners stops the views from calling back into a fragment whose fields are
    // now null.
    rfcFieldView.setOnFocusChangeListener(null);
    rfcFieldView = null;
    nameFieldView.setOnFocusChangeListener(null);
    nameFieldView = null;
    lastNameFieldView.setOnFocusChangeListener(null);
    lastNameFieldView = null;
    mothersurNameFieldView.setOnFocusChangeListener(null);
    mothersurNameFieldView = null;
    paymentToView.setOnClickListener(null);
    paymentToView = null;
  }
}
