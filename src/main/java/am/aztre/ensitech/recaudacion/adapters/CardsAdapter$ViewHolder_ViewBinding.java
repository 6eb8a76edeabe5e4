/*
 * Binds the single ImageView field of a CardsAdapter.ViewHolder to the view with id icon_card and
 * nulls it on unbind; a second unbind throws because the target is cleared first.
 */
package am.aztre.ensitech.recaudacion.adapters;

import am.aztre.ensitech.recaudacion.R;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CardsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CardsAdapter.ViewHolder target;

  public CardsAdapter$ViewHolder_ViewBinding(CardsAdapter.ViewHolder target, View source) {
    this.target = target;

    target.icon = Utils.findRequiredViewAsType(source, R.id.icon_card, "field 'icon'", ImageView.class);
  }

  @Override
  public void unbind() {
    CardsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
  }
}
