/*
 * Lets JavaScript in a WebView report a payment result back to the app. postMessage parses the
 * posted JSON into PaymentConfirmationData. On success it publishes that object as the shared
 * instance and opens the confirmation-payment screen; otherwise it shows an error alert.
 */
package am.aztre.ensitech.recaudacion.fragments;

import am.aztre.ensitech.recaudacion.helpers.ActivityHelper;
import am.aztre.ensitech.recaudacion.helpers.AlertHelper;
import am.aztre.ensitech.recaudacion.models.PaymentConfirmationData;
import am.aztre.ensitech.recaudacion.utils.FragmentType;

import android.app.Fragment;
import android.content.Context;
import android.view.View;
import android.webkit.JavascriptInterface;

import com.google.gson.Gson;

public class WebViewJavaScriptInterface {

  private Context context;
  private Fragment fragment;
  private View view;

  public WebViewJavaScriptInterface(View view, Fragment fragment) {
    this.fragment = fragment;
    this.context = view.getContext();
    this.view = view;
  }

  /**
   * Page scripts can call this method because of the JavascriptInterface annotation, once the
   * object has been added to the WebView.
   */
  @JavascriptInterface
  public void postMessage(String message) {
    Gson gson = new Gson();
    // A null message makes Gson return null and malformed JSON throws; both end in the catch and
    // show the parse-error alert.
    try {
      PaymentConfirmationData response = gson.fromJson(message, PaymentConfirmationData.class);
      if (response.getSuccess()) {
        PaymentConfirmationData.setInstance(response);
        ActivityHelper.launchNewFragmentContainerActivity(
          fragment.getActivity(), FragmentType.CONFIRMATION_PAYMENT, false);
      } else {
        AlertHelper.error(fragment.getActivity(), "Estimado usuario su pago no pudo procesarse");
      }
    } catch (Exception e) {
      AlertHelper.error(fragment.getActivity(), "Error al desearalizar respuesta");
    }
  }
}
