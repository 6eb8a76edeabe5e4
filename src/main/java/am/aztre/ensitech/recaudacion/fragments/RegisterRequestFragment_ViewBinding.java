/*
 * Connects RegisterRequestFragment to its inflated layout. The constructor looks up each required
 * view by id and assigns it to the fragment's field. It also installs listeners that send focus
 * changes to onFocus and clicks to the type and date handlers. Each view that gets a listener is
 * also kept in a field here, so unbind can detach it later. unbind nulls the fragment's view
 * fields, removes those listeners and drops the target, and a second call throws.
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
import com.satsuware.usefulviews.LabelledSpinner;

public class RegisterRequestFragment_ViewBinding implements Unbinder {
  /**
   * A null target marks the bindings as already released.
   */
  private RegisterRequestFragment target;

  /**
   * Each of these fields holds one view that received a listener, kept only so unbind can remove
   * that listener.
   */
  private View view7f09008f;

  private View view7f09008d;

  private View view7f09008a;

  private View view7f090087;

  private View view7f09008e;

  private View view7f090088;

  private View view7f09008c;

  private View view7f090089;

  public RegisterRequestFragment_ViewBinding(final RegisterRequestFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the layout lacks the id, so every view
    // listed here must exist in the inflated layout.
    view = Utils.findRequiredView(source, R.id.az_register_request_rfc, "field 'registerRFC' and method 'onFocus'");
    // castView fails with the description if the view found is not an EditText.
    target.registerRFC = Utils.castView(view, R.id.az_register_request_rfc, "field 'registerRFC'", EditText.class);
    view7f09008f = view;
    // Focus changes both ways are forwarded, and onFocus itself ignores focus loss.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onFocus(v, hasFocus);
      }
    });
    view = Utils.findRequiredView(source, R.id.az_register_request_name, "field 'registerName' and method 'onFocus'");
    target.registerName = Utils.castView(view, R.id.az_register_request_name, "field 'registerName'", EditText.class);
    view7f09008d = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onFocus(v, hasFocus);
      }
    });
    view = Utils.findRequiredView(source, R.id.az_register_request_last_name, "field 'registerLastName' and method 'onFocus'");
    target.registerLastName = Utils.castView(view, R.id.az_register_request_last_name, "field 'registerLastName'", EditText.class);
    view7f09008a = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onFocus(v, hasFocus);
      }
    });
    // The mother surname gets no listener, so no field is kept for it and onFocus never runs for
    // it.
    target.registerMotherSurname = Utils.findRequiredViewAsType(source, R.id.az_register_request_last_surname, "field 'registerMotherSurname'", EditText.class);
    view = Utils.findRequiredView(source, R.id.az_register_request_phone, "field 'registerPhone' and method 'onFocus'");
    target.registerPhone = Utils.castView(view, R.id.az_register_request_phone, "field 'registerPhone'", EditText.class);
    view7f09008e = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onFocus(v, hasFocus);
      }
    });
    // The birth date reacts only to clicks, and selectBirthDayDate calls onFocus itself.
    view = Utils.findRequiredView(source, R.id.az_register_request_birth_day, "field 'registerBirthDate' and method 'selectBirthDayDate'");
    target.registerBirthDate = Utils.castView(view, R.id.az_register_request_birth_day, "field 'registerBirthDate'", EditText.class);
    view7f090087 = view;
    // The debouncing listener forwards a click to doClick and drops further clicks until it
    // re-enables itself, which stops one tap from opening two date dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectBirthDayDate(v);
      }
    });
    // The SAT date is the only view wired to both a click listener and a focus listener, and
    // unbind removes both.
    view = Utils.findRequiredView(source, R.id.az_register_request_date, "field 'registerSatDate', method 'selectSatRegisterDate', and method 'onFocus'");
    target.registerSatDate = Utils.castView(view, R.id.az_register_request_date, "field 'registerSatDate'", EditText.class);
    view7f090088 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectSatRegisterDate(v);
      }
    });
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onFocus(v, hasFocus);
      }
    });
    // These views only fill fields. They get no listeners, so no field is kept for unbind.
    target.socialReasonSP = Utils.findRequiredViewAsType(source, R.id.az_register_request_social_reason, "field 'socialReasonSP'", LabelledSpinner.class);
    target.viewLastName = Utils.findRequiredViewAsType(source, R.id.text_input_last_name, "field 'viewLastName'", TextInputLayout.class);
    target.viewMotherName = Utils.findRequiredViewAsType(source, R.id.text_input_mother, "field 'viewMotherName'", TextInputLayout.class);
    target.viewBirthDay = Utils.findRequiredViewAsType(source, R.id.text_input_birthday, "field 'viewBirthDay'", TextInputLayout.class);
    target.viewSatDate = Utils.findRequiredViewAsType(source, R.id.text_input_sat_date, "field 'viewSatDate'", TextInputLayout.class);
    // Each type button forwards its click to the fragment method of the same name.
    view = Utils.findRequiredView(source, R.id.az_register_request_moral, "field 'typeMoral' and method 'typeMoral'");
    target.typeMoral = Utils.castView(view, R.id.az_register_request_moral, "field 'typeMoral'", Button.class);
    view7f09008c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.typeMoral(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.az_register_request_fisica, "field 'typeFisic' and method 'typeFisic'");
    target.typeFisic = Utils.castView(view, R.id.az_register_request_fisica, "field 'typeFisic'", Button.class);
    view7f090089 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.typeFisic(v);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterRequestFragment target = this.target;
    // A second unbind call throws here instead of touching views already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any fragment method that reads these fields gets null, so nothing may call them
    // once the bindings are released.
    target.registerRFC = null;
    target.registerName = null;
    target.registerLastName = null;
    target.registerMotherSurname = null;
    target.registerPhone = null;
    target.registerBirthDate = null;
    target.registerSatDate = null;
    target.socialReasonSP = null;
    target.viewLastName = null;
    target.viewMotherName = null;
    target.viewBirthDay = null;
    target.viewSatDate = null;
    target.typeMoral = null;
    target.typeFisic = null;

    // Listeners are removed before the fields are nulled, because these fields are the only
    // handles left to those views.
    view7f09008f.setOnFocusChangeListener(null);
    view7f09008f = null;
    view7f09008d.setOnFocusChangeListener(null);
    view7f09008d = null;
    view7f09008a.setOnFocusChangeListener(null);
    view7f09008a = null;
    view7f09008e.setOnFocusChangeListener(null);
    view7f09008e = null;
    view7f090087.setOnClickListener(null);
    view7f090087 = null;
    // The SAT date needs both its click listener and its focus listener removed.
    view7f090088.setOnClickListener(null);
    view7f090088.setOnFocusChangeListener(null);
    view7f090088 = null;
    view7f09008c.setOnClickListener(null);
    view7f09008c = null;
    view7f090089.setOnClickListener(null);
    view7f090089 = null;
  }
}
