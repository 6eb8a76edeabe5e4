/*
 * Wires the four text views of a PartialityAdapter row holder to their ids in the row view, and
 * clears them again on unbind. The constructor looks up each required view in the source view and
 * casts it to TextView. unbind drops those references and can run only once for each binding.
 */
package am.aztre.ensitech.recaudacion.adapters;

import am.aztre.ensitech.recaudacion.R;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PartialityAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PartialityAdapter.ViewHolder target;

  @UiThread
  public PartialityAdapter$ViewHolder_ViewBinding(PartialityAdapter.ViewHolder target, View source) {
    this.target = target;

    target.prtConcept = Utils.findRequiredViewAsType(source, R.id.prt_concept, "field 'prtConcept'", TextView.class);
    target.prtDate = Utils.findRequiredViewAsType(source, R.id.prt_date, "field 'prtDate'", TextView.class);
    target.prtAmount = Utils.findRequiredViewAsType(source, R.id.prt_amount, "field 'prtAmount'", TextView.class);
    target.prtPartiality = Utils.findRequiredViewAsType(source, R.id.prt_partiality, "field 'prtPartiality'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartialityAdapter.ViewHolder target = this.target;
    // A second unbind call finds target already null and throws here, so clearing happens once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.prtConcept = null;
    target.prtDate = null;
    target.prtAmount = null;
    target.prtPartiality = null;
  }
}
