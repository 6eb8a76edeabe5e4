/*
 * Connects LicenseFragment's list and name fields and its back-button handler to the inflated
 * layout; unbind clears them and the click listener, and may run only once.
 */
package am.aztre.ensitech.recaudacion.fragments;

import am.aztre.ensitech.recaudacion.R;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LicenseFragment_ViewBinding implements Unbinder {
  private LicenseFragment target;

  private View view2131296409;

  public LicenseFragment_ViewBinding(final LicenseFragment target, View source) {
    this.target = target;

    View view;
    // Looked up without a type check because the field is a plain View; LicenseFragment checks for
    // RecyclerView itself.
    target.listLicenseRecyclerView = Utils.findRequiredView(source, R.id.az_license_list, "field 'listLicenseRecyclerView'");
    target.tagName = Utils.findRequiredViewAsType(source, R.id.dl_tag_name, "field 'tagName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onBack'");
    view2131296409 = view;
    // Debounced, so a rapid double tap calls onBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LicenseFragment target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listLicenseRecyclerView = null;
    target.tagName = null;

    view2131296409.setOnClickListener(null);
    view2131296409 = null;
  }
}
