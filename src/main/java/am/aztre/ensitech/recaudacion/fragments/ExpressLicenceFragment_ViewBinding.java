/*
 * Connects ExpressLicenceFragment to its inflated layout: the constructor finds the folio field,
 * the list and the validate button, assigns the fields and attaches listeners that forward focus
 * changes to onFocus and clicks to validate. unbind clears those fields and listeners.
 */
package am.aztre.ensitech.recaudacion.fragments;

import am.aztre.ensitech.recaudacion.R;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ExpressLicenceFragment_ViewBinding implements Unbinder {
  private ExpressLicenceFragment target;

  private View agreementView;
  private View validateView;

  public ExpressLicenceFragment_ViewBinding(ExpressLicenceFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails at once if the layout has no view with this id, with a message naming
    // the field and method.
    view = Utils.findRequiredView(source, R.id.le_license_folio, "field 'agreementET' and method 'onFocus'");
    target.agreementET = Utils.castView(view, R.id.le_license_folio, "field 'agreementET'", EditText.class);
    agreementView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocus(p0, p1);
      }
    });
    target.listEntitiesRV = Utils.findRequiredViewAsType(source, R.id.le_list, "field 'listEntitiesRV'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.pf_validation, "method 'validate'");
    validateView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a double tap does not start two lookups.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.validate(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ExpressLicenceFragment target = this.target;
    // target is set to null on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.agreementET = null;
    target.listEntitiesRV = null;

    agreementView.setOnFocusChangeListener(null);
    agreementView = null;
    validateView.setOnClickListener(null);
    validateView = null;
  }
}
