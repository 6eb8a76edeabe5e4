/*
 * Connects a person-data fragment to its inflated layout. The constructor looks up five text
 * fields, three input layouts and two buttons under the source view and stores them in the
 * fragment's fields. Focus changes on each text field go to target.onFocus, and clicks on the two
 * buttons go to typeMoral and typeFisic. unbind undoes this by nulling the fragment fields and
 * detaching every listener. unbind can run only once, because it clears target and a second call
 * throws.
 */
package am.aztre.ensitech.recaudacion.fragments;

import am.aztre.ensitech.recaudacion.R;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

public class OtherTaxPersonFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, so a null value marks the bindings as already
   * cleared.
   */
  private OtherTaxPersonFragment target;

  /**
   * Kept only so unbind can remove the focus listener; the fragment's own reference to the same
   * view is cleared separately.
   */
  private View cpNameEtView;

  private View cpLastNameEtView;

  private View cpMotherSurnameEtView;

  private View cpEmailEtView;

  private View cpRfcEtView;

  /**
   * The two button views are kept so unbind can remove their click listeners.
   */
  private View typeMoralView;

  private View typeFisicView;

  public OtherTaxPersonFragment_ViewBinding(final OtherTaxPersonFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, and the message names the field and
    // method. A layout missing any of these ids therefore fails here, not at first use.
    view = Utils.findRequiredView(source, R.id.cp_field_name_et, "field 'cp_name_et' and method 'onFocus'");
    target.cp_name_et = Utils.castView(view, R.id.cp_field_name_et, "field 'cp_name_et'", EditText.class);
    cpNameEtView = view;
    // All five text fields share the one target.onFocus handler, so the fragment must tell them
    // apart by the View v it receives.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onFocus(v, hasFocus);
      }
    });
    view = Utils.findRequiredView(source, R.id.cp_field_last_name_et, "field 'cp_last_name_et' and method 'onFocus'");
    target.cp_last_name_et = Utils.castView(view, R.id.cp_field_last_name_et, "field 'cp_last_name_et'", EditText.class);
    cpLastNameEtView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onFocus(v, hasFocus);
      }
    });
    view = Utils.findRequiredView(source, R.id.cp_field_mother_surname_et, "field 'cp_mother_surname_et' and method 'onFocus'");
    target.cp_mother_surname_et = Utils.castView(view, R.id.cp_field_mother_surname_et, "field 'cp_mother_surname_et'", EditText.class);
    cpMotherSurnameEtView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onFocus(v, hasFocus);
      }
    });
    view = Utils.findRequiredView(source, R.id.cp_field_email_et, "field 'cp_email_et' and method 'onFocus'");
    target.cp_email_et = Utils.castView(view, R.id.cp_field_email_et, "field 'cp_email_et'", EditText.class);
    cpEmailEtView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onFocus(v, hasFocus);
      }
    });
    view = Utils.findRequiredView(source, R.id.cp_field_rfc_et, "field 'cp_rfc_et' and method 'onFocus'");
    target.cp_rfc_et = Utils.castView(view, R.id.cp_field_rfc_et, "field 'cp_rfc_et'", EditText.class);
    cpRfcEtView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onFocus(v, hasFocus);
      }
    });
    // The three TextInputLayouts get no listener, so no extra view is kept for them and unbind
    // only nulls the fragment fields.
    target.viewLastName = Utils.findRequiredViewAsType(source, R.id.text_input_last_name, "field 'viewLastName'", TextInputLayout.class);
    target.viewMotherSurname = Utils.findRequiredViewAsType(source, R.id.text_input_mother, "field 'viewMotherSurname'", TextInputLayout.class);
    target.viewName = Utils.findRequiredViewAsType(source, R.id.text_input_name, "field 'viewName'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.other_tax_request_moral, "field 'typeMoral' and method 'typeMoral'");
    target.typeMoral = Utils.castView(view, R.id.other_tax_request_moral, "field 'typeMoral'", Button.class);
    typeMoralView = view;
    // DebouncingOnClickListener drops taps that arrive in quick succession, so a rapid double tap
    // runs typeMoral once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.typeMoral(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.other_tax_request_fisica, "field 'typeFisic' and method 'typeFisic'");
    target.typeFisic = Utils.castView(view, R.id.other_tax_request_fisica, "field 'typeFisic'", Button.class);
    typeFisicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.typeFisic(v);
      }
    });
  }

  @Override
  public void unbind() {
    OtherTaxPersonFragment target = this.target;
    // A second unbind, or one made after the target was cleared, lands here and throws rather than
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the other steps, so the object counts as unbound from the start of teardown.
    this.target = null;

    target.cp_name_et = null;
    target.cp_last_name_et = null;
    target.cp_mother_surname_et = null;
    target.cp_email_et = null;
    target.cp_rfc_et = null;
    target.viewLastName = null;
    target.viewMotherSurname = null;
    target.viewName = null;
    target.typeMoral = null;
    target.typeFisic = null;

    // The listeners capture the target fragment, so they are removed before the view references
    // are dropped.
    cpNameEtView.setOnFocusChangeListener(null);
    cpNameEtView = null;
    cpLastNameEtView.setOnFocusChangeListener(null);
    cpLastNameEtView = null;
    cpMotherSurnameEtView.setOnFocusChangeListener(null);
    cpMotherSurnameEtView = null;
    cpEmailEtView.setOnFocusChangeListener(null);
    cpEmailEtView = null;
    cpRfcEtView.setOnFocusChangeListener(null);
    cpRfcEtView = null;
    typeMoralView.setOnClickListener(null);
    typeMoralView = null;
    typeFisicView.setOnClickListener(null);
    typeFisicView = null;
  }
}
