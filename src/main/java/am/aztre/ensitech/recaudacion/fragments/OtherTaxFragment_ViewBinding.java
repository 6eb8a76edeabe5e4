/*
 * Connects an OtherTaxFragment to its layout. The constructor finds each required view in source,
 * casts it into the fragment's field, and attaches listeners that send clicks to selectConcept and
 * focus changes to onFocus. The concept label gets both kinds of listener, the quantity and amount
 * fields only focus listeners, and the description layout only a click listener. Views with
 * listeners are kept in private fields so unbind() can remove exactly those listeners; unbind()
 * works once and throws IllegalStateException on a repeat call.
 */
package am.aztre.ensitech.recaudacion.fragments;

import am.aztre.ensitech.recaudacion.R;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class OtherTaxFragment_ViewBinding implements Unbinder {
    /**
     * Null after unbind(), which is how a repeat call is detected.
     */
    private OtherTaxFragment target;

    /**
     * Only the four views given listeners are stored; referenceTV, descriptionLabel and
     * disableFocus are bound without one.
     */
    private View view2131296505;
    private View view2131296498;
    private View view2131296489;
    private View view2131296504;

    /**
     * Every id must exist in source, or findRequiredView fails and reports the description passed
     * with it.
     */
    public OtherTaxFragment_ViewBinding(final OtherTaxFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.cp_select_concept_item_tv, "field 'cpConceptTW', method 'selectConcept', and method 'onFocus'");
        target.cpConceptTW = Utils.castView(view, R.id.cp_select_concept_item_tv, "field 'cpConceptTW'", TextView.class);
        view2131296505 = view;
        // Clicks on the label and on the description layout both reach selectConcept through
        // DebouncingOnClickListener, which ignores taps arriving in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectConcept(p0);
            }
        });
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View p0, boolean p1) {
                target.onFocus(p0, p1);
            }
        });
        view = Utils.findRequiredView(source, R.id.cp_field_quantity_et, "field 'cpQuantityET' and method 'onFocus'");
        target.cpQuantityET = Utils.castView(view, R.id.cp_field_quantity_et, "field 'cpQuantityET'", EditText.class);
        view2131296498 = view;
        // OtherTaxFragment later replaces this focus listener with its own, and the replacements
        // still call onFocus.
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View p0, boolean p1) {
                target.onFocus(p0, p1);
            }
        });
        view = Utils.findRequiredView(source, R.id.cp_field_amount_et, "field 'cpTotalET' and method 'onFocus'");
        target.cpTotalET = Utils.castView(view, R.id.cp_field_amount_et, "field 'cpTotalET'", EditText.class);
        view2131296489 = view;
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View p0, boolean p1) {
                target.onFocus(p0, p1);
            }
        });
        view = Utils.findRequiredView(source, R.id.cp_layout_description, "field 'descriptionLayout' and method 'selectConcept'");
        target.descriptionLayout = Utils.castView(view, R.id.cp_layout_description, "field 'descriptionLayout'", LinearLayout.class);
        view2131296504 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectConcept(p0);
            }
        });
        // These views need no listener, so each lookup and cast happens in one call and nothing is
        // kept for unbind().
        target.referenceTV = Utils.findRequiredViewAsType(source, R.id.cp_label_reference_tv, "field 'referenceTV'", TextView.class);
        target.descriptionLabel = Utils.findRequiredViewAsType(source, R.id.cp_label_description_tv, "field 'descriptionLabel'", TextView.class);
        target.disableFocus = Utils.findRequiredViewAsType(source, R.id.touch_outside, "field 'disableFocus'", ScrollView.class);
    }

    @Override
    public void unbind() {
        OtherTaxFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Cleared before anything else so the guard above rejects any later call.
        this.target = null;

        target.cpConceptTW = null;
        target.cpQuantityET = null;
        target.cpTotalET = null;
        target.descriptionLayout = null;
        target.referenceTV = null;
        target.descriptionLabel = null;
        target.disableFocus = null;

        // Removes exactly what the constructor attached: two listeners on the label and one on
        // each other stored view, each before its reference is dropped.
        view2131296505.setOnClickListener(null);
        view2131296505.setOnFocusChangeListener(null);
        view2131296505 = null;
        view2131296498.setOnFocusChangeListener(null);
        view2131296498 = null;
        view2131296489.setOnFocusChangeListener(null);
        view2131296489 = null;
        view2131296504.setOnClickListener(null);
        view2131296504 = null;
    }
}
