/*
 * Connects the event text view of a selection row to SportFishingEventAdapter.ViewHolder and
 * releases it on unbind. The lookup throws if the row has no TextView with that id.
 */
package am.aztre.ensitech.recaudacion.adapters;

import am.aztre.ensitech.recaudacion.R;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SportFishingEventAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SportFishingEventAdapter.ViewHolder target;

  public SportFishingEventAdapter$ViewHolder_ViewBinding(SportFishingEventAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.concept = Utils.findRequiredViewAsType(source, R.id.event_item, "field 'concept'", TextView.class);
  }

  @Override
  public void unbind() {
    SportFishingEventAdapter.ViewHolder target = this.target;
    // target is nulled before the field, so a repeated unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.concept = null;
  }
}
