/*
 * Binds VehicleDetailsFragment's list field to the required layout view when ButterKnife.bind
 * runs, throwing if the id is missing, and nulls it again in unbind.
 */
package am.aztre.ensitech.recaudacion.fragments;

import am.aztre.ensitech.recaudacion.R;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class VehicleDetailsFragment_ViewBinding implements Unbinder {
  private VehicleDetailsFragment target;

  @UiThread
  public VehicleDetailsFragment_ViewBinding(VehicleDetailsFragment target, View source) {
    this.target = target;

    target.listVehicleHistorysRecyclerView = Utils.findRequiredView(source, R.id.az_history_vehicle_list, "field 'listVehicleHistorysRecyclerView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    VehicleDetailsFragment target = this.target;
    // Calling unbind twice throws because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listVehicleHistorysRecyclerView = null;
  }
}
