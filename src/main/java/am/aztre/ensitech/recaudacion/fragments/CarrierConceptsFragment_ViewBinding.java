/*
 * ButterKnife binding for CarrierConceptsFragment: the constructor looks up four views by id in
 * the inflated layout, assigns them to the fragment's fields, and attaches debounced click
 * listeners that call setPaymentBtn and cleanAll. unbind reverses this once, nulling the fields
 * and detaching both listeners.
 */
package am.aztre.ensitech.recaudacion.fragments;

import am.aztre.ensitech.recaudacion.R;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CarrierConceptsFragment_ViewBinding implements Unbinder {
  private CarrierConceptsFragment target;

  private View view7f0900bd;

  private View view7f0900bb;

  /**
   * Each lookup throws if its id is missing from source, so the layout must contain all four
   * views; the two clicked buttons are also kept here so that unbind can detach their listeners.
   */
  public CarrierConceptsFragment_ViewBinding(final CarrierConceptsFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.cc_continue_btn, "field 'paymentBtn' and method 'setPaymentBtn'");
    target.paymentBtn = Utils.castView(view, R.id.cc_continue_btn, "field 'paymentBtn'", Button.class);
    view7f0900bd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setPaymentBtn(p0);
      }
    });
    target.listCarrierConceptsRecyclerView = Utils.findRequiredView(source, R.id.carrier_concepts_list, "field 'listCarrierConceptsRecyclerView'");
    target.amountTV = Utils.findRequiredViewAsType(source, R.id.cc_concept_amount, "field 'amountTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cc_clean_all_btn, "field 'ccCleanAll' and method 'cleanAll'");
    target.ccCleanAll = Utils.castView(view, R.id.cc_clean_all_btn, "field 'ccCleanAll'", Button.class);
    view7f0900bb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cleanAll(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CarrierConceptsFragment target = this.target;
    // A second unbind fails here instead of dereferencing the already cleared view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.paymentBtn = null;
    target.listCarrierConceptsRecyclerView = null;
    target.amountTV = null;
    target.ccCleanAll = null;

    view7f0900bd.setOnClickListener(null);
    view7f0900bd = null;
    view7f0900bb.setOnClickListener(null);
    view7f0900bb = null;
  }
}
