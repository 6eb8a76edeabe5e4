/*
 * Wires a FolioPaymentAdapter.FolioPaymentVH to the views of its item layout and later undoes that
 * wiring. The constructor finds five text views, an image view and two buttons in the source view
 * by resource id and stores them in the holder's fields. It also attaches click listeners that
 * forward taps to the holder's OnClickDigitalPass and onClickPay. The two button views are also
 * kept in this object so unbind can detach their listeners, and unbind works once only.
 */
package am.aztre.ensitech.recaudacion.adapters;

import am.aztre.ensitech.recaudacion.R;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FolioPaymentAdapter$FolioPaymentVH_ViewBinding implements Unbinder {
  private FolioPaymentAdapter.FolioPaymentVH target;

  private View view2131296923;

  private View view2131296925;

  public FolioPaymentAdapter$FolioPaymentVH_ViewBinding(final FolioPaymentAdapter.FolioPaymentVH target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is not in the source view or the view has a
    // different type; the quoted text names the field in that error message.
    target.statusTV = Utils.findRequiredViewAsType(source, R.id.fp_status, "field 'statusTV'", TextView.class);
    target.nameTV = Utils.findRequiredViewAsType(source, R.id.fp_name, "field 'nameTV'", TextView.class);
    target.dateTV = Utils.findRequiredViewAsType(source, R.id.fp_date, "field 'dateTV'", TextView.class);
    target.amountTV = Utils.findRequiredViewAsType(source, R.id.fp_amount, "field 'amountTV'", TextView.class);
    target.descriptionTV = Utils.findRequiredViewAsType(source, R.id.fp_description, "field 'descriptionTV'", TextView.class);
    target.iconIV = Utils.findRequiredViewAsType(source, R.id.iconIV, "field 'iconIV'", ImageView.class);
    // The untyped view is looked up once because it is needed twice: castView turns it into the
    // Button field, and the same view gets the click listener.
    view = Utils.findRequiredView(source, R.id.pf_digital_generate, "field 'btnGenerate' and method 'OnClickDigitalPass'");
    target.btnGenerate = Utils.castView(view, R.id.pf_digital_generate, "field 'btnGenerate'", Button.class);
    // Kept here only so unbind can remove the listener from this exact view.
    view2131296923 = view;
    // The debouncing listener drops further taps until the main thread resets it, so a quick
    // double tap does not run OnClickDigitalPass twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClickDigitalPass(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.pf_digital_pay, "field 'btnPay' and method 'onClickPay'");
    target.btnPay = Utils.castView(view, R.id.pf_digital_pay, "field 'btnPay'", Button.class);
    view2131296925 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickPay(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    FolioPaymentAdapter.FolioPaymentVH target = this.target;
    // A second unbind finds target already null and throws rather than clearing the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusTV = null;
    target.nameTV = null;
    target.dateTV = null;
    target.amountTV = null;
    target.descriptionTV = null;
    target.iconIV = null;
    target.btnGenerate = null;
    target.btnPay = null;

    // Removing the listeners stops the buttons from holding the holder through the anonymous
    // classes, which capture target.
    view2131296923.setOnClickListener(null);
    view2131296923 = null;
    view2131296925.setOnClickListener(null);
    view2131296925 = null;
  }
}
