/*
 * Binds ThreeDSecureFragment's single WebView field to the wbThreeD view and clears it again on
 * unbind. The lookup throws if the id is missing or the view is not a WebView, and a second unbind
 * throws too.
 */
package am.aztre.ensitech.recaudacion.fragments;

import am.aztre.ensitech.recaudacion.R;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ThreeDSecureFragment_ViewBinding implements Unbinder {
  private ThreeDSecureFragment target;

  public ThreeDSecureFragment_ViewBinding(ThreeDSecureFragment target, View source) {
    this.target = target;

    target.mWebVire = Utils.findRequiredViewAsType(source, R.id.wbThreeD, "field 'mWebVire'", WebView.class);
  }

  @Override
  public void unbind() {
    ThreeDSecureFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebVire = null;
  }
}
