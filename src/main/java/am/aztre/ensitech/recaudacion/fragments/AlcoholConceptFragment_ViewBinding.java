/*
 * ButterKnife binding for AlcoholConceptFragment. The constructor looks up each required view,
 * assigns the total label, continue button, list and action layout, and routes debounced clicks on
 * the button to setPaymentBtn. unbind nulls those fields and removes the listener, and it may be
 * called only once.
 */
package am.aztre.ensitech.recaudacion.fragments;

import am.aztre.ensitech.recaudacion.R;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AlcoholConceptFragment_ViewBinding implements Unbinder {
  private AlcoholConceptFragment target;

  private View view1078;

  public AlcoholConceptFragment_ViewBinding(final AlcoholConceptFragment target, View source) {
    this.target = target;

    View view;
    target.totalAmount = Utils.findRequiredViewAsType(source, R.id.alcohol_concept_amount, "field 'totalAmount'", TextView.class);
    // One lookup serves both the btnContinue field and the click method. If the view is missing,
    // the description string goes into the error.
    view = Utils.findRequiredView(source, R.id.alcohol_conp_continue_btn, "field 'btnContinue' and method 'setPaymentBtn'");
    target.btnContinue = Utils.castView(view, R.id.alcohol_conp_continue_btn, "field 'btnContinue'", Button.class);
    // Kept so unbind can detach the listener from the same view.
    view1078 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setPaymentBtn(p0);
      }
    });
    // Bound as a plain View with no type check, which is why the fragment tests instanceof
    // RecyclerView itself.
    target.listAlcoholConceptsRecyclerView = Utils.findRequiredView(source, R.id.alcohol_concepts_list, "field 'listAlcoholConceptsRecyclerView'");
    target.actionLayout = Utils.findRequiredViewAsType(source, R.id.action_layout, "field 'actionLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AlcoholConceptFragment target = this.target;
    // A second unbind call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.totalAmount = null;
    target.btnContinue = null;
    target.listAlcoholConceptsRecyclerView = null;
    target.actionLayout = null;

    view1078.setOnClickListener(null);
    view1078 = null;
  }
}
