/*
 * ButterKnife binding for CarrierFragment: it assigns the user name text view and the list view
 * from the inflated layout, and wires the back button to onBack through a debounced listener. The
 * back button is not stored on the fragment; only this class keeps it, so unbind can detach its
 * listener.
 */
package am.aztre.ensitech.recaudacion.fragments;

import am.aztre.ensitech.recaudacion.R;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CarrierFragment_ViewBinding implements Unbinder {
  private CarrierFragment target;

  private View view7f090099;

  public CarrierFragment_ViewBinding(final CarrierFragment target, View source) {
    this.target = target;

    View view;
    target.userNameTV = Utils.findRequiredViewAsType(source, R.id.carrier_list_current_user_tv, "field 'userNameTV'", TextView.class);
    target.carrierReciclerView = Utils.findRequiredView(source, R.id.az_carrier_list, "field 'carrierReciclerView'");
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onBack'");
    view7f090099 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CarrierFragment target = this.target;
    // Unbinding twice throws here instead of failing on the cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userNameTV = null;
    target.carrierReciclerView = null;

    view7f090099.setOnClickListener(null);
    view7f090099 = null;
  }
}
