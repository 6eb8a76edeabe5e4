/*
 * Connects DigitalPassShowFragment's six view fields to views in the inflated layout by id, and
 * clears those fields again on unbind.
 */
package am.aztre.ensitech.recaudacion.fragments;

import am.aztre.ensitech.recaudacion.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DigitalPassShowFragment_ViewBinding implements Unbinder {
  private DigitalPassShowFragment target;

  public DigitalPassShowFragment_ViewBinding(DigitalPassShowFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, and the
    // description string names the field in the error.
    target.barcodeIV = Utils.findRequiredViewAsType(source, R.id.dps_barcode, "field 'barcodeIV'", ImageView.class);
    target.folioTV = Utils.findRequiredViewAsType(source, R.id.dps_folio, "field 'folioTV'", TextView.class);
    target.amountTV = Utils.findRequiredViewAsType(source, R.id.dps_amount, "field 'amountTV'", TextView.class);
    target.dateTV = Utils.findRequiredViewAsType(source, R.id.dps_date, "field 'dateTV'", TextView.class);
    target.contractTV = Utils.findRequiredViewAsType(source, R.id.dps_contract_type, "field 'contractTV'", TextView.class);
    target.logoIV = Utils.findRequiredViewAsType(source, R.id.dps_sonora_logo, "field 'logoIV'", ImageView.class);
  }

  @Override
  public void unbind() {
    DigitalPassShowFragment target = this.target;
    // unbind may be called only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barcodeIV = null;
    target.folioTV = null;
    target.amountTV = null;
    target.dateTV = null;
    target.contractTV = null;
    target.logoIV = null;
  }
}
