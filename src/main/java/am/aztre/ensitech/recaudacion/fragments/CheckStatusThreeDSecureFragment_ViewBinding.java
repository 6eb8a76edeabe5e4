/*
 * Binds the view with id wbCheck into CheckStatusThreeDSecureFragment.mWebVire and clears that
 * field again on unbind.
 */
package am.aztre.ensitech.recaudacion.fragments;

import am.aztre.ensitech.recaudacion.R;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CheckStatusThreeDSecureFragment_ViewBinding implements Unbinder {
  private CheckStatusThreeDSecureFragment target;

  public CheckStatusThreeDSecureFragment_ViewBinding(CheckStatusThreeDSecureFragment target,
      View source) {
    this.target = target;

    target.mWebVire = Utils.findRequiredViewAsType(source, R.id.wbCheck, "field 'mWebVire'", WebView.class);
  }

  @Override
  public void unbind() {
    CheckStatusThreeDSecureFragment target = this.target;
    // Because target is set to null on the first call, a second unbind throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebVire = null;
  }
}
