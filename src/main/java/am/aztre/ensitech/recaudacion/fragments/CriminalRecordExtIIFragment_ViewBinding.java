/*
 * Binds CriminalRecordExtIIFragment's six EditText fields from a source hierarchy. Only the four
 * validated fields (street, outside number, colony and postal code) get focus listeners, and these
 * forward every focus change to the fragment's onFocus. unbind clears all six fields, removes the
 * four listeners and drops the target. A repeated unbind throws.
 */
package am.aztre.ensitech.recaudacion.fragments;

import am.aztre.ensitech.recaudacion.R;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CriminalRecordExtIIFragment_ViewBinding implements Unbinder {
  private CriminalRecordExtIIFragment target;

  /**
   * Each of these four view fields keeps a view that received a focus listener, so unbind can
   * detach it later.
   */
  private View view7f090103;

  private View view7f090108;

  private View view7f0900fc;

  private View view7f0900fe;

  public CriminalRecordExtIIFragment_ViewBinding(final CriminalRecordExtIIFragment target,
      View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a missing id reports what needed it.
    view = Utils.findRequiredView(source, R.id.cr_address_street, "field 'crStreet' and method 'onFocus'");
    target.crStreet = Utils.castView(view, R.id.cr_address_street, "field 'crStreet'", EditText.class);
    view7f090108 = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocus(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.cr_address_num_ouside, "field 'crNumOutside' and method 'onFocus'");
    target.crNumOutside = Utils.castView(view, R.id.cr_address_num_ouside, "field 'crNumOutside'", EditText.class);
    view7f090103 = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocus(p0, p1);
      }
    });
    // The optional number and between-streets fields have no focus listener, matching the ids in
    // the fragment's @OnFocusChange list.
    target.crNumInside = Utils.findRequiredViewAsType(source, R.id.cr_address_num_inside, "field 'crNumInside'", EditText.class);
    target.crBeetwen = Utils.findRequiredViewAsType(source, R.id.cr_address_beetwen, "field 'crBeetwen'", EditText.class);
    view = Utils.findRequiredView(source, R.id.cr_address_colony, "field 'crColony' and method 'onFocus'");
    target.crColony = Utils.castView(view, R.id.cr_address_colony, "field 'crColony'", EditText.class);
    view7f0900fc = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocus(p0, p1);
      }
    });
    // The postal code view gets the same forwarding listener as the other three, so its error is
    // cleared on focus like theirs.
    view = Utils.findRequiredView(source, R.id.cr_address_cp, "field 'crCP' and method 'onFocus'");
    target.crCP = Utils.castView(view, R.id.cr_address_cp, "field 'crCP'", EditText.class);
    view7f0900fe = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocus(p0, p1);
      }
    });
  }

  @Override
  public void unbind() {
    CriminalRecordExtIIFragment target = this.target;
    // Clearing target first means a second call is caught here, before any view access.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the fragment's references to the views of this hierarchy.
    target.crStreet = null;
    target.crNumOutside = null;
    target.crNumInside = null;
    target.crBeetwen = null;
    target.crColony = null;
    target.crCP = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the fragment.
    view7f090108.setOnFocusChangeListener(null);
    view7f090108 = null;
    view7f090103.setOnFocusChangeListener(null);
    view7f090103 = null;
    view7f0900fc.setOnFocusChangeListener(null);
    view7f0900fc = null;
    view7f0900fe.setOnFocusChangeListener(null);
    view7f0900fe = null;
  }
}
