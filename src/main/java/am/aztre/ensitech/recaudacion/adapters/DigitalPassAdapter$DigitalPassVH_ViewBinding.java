/*
 * Looks up the four display views and the options button of a digital pass row inside the inflated
 * item view and stores the views on the holder. It also wires the button so that a tap calls the
 * holder's OnClickShowOptions. unbind reverses this: it clears the holder's view fields and
 * detaches the click listener, and it can run only once.
 */
package am.aztre.ensitech.recaudacion.adapters;

import am.aztre.ensitech.recaudacion.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DigitalPassAdapter$DigitalPassVH_ViewBinding implements Unbinder {
  /**
   * This is the bound holder. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private DigitalPassAdapter.DigitalPassVH target;

  /**
   * Kept so that unbind can remove the listener from the same options view it was attached to.
   */
  private View view7f090175;

  public DigitalPassAdapter$DigitalPassVH_ViewBinding(DigitalPassAdapter.DigitalPassVH target,
      View source) {
    this.target = target;

    View view;
    target.iconIV = Utils.findRequiredViewAsType(source, R.id.dp_contract_icon, "field 'iconIV'", ImageView.class);
    target.folioTV = Utils.findRequiredViewAsType(source, R.id.dp_folio_number, "field 'folioTV'", TextView.class);
    target.impuestoTV = Utils.findRequiredViewAsType(source, R.id.dp_contract_type, "field 'impuestoTV'", TextView.class);
    target.vencimientoTV = Utils.findRequiredViewAsType(source, R.id.dp_date_end, "field 'vencimientoTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dp_more_options, "method 'OnClickShowOptions'");
    view7f090175 = view;
    // A debouncing listener, so rapid repeated taps do not each open the options menu.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickShowOptions(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DigitalPassAdapter.DigitalPassVH target = this.target;
    // A second call fails here, because the first call already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconIV = null;
    target.folioTV = null;
    target.impuestoTV = null;
    target.vencimientoTV = null;

    view7f090175.setOnClickListener(null);
    view7f090175 = null;
  }
}
