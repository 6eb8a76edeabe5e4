/*
 * Butter Knife binding for CustomHeaderSectionRVH: the constructor finds the section title and its
 * container by id, casts them to TextView and LinearLayout and stores them in the holder, throwing
 * with the field name if either is missing. unbind nulls both and can run only once.
 */
package am.aztre.ensitech.recaudacion.adapters;

import am.aztre.ensitech.recaudacion.R;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CustomHeaderSectionRVH_ViewBinding implements Unbinder {
  private CustomHeaderSectionRVH target;

  public CustomHeaderSectionRVH_ViewBinding(CustomHeaderSectionRVH target, View source) {
    this.target = target;

    target.titleTV = Utils.findRequiredViewAsType(source, R.id.section_title, "field 'titleTV'", TextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.header_section_container, "field 'container'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CustomHeaderSectionRVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTV = null;
    target.container = null;
  }
}
