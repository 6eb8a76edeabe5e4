/*
 * Connects the day and description text views of an event row to
 * SportFishingAdapter.ItemViewHolder and releases them on unbind. Each lookup throws if the id is
 * missing from the row or the view is not a TextView.
 */
package am.aztre.ensitech.recaudacion.adapters;

import am.aztre.ensitech.recaudacion.R;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SportFishingAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private SportFishingAdapter.ItemViewHolder target;

  public SportFishingAdapter$ItemViewHolder_ViewBinding(SportFishingAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.days = Utils.findRequiredViewAsType(source, R.id.sfi_days, "field 'days'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.sfi_description, "field 'description'", TextView.class);
  }

  @Override
  public void unbind() {
    SportFishingAdapter.ItemViewHolder target = this.target;
    // A second unbind finds target already null and throws, so one binding object can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.days = null;
    target.description = null;
  }
}
