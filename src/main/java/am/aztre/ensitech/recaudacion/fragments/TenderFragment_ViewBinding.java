/*
 * Binds five EditText fields of a TenderFragment to views in its inflated layout and sends every
 * field's focus changes to the fragment's single onFocus method. The constructor looks up each
 * view by id, casts it to EditText, and stores it both in the fragment and in a private field here
 * before attaching a focus listener. unbind reverses this: it clears the fragment's references,
 * then detaches each listener through the private copies. It can run only once per binding.
 */
package am.aztre.ensitech.recaudacion.fragments;

import am.aztre.ensitech.recaudacion.R;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TenderFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private TenderFragment target;

  /**
   * Kept apart from the fragment's own field so unbind can still remove the listener after that
   * field has been set to null.
   */
  private View applicantNameView;

  private View applicantLastNameView;

  private View applicantSurNameView;

  private View applicantPhoneView;

  private View applicantEmailView;

  /**
   * Each lookup throws, naming the field and method, when the id is missing from source or the
   * view is not an EditText, so the layout must contain all five ids.
   */
  public TenderFragment_ViewBinding(final TenderFragment target, View source) {
    this.target = target;

    View viewSource;
    // One local is reused for all five views; each block attaches its listener before the next
    // lookup overwrites it.
    viewSource = Utils.findRequiredView(source, R.id.t_name, "field 'applicantName' and method 'onFocus'");
    target.applicantName = Utils.castView(viewSource, R.id.t_name, "field 'applicantName'", EditText.class);
    applicantNameView = viewSource;
    // Every listener passes on both the view and the focus flag, so onFocus learns which field
    // changed from its first argument.
    viewSource.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocus(p0, p1);
      }
    });
    viewSource = Utils.findRequiredView(source, R.id.t_lastname, "field 'applicantLastName' and method 'onFocus'");
    target.applicantLastName = Utils.castView(viewSource, R.id.t_lastname, "field 'applicantLastName'", EditText.class);
    applicantLastNameView = viewSource;
    viewSource.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocus(p0, p1);
      }
    });
    viewSource = Utils.findRequiredView(source, R.id.t_mother_surname, "field 'applicantSurName' and method 'onFocus'");
    target.applicantSurName = Utils.castView(viewSource, R.id.t_mother_surname, "field 'applicantSurName'", EditText.class);
    applicantSurNameView = viewSource;
    viewSource.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocus(p0, p1);
      }
    });
    viewSource = Utils.findRequiredView(source, R.id.t_phone, "field 'applicantPhone' and method 'onFocus'");
    target.applicantPhone = Utils.castView(viewSource, R.id.t_phone, "field 'applicantPhone'", EditText.class);
    applicantPhoneView = viewSource;
    viewSource.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocus(p0, p1);
      }
    });
    viewSource = Utils.findRequiredView(source, R.id.t_email, "field 'applicantEmail' and method 'onFocus'");
    target.applicantEmail = Utils.castView(viewSource, R.id.t_email, "field 'applicantEmail'", EditText.class);
    applicantEmailView = viewSource;
    viewSource.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocus(p0, p1);
      }
    });
  }

  @Override
  public void unbind() {
    TenderFragment target = this.target;
    // A second call throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so this binding stops holding the fragment even if a
    // later step throws.
    this.target = null;

    target.applicantName = null;
    target.applicantLastName = null;
    target.applicantSurName = null;
    target.applicantPhone = null;
    target.applicantEmail = null;

    // Listeners are removed through the saved views, because the fragment's fields were set to
    // null just above.
    applicantNameView.setOnFocusChangeListener(null);
    applicantNameView = null;
    applicantLastNameView.setOnFocusChangeListener(null);
    applicantLastNameView = null;
    applicantSurNameView.setOnFocusChangeListener(null);
    applicantSurNameView = null;
    applicantPhoneView.setOnFocusChangeListener(null);
    applicantPhoneView = null;
    applicantEmailView.setOnFocusChangeListener(null);
    applicantEmailView = null;
  }
}
