/*
 * Wires LicenseValidityFragment to its inflated layout. The constructor looks up each required
 * view in source, assigns it to the matching fragment field, and attaches click handlers that
 * forward to nextStep and onBack. unbind reverses all of this and can run only once, because it
 * clears target and throws if called again. Any missing id or wrong widget type makes the lookup
 * throw, so the layout must contain every listed view.
 */
package am.aztre.ensitech.recaudacion.fragments;

import am.aztre.ensitech.recaudacion.R;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.switchmaterial.SwitchMaterial;

import segmented_control.widget.custom.android.com.segmentedcontrol.SegmentedControl;

public class LicenseValidityFragment_ViewBinding implements Unbinder {
    private LicenseValidityFragment target;

    /**
     * These two fields hold the lv_continue and back_btn views, so unbind can detach their click
     * listeners.
     */
    private View view7f090225;
    private View view7f090099;

    public LicenseValidityFragment_ViewBinding(final LicenseValidityFragment target, View source) {
        this.target = target;

        View view;
        target.nameLbl = Utils.findRequiredViewAsType(source, R.id.lv_tag_name, "field 'nameLbl'", TextView.class);
        target.rfcLbl = Utils.findRequiredViewAsType(source, R.id.lv_rfc, "field 'rfcLbl'", TextView.class);
        target.typeLbl = Utils.findRequiredViewAsType(source, R.id.lv_type, "field 'typeLbl'", TextView.class);
        target.addressLbl = Utils.findRequiredViewAsType(source, R.id.lv_address, "field 'addressLbl'", TextView.class);
        target.validitySC = Utils.findRequiredViewAsType(source, R.id.lv_validity, "field 'validitySC'", SegmentedControl.class);
        target.validityRateLbl = Utils.findRequiredViewAsType(source, R.id.lv_validity_rate, "field 'validityRateLbl'", TextView.class);
        target.deliveryAmountLbl = Utils.findRequiredViewAsType(source, R.id.lv_delivery_amount, "field 'deliveryAmountLbl'", TextView.class);
        target.insuranceAmountLbl = Utils.findRequiredViewAsType(source, R.id.lv_insurance_amount, "field 'insuranceAmountLbl'", TextView.class);
        target.deliverySW = Utils.findRequiredViewAsType(source, R.id.lv_delivery_sw, "field 'deliverySW'", SwitchMaterial.class);
        target.insuranceSW = Utils.findRequiredViewAsType(source, R.id.lv_insurance_sw, "field 'insuranceSW'", SwitchMaterial.class);
        // findRequiredView throws with the quoted description if lv_continue is absent, so a
        // layout without this id fails at bind time rather than on click.
        view = Utils.findRequiredView(source, R.id.lv_continue, "method 'nextStep'");
        view7f090225 = view;
        // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap reaches nextStep
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.nextStep(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.back_btn, "method 'onBack'");
        view7f090099 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBack(p0);
            }
        });
    }

    @Override
    public void unbind() {
        LicenseValidityFragment target = this.target;
        // A second unbind call lands here, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nameLbl = null;
        target.rfcLbl = null;
        target.typeLbl = null;
        target.addressLbl = null;
        target.validitySC = null;
        target.validityRateLbl = null;
        target.deliveryAmountLbl = null;
        target.insuranceAmountLbl = null;
        target.deliverySW = null;
        target.insuranceSW = null;

        // Detaching the listeners keeps the retained views from referencing the fragment after its
        // fields are cleared.
        view7f090225.setOnClickListener(null);
        view7f090225 = null;
        view7f090099.setOnClickListener(null);
        view7f090099 = null;
    }
}
