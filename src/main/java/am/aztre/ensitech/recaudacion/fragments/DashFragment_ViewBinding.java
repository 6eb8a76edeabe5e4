/*
 * Connects a DashFragment to its inflated layout. The constructor looks up each required view by
 * id, assigns it to the fragment's fields, and attaches debounced click listeners that call login
 * and AppLicenciaDigital. unbind reverses this by clearing the fields and listeners, and it may
 * run only once.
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

public class DashFragment_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks the bindings as already released.
   */
  private DashFragment target;

  /**
   * The login button, kept so unbind can remove its listener.
   */
  private View view2131296363;

  /**
   * The az_btn_ld button, bound only for its click handler and kept so unbind can detach it.
   */
  private View view2131296362;

  public DashFragment_ViewBinding(final DashFragment target, View source) {
    this.target = target;

    View view;
    target.profileName = Utils.findRequiredViewAsType(source, R.id.az_profile_name, "field 'profileName'", TextView.class);
    target.profileRFC = Utils.findRequiredViewAsType(source, R.id.az_profile_rfc, "field 'profileRFC'", TextView.class);
    // One lookup serves both the btnLogin field and the login click listener.
    view = Utils.findRequiredView(source, R.id.az_btn_login, "field 'btnLogin' and method 'login'");
    target.btnLogin = Utils.castView(view, R.id.az_btn_login, "field 'btnLogin'", Button.class);
    view2131296363 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.login(clicked);
      }
    });
    target.profileTag = Utils.findRequiredViewAsType(source, R.id.az_profile, "field 'profileTag'", LinearLayout.class);
    target.loginTag = Utils.findRequiredViewAsType(source, R.id.az_sing_in, "field 'loginTag'", LinearLayout.class);
    // Assigned without a type check; DashFragment itself tests whether the view is a RecyclerView.
    target.listContractsRecyclerView = Utils.findRequiredView(source, R.id.az_contract_list, "field 'listContractsRecyclerView'");
    view = Utils.findRequiredView(source, R.id.az_btn_ld, "method 'AppLicenciaDigital'");
    view2131296362 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.AppLicenciaDigital(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    DashFragment target = this.target;
    // A second call throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.profileName = null;
    target.profileRFC = null;
    target.btnLogin = null;
    target.profileTag = null;
    target.loginTag = null;
    target.listContractsRecyclerView = null;

    view2131296363.setOnClickListener(null);
    view2131296363 = null;
    view2131296362.setOnClickListener(null);
    view2131296362 = null;
  }
}
