/*
 * Binds the three TextViews of a license row to LicenseAdapter.ViewHolder. The constructor looks
 * each one up by id and fails if a view is missing or of the wrong type. unbind clears the fields
 * and may run only once.
 */
package am.aztre.ensitech.recaudacion.adapters;

import am.aztre.ensitech.recaudacion.R;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class LicenseAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LicenseAdapter.ViewHolder target;

  public LicenseAdapter$ViewHolder_ViewBinding(LicenseAdapter.ViewHolder target, View source) {
    this.target = target;

    target.licenseType = Utils.findRequiredViewAsType(source, R.id.dl_type, "field 'licenseType'", TextView.class);
    target.licenseNumber = Utils.findRequiredViewAsType(source, R.id.dl_number, "field 'licenseNumber'", TextView.class);
    target.licenseExpireDate = Utils.findRequiredViewAsType(source, R.id.dl_expire_date, "field 'licenseExpireDate'", TextView.class);
  }

  @Override
  public void unbind() {
    LicenseAdapter.ViewHolder target = this.target;
    // Because target is nulled below, a second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.licenseType = null;
    target.licenseNumber = null;
    target.licenseExpireDate = null;
  }
}
