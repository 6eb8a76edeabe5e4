/*
 * Binds a section header holder to its title text view and container layout, both found in the row
 * view. Unbind releases both fields. The constructor must run before unbind, and a second unbind
 * throws.
 */
package am.aztre.ensitech.recaudacion.adapters;

import am.aztre.ensitech.recaudacion.R;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CivilRDetailAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private CivilRDetailAdapter.HeaderViewHolder target;

  public CivilRDetailAdapter$HeaderViewHolder_ViewBinding(CivilRDetailAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field if the id is absent or the
    // view is not of the given type.
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.section_title, "field 'titleTV'", TextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.header_section_container, "field 'container'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CivilRDetailAdapter.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTV = null;
    target.container = null;
  }
}
