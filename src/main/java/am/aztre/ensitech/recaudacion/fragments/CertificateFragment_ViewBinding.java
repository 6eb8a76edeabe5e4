/*
 * Binds the fragment's result-list field to the view with id cvtr_result_list inside the given
 * root, and unbind drops that reference; a second unbind call throws because the target has
 * already been cleared.
 */
package am.aztre.ensitech.recaudacion.fragments;

import am.aztre.ensitech.recaudacion.R;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CertificateFragment_ViewBinding implements Unbinder {
  private CertificateFragment target;

  public CertificateFragment_ViewBinding(CertificateFragment target, View source) {
    this.target = target;

    target.listCivilRTypeRequestRecyclerView = Utils.findRequiredView(source, R.id.cvtr_result_list, "field 'listCivilRTypeRequestRecyclerView'");
  }

  @Override
  public void unbind() {
    CertificateFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listCivilRTypeRequestRecyclerView = null;
  }
}
