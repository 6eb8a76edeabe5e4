/*
 * Binds VehicularTermsDialog's WebView and checkbox, and routes debounced clicks on the continue
 * view to accept. unbind clears both fields and that click listener, and it throws if called
 * twice.
 */
package am.aztre.ensitech.recaudacion.fragments.dialogs;

import am.aztre.ensitech.recaudacion.R;

import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class VehicularTermsDialog_ViewBinding implements Unbinder {
  private VehicularTermsDialog target;

  private View view7f0903a0;

  public VehicularTermsDialog_ViewBinding(final VehicularTermsDialog target, View source) {
    this.target = target;

    View view;
    target.termsWebView = Utils.findRequiredViewAsType(source, R.id.vd_terms_webView, "field 'termsWebView'", WebView.class);
    target.acceptCheckBox = Utils.findRequiredViewAsType(source, R.id.vd_accept_terms, "field 'acceptCheckBox'", CheckBox.class);
    // The continue view has no field on the dialog and is kept only here, so that unbind can
    // remove its listener.
    view = Utils.findRequiredView(source, R.id.vd_continue, "method 'accept'");
    view7f0903a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.accept(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    VehicularTermsDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.termsWebView = null;
    target.acceptCheckBox = null;

    view7f0903a0.setOnClickListener(null);
    view7f0903a0 = null;
  }
}
