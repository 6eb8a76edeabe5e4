/*
 * Binds LicenceValidationFragment to its layout: the folio field and the validation button are
 * looked up by id, and the button's clicks call validate through a debouncing listener. unbind
 * clears both fields, removes the listener, and throws if called a second time.
 */
package am.aztre.ensitech.recaudacion.fragments;

import am.aztre.ensitech.recaudacion.R;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LicenceValidationFragment_ViewBinding implements Unbinder {
  private LicenceValidationFragment target;

  /**
   * Holds the button view so that unbind can remove its click listener.
   */
  private View view2131296927;

  public LicenceValidationFragment_ViewBinding(final LicenceValidationFragment target,
      View source) {
    this.target = target;

    View view;
    target.agreementET = Utils.findRequiredViewAsType(source, R.id.fp_folio_number, "field 'agreementET'", EditText.class);
    // One lookup serves both the button field and its click handler, so the view is cast to Button
    // after the find.
    view = Utils.findRequiredView(source, R.id.pf_validation, "field 'validationBtn' and method 'validate'");
    target.validationBtn = Utils.castView(view, R.id.pf_validation, "field 'validationBtn'", Button.class);
    view2131296927 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.validate(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LicenceValidationFragment target = this.target;
    // A second unbind throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.agreementET = null;
    target.validationBtn = null;

    // Removing the listener lets the button drop its reference to the fragment.
    view2131296927.setOnClickListener(null);
    view2131296927 = null;
  }
}
