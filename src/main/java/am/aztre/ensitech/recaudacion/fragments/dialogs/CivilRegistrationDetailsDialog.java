/*
 * Shows an untitled dialog with three buttons for the certificate held in the CertificateInstance
 * singleton. The details button opens CivilRDetailsActivity, and the book and text buttons open
 * that certificate's linkbook and linkText URLs through PDFViewerHelper. onCreateView inflates the
 * layout and binds the buttons. It then styles the window and calls fillData, which hides each PDF
 * button whose link is null at that moment. onStart then stretches the window to full width every
 * time the dialog starts.
 */
package am.aztre.ensitech.recaudacion.fragments.dialogs;

import am.aztre.ensitech.recaudacion.R;
import am.aztre.ensitech.recaudacion.activities.CivilRDetailsActivity;
import am.aztre.ensitech.recaudacion.helpers.ActivityHelper;
import am.aztre.ensitech.recaudacion.helpers.PDFViewerHelper;
import am.aztre.ensitech.recaudacion.models.instances.CertificateInstance;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class CivilRegistrationDetailsDialog extends DialogFragment {

    View view;

    @BindView(R.id.cv_btn_dialog_details)
    Button btnDetails;

    @BindView(R.id.cv_btn_dialog_book)
    Button btnBook;

    @BindView(R.id.cv_btn_dialog_text)
    Button btnText;

    public CivilRegistrationDetailsDialog() {
    }

    public static CivilRegistrationDetailsDialog getNewInstance(){
        return new CivilRegistrationDetailsDialog();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // With a null parent the root layout's own width and height params are not applied, so the
        // window size is set in onStart instead.
        view = inflater.inflate(R.layout.dialog_cv_details, null);
        // Binding has to come before fillData, because fillData changes the visibility of btnBook
        // and btnText, and those fields are null until ButterKnife fills them.
        ButterKnife.bind(this, view);
        // The untitled feature is requested while the view is being built, before the dialog's
        // content is shown, since window features cannot be requested after that.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawableResource(R.drawable.layout_square);
        fillData();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog() is null when the fragment is not shown as a dialog, and then there is no
        // window to resize.
        if (getDialog() != null) {
            getDialog().getWindow()
                    .setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void fillData(){
        CertificateInstance instance = CertificateInstance.getInstance();
        // The links are read once, when the view is built, so a button hidden here stays hidden
        // even if the singleton's data changes while the dialog is open.
        if(instance.getEntity().getCertificateData().getLinkbook() == null){
            btnBook.setVisibility(View.GONE);
        }
        if(instance.getEntity().getCertificateData().getLinkText() == null){
            btnText.setVisibility(View.GONE);
        }
    }


    @OnClick(R.id.cv_btn_dialog_details)
    public void details(View view){
        dismiss();
        ActivityHelper.launchNewActivity(getActivity(), CivilRDetailsActivity.class, false);
    }

    @OnClick(R.id.cv_btn_dialog_book)
    public void book(View view){
        // The URL is read from the singleton again at click time rather than reusing the value
        // checked in fillData.
        PDFViewerHelper.openPdfFromUrl(getActivity(), CertificateInstance.getInstance().getEntity().getCertificateData().getLinkbook());
        dismiss();
    }

    @OnClick(R.id.cv_btn_dialog_text)
    public void text(View view){
        PDFViewerHelper.openPdfFromUrl(getActivity(), CertificateInstance.getInstance().getEntity().getCertificateData().getLinkText());
        dismiss();
    }

}
