/*
 * Connects a NonPublicServerFragment to the views of its inflated layout. The constructor looks up
 * each required view under source and casts it into the matching field of the target. It attaches
 * listeners that send focus changes to target.onFocus and clicks on the birthday field to
 * target.setBirthDay. Each view that gets a listener is also kept in a private field, so unbind()
 * can later remove exactly those listeners. unbind() works once per instance: it nulls the
 * target's view fields and the stored views, and a second call throws IllegalStateException
 * because target is already null.
 */
package am.aztre.ensitech.recaudacion.fragments;

import am.aztre.ensitech.recaudacion.R;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Implementing Unbinder lets the owner release every bound view and listener through a single
 * unbind() call.
 */
public class NonPublicServerFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind(); a null value here means the bindings are
     * already cleared.
     */
    private NonPublicServerFragment target;

    /**
     * Views that carry listeners, held only so unbind() can remove those listeners; views bound to
     * plain fields without listeners are not stored.
     */
    private View view2131296457;
    private View view2131296460;
    private View view2131296459;
    private View view2131296456;
    private View view2131296455;
    private View view2131296458;

    /**
     * source must contain every id looked up here, or findRequiredView fails, so the layout and
     * these ids must stay in step. target is final because the anonymous listeners capture it.
     */
    public NonPublicServerFragment_ViewBinding(final NonPublicServerFragment target, View source) {
        this.target = target;

        View view;
        // The description text names the field and methods for the error raised when the id is
        // absent from source.
        view = Utils.findRequiredView(source, R.id.nps_field_name_et, "field 'nps_name_et' and method 'onFocus'");
        target.nps_name_et = Utils.castView(view, R.id.nps_field_name_et, "field 'nps_name_et'", EditText.class);
        view2131296457 = view;
        // Every focus listener passes the view and its new focus state to onFocus, so one handler
        // serves all six edit texts.
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View p0, boolean p1) {
                target.onFocus(p0, p1);
            }
        });
        view = Utils.findRequiredView(source, R.id.nps_field_last_name_et, "field 'nps_last_name_et' and method 'onFocus'");
        target.nps_last_name_et = Utils.castView(view, R.id.nps_field_last_name_et, "field 'nps_last_name_et'", EditText.class);
        view2131296460 = view;
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View p0, boolean p1) {
                target.onFocus(p0, p1);
            }
        });
        view = Utils.findRequiredView(source, R.id.nps_field_mother_surname_et, "field 'nps_mother_surname_et' and method 'onFocus'");
        target.nps_mother_surname_et = Utils.castView(view, R.id.nps_field_mother_surname_et, "field 'nps_mother_surname_et'", EditText.class);
        view2131296459 = view;
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View p0, boolean p1) {
                target.onFocus(p0, p1);
            }
        });
        view = Utils.findRequiredView(source, R.id.nps_field_email_et, "field 'nps_email_et' and method 'onFocus'");
        target.nps_email_et = Utils.castView(view, R.id.nps_field_email_et, "field 'nps_email_et'", EditText.class);
        view2131296456 = view;
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View p0, boolean p1) {
                target.onFocus(p0, p1);
            }
        });
        // The birthday field is the only view here bound to both a click handler and a focus
        // handler.
        view = Utils.findRequiredView(source, R.id.nps_field_birthday_date_et, "field 'nps_birthday_et', method 'setBirthDay', and method 'onFocus'");
        target.nps_birthday_et = Utils.castView(view, R.id.nps_field_birthday_date_et, "field 'nps_birthday_et'", EditText.class);
        view2131296455 = view;
        // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a rapid
        // double tap reaches setBirthDay only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setBirthDay(p0);
            }
        });
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View p0, boolean p1) {
                target.onFocus(p0, p1);
            }
        });
        view = Utils.findRequiredView(source, R.id.nps_field_rfc_et, "field 'nps_rfc_et' and method 'onFocus'");
        target.nps_rfc_et = Utils.castView(view, R.id.nps_field_rfc_et, "field 'nps_rfc_et'", EditText.class);
        view2131296458 = view;
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View p0, boolean p1) {
                target.onFocus(p0, p1);
            }
        });
        // These three views get no listeners, so each is looked up and cast in one call and is not
        // kept for unbind().
        target.resumePaymentDetails = Utils.findRequiredViewAsType(source, R.id.nps_resume_payment_details, "field 'resumePaymentDetails'", LinearLayout.class);
        target.paymentDescriptionTV = Utils.findRequiredViewAsType(source, R.id.rp_description, "field 'paymentDescriptionTV'", TextView.class);
        target.paymentAmountTV = Utils.findRequiredViewAsType(source, R.id.rp_amount, "field 'paymentAmountTV'", TextView.class);
    }

    @Override
    public void unbind() {
        NonPublicServerFragment target = this.target;
        // Guards against a second unbind(), when the stored views would already be null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Cleared before anything else so the guard above trips on any later call.
        this.target = null;

        target.nps_name_et = null;
        target.nps_last_name_et = null;
        target.nps_mother_surname_et = null;
        target.nps_email_et = null;
        target.nps_birthday_et = null;
        target.nps_rfc_et = null;
        target.resumePaymentDetails = null;
        target.paymentDescriptionTV = null;
        target.paymentAmountTV = null;

        // Each listener is removed before its reference is dropped, so the views stop calling back
        // into a fragment whose view fields are now null.
        view2131296457.setOnFocusChangeListener(null);
        view2131296457 = null;
        view2131296460.setOnFocusChangeListener(null);
        view2131296460 = null;
        view2131296459.setOnFocusChangeListener(null);
        view2131296459 = null;
        view2131296456.setOnFocusChangeListener(null);
        view2131296456 = null;
        // This view was given two listeners in the constructor, so both are removed.
        view2131296455.setOnClickListener(null);
        view2131296455.setOnFocusChangeListener(null);
        view2131296455 = null;
        view2131296458.setOnFocusChangeListener(null);
        view2131296458 = null;
    }
}
