/*
 * Binds the four TextView fields of an AlcoholAdapter.ViewHolder to views found by id in its item
 * view and clears them on unbind. Unbind nulls its own target first, so a second call throws.
 */
package am.aztre.ensitech.recaudacion.adapters;

import am.aztre.ensitech.recaudacion.R;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AlcoholAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AlcoholAdapter.ViewHolder target;

  public AlcoholAdapter$ViewHolder_ViewBinding(AlcoholAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is absent or the view is not a TextView; the quoted
    // field name goes into that error.
    target.licence = Utils.findRequiredViewAsType(source, R.id.alcohol_lisence_tv, "field 'licence'", TextView.class);
    target.giro = Utils.findRequiredViewAsType(source, R.id.alcohol_giro_tv, "field 'giro'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.alcohol_name_tv, "field 'name'", TextView.class);
    target.reference = Utils.findRequiredViewAsType(source, R.id.alcohol_reference_tv, "field 'reference'", TextView.class);
  }

  @Override
  public void unbind() {
    AlcoholAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.licence = null;
    target.giro = null;
    target.name = null;
    target.reference = null;
  }
}
