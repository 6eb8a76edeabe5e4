/*
 * ButterKnife binding for AgreementFragment. The constructor looks up each required view in the
 * inflated layout, assigns the fragment's fields and routes debounced clicks on the search button
 * to search. unbind nulls those fields and removes the click listener. It may be called only once.
 */
package am.aztre.ensitech.recaudacion.fragments;

import am.aztre.ensitech.recaudacion.R;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AgreementFragment_ViewBinding implements Unbinder {
  private AgreementFragment target;

  private View view1095;

  public AgreementFragment_ViewBinding(final AgreementFragment target, View source) {
    this.target = target;

    View view;
    target.tagProfileName = Utils.findRequiredViewAsType(source, R.id.rv_tag_name, "field 'tagProfileName'", TextView.class);
    target.agreementET = Utils.findRequiredViewAsType(source, R.id.ag_agreement_number, "field 'agreementET'", EditText.class);
    // One lookup serves both the searchBtn field and the click method. If the view is missing, the
    // description string is used in the error.
    view = Utils.findRequiredView(source, R.id.ag_search, "field 'searchBtn' and method 'search'");
    target.searchBtn = Utils.castView(view, R.id.ag_search, "field 'searchBtn'", Button.class);
    // Kept so unbind can later remove the listener from the same view.
    view1095 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search(p0);
      }
    });
    target.listEntitiesRV = Utils.findRequiredView(source, R.id.az_agreement_list, "field 'listEntitiesRV'");
  }

  @Override
  public void unbind() {
    AgreementFragment target = this.target;
    // A second unbind call throws instead of clearing the bindings again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tagProfileName = null;
    target.agreementET = null;
    target.searchBtn = null;
    target.listEntitiesRV = null;

    view1095.setOnClickListener(null);
    view1095 = null;
  }
}
