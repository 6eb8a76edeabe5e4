/*
 * Connects the concept and code text views of a SelectConceptAdapter row holder to their ids in
 * the row view, and sets them to null on unbind. unbind works once; a second call throws because
 * the target reference is already cleared.
 */
package am.aztre.ensitech.recaudacion.adapters;

import am.aztre.ensitech.recaudacion.R;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SelectConceptAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectConceptAdapter.ViewHolder target;

  @UiThread
  public SelectConceptAdapter$ViewHolder_ViewBinding(SelectConceptAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Both views are required, so a missing id makes the lookup fail at construction.
    target.concept = Utils.findRequiredViewAsType(source, R.id.select_concept_item, "field 'concept'", TextView.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.select_concept_item_code, "field 'code'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectConceptAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.concept = null;
    target.code = null;
  }
}
