/*
 * Connects CertificateRequestFragment to its layout. Each annotated field is looked up by id in
 * the given root and cast to its declared type. The six form fields forward focus changes to
 * onFocus, and the next button forwards clicks to sendData through a debouncing listener. The
 * views that received listeners are kept so that unbind can detach those listeners and null every
 * reference. unbind works once; a second call throws.
 */
package am.aztre.ensitech.recaudacion.fragments;

import am.aztre.ensitech.recaudacion.R;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.satsuware.usefulviews.LabelledSpinner;

public class CertificateRequestFragment_ViewBinding implements Unbinder {
  private CertificateRequestFragment target;

  /**
   * These references let unbind remove each listener even though it nulls the matching fragment
   * fields first.
   */
  private View nameFocusView;
  private View lastnameFocusView;
  private View motherSurnameFocusView;
  private View emailFocusView;
  private View phone1FocusView;
  private View phone2FocusView;
  private View nextClickView;

  public CertificateRequestFragment_ViewBinding(final CertificateRequestFragment target,
      View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener.
    View view;
    // findRequiredViewAsType throws if the id is missing from the root or the view has another
    // type; the quoted text names the field in that error.
    target.quantity = Utils.findRequiredViewAsType(source, R.id.cv_request_amount, "field 'quantity'", TextView.class);
    target.discount = Utils.findRequiredViewAsType(source, R.id.cv_request_discount, "field 'discount'", TextView.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.cv_request_total, "field 'total'", TextView.class);
    target.titleContractors = Utils.findRequiredViewAsType(source, R.id.cv_request_label_title, "field 'titleContractors'", TextView.class);
    target.format = Utils.findRequiredViewAsType(source, R.id.cv_request_format, "field 'format'", LabelledSpinner.class);
    target.descriptionContract = Utils.findRequiredViewAsType(source, R.id.cv_description, "field 'descriptionContract'", TextView.class);
    // Lookup and cast are separate here because the raw view also receives the focus listener.
    view = Utils.findRequiredView(source, R.id.cv_request_field_name, "field 'fieldName' and method 'onFocus'");
    target.fieldName = Utils.castView(view, R.id.cv_request_field_name, "field 'fieldName'", EditText.class);
    nameFocusView = view;
    // Passes along the view whose focus changed, so a single onFocus method serves all six fields.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View focusedView, boolean hasFocus) {
        target.onFocus(focusedView, hasFocus);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_request_field_lastname, "field 'fieldLastname' and method 'onFocus'");
    target.fieldLastname = Utils.castView(view, R.id.cv_request_field_lastname, "field 'fieldLastname'", EditText.class);
    lastnameFocusView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View focusedView, boolean hasFocus) {
        target.onFocus(focusedView, hasFocus);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_request_field_motherSurname, "field 'fieldMothersurName' and method 'onFocus'");
    target.fieldMothersurName = Utils.castView(view, R.id.cv_request_field_motherSurname, "field 'fieldMothersurName'", EditText.class);
    motherSurnameFocusView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View focusedView, boolean hasFocus) {
        target.onFocus(focusedView, hasFocus);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_request_field_email, "field 'fieldEmail' and method 'onFocus'");
    target.fieldEmail = Utils.castView(view, R.id.cv_request_field_email, "field 'fieldEmail'", EditText.class);
    emailFocusView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View focusedView, boolean hasFocus) {
        target.onFocus(focusedView, hasFocus);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_request_field_phone1, "field 'fieldPhone1' and method 'onFocus'");
    target.fieldPhone1 = Utils.castView(view, R.id.cv_request_field_phone1, "field 'fieldPhone1'", EditText.class);
    phone1FocusView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View focusedView, boolean hasFocus) {
        target.onFocus(focusedView, hasFocus);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_request_field_phone2, "field 'fieldPhone2' and method 'onFocus'");
    target.fieldPhone2 = Utils.castView(view, R.id.cv_request_field_phone2, "field 'fieldPhone2'", EditText.class);
    phone2FocusView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View focusedView, boolean hasFocus) {
        target.onFocus(focusedView, hasFocus);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_request_btn_next, "field 'btnNextToPayment' and method 'sendData'");
    target.btnNextToPayment = Utils.castView(view, R.id.cv_request_btn_next, "field 'btnNextToPayment'", Button.class);
    nextClickView = view;
    // The debouncing listener ignores further clicks until the first one has been handled on the
    // main thread, so a double tap calls sendData once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.sendData(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    CertificateRequestFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references stops the fragment from holding views after they are released.
    target.quantity = null;
    target.discount = null;
    target.total = null;
    target.titleContractors = null;
    target.format = null;
    target.descriptionContract = null;
    target.fieldName = null;
    target.fieldLastname = null;
    target.fieldMothersurName = null;
    target.fieldEmail = null;
    target.fieldPhone1 = null;
    target.fieldPhone2 = null;
    target.btnNextToPayment = null;

    // Each listener is removed before its stored view is released, because the listeners keep a
    // reference to the fragment as their target.
    nameFocusView.setOnFocusChangeListener(null);
    nameFocusView = null;
    lastnameFocusView.setOnFocusChangeListener(null);
    lastnameFocusView = null;
    motherSurnameFocusView.setOnFocusChangeListener(null);
    motherSurnameFocusView = null;
    emailFocusView.setOnFocusChangeListener(null);
    emailFocusView = null;
    phone1FocusView.setOnFocusChangeListener(null);
    phone1FocusView = null;
    phone2FocusView.setOnFocusChangeListener(null);
    phone2FocusView = null;
    nextClickView.setOnClickListener(null);
    nextClickView = null;
  }
}
