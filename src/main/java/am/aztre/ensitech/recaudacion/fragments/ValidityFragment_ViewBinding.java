/*
 * Connects ValidityFragment's eight view fields to its layout by id and wires the back button to
 * onBack; unbind clears those fields and the click listener. Seven fields are looked up with their
 * type checked. The list field is fetched as a plain View, so the fragment tests its type itself.
 * The back button is not stored in the fragment, so this class keeps its view for unbind.
 */
package am.aztre.ensitech.recaudacion.fragments;

import am.aztre.ensitech.recaudacion.R;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.switchmaterial.SwitchMaterial;

public class ValidityFragment_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null; a second unbind call then throws.
   */
  private ValidityFragment target;

  private View backButtonView;

  public ValidityFragment_ViewBinding(final ValidityFragment target, View source) {
    this.target = target;

    target.tagName = Utils.findRequiredViewAsType(source, R.id.lv_tag_name, "field 'tagName'", TextView.class);
    target.tagNumber = Utils.findRequiredViewAsType(source, R.id.lv_number, "field 'tagNumber'", TextView.class);
    target.tagType = Utils.findRequiredViewAsType(source, R.id.lv_type, "field 'tagType'", TextView.class);
    target.tagStart = Utils.findRequiredViewAsType(source, R.id.lv_validity_start, "field 'tagStart'", TextView.class);
    target.tagEnd = Utils.findRequiredViewAsType(source, R.id.lv_validity_end, "field 'tagEnd'", TextView.class);
    target.deliverySW = Utils.findRequiredViewAsType(source, R.id.lv_delivery_sw, "field 'deliverySW'", SwitchMaterial.class);
    target.deliveryAmount = Utils.findRequiredViewAsType(source, R.id.lv_delivery_amount, "field 'deliveryAmount'", TextView.class);
    target.listLicenseValidityRecyclerView = Utils.findRequiredView(source, R.id.lv_validity_list, "field 'listLicenseValidityRecyclerView'");
    View view;
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onBack'");
    backButtonView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled,
    // which keeps a quick double tap from calling onBack twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ValidityFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tagName = null;
    target.tagNumber = null;
    target.tagType = null;
    target.tagStart = null;
    target.tagEnd = null;
    target.deliverySW = null;
    target.deliveryAmount = null;
    target.listLicenseValidityRecyclerView = null;

    // Removing the listener means the button no longer holds a path to the fragment once it is
    // unbound.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
