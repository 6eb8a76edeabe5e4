/*
 * Shows a card payment page in a WebView and passes it the current payment as JSON. onCreateView
 * binds the views and calls fillUI. fillUI shows the amount and description, sets the activity
 * title from the payment type, and loads the page with an Authorization header built from
 * PaymentData. When the first page finishes loading, the client runs loadPayment with the payment
 * JSON, and the page can call back through the object registered as resultHandler. onDestroy tears
 * the WebView down.
 */
package am.aztre.ensitech.recaudacion.fragments;

import am.aztre.ensitech.recaudacion.R;
import am.aztre.ensitech.recaudacion.helpers.ActivityHelper;
import am.aztre.ensitech.recaudacion.helpers.StringHelper;
import am.aztre.ensitech.recaudacion.models.PaymentData;
import am.aztre.ensitech.recaudacion.models.PaymentInterface;
import am.aztre.ensitech.recaudacion.models.PaymentType;
import am.aztre.ensitech.recaudacion.models.instances.PaymentEntityInstance;
import am.aztre.ensitech.recaudacion.services.APIService;

import android.app.Fragment;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.HashMap;
import java.util.Map;

/*
 * Fragment that shows the card payment page in a WebView.
 */
public class CreditCardPaymentFragment extends Fragment {
    @BindView(R.id.cc_web_view)
    WebView container;
    @BindView(R.id.rp_description)
    TextView paymentDescriptionTV;
    @BindView(R.id.rp_amount)
    TextView paymentAmountTV;

    View view;
    /**
     * Both singletons are read when the fragment object is constructed, so the payment must be set
     * up before newInstance is called.
     */
    PaymentInterface paymentInterface = PaymentEntityInstance.getInstance().getPaymentEntity();
    PaymentData paymentData = PaymentData.getInstance();

    /**
     * Counts how many times the loadPayment script has been injected; 0 means it has not been
     * injected yet.
     */
    private int jsNotExecuted=0;

    public static CreditCardPaymentFragment newInstance(){
        return new CreditCardPaymentFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.credit_card_payment_fragment, container, false);
        this.view = view;

        ButterKnife.bind(this, view);

        fillUI();

        return view;
    }
    public void fillUI(){
        paymentAmountTV.setText(StringHelper.currencyFormat(paymentInterface.getPaymentAmount()));
        paymentDescriptionTV.setText(paymentInterface.getPaymentDescription());

        // Type "1000" selects the BBVA_CARD title, and any other value selects BBVA_CHECK.
        if(paymentData.getPaymentType().equals("1000")){
            ActivityHelper.changeTitleActivity(getActivity(), PaymentType.BBVA_CARD.toString(), R.color.title_purple, true);
        }else{
            ActivityHelper.changeTitleActivity(getActivity(), PaymentType.BBVA_CHECK.toString(), R.color.title_purple, true);
        }


        // Built once here, so the JSON reflects paymentData as it was when fillUI ran, not when
        // the page finishes.
        final String jsInvocation= "loadPayment(" + paymentData.toPaymentJSONString() + ")";
        container.getSettings().setJavaScriptEnabled(true);
        container.getSettings().setLoadWithOverviewMode(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //chromium, enable hardware acceleration
            container.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            //older android version, disable hardware acceleration
            container.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        // The same header map is sent with the page load and with the script injection.
        final Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", paymentData.toBase64Auth());

        // The client and the resultHandler interface are both set before the load at the end of
        // fillUI, because WebView exposes an added interface only to pages loaded after it is
        // registered.
        container.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                //the JS is executed only once not multiple times
                if (jsNotExecuted < 1) {
                    // onPageFinished may fire once per navigation; for example, after a redirect
                    // the counter is already 1, so loadPayment is not sent a second time.
                    jsNotExecuted += 1;
                    //pass the payment JSON to the page
                    container.loadUrl("javascript:(function() { " + jsInvocation + "})()", headers);
                }
            }

        });
        //native object the page calls back into
        container.addJavascriptInterface(new WebViewJavaScriptInterface(this.view, this), "resultHandler");

        //timers may have been paused when a previous payment page was closed
        container.resumeTimers();
        //load the payment page with the authorization header
        container.loadUrl(APIService.redirect("https://payments.example/Movil_Pagos/Solicitud_Pagos"), headers);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyWebView();
    }

    public void destroyWebView(){
        container.removeAllViews();
        container.clearHistory();
        container.clearCache(true);
        container.loadUrl("about:blank");
        container.onPause();
        container.removeAllViews();
        container.destroyDrawingCache();
        container.pauseTimers();
        container.destroy();
        // Once the field is nulled, a second destroyWebView or a later fillUI on this instance
        // throws NullPointerException.
        container = null;
    }
}
