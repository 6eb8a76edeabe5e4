/*
 * Wires FolioPaymentFragment to its layout. It assigns the folio field, the search button and the
 * result list. It forwards focus changes on the folio field to onFocus, and clicks on the search,
 * digital pass and scan views to search, goToDigitalPass and imbscanclick. The click listeners are
 * debouncing, so rapid repeated taps do not all reach the fragment. unbind nulls the fields and
 * removes all four listeners, and throws if called again.
 */
package am.aztre.ensitech.recaudacion.fragments;

import am.aztre.ensitech.recaudacion.R;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FolioPaymentFragment_ViewBinding implements Unbinder {
  private FolioPaymentFragment target;

  /**
   * Each view that carries a listener is kept in its own field so unbind can detach the listener
   * from that exact instance.
   */
  private View view7f0802f0;

  private View view7f0802f1;

  private View view7f080144;

  private View view7f080323;

  public FolioPaymentFragment_ViewBinding(final FolioPaymentFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.fp_folio_number, "field 'agreementET' and method 'onFocus'");
    target.agreementET = Utils.castView(view, R.id.fp_folio_number, "field 'agreementET'", EditText.class);
    view7f0802f0 = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocus(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.pf_search, "field 'searchBtn' and method 'search'");
    target.searchBtn = Utils.castView(view, R.id.pf_search, "field 'searchBtn'", Button.class);
    view7f0802f1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search(p0);
      }
    });
    // The list is bound as a plain View with no listener; the fragment decides at runtime whether
    // it is a RecyclerView.
    target.listEntitiesRV = Utils.findRequiredView(source, R.id.az_folio_list, "field 'listEntitiesRV'");
    // The digital pass and scan views are not assigned to any fragment field; they are held here
    // only so their listeners can be removed.
    view = Utils.findRequiredView(source, R.id.pf_digital_pass, "method 'goToDigitalPass'");
    view7f080144 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToDigitalPass();
      }
    });
    view = Utils.findRequiredView(source, R.id.imbscan, "method 'imbscanclick'");
    view7f080323 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imbscanclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FolioPaymentFragment target = this.target;
    // Clearing target first means a repeated unbind throws instead of calling methods on views
    // that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.agreementET = null;
    target.searchBtn = null;
    target.listEntitiesRV = null;

    view7f0802f0.setOnFocusChangeListener(null);
    view7f0802f0 = null;
    view7f0802f1.setOnClickListener(null);
    view7f0802f1 = null;
    view7f080144.setOnClickListener(null);
    view7f080144 = null;
    view7f080323.setOnClickListener(null);
    view7f080323 = null;
  }
}
