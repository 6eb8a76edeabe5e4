/*
 * Wires a DigitalPassFragment to its layout. The constructor finds each required view by id,
 * stores it in the fragment's fields, and gives the send-all and delete-all buttons debounced
 * listeners that call OnClickSendAll and OnClickDeleteAll. unbind nulls those fields and removes
 * both listeners, and it may be called only once.
 */
package am.aztre.ensitech.recaudacion.fragments;

import am.aztre.ensitech.recaudacion.R;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DigitalPassFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null target means the bindings were already cleared.
   */
  private DigitalPassFragment target;

  /**
   * The send-all button, kept so unbind can detach its listener.
   */
  private View view2131296633;

  /**
   * The delete-all button, kept so unbind can detach its listener.
   */
  private View view2131296624;

  public DigitalPassFragment_ViewBinding(final DigitalPassFragment target, View source) {
    this.target = target;

    View view;
    // Looked up without a type check; the fragment decides whether the view is a RecyclerView.
    target.listEntitiesRV = Utils.findRequiredView(source, R.id.dp_digital_list, "field 'listEntitiesRV'");
    view = Utils.findRequiredView(source, R.id.dp_send_all, "field 'sendBtn' and method 'OnClickSendAll'");
    target.sendBtn = Utils.castView(view, R.id.dp_send_all, "field 'sendBtn'", Button.class);
    view2131296633 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClickSendAll(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.dp_delete_all, "field 'deleteBtn' and method 'OnClickDeleteAll'");
    target.deleteBtn = Utils.castView(view, R.id.dp_delete_all, "field 'deleteBtn'", Button.class);
    view2131296624 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClickDeleteAll(clicked);
      }
    });
    target.noneInfoTV = Utils.findRequiredViewAsType(source, R.id.dp_none_info, "field 'noneInfoTV'", TextView.class);
  }

  @Override
  public void unbind() {
    DigitalPassFragment target = this.target;
    // A second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listEntitiesRV = null;
    target.sendBtn = null;
    target.deleteBtn = null;
    target.noneInfoTV = null;

    view2131296633.setOnClickListener(null);
    view2131296633 = null;
    view2131296624.setOnClickListener(null);
    view2131296624 = null;
  }
}
