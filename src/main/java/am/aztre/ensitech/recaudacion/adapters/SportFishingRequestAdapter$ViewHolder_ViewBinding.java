/*
 * Connects the five text views and the delete button of a solicitation row to
 * SportFishingRequestAdapter.ViewHolder, and clears them on unbind. The constructor assigns RFC,
 * name, cost, email, description and delete button in turn from the row view. unbind nulls each
 * one after releasing the target.
 */
package am.aztre.ensitech.recaudacion.adapters;

import am.aztre.ensitech.recaudacion.R;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SportFishingRequestAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SportFishingRequestAdapter.ViewHolder target;

  public SportFishingRequestAdapter$ViewHolder_ViewBinding(SportFishingRequestAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the row or the view has the wrong type;
    // deleteBtn must be an ImageButton.
    target.rfcTV = Utils.findRequiredViewAsType(source, R.id.sps_rfc, "field 'rfcTV'", TextView.class);
    target.nameTV = Utils.findRequiredViewAsType(source, R.id.sps_name, "field 'nameTV'", TextView.class);
    target.costTV = Utils.findRequiredViewAsType(source, R.id.sps_cost, "field 'costTV'", TextView.class);
    target.emailTV = Utils.findRequiredViewAsType(source, R.id.sps_email, "field 'emailTV'", TextView.class);
    target.descriptionTV = Utils.findRequiredViewAsType(source, R.id.sps_description, "field 'descriptionTV'", TextView.class);
    target.deleteBtn = Utils.findRequiredViewAsType(source, R.id.sps_delete, "field 'deleteBtn'", ImageButton.class);
  }

  @Override
  public void unbind() {
    SportFishingRequestAdapter.ViewHolder target = this.target;
    // Because target is nulled first, calling unbind a second time throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rfcTV = null;
    target.nameTV = null;
    target.costTV = null;
    target.emailTV = null;
    target.descriptionTV = null;
    target.deleteBtn = null;
  }
}
