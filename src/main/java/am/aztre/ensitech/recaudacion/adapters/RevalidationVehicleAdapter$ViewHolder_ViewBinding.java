/*
 * Binds the plate, model, serial and references text views of a RevalidationVehicleAdapter row
 * holder from their ids in the row view, and clears them on unbind. Each lookup is required and
 * typed as TextView. A missing view stops construction with an error that carries the field
 * description passed in.
 */
package am.aztre.ensitech.recaudacion.adapters;

import am.aztre.ensitech.recaudacion.R;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class RevalidationVehicleAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RevalidationVehicleAdapter.ViewHolder target;

  @UiThread
  public RevalidationVehicleAdapter$ViewHolder_ViewBinding(RevalidationVehicleAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.vehicleContractPlates = Utils.findRequiredViewAsType(source, R.id.dvi_license_plate, "field 'vehicleContractPlates'", TextView.class);
    target.vehicleContractModel = Utils.findRequiredViewAsType(source, R.id.dvi_model, "field 'vehicleContractModel'", TextView.class);
    target.vehicleContractSerial = Utils.findRequiredViewAsType(source, R.id.dvi_serial, "field 'vehicleContractSerial'", TextView.class);
    target.vehicleContractReferences = Utils.findRequiredViewAsType(source, R.id.dvi_references, "field 'vehicleContractReferences'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RevalidationVehicleAdapter.ViewHolder target = this.target;
    // The target is set to null on the first unbind, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vehicleContractPlates = null;
    target.vehicleContractModel = null;
    target.vehicleContractSerial = null;
    target.vehicleContractReferences = null;
  }
}
