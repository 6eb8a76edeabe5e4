/*
 * Links a SelectSportFishingEventDialog's view to the dialog. The constructor, run when
 * ButterKnife.bind is called, stores the list container in selectConceptRecyclerView. It also
 * makes the dismiss button call cancel through a debouncing listener. unbind undoes both, and a
 * second call throws.
 */
package am.aztre.ensitech.recaudacion.fragments.dialogs;

import am.aztre.ensitech.recaudacion.R;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SelectSportFishingEventDialog_ViewBinding implements Unbinder {
  private SelectSportFishingEventDialog target;

  private View view2131296972;

  @UiThread
  public SelectSportFishingEventDialog_ViewBinding(SelectSportFishingEventDialog target,
      View source) {
    this.target = target;

    View view;
    // The container is kept as a plain View; the dialog checks whether it is a RecyclerView before
    // using it as one.
    target.selectConceptRecyclerView = Utils.findRequiredView(source, R.id.select_concept_list, "field 'selectConceptRecyclerView'");
    view = Utils.findRequiredView(source, R.id.select_concept_dismiss, "method 'cancel'");
    view2131296972 = view;
    // The debouncing listener ignores a click that closely follows another before calling cancel.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectSportFishingEventDialog target = this.target;
    // Once target has been cleared, any further unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectConceptRecyclerView = null;

    // Clearing the listener drops its captured reference to the dialog.
    view2131296972.setOnClickListener(null);
    view2131296972 = null;
  }
}
