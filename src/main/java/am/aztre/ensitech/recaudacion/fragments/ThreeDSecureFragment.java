/*
 * Shows a payment's 3-D Secure page in a WebView and, when that page navigates, hands over to a
 * status check fragment instead of loading the new URL. newInstance sets the host activity and the
 * PaymentConfirmationData directly on the fields. A fragment built only through the empty
 * constructor has both null, and it just hides the loader. onCreateView binds the WebView, shows
 * the loader, and then either loads the page through FillUI or hides the loader again. onDestroy
 * tears the WebView down.
 */
package am.aztre.ensitech.recaudacion.fragments;

import am.aztre.ensitech.recaudacion.R;
import am.aztre.ensitech.recaudacion.activities.OpenpayPaymentActivity;
import am.aztre.ensitech.recaudacion.helpers.AzLoader;
import am.aztre.ensitech.recaudacion.helpers.FragmentHelper;
import am.aztre.ensitech.recaudacion.models.PaymentConfirmationData;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

public class ThreeDSecureFragment extends Fragment {

    /**
     * Set by ButterKnife.bind in onCreateView; it is null before that and after the binding's
     * unbind.
     */
    @BindView(R.id.wbThreeD)
    WebView mWebVire;

    /**
     * Used as the host for adding the next fragment and also passed on to that fragment.
     */
    OpenpayPaymentActivity mActivity;
    View mView;
    PaymentConfirmationData info = null;
    /**
     * Holds the status check fragment created by the most recently intercepted navigation.
     */
    Fragment fragment;

    public static ThreeDSecureFragment newInstance(OpenpayPaymentActivity _activity,PaymentConfirmationData _info) {
        ThreeDSecureFragment _f = new ThreeDSecureFragment();
        _f.info = _info;
        _f.mActivity = _activity;
        return _f;
    }

    public ThreeDSecureFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mView = inflater.inflate(R.layout.fragment_three_dsecure, container, false);
        ButterKnife.bind(this, mView);

        // Reads mView's context, so it has to follow the inflate; the loader stays visible until
        // FillUI has started the load or the else branch hides it.
        requestStateUIElements();
        // getUrl3D() must not be null when info is set, because only the empty check guards it.
        // When nothing is loaded, the indicator shown just above is hidden here.
        if(info != null && !info.getUrl3D().isEmpty())
            FillUI();
        else
            responseStateUIElements();
        return mView;
    }

   public void FillUI(){
        mWebVire.getSettings().setJavaScriptEnabled(true);
        mWebVire.getSettings().setLoadWithOverviewMode(true);
        // Each navigation the loaded page starts is intercepted here. The client adds a status
        // check fragment, built from getUrlValid, into fl_new_launch instead of loading the URL.
        mWebVire.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                fragment = CheckStatusThreeDSecureFragment.newInstance(mActivity, info.getUrlValid());

                FragmentHelper.addFragment(
                        mActivity, fragment, R.id.fl_new_launch);
                // Returning true keeps the WebView itself from loading the intercepted URL.
                return true;
            }
        });

        //timers may have been paused when a previous payment page was closed
        mWebVire.resumeTimers();
        mWebVire.loadUrl(info.getUrl3D());
        // loadUrl returns before the page has loaded, so the loader is hidden as soon as loading
        // starts, not when it ends.
        responseStateUIElements();
   }

    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyWebView();
    }

    /**
     * Blanks the page, clears history and cache, pauses and frees the WebView; it must not be used
     * after destroy.
     */
    public void destroyWebView() {
        mWebVire.removeAllViews();
        mWebVire.clearHistory();
        mWebVire.clearCache(true);
        mWebVire.loadUrl("about:blank");
        mWebVire.onPause();
        mWebVire.removeAllViews();
        mWebVire.destroyDrawingCache();

        // pauseTimers affects every WebView in the process, which is why FillUI calls resumeTimers
        // before loading.
        mWebVire.pauseTimers();
        mWebVire.destroy();
    }


    private void requestStateUIElements() {
        AzLoader.getInstance().showActivityIndicator(mView.getContext());
    }

    private void responseStateUIElements() {
        AzLoader.getInstance().hideActivityIndicator();
    }

}
