/*
 * Assigns HistoryVehicleFragment's history list view to its field and clears it again on unbind.
 * There are no listeners to attach or detach, and a second unbind throws IllegalStateException.
 */
package am.aztre.ensitech.recaudacion.fragments;

import am.aztre.ensitech.recaudacion.R;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class HistoryVehicleFragment_ViewBinding implements Unbinder {
  private HistoryVehicleFragment target;

  public HistoryVehicleFragment_ViewBinding(HistoryVehicleFragment target, View source) {
    this.target = target;

    target.listVehicleHistorysRecyclerView = Utils.findRequiredView(source, R.id.az_history_vehicle_list, "field 'listVehicleHistorysRecyclerView'");
  }

  @Override
  public void unbind() {
    HistoryVehicleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listVehicleHistorysRecyclerView = null;
  }
}
