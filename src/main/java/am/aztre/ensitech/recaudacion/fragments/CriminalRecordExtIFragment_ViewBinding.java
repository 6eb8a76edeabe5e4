/*
 * Binds CriminalRecordExtIFragment's five view fields from a source hierarchy and routes the date
 * field's clicks and focus changes, and the municipality field's focus changes, to the fragment.
 * unbind clears every field and listener it set.
 */
package am.aztre.ensitech.recaudacion.fragments;

import am.aztre.ensitech.recaudacion.R;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.satsuware.usefulviews.LabelledSpinner;

public class CriminalRecordExtIFragment_ViewBinding implements Unbinder {
  private CriminalRecordExtIFragment target;

  /**
   * Keeps the date view so unbind can remove its click and focus listeners.
   */
  private View view7f09010a;

  /**
   * Keeps the municipality view so unbind can remove its focus listener.
   */
  private View view7f09010c;

  public CriminalRecordExtIFragment_ViewBinding(final CriminalRecordExtIFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description when the id is missing from the source
    // hierarchy.
    view = Utils.findRequiredView(source, R.id.cr_birth_day, "field 'birtDay', method 'setBirthDay', and method 'onFocus'");
    target.birtDay = Utils.castView(view, R.id.cr_birth_day, "field 'birtDay'", EditText.class);
    view7f09010a = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so one tap opens one date dialog.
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
    // The spinners get no listeners here. The fragment registers its own in selectState and
    // selectCountry.
    target.birthState = Utils.findRequiredViewAsType(source, R.id.cr_birth_state, "field 'birthState'", LabelledSpinner.class);
    target.birthCountry = Utils.findRequiredViewAsType(source, R.id.cr_birth_country, "field 'birthCountry'", LabelledSpinner.class);
    view = Utils.findRequiredView(source, R.id.cr_birth_municipality, "field 'crMunicipality' and method 'onFocus'");
    target.crMunicipality = Utils.castView(view, R.id.cr_birth_municipality, "field 'crMunicipality'", EditText.class);
    view7f09010c = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocus(p0, p1);
      }
    });
    target.crLocality = Utils.findRequiredViewAsType(source, R.id.cr_birth_locality, "field 'crLocality'", EditText.class);
  }

  @Override
  public void unbind() {
    CriminalRecordExtIFragment target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.birtDay = null;
    target.birthState = null;
    target.birthCountry = null;
    target.crMunicipality = null;
    target.crLocality = null;

    // Removing the listeners stops the views from holding references that call back into the
    // fragment.
    view7f09010a.setOnClickListener(null);
    view7f09010a.setOnFocusChangeListener(null);
    view7f09010a = null;
    view7f09010c.setOnFocusChangeListener(null);
    view7f09010c = null;
  }
}
