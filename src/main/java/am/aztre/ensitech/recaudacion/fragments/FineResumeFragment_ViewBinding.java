/*
 * Connects a FineResumeFragment to its inflated layout. The constructor finds three TextViews and
 * the continue Button by resource id and stores them in the fragment's fields. Clicks on that
 * button go to loadData through a debouncing listener. unbind reverses this once, nulling the
 * fields and detaching the listener.
 */
package am.aztre.ensitech.recaudacion.fragments;

import am.aztre.ensitech.recaudacion.R;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FineResumeFragment_ViewBinding implements Unbinder {
  private FineResumeFragment target;

  /**
   * Held so unbind can remove the click listener from the same button instance it was set on.
   */
  private View view7f0802f4;

  public FineResumeFragment_ViewBinding(final FineResumeFragment target, View source) {
    this.target = target;

    View view;
    target.agencyTV = Utils.findRequiredViewAsType(source, R.id.fine_detail_agency_tv, "field 'agencyTV'", TextView.class);
    target.reasonTV = Utils.findRequiredViewAsType(source, R.id.fine_detail_reason_tv, "field 'reasonTV'", TextView.class);
    target.descriptionStatusTV = Utils.findRequiredViewAsType(source, R.id.fine_detail_description_status_tv, "field 'descriptionStatusTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fd_btn_continue, "field 'continueBtn' and method 'loadData'");
    target.continueBtn = Utils.castView(view, R.id.fd_btn_continue, "field 'continueBtn'", Button.class);
    view7f0802f4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loadData(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FineResumeFragment target = this.target;
    // target is cleared before the fields, so a second unbind fails fast with this exception
    // instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.agencyTV = null;
    target.reasonTV = null;
    target.descriptionStatusTV = null;
    target.continueBtn = null;

    view7f0802f4.setOnClickListener(null);
    view7f0802f4 = null;
  }
}
