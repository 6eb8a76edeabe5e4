/*
 * Binds three TextViews and the check LinearLayout of a CarrierConceptAdapter.ViewHolder to views
 * in the item layout, and nulls all four on unbind.
 */
package am.aztre.ensitech.recaudacion.adapters;

import am.aztre.ensitech.recaudacion.R;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CarrierConceptAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CarrierConceptAdapter.ViewHolder target;

  public CarrierConceptAdapter$ViewHolder_ViewBinding(CarrierConceptAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.period = Utils.findRequiredViewAsType(source, R.id.carrier_concept_period_tv, "field 'period'", TextView.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.carrier_concept_amount_tv, "field 'amount'", TextView.class);
    target.concept = Utils.findRequiredViewAsType(source, R.id.carrier_concept_concept_tv, "field 'concept'", TextView.class);
    // check is looked up as a LinearLayout, so the layout's carrier_concept_checked view must be
    // one, or creating the holder fails.
    target.check = Utils.findRequiredViewAsType(source, R.id.carrier_concept_checked, "field 'check'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CarrierConceptAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind throw.
    this.target = null;

    target.period = null;
    target.amount = null;
    target.concept = null;
    target.check = null;
  }
}
