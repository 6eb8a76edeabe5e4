/*
 * Connects a PaymentConfirmationFragment to its inflated layout. The constructor looks up three
 * buttons and ten display views by resource id, stores each in a field of the fragment, and sends
 * each button's clicks to a fragment method. unbind() later drops those references and listeners.
 * The constructor must run with the inflated root as source before the fragment reads any of these
 * fields, and unbind() may run only once after it.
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

public class PaymentConfirmationFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. unbind() sets it to null, which is how a second unbind()
   * call is detected.
   */
  private PaymentConfirmationFragment target;

  /**
   * Only the three clickable views are kept in fields, so that unbind() can detach their
   * listeners; the views without listeners need no such field.
   */
  private View view7f0900dc;

  private View view7f0900d8;

  private View view7f0900da;

  public PaymentConfirmationFragment_ViewBinding(final PaymentConfirmationFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, with the field and method named in
    // the message. castView throws if the view is not a Button. Either way, a layout mismatch
    // shows up at bind time rather than as a null later on.
    view = Utils.findRequiredView(source, R.id.confirm_ticket, "field 'showTicket' and method 'showTicket'");
    target.showTicket = Utils.castView(view, R.id.confirm_ticket, "field 'showTicket'", Button.class);
    view7f0900dc = view;
    // Clicks pass through ButterKnife's debouncing listener, which drops a repeat click arriving
    // before the previous one has been handled, and then call the fragment's showTicket.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showTicket(p0);
      }
    });
    // The confirm_finish button is stored in the field sendEmail, but its click calls the
    // fragment's close method.
    view = Utils.findRequiredView(source, R.id.confirm_finish, "field 'sendEmail' and method 'close'");
    target.sendEmail = Utils.castView(view, R.id.confirm_finish, "field 'sendEmail'", Button.class);
    view7f0900d8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_permission, "field 'showPermission' and method 'showPermission'");
    target.showPermission = Utils.castView(view, R.id.confirm_permission, "field 'showPermission'", Button.class);
    view7f0900da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showPermission(p0);
      }
    });
    // These eight TextViews and two LinearLayouts get no listeners, so each is only looked up,
    // type-checked and assigned.
    target.foliotTV = Utils.findRequiredViewAsType(source, R.id.confirm_folio, "field 'foliotTV'", TextView.class);
    target.authTV = Utils.findRequiredViewAsType(source, R.id.confirm_auth, "field 'authTV'", TextView.class);
    target.dateTV = Utils.findRequiredViewAsType(source, R.id.confirm_date, "field 'dateTV'", TextView.class);
    target.personTV = Utils.findRequiredViewAsType(source, R.id.confirm_person, "field 'personTV'", TextView.class);
    target.amountTV = Utils.findRequiredViewAsType(source, R.id.confirm_amount, "field 'amountTV'", TextView.class);
    target.voucherTV = Utils.findRequiredViewAsType(source, R.id.confirm_voucher, "field 'voucherTV'", TextView.class);
    target.conceptTV = Utils.findRequiredViewAsType(source, R.id.confirm_concept, "field 'conceptTV'", TextView.class);
    target.openpayLL = Utils.findRequiredViewAsType(source, R.id.openpay_section, "field 'openpayLL'", LinearLayout.class);
    target.weloboxLL = Utils.findRequiredViewAsType(source, R.id.welobox_section, "field 'weloboxLL'", LinearLayout.class);
    target.weloboxTV = Utils.findRequiredViewAsType(source, R.id.confirm_weloboxnumeroguia, "field 'weloboxTV'", TextView.class);
  }

  @Override
  public void unbind() {
    PaymentConfirmationFragment target = this.target;
    // A second call throws here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields lets the old view hierarchy be released even while the
    // fragment instance lives on.
    target.showTicket = null;
    target.sendEmail = null;
    target.showPermission = null;
    target.foliotTV = null;
    target.authTV = null;
    target.dateTV = null;
    target.personTV = null;
    target.amountTV = null;
    target.voucherTV = null;
    target.conceptTV = null;
    target.openpayLL = null;
    target.weloboxLL = null;
    target.weloboxTV = null;

    // Removing each listener breaks the path from the view back to the fragment through the
    // anonymous listener class.
    view7f0900dc.setOnClickListener(null);
    view7f0900dc = null;
    view7f0900d8.setOnClickListener(null);
    view7f0900d8 = null;
    view7f0900da.setOnClickListener(null);
    view7f0900da = null;
  }
}
