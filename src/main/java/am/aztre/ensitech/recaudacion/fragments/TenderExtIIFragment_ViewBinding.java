/*
 * Connects TenderExtIIFragment to its inflated layout. Each annotated field is looked up in the
 * source view by id and cast to its declared type. Focus changes on the text fields are passed to
 * onFocus, clicks on the date field go to setRequestDate, and clicks on the pay button go to
 * goPay. Every view that gets a listener is also kept in a private field, so unbind can remove the
 * listeners and clear the fragment's references. unbind may run once; a second call throws.
 */
package am.aztre.ensitech.recaudacion.fragments;

import am.aztre.ensitech.recaudacion.R;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.satsuware.usefulviews.LabelledSpinner;

public class TenderExtIIFragment_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a null target is how a repeated unbind is detected.
   */
  private TenderExtIIFragment target;

  /**
   * These fields hold the views with listeners only so that unbind can detach them; the fragment
   * keeps its own references in its annotated fields.
   */
  private View view7f09032a;

  private View view7f090329;

  private View view7f09032f;

  private View view7f090330;

  private View view7f090328;

  private View view7f090327;

  private View view7f090331;

  private View view7f090339;

  public TenderExtIIFragment_ViewBinding(final TenderExtIIFragment target, View source) {
    this.target = target;

    View view;
    // If the id is missing from the layout or the view has another type, the lookup throws an
    // exception naming the field, so the failure shows up at bind time and not as a null later.
    target.companyCountry = Utils.findRequiredViewAsType(source, R.id.t_company_country, "field 'companyCountry'", LabelledSpinner.class);
    target.companyState = Utils.findRequiredViewAsType(source, R.id.t_company_state, "field 'companyState'", LabelledSpinner.class);
    // Views that also get a listener are found once without a type and then cast, so the field,
    // the reference kept for unbind and the listener all use the same instance.
    view = Utils.findRequiredView(source, R.id.t_company_municipality, "field 'companyMunicipality' and method 'onFocus'");
    target.companyMunicipality = Utils.castView(view, R.id.t_company_municipality, "field 'companyMunicipality'", EditText.class);
    view7f09032a = view;
    // Passes the changed view and its new focus state to onFocus, which clears that field's error
    // when it gains focus.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onFocus(v, hasFocus);
      }
    });
    view = Utils.findRequiredView(source, R.id.t_company_locality, "field 'companyLocality' and method 'onFocus'");
    target.companyLocality = Utils.castView(view, R.id.t_company_locality, "field 'companyLocality'", EditText.class);
    view7f090329 = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onFocus(v, hasFocus);
      }
    });
    view = Utils.findRequiredView(source, R.id.t_company_phone_one, "field 'companyPhone1' and method 'onFocus'");
    target.companyPhone1 = Utils.castView(view, R.id.t_company_phone_one, "field 'companyPhone1'", EditText.class);
    view7f09032f = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onFocus(v, hasFocus);
      }
    });
    view = Utils.findRequiredView(source, R.id.t_company_phone_two, "field 'companyPhone2' and method 'onFocus'");
    target.companyPhone2 = Utils.castView(view, R.id.t_company_phone_two, "field 'companyPhone2'", EditText.class);
    view7f090330 = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onFocus(v, hasFocus);
      }
    });
    view = Utils.findRequiredView(source, R.id.t_company_email, "field 'companyEmail' and method 'onFocus'");
    target.companyEmail = Utils.castView(view, R.id.t_company_email, "field 'companyEmail'", EditText.class);
    view7f090328 = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onFocus(v, hasFocus);
      }
    });
    // The date field is the only view with both a click binding and a focus binding, which is why
    // unbind clears both listeners on it.
    view = Utils.findRequiredView(source, R.id.t_company_date_request, "field 'companyDateRequest', method 'setRequestDate', and method 'onFocus'");
    target.companyDateRequest = Utils.castView(view, R.id.t_company_date_request, "field 'companyDateRequest'", EditText.class);
    view7f090327 = view;
    // DebouncingOnClickListener ignores clicks that follow each other too quickly, so a double tap
    // opens the date picker only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setRequestDate(v);
      }
    });
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onFocus(v, hasFocus);
      }
    });
    view = Utils.findRequiredView(source, R.id.t_company_quantity, "field 'companyQuantity' and method 'onFocus'");
    target.companyQuantity = Utils.castView(view, R.id.t_company_quantity, "field 'companyQuantity'", EditText.class);
    view7f090331 = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onFocus(v, hasFocus);
      }
    });
    // The pay button has no field in the fragment. It is looked up only to attach the goPay click,
    // which starts validation.
    view = Utils.findRequiredView(source, R.id.t_pay, "method 'goPay'");
    view7f090339 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goPay(v);
      }
    });
  }

  @Override
  public void unbind() {
    TenderExtIIFragment target = this.target;
    // target is cleared before anything else, so a repeated call stops here and never reaches the
    // view fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's fields keeps it from reaching the old view tree after its view has
    // been destroyed.
    target.companyCountry = null;
    target.companyState = null;
    target.companyMunicipality = null;
    target.companyLocality = null;
    target.companyPhone1 = null;
    target.companyPhone2 = null;
    target.companyEmail = null;
    target.companyDateRequest = null;
    target.companyQuantity = null;

    // Each listener is removed before the reference to its view is dropped, so the old views no
    // longer hold listeners that capture the fragment.
    view7f09032a.setOnFocusChangeListener(null);
    view7f09032a = null;
    view7f090329.setOnFocusChangeListener(null);
    view7f090329 = null;
    view7f09032f.setOnFocusChangeListener(null);
    view7f09032f = null;
    view7f090330.setOnFocusChangeListener(null);
    view7f090330 = null;
    view7f090328.setOnFocusChangeListener(null);
    view7f090328 = null;
    // The date field has both of its listeners removed, matching the two the constructor set.
    view7f090327.setOnClickListener(null);
    view7f090327.setOnFocusChangeListener(null);
    view7f090327 = null;
    view7f090331.setOnFocusChangeListener(null);
    view7f090331 = null;
    view7f090339.setOnClickListener(null);
    view7f090339 = null;
  }
}
