/*
 * Binds the amount and description text views of a vehicle concept row onto a
 * VehicleConceptAdapter.VehicleConceptVH, and can later release them. The constructor fills both
 * fields. unbind nulls them and may be called only once.
 */
package am.aztre.ensitech.recaudacion.adapters;

import am.aztre.ensitech.recaudacion.R;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class VehicleConceptAdapter$VehicleConceptVH_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which marks the binder as spent.
   */
  private VehicleConceptAdapter.VehicleConceptVH target;

  public VehicleConceptAdapter$VehicleConceptVH_ViewBinding(VehicleConceptAdapter.VehicleConceptVH target,
      View source) {
    this.target = target;

    // If the row layout lacks this id, the lookup fails right away with an error that names
    // vcAmountTV.
    target.vcAmountTV = Utils.findRequiredViewAsType(source, R.id.vc_amount, "field 'vcAmountTV'", TextView.class);
    target.vcDescriptionTV = Utils.findRequiredViewAsType(source, R.id.vc_description, "field 'vcDescriptionTV'", TextView.class);
  }

  @Override
  public void unbind() {
    VehicleConceptAdapter.VehicleConceptVH target = this.target;
    // A repeated unbind is reported as an error instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vcAmountTV = null;
    target.vcDescriptionTV = null;
  }
}
