/*
 * Connects the three buttons in a CivilRegistrationDetailsDialog's inflated view to that dialog's
 * fields and click methods, and later undoes the connection. The constructor runs when
 * ButterKnife.bind is called on the dialog. For each button it looks the view up by id, casts it
 * into the dialog's field and keeps its own reference. It then installs a debouncing listener that
 * forwards to details, book or text. unbind clears both the dialog's fields and the listeners, and
 * a second call fails.
 */
package am.aztre.ensitech.recaudacion.fragments.dialogs;

import am.aztre.ensitech.recaudacion.R;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CivilRegistrationDetailsDialog_ViewBinding implements Unbinder {
  private CivilRegistrationDetailsDialog target;

  private View view2131296543;

  private View view2131296542;

  private View view2131296544;

  @UiThread
  public CivilRegistrationDetailsDialog_ViewBinding(CivilRegistrationDetailsDialog target,
                                                    View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the inflated layout, and the quoted text names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.cv_btn_dialog_details, "field 'btnDetails' and method 'details'");
    // castView checks that the found view is a Button before storing it in the dialog's field.
    target.btnDetails = Utils.castView(view, R.id.cv_btn_dialog_details, "field 'btnDetails'", Button.class);
    view2131296543 = view;
    // A DebouncingOnClickListener ignores a click that arrives right after another, so a quick
    // double tap calls details only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.details(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_btn_dialog_book, "field 'btnBook' and method 'book'");
    target.btnBook = Utils.castView(view, R.id.cv_btn_dialog_book, "field 'btnBook'", Button.class);
    view2131296542 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.book(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_btn_dialog_text, "field 'btnText' and method 'text'");
    target.btnText = Utils.castView(view, R.id.cv_btn_dialog_text, "field 'btnText'", Button.class);
    view2131296544 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.text(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CivilRegistrationDetailsDialog target = this.target;
    // target is set to null below, so any later call lands here instead of touching cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnDetails = null;
    target.btnBook = null;
    target.btnText = null;

    // Removing the listeners drops their captured reference to the dialog, so the views no longer
    // keep it reachable after unbinding.
    view2131296543.setOnClickListener(null);
    view2131296543 = null;
    view2131296542.setOnClickListener(null);
    view2131296542 = null;
    view2131296544.setOnClickListener(null);
    view2131296544 = null;
  }
}
