/*
 * Binds the concession and reference TextViews of a CarrierAdapter.ViewHolder to their views in
 * the item layout and sets them back to null on unbind.
 */
package am.aztre.ensitech.recaudacion.adapters;

import am.aztre.ensitech.recaudacion.R;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CarrierAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CarrierAdapter.ViewHolder target;

  public CarrierAdapter$ViewHolder_ViewBinding(CarrierAdapter.ViewHolder target, View source) {
    this.target = target;

    target.concession = Utils.findRequiredViewAsType(source, R.id.carrier_concession_tv, "field 'concession'", TextView.class);
    target.reference = Utils.findRequiredViewAsType(source, R.id.carrier_reference_tv, "field 'reference'", TextView.class);
  }

  @Override
  public void unbind() {
    CarrierAdapter.ViewHolder target = this.target;
    // The first unbind already set target to null, so a repeated call throws instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.concession = null;
    target.reference = null;
  }
}
