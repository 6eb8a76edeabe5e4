/*
 * Binds the list and total views of SportFishingRequestFragment and hooks its back, new and pay
 * buttons to onBack, addSolicitation and goToPayment. Each clicked view is held in a field so
 * unbind can remove its listener, and unbind also nulls the fragment's bound fields.
 */
package am.aztre.ensitech.recaudacion.fragments;

import am.aztre.ensitech.recaudacion.R;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SportFishingRequestFragment_ViewBinding implements Unbinder {
  private SportFishingRequestFragment target;

  private View view7f090099;

  private View view7f09030f;

  private View view7f090310;

  public SportFishingRequestFragment_ViewBinding(SportFishingRequestFragment target,
      View source) {
    this.target = target;

    View view;
    // Both lookups throw if the view is missing or of another type.
    target.requestRecyclerView = Utils.findRequiredViewAsType(source, R.id.sps_request_list, "field 'requestRecyclerView'", RecyclerView.class);
    target.sfTotal = Utils.findRequiredViewAsType(source, R.id.sps_total_request, "field 'sfTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onBack'");
    view7f090099 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sps_new, "method 'addSolicitation'");
    view7f09030f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addSolicitation(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sps_pay, "method 'goToPayment'");
    view7f090310 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // goToPayment takes no argument, so the clicked view is not passed on.
        target.goToPayment();
      }
    });
  }

  @Override
  public void unbind() {
    SportFishingRequestFragment target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.requestRecyclerView = null;
    target.sfTotal = null;

    // Removing the listeners keeps the buttons from calling the fragment after unbind.
    view7f090099.setOnClickListener(null);
    view7f090099 = null;
    view7f09030f.setOnClickListener(null);
    view7f09030f = null;
    view7f090310.setOnClickListener(null);
    view7f090310 = null;
  }
}
