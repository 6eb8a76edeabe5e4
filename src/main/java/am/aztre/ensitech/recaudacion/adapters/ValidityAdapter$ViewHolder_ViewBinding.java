/*
 * Binds the two text views of a row in the validity list onto a ValidityAdapter.ViewHolder and
 * later clears them. The constructor fills both fields from the row view, and unbind detaches the
 * holder. A binder can be unbound only once.
 */
package am.aztre.ensitech.recaudacion.adapters;

import am.aztre.ensitech.recaudacion.R;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Holds the bound holder until unbind, so a second unbind can be detected by the null target.
 */
public class ValidityAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ValidityAdapter.ViewHolder target;

  public ValidityAdapter$ViewHolder_ViewBinding(ValidityAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at once if the layout has no view with this id, so a renamed
    // layout id breaks row creation rather than leaving a null field.
    target.validityType = Utils.findRequiredViewAsType(source, R.id.vv_validity_type, "field 'validityType'", TextView.class);
    target.validityAmount = Utils.findRequiredViewAsType(source, R.id.vv_validity_amount, "field 'validityAmount'", TextView.class);
  }

  @Override
  public void unbind() {
    ValidityAdapter.ViewHolder target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.validityType = null;
    target.validityAmount = null;
  }
}
