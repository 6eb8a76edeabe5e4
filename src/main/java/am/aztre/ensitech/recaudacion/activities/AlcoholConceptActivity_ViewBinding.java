/*
 * Connects AlcoholConceptActivity's back_btn view to its onBackPressed method and undoes that link
 * on unbind. The constructor finds the view, keeps it and installs a click listener that calls the
 * activity. unbind may be called once; it drops the listener and both references so the activity
 * is no longer held.
 */
package am.aztre.ensitech.recaudacion.activities;

import am.aztre.ensitech.recaudacion.R;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AlcoholConceptActivity_ViewBinding implements Unbinder {
  private AlcoholConceptActivity target;

  /**
   * Kept only so unbind can remove the listener it installed.
   */
  private View view2131296409;

  @UiThread
  public AlcoholConceptActivity_ViewBinding(AlcoholConceptActivity target) {
    // Uses the window's decor view as the root to search, so back_btn can be anywhere in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlcoholConceptActivity_ViewBinding(final AlcoholConceptActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if back_btn is not in the layout, and the message string names the
    // method that needed it.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onBackPressed'");
    view2131296409 = view;
    // A debouncing listener ignores clicks that arrive while a previous click is still being
    // handled, so one rapid double tap calls onBackPressed only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackPressed();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // The listener is removed before the reference is dropped, so the view no longer calls back
    // into the activity.
    view2131296409.setOnClickListener(null);
    view2131296409 = null;
  }
}
