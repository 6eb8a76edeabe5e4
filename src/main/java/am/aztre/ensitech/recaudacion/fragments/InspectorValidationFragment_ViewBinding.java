/*
 * Connects InspectorValidationFragment to its inflated layout. The constructor looks up each
 * annotated view in the source view, assigns it to the fragment's fields, and wires the back,
 * new-scan and cancel-scan buttons to onBack, initScan and cancelScan. unbind reverses this by
 * clearing the fields and listeners, so the fragment keeps no references to the old view
 * hierarchy. The constructor must run before any fragment method touches those fields, and unbind
 * may run only once.
 */
package am.aztre.ensitech.recaudacion.fragments;

import am.aztre.ensitech.recaudacion.R;
import am.aztre.ensitech.recaudacion.utils.ImageViewExt;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public class InspectorValidationFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets this to null, which marks the binding as cleared.
   */
  private InspectorValidationFragment target;

  /**
   * The button views are kept so that unbind can remove their click listeners.
   */
  private View view2131296409;

  private View view2131296677;

  private View view2131296676;

  public InspectorValidationFragment_ViewBinding(final InspectorValidationFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if the id is absent from the layout or the
    // view has another type, so a layout mismatch shows up at bind time.
    target.frameLayoutScaner = Utils.findRequiredViewAsType(source, R.id.fl_scan, "field 'frameLayoutScaner'", FrameLayout.class);
    target.imageViewScaner = Utils.findRequiredViewAsType(source, R.id.iv_scan, "field 'imageViewScaner'", ImageViewExt.class);
    target.barcodeView = Utils.findRequiredViewAsType(source, R.id.bv_escaner, "field 'barcodeView'", DecoratedBarcodeView.class);
    target.instructionLbL = Utils.findRequiredViewAsType(source, R.id.instruction_lbl, "field 'instructionLbL'", TextView.class);
    target.informationLL = Utils.findRequiredViewAsType(source, R.id.info_inspector_ll, "field 'informationLL'", LinearLayout.class);
    target.nameLbl = Utils.findRequiredViewAsType(source, R.id.inspector_name, "field 'nameLbl'", TextView.class);
    target.numberLbl = Utils.findRequiredViewAsType(source, R.id.inspector_number_lbl, "field 'numberLbl'", TextView.class);
    target.ocupationLbl = Utils.findRequiredViewAsType(source, R.id.inspector_ocupation_lbl, "field 'ocupationLbl'", TextView.class);
    target.subdirectionLbl = Utils.findRequiredViewAsType(source, R.id.inspector_subdirection_lbl, "field 'subdirectionLbl'", TextView.class);
    target.startValidityLbl = Utils.findRequiredViewAsType(source, R.id.inspector_start_date_lbl, "field 'startValidityLbl'", TextView.class);
    target.endValidityLbl = Utils.findRequiredViewAsType(source, R.id.inspector_end_date_lbl, "field 'endValidityLbl'", TextView.class);
    // Click targets are looked up as plain views because only their listener is needed.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onBack'");
    view2131296409 = view;
    // The debouncing listener ignores further clicks until the current one has been dispatched, so
    // a double tap does not call the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fab_other_scan, "method 'initScan'");
    view2131296677 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.initScan(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fab_cancel_scan, "method 'cancelScan'");
    view2131296676 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelScan(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InspectorValidationFragment target = this.target;
    // A second unbind throws instead of running against a cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frameLayoutScaner = null;
    target.imageViewScaner = null;
    target.barcodeView = null;
    target.instructionLbL = null;
    target.informationLL = null;
    target.nameLbl = null;
    target.numberLbl = null;
    target.ocupationLbl = null;
    target.subdirectionLbl = null;
    target.startValidityLbl = null;
    target.endValidityLbl = null;

    // Removing the listeners drops the buttons' references to the fragment, which the anonymous
    // listeners hold.
    view2131296409.setOnClickListener(null);
    view2131296409 = null;
    view2131296677.setOnClickListener(null);
    view2131296677 = null;
    view2131296676.setOnClickListener(null);
    view2131296676 = null;
  }
}
