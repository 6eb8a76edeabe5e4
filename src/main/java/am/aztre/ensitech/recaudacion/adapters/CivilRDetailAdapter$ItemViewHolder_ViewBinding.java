/*
 * Binds an item holder's key text, value text and container from the row view, and unbind later
 * clears all three fields. The target is held only between those two calls.
 */
package am.aztre.ensitech.recaudacion.adapters;

import am.aztre.ensitech.recaudacion.R;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CivilRDetailAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private CivilRDetailAdapter.ItemViewHolder target;

  public CivilRDetailAdapter$ItemViewHolder_ViewBinding(CivilRDetailAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.key = Utils.findRequiredViewAsType(source, R.id.cr_detail_key, "field 'key'", TextView.class);
    target.value = Utils.findRequiredViewAsType(source, R.id.cr_detail_value, "field 'value'", TextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.cr_detail_container, "field 'container'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CivilRDetailAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any later unbind hits the null check and throws, rather than
    // clearing the fields again.
    this.target = null;

    target.key = null;
    target.value = null;
    target.container = null;
  }
}
