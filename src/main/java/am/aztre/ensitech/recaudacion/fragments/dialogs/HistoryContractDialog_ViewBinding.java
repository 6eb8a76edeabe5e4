/*
 * Ties the debts and payments buttons in a HistoryContractDialog's view to its historyDepts and
 * historyPayments fields and to its debts and payments methods. The constructor, run when
 * ButterKnife.bind is called on the dialog, finds each button, stores it, and installs a
 * debouncing listener. unbind reverses all of this exactly once.
 */
package am.aztre.ensitech.recaudacion.fragments.dialogs;

import am.aztre.ensitech.recaudacion.R;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class HistoryContractDialog_ViewBinding implements Unbinder {
  private HistoryContractDialog target;

  private View view2131296371;

  private View view2131296372;

  @UiThread
  public HistoryContractDialog_ViewBinding(HistoryContractDialog target, View source) {
    this.target = target;

    View view;
    // The lookup throws if the id is missing, and the quoted text names historyDepts and debts in
    // that error.
    view = Utils.findRequiredView(source, R.id.az_dialog_history_debts, "field 'historyDepts' and method 'debts'");
    target.historyDepts = Utils.castView(view, R.id.az_dialog_history_debts, "field 'historyDepts'", Button.class);
    view2131296371 = view;
    // The debouncing listener drops a click that closely follows another, so debts is not run
    // twice by a fast double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.debts(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.az_dialog_history_payments, "field 'historyPayments' and method 'payments'");
    target.historyPayments = Utils.castView(view, R.id.az_dialog_history_payments, "field 'historyPayments'", Button.class);
    view2131296372 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.payments(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryContractDialog target = this.target;
    // The second call to unbind finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.historyDepts = null;
    target.historyPayments = null;

    // Clearing the listeners releases the dialog that each anonymous listener captured.
    view2131296371.setOnClickListener(null);
    view2131296371 = null;
    view2131296372.setOnClickListener(null);
    view2131296372 = null;
  }
}
