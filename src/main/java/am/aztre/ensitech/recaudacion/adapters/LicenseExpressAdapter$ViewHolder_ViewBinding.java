/*
 * Connects LicenseExpressAdapter.ViewHolder to its row layout. The constructor finds ten views by
 * id and assigns them to the holder's fields, then wires the continue button to the holder's
 * nextStep through a debouncing listener. unbind clears all the fields and detaches that listener.
 * It may run only once, since a second call throws.
 */
package am.aztre.ensitech.recaudacion.adapters;

import am.aztre.ensitech.recaudacion.R;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.switchmaterial.SwitchMaterial;

import segmented_control.widget.custom.android.com.segmentedcontrol.SegmentedControl;

public class LicenseExpressAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LicenseExpressAdapter.ViewHolder target;

  /**
   * Holds the continue button so unbind can remove its listener later.
   */
  private View view7f09020c;

  public LicenseExpressAdapter$ViewHolder_ViewBinding(final LicenseExpressAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.nameLbl = Utils.findRequiredViewAsType(source, R.id.le_full_name, "field 'nameLbl'", TextView.class);
    target.addressLbl = Utils.findRequiredViewAsType(source, R.id.le_address, "field 'addressLbl'", TextView.class);
    target.rfcLbl = Utils.findRequiredViewAsType(source, R.id.le_rfc, "field 'rfcLbl'", TextView.class);
    target.licenseTypeLbl = Utils.findRequiredViewAsType(source, R.id.le_license_type, "field 'licenseTypeLbl'", TextView.class);
    target.validitySC = Utils.findRequiredViewAsType(source, R.id.le_validity, "field 'validitySC'", SegmentedControl.class);
    target.validityRateLbl = Utils.findRequiredViewAsType(source, R.id.le_validity_rate, "field 'validityRateLbl'", TextView.class);
    target.insuranceAmountLbl = Utils.findRequiredViewAsType(source, R.id.le_insurance_amount, "field 'insuranceAmountLbl'", TextView.class);
    target.deliveryAmountLbl = Utils.findRequiredViewAsType(source, R.id.le_delivery_amount, "field 'deliveryAmountLbl'", TextView.class);
    target.insuranceSW = Utils.findRequiredViewAsType(source, R.id.le_insurance_sw, "field 'insuranceSW'", SwitchMaterial.class);
    target.deliverySW = Utils.findRequiredViewAsType(source, R.id.le_delivery_sw, "field 'deliverySW'", SwitchMaterial.class);
    // Required view, so a layout without the continue button fails here rather than when the
    // button is clicked.
    view = Utils.findRequiredView(source, R.id.lic_exp_continue, "method 'nextStep'");
    view7f09020c = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap does not start
    // nextStep twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.nextStep(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    LicenseExpressAdapter.ViewHolder target = this.target;
    // Because target is nulled below, a second unbind throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameLbl = null;
    target.addressLbl = null;
    target.rfcLbl = null;
    target.licenseTypeLbl = null;
    target.validitySC = null;
    target.validityRateLbl = null;
    target.insuranceAmountLbl = null;
    target.deliveryAmountLbl = null;
    target.insuranceSW = null;
    target.deliverySW = null;

    // Detaching the listener releases the reference it holds to the holder through target.
    view7f09020c.setOnClickListener(null);
    view7f09020c = null;
  }
}
