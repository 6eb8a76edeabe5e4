package am.aztre.ensitech.recaudacion.helpers;

import am.aztre.ensitech.recaudacion.services.APIService;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens a PDF link in whatever app the device offers for viewing it.
 */
public class PDFViewerHelper {

    public static void openPdfFromUrl(Activity activity, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(APIService.redirect(url)));
        activity.startActivity(intent);
    }
}
