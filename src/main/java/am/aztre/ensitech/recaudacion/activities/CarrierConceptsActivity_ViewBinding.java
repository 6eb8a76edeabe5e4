/*
 * Connects CarrierConceptsActivity's back_btn view to its onBackPressed method and removes that
 * link on unbind. The constructor finds the required view, stores it and installs a debouncing
 * listener that calls the activity. unbind works once; it clears the listener and both references.
 */
package am.aztre.ensitech.recaudacion.activities;

import am.aztre.ensitech.recaudacion.R;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CarrierConceptsActivity_ViewBinding implements Unbinder {
  private CarrierConceptsActivity target;

  private View view2131296409;

  @UiThread
  public CarrierConceptsActivity_ViewBinding(CarrierConceptsActivity target) {
    // Searches from the window's decor view, which covers the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarrierConceptsActivity_ViewBinding(final CarrierConceptsActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an exception naming onBackPressed if the layout has no back_btn.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onBackPressed'");
    view2131296409 = view;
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
    // Guards against a second unbind: once target is null, any further call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Detaches the listener before forgetting the view so later taps no longer reach the activity.
    view2131296409.setOnClickListener(null);
    view2131296409 = null;
  }
}
