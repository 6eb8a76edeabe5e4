/*
 * Wires VehicleFragment to its layout when ButterKnife.bind runs: the constructor assigns the
 * required name TextView and list view to the fragment's fields and makes the back button call
 * onBack through a debouncing click listener. unbind detaches that listener and nulls every
 * reference. A missing id or a view of the wrong type makes binding throw.
 */
package am.aztre.ensitech.recaudacion.fragments;

import am.aztre.ensitech.recaudacion.R;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class VehicleFragment_ViewBinding implements Unbinder {
  private VehicleFragment target;

  private View view7f090099;

  @UiThread
  public VehicleFragment_ViewBinding(final VehicleFragment target, View source) {
    this.target = target;

    View view;
    target.tagProfileName = Utils.findRequiredViewAsType(source, R.id.rv_tag_name, "field 'tagProfileName'", TextView.class);
    target.listVehicleContractsRecyclerView = Utils.findRequiredView(source, R.id.az_vehicle_contract_list, "field 'listVehicleContractsRecyclerView'");
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onBack'");
    view7f090099 = view;
    // Debouncing drops a second tap arriving before the first is handled, so onBack fires once per
    // rapid double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VehicleFragment target = this.target;
    // Only the first unbind succeeds; later calls throw since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tagProfileName = null;
    target.listVehicleContractsRecyclerView = null;

    view7f090099.setOnClickListener(null);
    view7f090099 = null;
  }
}
