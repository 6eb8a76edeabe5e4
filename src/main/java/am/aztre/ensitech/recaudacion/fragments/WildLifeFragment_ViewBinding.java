/*
 * Binds the WildLifeFragment total label and list view by id from the inflated layout, failing if
 * either is missing. unbind nulls both fields and may run only once.
 */
package am.aztre.ensitech.recaudacion.fragments;

import am.aztre.ensitech.recaudacion.R;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class WildLifeFragment_ViewBinding implements Unbinder {
  private WildLifeFragment target;

  public WildLifeFragment_ViewBinding(WildLifeFragment target, View source) {
    this.target = target;

    target.wltotal = Utils.findRequiredViewAsType(source, R.id.wl_total, "field 'wltotal'", TextView.class);
    target.wildLifeRecyclerView = Utils.findRequiredView(source, R.id.wl_request_list, "field 'wildLifeRecyclerView'");
  }

  @Override
  public void unbind() {
    WildLifeFragment target = this.target;
    // A null target means unbind already ran, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wltotal = null;
    target.wildLifeRecyclerView = null;
  }
}
