/*
 * Binds LoginFragment's five views and their handlers. Each lookup fills a field and registers the
 * listener for the matching method, and the two text fields share onFocus. A reference to every
 * view with a listener is kept, so unbind can remove the listeners and null the fragment fields in
 * one pass. unbind can be used once; a second call throws.
 */
package am.aztre.ensitech.recaudacion.fragments;

import am.aztre.ensitech.recaudacion.R;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LoginFragment_ViewBinding implements Unbinder {
    private LoginFragment target;

    private View view7f09006c;
    private View view7f090069;
    private View view7f090079;
    private View view7f090078;
    private View view7f090222;

    public LoginFragment_ViewBinding(final LoginFragment target, View source) {
        this.target = target;

        View view;
        // The description names both the field and the method, so a missing id reports which
        // binding needed it.
        view = Utils.findRequiredView(source, R.id.az_btn_register_login, "field 'btnRegister' and method 'register'");
        // castView throws at bind time if the found view is not a Button, instead of failing later
        // on use.
        target.btnRegister = Utils.castView(view, R.id.az_btn_register_login, "field 'btnRegister'", Button.class);
        view7f09006c = view;
        // Debounced, so a double tap on register launches RegisterRequestActivity once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.register(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.az_btn_frag_login, "field 'btnLogin' and method 'login'");
        target.btnLogin = Utils.castView(view, R.id.az_btn_frag_login, "field 'btnLogin'", Button.class);
        view7f090069 = view;
        // Debouncing also keeps a double tap from starting validation, and with it a login
        // request, twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.login(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.az_inLogin_rfc, "field 'loginRFC' and method 'onFocus'");
        target.loginRFC = Utils.castView(view, R.id.az_inLogin_rfc, "field 'loginRFC'", EditText.class);
        view7f090079 = view;
        // Focus listeners are plain rather than debounced: every gain and loss reaches onFocus,
        // with p1 as hasFocus.
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            @SuppressWarnings("all")
            public void onFocusChange(View p0, boolean p1) {
                target.onFocus(p0, p1);
            }
        });
        // This is the same handler as the rfc field; onFocus tells the fields apart only through
        // p0.
        view = Utils.findRequiredView(source, R.id.az_inLogin_password, "field 'loginPassword' and method 'onFocus'");
        target.loginPassword = Utils.castView(view, R.id.az_inLogin_password, "field 'loginPassword'", EditText.class);
        view7f090078 = view;
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            @SuppressWarnings("all")
            public void onFocusChange(View p0, boolean p1) {
                target.onFocus(p0, p1);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_forget_password_tv, "field 'tvForgetPassword' and method 'resetPassword'");
        target.tvForgetPassword = Utils.castView(view, R.id.login_forget_password_tv, "field 'tvForgetPassword'", TextView.class);
        view7f090222 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.resetPassword(p0);
            }
        });
    }

    @Override
    public void unbind() {
        LoginFragment target = this.target;
        // Reaching this throw means unbind has already run and cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnRegister = null;
        target.btnLogin = null;
        target.loginRFC = null;
        target.loginPassword = null;
        target.tvForgetPassword = null;

        view7f09006c.setOnClickListener(null);
        view7f09006c = null;
        view7f090069.setOnClickListener(null);
        view7f090069 = null;
        // Focus listeners are removed with setOnFocusChangeListener, matching how they were set;
        // setOnClickListener(null) would leave them attached.
        view7f090079.setOnFocusChangeListener(null);
        view7f090079 = null;
        view7f090078.setOnFocusChangeListener(null);
        view7f090078 = null;
        view7f090222.setOnClickListener(null);
        view7f090222 = null;
    }
}
