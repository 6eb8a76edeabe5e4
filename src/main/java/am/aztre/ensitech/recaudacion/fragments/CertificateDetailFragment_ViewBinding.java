/*
 * ButterKnife binding for CertificateDetailFragment: it assigns the details list view and the
 * payment button, and routes the button's debounced clicks to toPayment, which takes no view
 * argument. unbind runs once, clearing both fields and the button's listener.
 */
package am.aztre.ensitech.recaudacion.fragments;

import am.aztre.ensitech.recaudacion.R;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CertificateDetailFragment_ViewBinding implements Unbinder {
  private CertificateDetailFragment target;

  private View view7f090128;

  public CertificateDetailFragment_ViewBinding(final CertificateDetailFragment target,
      View source) {
    this.target = target;

    View view;
    target.detailsRecyclerView = Utils.findRequiredView(source, R.id.cr_details_list, "field 'detailsRecyclerView'");
    // The same view serves as the toPayment field and as the click source, so it is both stored on
    // the fragment and kept here for unbind.
    view = Utils.findRequiredView(source, R.id.cv_detail_topayment, "field 'toPayment' and method 'toPayment'");
    target.toPayment = Utils.castView(view, R.id.cv_detail_topayment, "field 'toPayment'", Button.class);
    view7f090128 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toPayment();
      }
    });
  }

  @Override
  public void unbind() {
    CertificateDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.detailsRecyclerView = null;
    target.toPayment = null;

    view7f090128.setOnClickListener(null);
    view7f090128 = null;
  }
}
