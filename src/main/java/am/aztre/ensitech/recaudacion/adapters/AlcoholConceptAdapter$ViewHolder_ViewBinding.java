/*
 * Binds the period, concept and amount TextViews of an AlcoholConceptAdapter.ViewHolder to views
 * in its item layout and releases them on unbind.
 */
package am.aztre.ensitech.recaudacion.adapters;

import am.aztre.ensitech.recaudacion.R;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AlcoholConceptAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AlcoholConceptAdapter.ViewHolder target;

  public AlcoholConceptAdapter$ViewHolder_ViewBinding(AlcoholConceptAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id or wrong view type fails here, while the holder is being built.
    target.period = Utils.findRequiredViewAsType(source, R.id.alcohol_concept_period_tv, "field 'period'", TextView.class);
    target.concept = Utils.findRequiredViewAsType(source, R.id.alcohol_concept_concept_tv, "field 'concept'", TextView.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.alcohol_concept_amount_tv, "field 'amount'", TextView.class);
  }

  @Override
  public void unbind() {
    AlcoholConceptAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran, so the call fails instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.period = null;
    target.concept = null;
    target.amount = null;
  }
}
