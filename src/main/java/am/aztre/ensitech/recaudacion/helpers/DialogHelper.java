/*
 * Stateless static helpers: callers pass the host fragment or activity on each call, and the
 * methods keep nothing between calls.
 */
package am.aztre.ensitech.recaudacion.helpers;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DialogFragment;
import android.app.Fragment;
import android.content.DialogInterface;

/**
 * Shows dialogs: a dialog fragment over a fragment, or a plain message with one button.
 */
public class DialogHelper {

    public static void showDialog(Fragment fragment, DialogFragment dialog) {
        // The tag is the dialog's simple class name, so two dialogs of one class get the same tag
        // in the fragment manager.
        dialog.show(fragment.getFragmentManager(), dialog.getClass().getSimpleName());
    }

    public static void showAlertDialog(Activity activity, String title, String message) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("Aceptar", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The button only dismisses; no result reaches the caller.
                        dialog.dismiss();
                    }
                })
                .show();
    }
}
