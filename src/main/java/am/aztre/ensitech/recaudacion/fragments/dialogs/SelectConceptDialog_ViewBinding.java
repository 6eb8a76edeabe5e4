/*
 * Links a SelectConceptDialog's view to the dialog. The constructor, run when ButterKnife.bind is
 * called, stores the list container in selectConceptRecyclerView. It also makes the dismiss button
 * call cancel through a debouncing listener. unbind clears the field and the listener, and it may
 * run only once.
 */
package am.aztre.ensitech.recaudacion.fragments.dialogs;

import am.aztre.ensitech.recaudacion.R;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SelectConceptDialog_ViewBinding implements Unbinder {
  private SelectConceptDialog target;

  private View view2131296972;

  @UiThread
  public SelectConceptDialog_ViewBinding(SelectConceptDialog target, View source) {
    this.target = target;

    View view;
    // The list container is stored as a plain View with no cast, so any view type is accepted; the
    // dialog itself checks for RecyclerView.
    target.selectConceptRecyclerView = Utils.findRequiredView(source, R.id.select_concept_list, "field 'selectConceptRecyclerView'");
    // The dismiss button gets a listener but no field, so only this binding keeps a reference to
    // it.
    view = Utils.findRequiredView(source, R.id.select_concept_dismiss, "method 'cancel'");
    view2131296972 = view;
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
    SelectConceptDialog target = this.target;
    // A repeated unbind fails here because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectConceptRecyclerView = null;

    // Removing the listener releases the captured dialog reference.
    view2131296972.setOnClickListener(null);
    view2131296972 = null;
  }
}
