/*
 * Binds the fragment's annotated fields to views in the given source tree. It attaches listeners
 * that send focus changes on the four text fields to onFocus and clicks on the search button to
 * search. Each required lookup throws if the view is missing or has the wrong type. unbind
 * reverses this once: it nulls the fragment's fields, detaches the listeners, and refuses a second
 * call.
 */
package am.aztre.ensitech.recaudacion.fragments;

import am.aztre.ensitech.recaudacion.R;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.satsuware.usefulviews.LabelledSpinner;

public class CriminalRecordFragment_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the fragment's fields; it is null after unbind.
   */
  private CriminalRecordFragment target;

  /**
   * Views that were given listeners are kept so unbind can detach them; views that only fill a
   * field are not kept.
   */
  private View view7f090116;

  private View view7f090117;

  private View view7f090115;

  private View view7f090113;

  private View view7f090114;

  public CriminalRecordFragment_ViewBinding(final CriminalRecordFragment target, View source) {
    this.target = target;

    View view;
    // The description string is used in the error message if the view is absent or cannot be cast.
    view = Utils.findRequiredView(source, R.id.cr_number_license, "field 'numberLicense' and method 'onFocus'");
    target.numberLicense = Utils.castView(view, R.id.cr_number_license, "field 'numberLicense'", EditText.class);
    view7f090116 = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View focusedView, boolean hasFocus) {
        target.onFocus(focusedView, hasFocus);
      }
    });
    view = Utils.findRequiredView(source, R.id.cr_search, "field 'btnSearch' and method 'search'");
    target.btnSearch = Utils.castView(view, R.id.cr_search, "field 'btnSearch'", Button.class);
    view7f090117 = view;
    // DebouncingOnClickListener filters rapid repeated clicks, so a quick double tap runs search
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.search(clickedView);
      }
    });
    // These views need no listener, so each is looked up and cast in one step.
    target.typeRequest = Utils.findRequiredViewAsType(source, R.id.cr_type_request, "field 'typeRequest'", LabelledSpinner.class);
    target.cities = Utils.findRequiredViewAsType(source, R.id.cr_cities, "field 'cities'", LabelledSpinner.class);
    target.sectionLicenseRequest = Utils.findRequiredViewAsType(source, R.id.cr_section_for_license, "field 'sectionLicenseRequest'", LinearLayout.class);
    target.sectionDataRequest = Utils.findRequiredViewAsType(source, R.id.cr_section_for_data, "field 'sectionDataRequest'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.cr_name, "field 'crName' and method 'onFocus'");
    target.crName = Utils.castView(view, R.id.cr_name, "field 'crName'", EditText.class);
    view7f090115 = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View focusedView, boolean hasFocus) {
        target.onFocus(focusedView, hasFocus);
      }
    });
    view = Utils.findRequiredView(source, R.id.cr_last_name, "field 'crLastName' and method 'onFocus'");
    target.crLastName = Utils.castView(view, R.id.cr_last_name, "field 'crLastName'", EditText.class);
    view7f090113 = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View focusedView, boolean hasFocus) {
        target.onFocus(focusedView, hasFocus);
      }
    });
    view = Utils.findRequiredView(source, R.id.cr_last_surname, "field 'crSurname' and method 'onFocus'");
    target.crSurname = Utils.castView(view, R.id.cr_last_surname, "field 'crSurname'", EditText.class);
    view7f090114 = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View focusedView, boolean hasFocus) {
        target.onFocus(focusedView, hasFocus);
      }
    });
  }

  @Override
  public void unbind() {
    CriminalRecordFragment target = this.target;
    // A second call to unbind fails here instead of working on a target that has already been
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so the check above catches any later call.
    this.target = null;

    target.numberLicense = null;
    target.btnSearch = null;
    target.typeRequest = null;
    target.cities = null;
    target.sectionLicenseRequest = null;
    target.sectionDataRequest = null;
    target.crName = null;
    target.crLastName = null;
    target.crSurname = null;

    // Listeners are removed before the references are dropped, so these views no longer call back
    // into the fragment.
    view7f090116.setOnFocusChangeListener(null);
    view7f090116 = null;
    view7f090117.setOnClickListener(null);
    view7f090117 = null;
    view7f090115.setOnFocusChangeListener(null);
    view7f090115 = null;
    view7f090113.setOnFocusChangeListener(null);
    view7f090113 = null;
    view7f090114.setOnFocusChangeListener(null);
    view7f090114 = null;
  }
}
