/*
 * Shows short user messages. Activity overloads use Alerter banners with fixed icons and colors.
 * The View overload shows a multi-line green Snackbar pinned to the top. Success banners stay for
 * 3 seconds, or 10 seconds for customSuccess.
 */
package am.aztre.ensitech.recaudacion.helpers;

import am.aztre.ensitech.recaudacion.R;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;
import com.tapadoo.alerter.Alerter;

public class AlertHelper {

  private static int TITLE_OK_COLOR = R.color.tax_title_orange;
  /**
   * Holds a drawable resource id and is passed to setIcon, not used as a background.
   */
  private static int BG_OK_COLOR = R.drawable.ic_check_circle;
  private static int BG_ERROR_COLOR = R.drawable.ic_warning_circle;

  /**
   * msgTitle is a string resource id, while msgSubtitle is literal text.
   */
  public static void customSuccess(Activity activity, int msgTitle, String msgSubtitle) {
    Alerter.create(activity)
        .enableIconPulse(false)
        .setTitle(msgTitle)
        .setBackgroundColorRes(TITLE_OK_COLOR)
        .setText(msgSubtitle)
        .setIcon(BG_OK_COLOR)
        .setDuration(Long.valueOf(10000))
        .show();
  }

  public static void success(Activity activity, String msg) {
    Alerter.create(activity)
        .enableIconPulse(false)
        .setText(msg)
        .setIcon(BG_OK_COLOR)
        .setBackgroundColorRes(TITLE_OK_COLOR)
        .setDuration(Long.valueOf(3000))
        .show();
  }

  public static void error(Activity activity, String msg) {
    Alerter.create(activity)
        .enableIconPulse(false)
        .setText(msg)
        .setIcon(BG_ERROR_COLOR)
        .setBackgroundColorRes(R.color.alert_error_red)
        .setDuration(Long.valueOf(3000))
        .show();
  }

  public static void success(View view, String msg) {
    // Skips silently when the view is null, has no context or is not shown.
    if (view != null && view.getContext() != null && view.isShown()) {
      Snackbar snackBar = Snackbar.make(view, msg, Snackbar.LENGTH_LONG);
      View snackView = snackBar.getView();
      TextView snackMsg = snackView.findViewById(R.id.snackbar_text);
      // Raises the line limit so long messages wrap instead of being cut short.
      snackMsg.setMaxLines(10);
      snackView.setBackgroundColor(ColorHelper.FRUIT_SALAD);

      // The cast requires the Snackbar's view to sit in a FrameLayout parent. Setting TOP gravity
      // moves it from the bottom to the top of that parent.
      FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) snackView.getLayoutParams();
      params.gravity = Gravity.CENTER_VERTICAL | Gravity.TOP;
      snackView.setLayoutParams(params);
      snackBar.show();
    }
  }
}
