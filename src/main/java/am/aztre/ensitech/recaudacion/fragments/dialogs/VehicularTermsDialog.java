/*
 * Shows delivery terms as HTML in a WebView with an acceptance checkbox. On continue, it either
 * moves the owning VehicleAddressFragment on to payment selection or reports that the terms were
 * not accepted. The owner is passed to newInstance and held in a plain field, and accept acts only
 * when it is a VehicleAddressFragment.
 */
package am.aztre.ensitech.recaudacion.fragments.dialogs;

import am.aztre.ensitech.recaudacion.R;
import am.aztre.ensitech.recaudacion.fragments.VehicleAddressFragment;
import am.aztre.ensitech.recaudacion.helpers.AlertHelper;

import android.app.DialogFragment;
import android.app.Fragment;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class VehicularTermsDialog extends DialogFragment {

    View view;
    /**
     * Set by newInstance, or restored from the target fragment after recreation; if it is null or
     * another fragment type, accept does nothing and the dialog stays open.
     */
    Fragment parentFragment;

    @BindView(R.id.vd_terms_webView)      WebView  termsWebView;
    @BindView(R.id.vd_accept_terms)       CheckBox acceptCheckBox;

    public static VehicularTermsDialog newInstance(Fragment parentFragment){
        VehicularTermsDialog dialog = new VehicularTermsDialog();
        dialog.parentFragment = parentFragment;
        dialog.setTargetFragment(parentFragment, 0);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.dialog_vehicular_terms, null);
        ButterKnife.bind(this, view);

        String content = getString(R.string.dc_terms);

        // Renders the string resource as HTML with no base URL.
        termsWebView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);

        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawableResource(R.drawable.layout_square);
        // Touching outside closes the dialog without moving on to payment selection.
        getDialog().setCanceledOnTouchOutside(true);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        Window window = getDialog().getWindow();
        Point size = new Point();
        Display display = window.getWindowManager().getDefaultDisplay();
        display.getSize(size);
        int width = size.x;
        window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
    }

    @OnClick(R.id.vd_continue)
    public void accept(View view){
        // Continuing requires both the parent type check and the checkbox; only the checked case
        // proceeds to goToPaymentSelection.
        if(parentFragment == null) parentFragment = getTargetFragment();
        if(parentFragment instanceof VehicleAddressFragment){
            if(acceptCheckBox.isChecked()){
                ((VehicleAddressFragment) parentFragment).goToPaymentSelection();
                dismiss();
            } else {
                // Both branches dismiss, so after this error the user must reopen the dialog to
                // accept.
                AlertHelper.error(parentFragment.getActivity(),"Debe leer y aceptar los términos de entrega de documentos");
                dismiss();
            }
        }
    }
}
