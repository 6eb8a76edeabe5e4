/*
 * Shows a 3D Secure page in a WebView and routes the user by the URL the page navigates to.
 * newInstance stores the URL in the arguments bundle and onCreate reads it back. onCreateView
 * shows a blocking loader, binds the WebView and calls FillUI to load the page. The WebView client
 * watches each navigation: a URL containing "Success" hides the loader and opens either the
 * dashboard, after saving an error code, or the payment confirmation screen. destroyWebView tears
 * the WebView down and pauses WebView timers, which FillUI resumes before loading.
 */
package am.aztre.ensitech.recaudacion.fragments;

import am.aztre.ensitech.recaudacion.R;
import am.aztre.ensitech.recaudacion.activities.DashActivity;
import am.aztre.ensitech.recaudacion.activities.OpenpayPaymentActivity;
import am.aztre.ensitech.recaudacion.helpers.ActivityHelper;
import am.aztre.ensitech.recaudacion.helpers.AzLoader;
import am.aztre.ensitech.recaudacion.helpers.SharedPreferencesHelper;
import am.aztre.ensitech.recaudacion.utils.FragmentType;

import android.app.Fragment;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

/*
 * Fragment that loads the 3D Secure check page and reacts to its result URL.
 */
public class CheckStatusThreeDSecureFragment extends Fragment {
    OpenpayPaymentActivity mActivity;
    @BindView(R.id.wbCheck)
    WebView mWebVire;
    Fragment fragment;
    View mView;
    String urlValid="";

    public static CheckStatusThreeDSecureFragment newInstance(OpenpayPaymentActivity mActivity, String urlValid) {
        CheckStatusThreeDSecureFragment fragment = new CheckStatusThreeDSecureFragment();
        Bundle args = new Bundle();
        args.putString("urlValid", urlValid);
        fragment.setArguments(args);
        fragment.urlValid = urlValid;
        fragment.mActivity = mActivity;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the URL from the arguments rather than relying on the field, so it survives
        // recreation; this requires the fragment to have been created through newInstance, which
        // supplies the arguments.
        urlValid = getArguments().getString("urlValid");
        // mActivity is set by newInstance but is lost when the fragment is recreated, so it falls
        // back to the hosting activity, which must then be an OpenpayPaymentActivity or the cast
        // throws.
        if (mActivity == null) mActivity = (OpenpayPaymentActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_check_status_three_dsecure, container, false);
        mView = view;

        ButterKnife.bind(this, view);
        // The indicator is shown before the URL check, so with an empty URL it stays up; it is
        // hidden only from the Success branches of the WebView client.
        requestStateUIElements();

        if (!urlValid.isEmpty()) {
            FillUI();
        }

        return view;
    }

    public void FillUI() {

        mWebVire.getSettings().setJavaScriptEnabled(true);
        mWebVire.getSettings().setLoadWithOverviewMode(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mWebVire.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            mWebVire.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        mWebVire.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView webview, String url) {
                // Only URLs containing "Success" (case-sensitive) are intercepted; returning true
                // keeps the WebView from loading them, while returning false lets any other
                // navigation load normally.
                if(url.contains("Success")){
                    // For example, a URL ending in "errorCode=1234" stores 1234; if its last four
                    // characters are not digits, parseInt throws NumberFormatException.
                    if(url.contains("errorCode")){
                        // the error code is the last four characters of the URL
                        SharedPreferencesHelper.saveAttributeInteger("errorCodeOpen",Integer.parseInt(url.substring(url.length() - 4, url.length())));
                        responseStateUIElements();
                        ActivityHelper.launchNewActivity(getActivity(), DashActivity.class, true);
                    }else{
                        responseStateUIElements();
                        ActivityHelper.launchNewFragmentContainerActivity(mActivity, FragmentType.CONFIRMATION_PAYMENT, true);
                    }
                    return true;
                }
                return false;
            }
        });

        //timers may have been paused when a previous payment page was closed
        mWebVire.resumeTimers();
        mWebVire.loadUrl(this.urlValid);
    }

    public void destroyWebView(){
        mWebVire.removeAllViews();
        mWebVire.clearHistory();
        mWebVire.clearCache(true);
        // Loading about:blank before destroy replaces the current page, so its scripts stop
        // running.
        mWebVire.loadUrl("about:blank");
        mWebVire.onPause();
        mWebVire.removeAllViews();
        mWebVire.destroyDrawingCache();
        // pauseTimers affects every WebView in the process, not just this one, which is why FillUI
        // calls resumeTimers before each load.
        mWebVire.pauseTimers();
        mWebVire.destroy();
    }

    /**
     * Show activity indication to block the screen until the response arrives
     */
    private void requestStateUIElements(){
        AzLoader.getInstance().showActivityIndicator(mView.getContext());
    }

    /**
     * Hide the activity indication
     */
    private void responseStateUIElements(){
        AzLoader.getInstance().hideActivityIndicator();
    }
}
