/*
 * Binds the eight text views of a certificate request row from the row view: two names, two place
 * labels with their values, a date label and a date. Unbind clears them all. Each binding instance
 * serves one holder, and only one unbind call is allowed.
 */
package am.aztre.ensitech.recaudacion.adapters;

import am.aztre.ensitech.recaudacion.R;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CivilRTypeRequestAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CivilRTypeRequestAdapter.ViewHolder target;

  public CivilRTypeRequestAdapter$ViewHolder_ViewBinding(CivilRTypeRequestAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field when its id is missing from the layout
    // or the view is not a TextView, so the row layout must contain all eight ids.
    target.name1 = Utils.findRequiredViewAsType(source, R.id.cvtr_name1, "field 'name1'", TextView.class);
    target.name2 = Utils.findRequiredViewAsType(source, R.id.cvtr_name2, "field 'name2'", TextView.class);
    target.place1Label = Utils.findRequiredViewAsType(source, R.id.cvtr_label_place1, "field 'place1Label'", TextView.class);
    target.place1 = Utils.findRequiredViewAsType(source, R.id.cvtr_place1, "field 'place1'", TextView.class);
    target.place2Label = Utils.findRequiredViewAsType(source, R.id.cvtr_label_place2, "field 'place2Label'", TextView.class);
    target.place2 = Utils.findRequiredViewAsType(source, R.id.cvtr_place2, "field 'place2'", TextView.class);
    target.dateLabel = Utils.findRequiredViewAsType(source, R.id.cvtr_label_date, "field 'dateLabel'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.cvtr_date, "field 'date'", TextView.class);
  }

  @Override
  public void unbind() {
    CivilRTypeRequestAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name1 = null;
    target.name2 = null;
    target.place1Label = null;
    target.place1 = null;
    target.place2Label = null;
    target.place2 = null;
    target.dateLabel = null;
    target.date = null;
  }
}
