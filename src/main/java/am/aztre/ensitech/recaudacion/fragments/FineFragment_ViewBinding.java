/*
 * Binds FineFragment's user-name label and list view by id and wires the back button to onBack
 * through a debounced click listener. unbind nulls the fields and removes that listener. A second
 * unbind throws IllegalStateException, because target is cleared on the first call.
 */
package am.aztre.ensitech.recaudacion.fragments;

import am.aztre.ensitech.recaudacion.R;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FineFragment_ViewBinding implements Unbinder {
  private FineFragment target;

  /**
   * Kept only so that unbind can remove the click listener.
   */
  private View view2131296409;

  public FineFragment_ViewBinding(final FineFragment target, View source) {
    this.target = target;

    View view;
    target.userNameTV = Utils.findRequiredViewAsType(source, R.id.fine_list_current_user_tv, "field 'userNameTV'", TextView.class);
    // Looked up without a type check, because the field is declared as a plain View.
    target.fineReciclerView = Utils.findRequiredView(source, R.id.az_fine_list, "field 'fineReciclerView'");
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onBack'");
    view2131296409 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userNameTV = null;
    target.fineReciclerView = null;

    view2131296409.setOnClickListener(null);
    view2131296409 = null;
  }
}
