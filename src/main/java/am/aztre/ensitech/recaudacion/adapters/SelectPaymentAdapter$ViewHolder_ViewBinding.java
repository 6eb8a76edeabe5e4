/*
 * Binds the single descriptionPaymentType text view of a SelectPaymentAdapter row holder from the
 * select_payment_type id, and clears it on unbind. The lookup is required. unbind may run only
 * once: the target is set to null first, so a second call throws.
 */
package am.aztre.ensitech.recaudacion.adapters;

import am.aztre.ensitech.recaudacion.R;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SelectPaymentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectPaymentAdapter.ViewHolder target;

  @UiThread
  public SelectPaymentAdapter$ViewHolder_ViewBinding(SelectPaymentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.descriptionPaymentType = Utils.findRequiredViewAsType(source, R.id.select_payment_type, "field 'descriptionPaymentType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectPaymentAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.descriptionPaymentType = null;
  }
}
