/*
 * Binds four text views of a wildlife request row onto a WildLifeAdapter.ViewHolder: title,
 * quantity, unit amount and total. unbind nulls them and releases the holder. The binder may be
 * unbound only once.
 */
package am.aztre.ensitech.recaudacion.adapters;

import am.aztre.ensitech.recaudacion.R;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class WildLifeAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null means already unbound.
   */
  private WildLifeAdapter.ViewHolder target;

  public WildLifeAdapter$ViewHolder_ViewBinding(WildLifeAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each field must exist in the row layout, or the lookup fails with that field's name in the
    // error.
    target.wlTitle = Utils.findRequiredViewAsType(source, R.id.wl_request_title, "field 'wlTitle'", TextView.class);
    target.wlQuantity = Utils.findRequiredViewAsType(source, R.id.wl_quantity, "field 'wlQuantity'", TextView.class);
    target.wlAmount = Utils.findRequiredViewAsType(source, R.id.wl_amount, "field 'wlAmount'", TextView.class);
    // The total uses its own id, wl_request_total, not wl_amount, which holds the unit cost.
    target.wlTotal = Utils.findRequiredViewAsType(source, R.id.wl_request_total, "field 'wlTotal'", TextView.class);
  }

  @Override
  public void unbind() {
    WildLifeAdapter.ViewHolder target = this.target;
    // A second unbind throws rather than repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the holder keeps no view references from the binder.
    target.wlTitle = null;
    target.wlQuantity = null;
    target.wlAmount = null;
    target.wlTotal = null;
  }
}
