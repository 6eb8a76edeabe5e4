package am.aztre.ensitech.recaudacion.fragments;

import am.aztre.ensitech.recaudacion.R;
import am.aztre.ensitech.recaudacion.helpers.ActivityHelper;
import am.aztre.ensitech.recaudacion.helpers.AzLoader;

import android.app.Activity;
import android.app.Fragment;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * Fragment to display a PDF document
 */

public class PFDViewerFragment extends Fragment {

    /**
     * Set only through newInstance; a fragment recreated by the system through the empty
     * constructor has this null.
     */
    Activity ticketPaymentFragment;
    private String pdfURL = "";

    @BindView(R.id.document_ticket)
    WebView pdfWV;
    View view;

    //The required public constructor
    public PFDViewerFragment(){}

    //The required public factory
    public static PFDViewerFragment newInstance(Activity ticketPaymentActivity){
        // The local name reuses the field name, but it holds the new fragment and the field
        // receives the activity.
        PFDViewerFragment ticketPaymentFragment = new PFDViewerFragment();
        ticketPaymentFragment.ticketPaymentFragment = ticketPaymentActivity;

        return ticketPaymentFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    //Custom method to populate the view widgets
    public void loadData() {

        //Show the activity indicator while the document loads
        requestStateUIElements();

        //Show the PDF file on the web view
        pdfWV.getSettings().setJavaScriptEnabled(true);
        // The indicator shown by requestStateUIElements is hidden only here, so if the page never
        // finishes loading it stays visible.
        pdfWV.setWebViewClient(new WebViewClient() {
            //After finish loading the document, the activity indicator is hidden again
            @Override
            public void onPageFinished(WebView view, String url) {
                responseStateUIElements();
            }
        });

        // The document is not rendered locally: its address is URL-encoded and handed as a query
        // parameter to the Google Drive viewer, which needs network access and JavaScript.
        String viewMode = "https://drive.google.com/viewerng/viewer?embedded=true&url=";
        // With the default empty pdfURL the viewer receives an empty url parameter, so setPdfURL
        // must be called before the view is created.
        pdfWV.loadUrl(viewMode + Uri.encode(pdfURL) + "&pdf.pdf");
    }

    //Custom implementation to update UI elements
    private void requestStateUIElements() {
        // Uses the inflated view's context, so this works only after onCreateView has assigned
        // view.
        AzLoader.getInstance().showActivityIndicator(view.getContext());
    }

    //Custom implementation to update UI elements
    private void responseStateUIElements() {
        AzLoader.getInstance().hideActivityIndicator();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        //Bind the fragment's layout and data
        view = inflater.inflate(R.layout.fragment_document_ticket, container, false);
        ButterKnife.bind(this, view);

        //Adjust the activity's title to the screen
        ActivityHelper.changeTitleActivity(getActivity(), getString(R.string.document_ticket));

        // Must follow ButterKnife.bind, since loadData uses pdfWV and view.
        loadData();

        return view;
    }

    public String getPdfURL() {
        return pdfURL;
    }

    public void setPdfURL(String pdfURL) {
        this.pdfURL = pdfURL;
    }
}
