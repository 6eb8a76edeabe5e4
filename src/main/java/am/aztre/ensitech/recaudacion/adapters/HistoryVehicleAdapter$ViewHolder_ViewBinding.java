/*
 * Connects the five text views of a HistoryVehicleAdapter.ViewHolder to its row layout by resource
 * id and clears them again in unbind. Each lookup must find a TextView. unbind may be called once
 * only, because the target is nulled first.
 */
package am.aztre.ensitech.recaudacion.adapters;

import am.aztre.ensitech.recaudacion.R;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class HistoryVehicleAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HistoryVehicleAdapter.ViewHolder target;

  public HistoryVehicleAdapter$ViewHolder_ViewBinding(HistoryVehicleAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row or the view is not a TextView; the
    // quoted text names the field in that error.
    target.historyAmount = Utils.findRequiredViewAsType(source, R.id.dvi_history_amount, "field 'historyAmount'", TextView.class);
    target.historyDate = Utils.findRequiredViewAsType(source, R.id.dvi_history_date, "field 'historyDate'", TextView.class);
    target.historyGoToBox = Utils.findRequiredViewAsType(source, R.id.dvi_history_got_box, "field 'historyGoToBox'", TextView.class);
    target.historyOficialReceipt = Utils.findRequiredViewAsType(source, R.id.dvi_history_oficial_receipt, "field 'historyOficialReceipt'", TextView.class);
    target.historyBill = Utils.findRequiredViewAsType(source, R.id.dvi_history_bill, "field 'historyBill'", TextView.class);
  }

  @Override
  public void unbind() {
    HistoryVehicleAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes a second unbind throw instead of running again.
    this.target = null;

    target.historyAmount = null;
    target.historyDate = null;
    target.historyGoToBox = null;
    target.historyOficialReceipt = null;
    target.historyBill = null;
  }
}
