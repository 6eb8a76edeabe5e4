package am.aztre.ensitech.recaudacion.helpers;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * One shared, non-cancellable busy indicator. Showing it again while it is up does nothing;
 * hiding it when nothing is shown does nothing.
 */
public class AzLoader {

    private static AzLoader instance;

    private ProgressDialog dialog;

    public static synchronized AzLoader getInstance() {
        if (instance == null) {
            instance = new AzLoader();
        }
        return instance;
    }

    public void showActivityIndicator(Context context) {
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        dialog = new ProgressDialog(context);
        dialog.setIndeterminate(true);
        dialog.setCancelable(false);
        dialog.setMessage("Cargando...");
        dialog.show();
    }

    public void hideActivityIndicator() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
