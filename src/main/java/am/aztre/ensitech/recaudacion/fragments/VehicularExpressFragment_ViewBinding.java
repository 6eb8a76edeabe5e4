/*
 * Wires the views of a VehicularExpressFragment layout to its fields and event methods, and undoes
 * that wiring. The constructor looks up each view in the inflated source by id and stores it into
 * the fragment. It attaches listeners that forward focus changes and clicks to the fragment's
 * onFocus, search, imbscanclick, imbplateclick and onBack methods. Views that received a listener
 * are kept here, so that unbind, allowed only once, can clear the fragment's fields and detach
 * those listeners.
 */
package am.aztre.ensitech.recaudacion.fragments;

import am.aztre.ensitech.recaudacion.R;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.satsuware.usefulviews.LabelledSpinner;

public class VehicularExpressFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private VehicularExpressFragment target;

  /**
   * Each of these holds a view that got a listener, kept only so unbind can remove that listener
   * later.
   */
  private View agreementETFieldView;

  private View searchBtnFieldView;

  private View imbscanFieldView;

  private View imbplateFieldView;

  private View backBtnView;

  public VehicularExpressFragment_ViewBinding(final VehicularExpressFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception if the id is absent from source; the quoted text
    // names the field and method in that error message.
    view = Utils.findRequiredView(source, R.id.fp_folio_number, "field 'agreementET' and method 'onFocus'");
    target.agreementET = Utils.castView(view, R.id.fp_folio_number, "field 'agreementET'", EditText.class);
    agreementETFieldView = view;
    // Both focus gains and losses reach target.onFocus, and the boolean tells which one happened.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocus(p0, p1);
      }
    });
    target.nameTV = Utils.findRequiredViewAsType(source, R.id.fp_tag_name, "field 'nameTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pf_search, "field 'searchBtn' and method 'search'");
    target.searchBtn = Utils.castView(view, R.id.pf_search, "field 'searchBtn'", Button.class);
    searchBtnFieldView = view;
    // The debouncing listener drops further clicks that arrive before the current one has been
    // handled, so quick repeated taps do not start several searches.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search(p0);
      }
    });
    // Bound as a plain View without a cast, so this field keeps the View type.
    target.listEntitiesRV = Utils.findRequiredView(source, R.id.az_folio_list, "field 'listEntitiesRV'");
    target.typeRecord = Utils.findRequiredViewAsType(source, R.id.ve_type_verification, "field 'typeRecord'", LabelledSpinner.class);
    target.viewFolio = Utils.findRequiredViewAsType(source, R.id.text_input_folio, "field 'viewFolio'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.imbscan, "field 'imbscan' and method 'imbscanclick'");
    target.imbscan = Utils.castView(view, R.id.imbscan, "field 'imbscan'", ImageButton.class);
    imbscanFieldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imbscanclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imbplate, "field 'imbplate' and method 'imbplateclick'");
    target.imbplate = Utils.castView(view, R.id.imbplate, "field 'imbplate'", ImageButton.class);
    imbplateFieldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imbplateclick(p0);
      }
    });
    // The back button has only a handler and no field on the fragment, so this is the one
    // reference kept to it.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onBack'");
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VehicularExpressFragment target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.agreementET = null;
    target.nameTV = null;
    target.searchBtn = null;
    target.listEntitiesRV = null;
    target.typeRecord = null;
    target.viewFolio = null;
    target.imbscan = null;
    target.imbplate = null;

    // Removing the listeners stops the detached views from calling back into a fragment whose
    // fields are now null.
    agreementETFieldView.setOnFocusChangeListener(null);
    agreementETFieldView = null;
    searchBtnFieldView.setOnClickListener(null);
    searchBtnFieldView = null;
    imbscanFieldView.setOnClickListener(null);
    imbscanFieldView = null;
    imbplateFieldView.setOnClickListener(null);
    imbplateFieldView = null;
    backBtnView.setOnClickListener(null);
    backBtnView = null;
  }
}
