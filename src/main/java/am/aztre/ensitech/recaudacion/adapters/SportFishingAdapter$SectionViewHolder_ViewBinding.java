/*
 * Connects the month label of a section header to SportFishingAdapter.SectionViewHolder and
 * releases it on unbind. The lookup throws if the header layout has no TextView with that id.
 */
package am.aztre.ensitech.recaudacion.adapters;

import am.aztre.ensitech.recaudacion.R;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SportFishingAdapter$SectionViewHolder_ViewBinding implements Unbinder {
  private SportFishingAdapter.SectionViewHolder target;

  public SportFishingAdapter$SectionViewHolder_ViewBinding(SportFishingAdapter.SectionViewHolder target,
      View source) {
    this.target = target;

    target.sectionMonth = Utils.findRequiredViewAsType(source, R.id.sfi_section_month, "field 'sectionMonth'", TextView.class);
  }

  @Override
  public void unbind() {
    SportFishingAdapter.SectionViewHolder target = this.target;
    // Throwing here marks a repeated unbind, because the first call nulled target before clearing
    // the field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sectionMonth = null;
  }
}
