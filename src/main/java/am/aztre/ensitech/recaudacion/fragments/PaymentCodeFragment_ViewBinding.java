/*
 * Connects PaymentCodeFragment's fields and click handlers to the views of its layout and undoes
 * this in unbind. The constructor looks up each required id in the source view, assigns the typed
 * fields and attaches DebouncingOnClickListener instances that call the fragment's handler
 * methods. Each clickable view is also kept in one of the view2131296714-style fields so unbind
 * can detach its listener after the fragment's references are cleared.
 */
package am.aztre.ensitech.recaudacion.fragments;

import am.aztre.ensitech.recaudacion.R;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PaymentCodeFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, which marks the bindings as cleared.
   */
  private PaymentCodeFragment target;

  private View view2131296714;

  private View view2131296716;

  private View view2131296712;

  private View view2131296715;

  private View view2131296713;

  /**
   * Every lookup is a required one: if an id is missing from the layout, ButterKnife throws, and
   * the description string names the field or method in the message.
   */
  public PaymentCodeFragment_ViewBinding(final PaymentCodeFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.gc_send_my_mail, "field 'sendMyMail' and method 'sendToMyMail'");
    target.sendMyMail = Utils.castView(view, R.id.gc_send_my_mail, "field 'sendMyMail'", ImageButton.class);
    view2131296714 = view;
    // The debouncing listener drops extra clicks arriving in quick succession, so one tap runs
    // sendToMyMail once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendToMyMail(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gc_show_ticket, "field 'showTicket' and method 'showTicket'");
    target.showTicket = Utils.castView(view, R.id.gc_show_ticket, "field 'showTicket'", ImageButton.class);
    view2131296716 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showTicket(p0);
      }
    });
    target.dateTV = Utils.findRequiredViewAsType(source, R.id.payment_to, "field 'dateTV'", TextView.class);
    target.amountTV = Utils.findRequiredViewAsType(source, R.id.payment_amount, "field 'amountTV'", TextView.class);
    target.codeTV = Utils.findRequiredViewAsType(source, R.id.payment_code, "field 'codeTV'", TextView.class);
    // gc_copy has a click handler but no field, so the view is kept only here for unbind.
    view = Utils.findRequiredView(source, R.id.gc_copy, "method 'copy'");
    view2131296712 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.copy(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gc_share, "method 'share'");
    view2131296715 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gc_digital_pass, "method 'digital_pass'");
    view2131296713 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.digital_pass(p0);
      }
    });
  }

  /**
   * Can run only once per binding.
   */
  @Override
  public void unbind() {
    PaymentCodeFragment target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sendMyMail = null;
    target.showTicket = null;
    target.dateTV = null;
    target.amountTV = null;
    target.codeTV = null;

    // Removing each listener drops the anonymous listener's link back to the fragment held by the
    // views.
    view2131296714.setOnClickListener(null);
    view2131296714 = null;
    view2131296716.setOnClickListener(null);
    view2131296716 = null;
    view2131296712.setOnClickListener(null);
    view2131296712 = null;
    view2131296715.setOnClickListener(null);
    view2131296715 = null;
    view2131296713.setOnClickListener(null);
    view2131296713 = null;
  }
}
