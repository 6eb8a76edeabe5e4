/*
 * Binds SelectPaymentFragment's three view fields to the inflated layout and clears them again on
 * unbind. Every lookup is required, so a missing id makes the constructor throw rather than leave
 * a null field. The list is bound as a plain View, which leaves the RecyclerView type check to the
 * fragment.
 */
package am.aztre.ensitech.recaudacion.fragments;

import am.aztre.ensitech.recaudacion.R;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SelectPaymentFragment_ViewBinding implements Unbinder {
  private SelectPaymentFragment target;

  public SelectPaymentFragment_ViewBinding(SelectPaymentFragment target, View source) {
    this.target = target;

    target.listSelectPaymentRecyclerView = Utils.findRequiredView(source, R.id.sp_type_list, "field 'listSelectPaymentRecyclerView'");
    target.paymentDescriptionTV = Utils.findRequiredViewAsType(source, R.id.rp_description, "field 'paymentDescriptionTV'", TextView.class);
    target.paymentAmountTV = Utils.findRequiredViewAsType(source, R.id.rp_amount, "field 'paymentAmountTV'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectPaymentFragment target = this.target;
    // target is nulled on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listSelectPaymentRecyclerView = null;
    target.paymentDescriptionTV = null;
    target.paymentAmountTV = null;
  }
}
