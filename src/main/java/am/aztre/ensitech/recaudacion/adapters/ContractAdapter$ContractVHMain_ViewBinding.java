/*
 * Butter Knife binding for ContractVHMain: the constructor finds the btncontract view in the
 * inflated row and stores it as a Button in the holder, and unbind drops that reference; unbind
 * may run only once, and a second call throws.
 */
package am.aztre.ensitech.recaudacion.adapters;

import am.aztre.ensitech.recaudacion.R;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ContractAdapter$ContractVHMain_ViewBinding implements Unbinder {
  private ContractAdapter.ContractVHMain target;

  public ContractAdapter$ContractVHMain_ViewBinding(ContractAdapter.ContractVHMain target,
      View source) {
    this.target = target;

    target.contractBtn = Utils.findRequiredViewAsType(source, R.id.btncontract, "field 'contractBtn'", Button.class);
  }

  @Override
  public void unbind() {
    ContractAdapter.ContractVHMain target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contractBtn = null;
  }
}
