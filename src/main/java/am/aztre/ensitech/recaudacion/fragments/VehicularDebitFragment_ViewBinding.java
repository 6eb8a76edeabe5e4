/*
 * Connects a VehicularDebitFragment to its inflated layout. The constructor looks up each view the
 * fragment uses by resource ID and stores it in the matching fragment field. It also attaches
 * click and checked-change listeners that forward to the fragment's show, payment and
 * onShipmentSelected methods. The four views that carry listeners are also kept in this binding's
 * own fields, so unbind can detach those listeners later. The constructor must run first and
 * unbind at most once. After unbind every bound fragment field is null, and a second unbind
 * throws.
 */
package am.aztre.ensitech.recaudacion.fragments;

import am.aztre.ensitech.recaudacion.R;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.satsuware.usefulviews.LabelledSpinner;

public class VehicularDebitFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. unbind sets it to null, and that is how a repeated unbind is detected.
   */
  private VehicularDebitFragment target;

  /**
   * Kept only so unbind can remove this button's click listener. The next three fields do the same
   * for their own listeners.
   */
  private View detailsBtnView;

  private View paymentBtnView;

  private View chkstateView;

  private View chkNationalView;

  /**
   * Each lookup goes through Butter Knife's "required" helpers, which fail at once if the ID is
   * absent from source instead of leaving a null field. The quoted description names the field,
   * and the method where there is one, in that error.
   */
  public VehicularDebitFragment_ViewBinding(final VehicularDebitFragment target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener: it is found once as a plain
    // View, cast for the field, then given the listener.
    View view;
    target.amount = Utils.findRequiredViewAsType(source, R.id.vd_amount_layout, "field 'amount'", LinearLayout.class);
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.vd_title, "field 'titleTV'", TextView.class);
    target.amountTV = Utils.findRequiredViewAsType(source, R.id.vd_amount, "field 'amountTV'", TextView.class);
    // Lookup and cast are split so the raw View can get the listener and be remembered for unbind,
    // while the fragment field gets the Button type.
    view = Utils.findRequiredView(source, R.id.vd_details, "field 'detailsBtn' and method 'show'");
    target.detailsBtn = Utils.castView(view, R.id.vd_details, "field 'detailsBtn'", Button.class);
    detailsBtnView = view;
    // Butter Knife's debouncing listener passes a click to doClick and drops another click that
    // arrives before it re-enables itself on the main thread. This stops a quick double tap from
    // calling show twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.show(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vd_payment, "field 'paymentBtn' and method 'payment'");
    target.paymentBtn = Utils.castView(view, R.id.vd_payment, "field 'paymentBtn'", Button.class);
    paymentBtnView = view;
    // Same debouncing pattern, forwarding to payment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.payment(p0);
      }
    });
    target.sectionPayment = Utils.findRequiredViewAsType(source, R.id.vd_payment_section, "field 'sectionPayment'", LinearLayout.class);
    target.sectionFolioResume = Utils.findRequiredViewAsType(source, R.id.vd_folio_resume_section, "field 'sectionFolioResume'", LinearLayout.class);
    target.sectionFolioAccount = Utils.findRequiredViewAsType(source, R.id.vd_account_section, "field 'sectionFolioAccount'", LinearLayout.class);
    target.deliveryType = Utils.findRequiredViewAsType(source, R.id.dc_type_delivery, "field 'deliveryType'", LabelledSpinner.class);
    target.instruccionDetail = Utils.findRequiredViewAsType(source, R.id.vd_instruction_msg, "field 'instruccionDetail'", TextView.class);
    target.trackingLink = Utils.findRequiredViewAsType(source, R.id.vd_tracking_link, "field 'trackingLink'", TextView.class);
    target.agencyLink = Utils.findRequiredViewAsType(source, R.id.vd_agency_link, "field 'agencyLink'", TextView.class);
    target.agency = Utils.findRequiredViewAsType(source, R.id.vd_agency, "field 'agency'", LinearLayout.class);
    target.folioDetails = Utils.findRequiredViewAsType(source, R.id.vd_folio_details, "field 'folioDetails'", TextView.class);
    target.layoutAddress = Utils.findRequiredViewAsType(source, R.id.vd_account_address, "field 'layoutAddress'", LinearLayout.class);
    target.accountFolio = Utils.findRequiredViewAsType(source, R.id.vd_account_folio, "field 'accountFolio'", TextView.class);
    target.street = Utils.findRequiredViewAsType(source, R.id.vd_account_street, "field 'street'", TextView.class);
    target.state = Utils.findRequiredViewAsType(source, R.id.vd_account_state, "field 'state'", TextView.class);
    target.municipality = Utils.findRequiredViewAsType(source, R.id.vd_account_municipality, "field 'municipality'", TextView.class);
    target.neighborhood = Utils.findRequiredViewAsType(source, R.id.vd_account_neighborhood, "field 'neighborhood'", TextView.class);
    target.extNum = Utils.findRequiredViewAsType(source, R.id.vd_account_extNum, "field 'extNum'", TextView.class);
    target.intNum = Utils.findRequiredViewAsType(source, R.id.vd_account_intNum, "field 'intNum'", TextView.class);
    target.locality = Utils.findRequiredViewAsType(source, R.id.vd_account_locality, "field 'locality'", TextView.class);
    target.between = Utils.findRequiredViewAsType(source, R.id.vd_account_between, "field 'between'", TextView.class);
    target.postalCode = Utils.findRequiredViewAsType(source, R.id.vd_account_postal_code, "field 'postalCode'", TextView.class);
    target.delivaryState = Utils.findRequiredViewAsType(source, R.id.vd_delivery_state, "field 'delivaryState'", LinearLayout.class);
    target.delivaryNational = Utils.findRequiredViewAsType(source, R.id.vd_delivery_national, "field 'delivaryNational'", LinearLayout.class);
    // Both shipment checkboxes call the same onShipmentSelected. The fragment gets the toggled
    // CompoundButton as p0, which tells the two apart, and the new checked state as p1.
    view = Utils.findRequiredView(source, R.id.checkBox, "field 'chkstate' and method 'onShipmentSelected'");
    target.chkstate = Utils.castView(view, R.id.checkBox, "field 'chkstate'", CheckBox.class);
    // The raw view is kept so unbind can clear its checked-change listener.
    chkstateView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onShipmentSelected(p0, p1);
      }
    });
    // Second checkbox bound the same way, with its own stored view for unbind.
    view = Utils.findRequiredView(source, R.id.checkBoxNational, "field 'chkNational' and method 'onShipmentSelected'");
    target.chkNational = Utils.castView(view, R.id.checkBoxNational, "field 'chkNational'", CheckBox.class);
    chkNationalView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onShipmentSelected(p0, p1);
      }
    });
    target.deliveryPrice = Utils.findRequiredViewAsType(source, R.id.vd_delivery_price, "field 'deliveryPrice'", TextView.class);
    target.delivery = Utils.findRequiredViewAsType(source, R.id.vd_delivery, "field 'delivery'", LinearLayout.class);
    target.deliveryPriceNational = Utils.findRequiredViewAsType(source, R.id.vd_delivery_price_national, "field 'deliveryPriceNational'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copies the target to a local before clearing the field, so the lines below can still null
    // the fragment's view references.
    VehicularDebitFragment target = this.target;
    // A second call throws here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each view field on the fragment, so the fragment no longer references the inflated
    // views after unbind.
    target.amount = null;
    target.titleTV = null;
    target.amountTV = null;
    target.detailsBtn = null;
    target.paymentBtn = null;
    target.sectionPayment = null;
    target.sectionFolioResume = null;
    target.sectionFolioAccount = null;
    target.deliveryType = null;
    target.instruccionDetail = null;
    target.trackingLink = null;
    target.agencyLink = null;
    target.agency = null;
    target.folioDetails = null;
    target.layoutAddress = null;
    target.accountFolio = null;
    target.street = null;
    target.state = null;
    target.municipality = null;
    target.neighborhood = null;
    target.extNum = null;
    target.intNum = null;
    target.locality = null;
    target.between = null;
    target.postalCode = null;
    target.delivaryState = null;
    target.delivaryNational = null;
    target.chkstate = null;
    target.chkNational = null;
    target.deliveryPrice = null;
    target.delivery = null;
    target.deliveryPriceNational = null;

    // The anonymous listeners reference the fragment through target. They are removed from the
    // views before the stored view references are dropped.
    detailsBtnView.setOnClickListener(null);
    detailsBtnView = null;
    paymentBtnView.setOnClickListener(null);
    paymentBtnView = null;
    ((CompoundButton) chkstateView).setOnCheckedChangeListener(null);
    chkstateView = null;
    ((CompoundButton) chkNationalView).setOnCheckedChangeListener(null);
    chkNationalView = null;
  }
}
