/*
 * Butter Knife binding for ContractVH: the constructor finds the icon and title views in the row
 * by id, casts them to ImageView and TextView and writes them into the holder, failing with an
 * exception that names the field if a view is absent. unbind nulls both fields and can run only
 * once.
 */
package am.aztre.ensitech.recaudacion.adapters;

import am.aztre.ensitech.recaudacion.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ContractAdapter$ContractVH_ViewBinding implements Unbinder {
  private ContractAdapter.ContractVH target;

  public ContractAdapter$ContractVH_ViewBinding(ContractAdapter.ContractVH target, View source) {
    this.target = target;

    target.iconIV = Utils.findRequiredViewAsType(source, R.id.az_contract_icon, "field 'iconIV'", ImageView.class);
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.az_contract_title, "field 'titleTV'", TextView.class);
  }

  @Override
  public void unbind() {
    ContractAdapter.ContractVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconIV = null;
    target.titleTV = null;
  }
}
