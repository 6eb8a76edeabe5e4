/*
 * Binds views from the dialog's inflated layout onto WildLifeRequestDialog fields and routes their
 * events to the dialog's methods. The constructor looks up each required view by id in source. It
 * casts the description to TextView and the three inputs to EditText. It attaches focus listeners
 * that forward to onFocus, and debounced click listeners that forward to cancel and setValues.
 * Each listened view is kept in a field so unbind can detach its listener. unbind may run only
 * once, because a second call throws.
 */
package am.aztre.ensitech.recaudacion.fragments.dialogs;

import am.aztre.ensitech.recaudacion.R;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WildLifeRequestDialog_ViewBinding implements Unbinder {
  private WildLifeRequestDialog target;

  /**
   * Listened views are held only so unbind can remove their listeners; bound fields alone would
   * not be enough once the target's fields are nulled.
   */
  private View view2131231119;

  private View view2131231117;

  private View view2131231118;

  private View view2131231113;

  private View view2131231116;

  public WildLifeRequestDialog_ViewBinding(final WildLifeRequestDialog target, View source) {
    this.target = target;

    View view;
    // The quoted description names the field or method that needs the view, and is used in the
    // error raised when the id is absent from source.
    target.detailDescription = Utils.findRequiredViewAsType(source, R.id.wl_description_request, "field 'detailDescription'", TextView.class);
    view = Utils.findRequiredView(source, R.id.wl_quantity_request, "field 'detailRequest' and method 'onFocus'");
    target.detailRequest = Utils.castView(view, R.id.wl_quantity_request, "field 'detailRequest'", EditText.class);
    view2131231119 = view;
    // Quantity, amount and cost all share the single onFocus handler, which receives the focused
    // view and the new focus state so it can tell them apart.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocus(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.wl_amount_request, "field 'detailAmount' and method 'onFocus'");
    target.detailAmount = Utils.castView(view, R.id.wl_amount_request, "field 'detailAmount'", EditText.class);
    view2131231117 = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocus(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.wl_cost_request, "field 'detailCost' and method 'onFocus'");
    target.detailCost = Utils.castView(view, R.id.wl_cost_request, "field 'detailCost'", EditText.class);
    view2131231118 = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocus(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.wl_dialog_cancel, "method 'cancel'");
    view2131231113 = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a fast double tap
    // runs cancel only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wl_dialog_done, "method 'setValues'");
    view2131231116 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setValues(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WildLifeRequestDialog target = this.target;
    // A null target means unbind has already cleared everything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.detailDescription = null;
    target.detailRequest = null;
    target.detailAmount = null;
    target.detailCost = null;

    // Listeners are detached so the views no longer hold anonymous listeners that capture the
    // dialog.
    view2131231119.setOnFocusChangeListener(null);
    view2131231119 = null;
    view2131231117.setOnFocusChangeListener(null);
    view2131231117 = null;
    view2131231118.setOnFocusChangeListener(null);
    view2131231118 = null;
    view2131231113.setOnClickListener(null);
    view2131231113 = null;
    view2131231116.setOnClickListener(null);
    view2131231116 = null;
  }
}
