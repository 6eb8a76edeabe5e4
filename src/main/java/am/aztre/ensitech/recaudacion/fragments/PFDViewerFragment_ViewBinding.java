/*
 * Connects the PDF viewer fragment's WebView field to the document_ticket view, and clears that
 * field on unbind. No listener is attached, so no view reference is kept here.
 */
package am.aztre.ensitech.recaudacion.fragments;

import am.aztre.ensitech.recaudacion.R;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PFDViewerFragment_ViewBinding implements Unbinder {
  private PFDViewerFragment target;

  public PFDViewerFragment_ViewBinding(PFDViewerFragment target, View source) {
    this.target = target;

    target.pdfWV = Utils.findRequiredViewAsType(source, R.id.document_ticket, "field 'pdfWV'", WebView.class);
  }

  @Override
  public void unbind() {
    PFDViewerFragment target = this.target;
    // Calling unbind twice throws, because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pdfWV = null;
  }
}
