/*
 * Wires a SportFishingFragment to its layout. It stores the three buttons and the events list view
 * in the fragment's fields and attaches debounced click listeners that call goToRequestPermission,
 * goToPermissions, openContacts and onBack. The back button is given a listener but is not stored
 * in any fragment field. The four clicked views are kept here so unbind can remove their listeners
 * after clearing the fragment's fields. Calling unbind twice throws IllegalStateException.
 */
package am.aztre.ensitech.recaudacion.fragments;

import am.aztre.ensitech.recaudacion.R;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SportFishingFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null marks the binding as released.
   */
  private SportFishingFragment target;

  private View view7f0902d6;

  private View view7f0902d5;

  private View view7f0902d3;

  private View view7f090099;

  @UiThread
  public SportFishingFragment_ViewBinding(final SportFishingFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.sf_btn_request, "field 'btnRequestPermission' and method 'goToRequestPermission'");
    target.btnRequestPermission = Utils.castView(view, R.id.sf_btn_request, "field 'btnRequestPermission'", Button.class);
    view7f0902d6 = view;
    // Debounced: a second click before the main thread's next turn is ignored, so a double tap
    // opens the request flow once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToRequestPermission(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sf_btn_permission, "field 'btnPermission' and method 'goToPermissions'");
    target.btnPermission = Utils.castView(view, R.id.sf_btn_permission, "field 'btnPermission'", Button.class);
    view7f0902d5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToPermissions(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sf_btn_contacts, "field 'btnContacts' and method 'openContacts'");
    target.btnContacts = Utils.castView(view, R.id.sf_btn_contacts, "field 'btnContacts'", Button.class);
    view7f0902d3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openContacts(p0);
      }
    });
    // Stored without a cast, matching the fragment's plain View field. The fragment checks whether
    // it is a RecyclerView itself.
    target.contractsRecyclerView = Utils.findRequiredView(source, R.id.sf_events_list, "field 'contractsRecyclerView'");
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
  @CallSuper
  public void unbind() {
    SportFishingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnRequestPermission = null;
    target.btnPermission = null;
    target.btnContacts = null;
    target.contractsRecyclerView = null;

    // Listeners are removed after the fields are cleared, so no later click on these views reaches
    // the fragment.
    view7f0902d6.setOnClickListener(null);
    view7f0902d6 = null;
    view7f0902d5.setOnClickListener(null);
    view7f0902d5 = null;
    view7f0902d3.setOnClickListener(null);
    view7f0902d3 = null;
    view7f090099.setOnClickListener(null);
    view7f090099 = null;
  }
}
