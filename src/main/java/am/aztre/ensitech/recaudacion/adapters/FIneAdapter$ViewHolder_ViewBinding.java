/*
 * Finds the four reference and amount text views of a fine row inside the inflated view and
 * assigns them to the holder. unbind sets those fields back to null and can run only once, since
 * it clears the target and throws on a second call.
 */
package am.aztre.ensitech.recaudacion.adapters;

import am.aztre.ensitech.recaudacion.R;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class FIneAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind. A non-null value means the bindings are still active.
   */
  private FIneAdapter.ViewHolder target;

  public FIneAdapter$ViewHolder_ViewBinding(FIneAdapter.ViewHolder target, View source) {
    this.target = target;

    target.reference = Utils.findRequiredViewAsType(source, R.id.fine_reference_tv, "field 'reference'", TextView.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.fine_amont_base_tv, "field 'amount'", TextView.class);
    target.actAmount = Utils.findRequiredViewAsType(source, R.id.fine_amount_act_tv, "field 'actAmount'", TextView.class);
    target.execAmount = Utils.findRequiredViewAsType(source, R.id.fine_exec_amount_tv, "field 'execAmount'", TextView.class);
  }

  @Override
  public void unbind() {
    FIneAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reference = null;
    target.amount = null;
    target.actAmount = null;
    target.execAmount = null;
  }
}
