/*
 * Binds the five EditText fields and the button of EditUserFragment. Each field gets a focus
 * listener that forwards to onFocus, and the button gets a debounced click listener that forwards
 * to editUser(View). Every bound view is also kept here so unbind can remove its listener.
 */
package am.aztre.ensitech.recaudacion.fragments;

import am.aztre.ensitech.recaudacion.R;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class EditUserFragment_ViewBinding implements Unbinder {
  private EditUserFragment target;

  /**
   * These references exist only so unbind can detach the listeners from the same views.
   */
  private View rfcView;
  private View emailView;
  private View phoneView;
  private View passwordView;
  private View passwordConfirmView;
  private View refreshView;

  public EditUserFragment_ViewBinding(final EditUserFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and castView throws if the view is not an
    // EditText; the description names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.az_user_edit_rfc, "field 'editRFC' and method 'onFocus'");
    target.editRFC = Utils.castView(view, R.id.az_user_edit_rfc, "field 'editRFC'", EditText.class);
    rfcView = view;
    // Each focus change, gained or lost, is forwarded; onFocus ignores focus loss.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocus(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.az_user_edit_email, "field 'editEmail' and method 'onFocus'");
    target.editEmail = Utils.castView(view, R.id.az_user_edit_email, "field 'editEmail'", EditText.class);
    emailView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocus(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.az_user_edit_phone, "field 'editPhone' and method 'onFocus'");
    target.editPhone = Utils.castView(view, R.id.az_user_edit_phone, "field 'editPhone'", EditText.class);
    phoneView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocus(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.az_user_edit_password, "field 'editPassword' and method 'onFocus'");
    target.editPassword = Utils.castView(view, R.id.az_user_edit_password, "field 'editPassword'", EditText.class);
    passwordView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocus(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.az_user_edit_password_confirm, "field 'editPasswordConfirm' and method 'onFocus'");
    target.editPasswordConfirm = Utils.castView(view, R.id.az_user_edit_password_confirm, "field 'editPasswordConfirm'", EditText.class);
    passwordConfirmView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocus(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.az_user_edit_refresh_btn, "field 'btnRefreshData' and method 'editUser'");
    target.btnRefreshData = Utils.castView(view, R.id.az_user_edit_refresh_btn, "field 'btnRefreshData'", Button.class);
    refreshView = view;
    // The debouncing listener drops further clicks until the main thread has handled the first
    // one, so a quick double tap starts a single validation.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editUser(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditUserFragment target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editRFC = null;
    target.editEmail = null;
    target.editPhone = null;
    target.editPassword = null;
    target.editPasswordConfirm = null;
    target.btnRefreshData = null;

    // Removing the listeners stops the views from calling into the fragment after its fields have
    // been cleared.
    rfcView.setOnFocusChangeListener(null);
    rfcView = null;
    emailView.setOnFocusChangeListener(null);
    emailView = null;
    phoneView.setOnFocusChangeListener(null);
    phoneView = null;
    passwordView.setOnFocusChangeListener(null);
    passwordView = null;
    passwordConfirmView.setOnFocusChangeListener(null);
    passwordConfirmView = null;
    refreshView.setOnClickListener(null);
    refreshView = null;
  }
}
