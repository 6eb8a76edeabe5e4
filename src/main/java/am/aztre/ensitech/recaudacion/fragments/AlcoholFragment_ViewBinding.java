/*
 * ButterKnife binding for AlcoholFragment. The constructor looks up the user name label, the list
 * and the title view, and routes debounced clicks on the back button to onBack. unbind nulls those
 * fields and removes the listener, and it may be called only once.
 */
package am.aztre.ensitech.recaudacion.fragments;

import am.aztre.ensitech.recaudacion.R;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AlcoholFragment_ViewBinding implements Unbinder {
  private AlcoholFragment target;

  private View view985;

  public AlcoholFragment_ViewBinding(final AlcoholFragment target, View source) {
    this.target = target;

    View view;
    target.userNameTV = Utils.findRequiredViewAsType(source, R.id.alcohol_list_current_user_tv, "field 'userNameTV'", TextView.class);
    target.alcoholReciclerView = Utils.findRequiredView(source, R.id.az_alcohol_list, "field 'alcoholReciclerView'");
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTV'", TextView.class);
    // The back button is looked up only for its click method and is not stored in any fragment
    // field.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onBack'");
    // Kept so unbind can remove the listener, since no fragment field holds this view.
    view985 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AlcoholFragment target = this.target;
    // A second unbind call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userNameTV = null;
    target.alcoholReciclerView = null;
    target.titleTV = null;

    view985.setOnClickListener(null);
    view985 = null;
  }
}
