/*
 * Finds the sf_contacts_list view in the given root and stores it, as a plain View, in the
 * fragment's contactsListReciclerView. unbind clears that field and the binding's target, and
 * calling unbind a second time throws IllegalStateException.
 */
package am.aztre.ensitech.recaudacion.fragments;

import am.aztre.ensitech.recaudacion.R;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SportFishingContactsFragment_ViewBinding implements Unbinder {
  private SportFishingContactsFragment target;

  @UiThread
  public SportFishingContactsFragment_ViewBinding(SportFishingContactsFragment target, View source) {
    this.target = target;

    target.contactsListReciclerView = Utils.findRequiredView(source, R.id.sf_contacts_list, "field 'contactsListReciclerView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SportFishingContactsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contactsListReciclerView = null;
  }
}
