/*
 * Connects SpeiPaymentFragment's nine view fields and its two button handlers to the inflated
 * layout. The two button views are kept in fields so that unbind can detach their listeners. Each
 * lookup is required and typed, so a missing id or a wrong view class makes the constructor throw.
 * unbind nulls the target first, so calling it a second time throws.
 */
package am.aztre.ensitech.recaudacion.fragments;

import am.aztre.ensitech.recaudacion.R;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SpeiPaymentFragment_ViewBinding implements Unbinder {
  private SpeiPaymentFragment target;

  /**
   * Kept only so unbind can remove the listener from the download button.
   */
  private View view2131296883;

  /**
   * Kept only so unbind can remove the listener from the finish button.
   */
  private View view2131296884;

  public SpeiPaymentFragment_ViewBinding(final SpeiPaymentFragment target, View source) {
    this.target = target;

    View view;
    // Each field is looked up by id and cast to the declared class; a wrong class throws here
    // instead of failing later in fillUI.
    target.debitCardsRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_debito, "field 'debitCardsRecyclerView'", RecyclerView.class);
    target.amoutTextView = Utils.findRequiredViewAsType(source, R.id.op_spei_amount, "field 'amoutTextView'", TextView.class);
    target.dueDateTextView = Utils.findRequiredViewAsType(source, R.id.op_spei_duedate, "field 'dueDateTextView'", TextView.class);
    target.referenceTextView = Utils.findRequiredViewAsType(source, R.id.op_spei_reference, "field 'referenceTextView'", TextView.class);
    target.conceptTextView = Utils.findRequiredViewAsType(source, R.id.op_spei_concept, "field 'conceptTextView'", TextView.class);
    target.agreementTextView = Utils.findRequiredViewAsType(source, R.id.op_spei_agreement, "field 'agreementTextView'", TextView.class);
    target.beneficiaryTextView = Utils.findRequiredViewAsType(source, R.id.op_spei_beneficiary, "field 'beneficiaryTextView'", TextView.class);
    target.clabeTextView = Utils.findRequiredViewAsType(source, R.id.op_spei_clabe, "field 'clabeTextView'", TextView.class);
    target.cardsLink = Utils.findRequiredViewAsType(source, R.id.openpay_link, "field 'cardsLink'", TextView.class);
    view = Utils.findRequiredView(source, R.id.op_btn_download, "method 'downloadSpei'");
    view2131296883 = view;
    // The debouncing listener drops a rapid repeat click, so downloadSpei is not started twice by
    // one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.downloadSpei(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.op_btn_finish, "method 'finish'");
    view2131296884 = view;
    // Same debounced forwarding for finish, which guards against launching DashActivity twice from
    // a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finish(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SpeiPaymentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.debitCardsRecyclerView = null;
    target.amoutTextView = null;
    target.dueDateTextView = null;
    target.referenceTextView = null;
    target.conceptTextView = null;
    target.agreementTextView = null;
    target.beneficiaryTextView = null;
    target.clabeTextView = null;
    target.cardsLink = null;

    // Removing the listeners drops the anonymous classes' references to the detached fragment.
    view2131296883.setOnClickListener(null);
    view2131296883 = null;
    view2131296884.setOnClickListener(null);
    view2131296884 = null;
  }
}
