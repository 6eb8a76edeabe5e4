/*
 * Attaches the seven text views of an express vehicle payment row to
 * VehicularExpressAdapter.VehicularExpressVH, and detaches them when unbound. The constructor
 * looks up the payment status, folio, expiry date and total, then the vehicle's brand, model and
 * color. unbind releases the holder and nulls every field. A binder supports a single unbind.
 */
package am.aztre.ensitech.recaudacion.adapters;

import am.aztre.ensitech.recaudacion.R;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class VehicularExpressAdapter$VehicularExpressVH_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the check in unbind relies on that.
   */
  private VehicularExpressAdapter.VehicularExpressVH target;

  public VehicularExpressAdapter$VehicularExpressVH_ViewBinding(VehicularExpressAdapter.VehicularExpressVH target,
      View source) {
    this.target = target;

    // Each lookup below fails immediately with the field's name if the row layout has no view with
    // that id, so a missing id shows up as soon as a holder is created.
    target.statusTV = Utils.findRequiredViewAsType(source, R.id.ve_status, "field 'statusTV'", TextView.class);
    target.folioTV = Utils.findRequiredViewAsType(source, R.id.ve_folio, "field 'folioTV'", TextView.class);
    target.expDateTV = Utils.findRequiredViewAsType(source, R.id.ve_exp_date, "field 'expDateTV'", TextView.class);
    target.totalTV = Utils.findRequiredViewAsType(source, R.id.ve_total, "field 'totalTV'", TextView.class);
    target.brandTV = Utils.findRequiredViewAsType(source, R.id.ve_brand, "field 'brandTV'", TextView.class);
    target.modelTV = Utils.findRequiredViewAsType(source, R.id.ve_model, "field 'modelTV'", TextView.class);
    target.colorTV = Utils.findRequiredViewAsType(source, R.id.ve_color, "field 'colorTV'", TextView.class);
  }

  @Override
  public void unbind() {
    VehicularExpressAdapter.VehicularExpressVH target = this.target;
    // Guards against unbinding twice, which would otherwise mean working on a holder that is
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these drops the holder's references to the row's views.
    target.statusTV = null;
    target.folioTV = null;
    target.expDateTV = null;
    target.totalTV = null;
    target.brandTV = null;
    target.modelTV = null;
    target.colorTV = null;
  }
}
