package am.aztre.ensitech.recaudacion.helpers;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Camera checks for the scanner: the camera is usable when the device has one and the app holds
 * the CAMERA permission.
 */
public class PhotoImageHelper {

    public static final int REQUEST_CAMERA_PERMISSION = 100;

    public static boolean checkCameraHardware(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)
                && ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Asks the user for the CAMERA permission; the answer comes back to the activity.
     */
    public static void requestCameraHardware(Activity activity) {
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA},
                REQUEST_CAMERA_PERMISSION);
    }
}
