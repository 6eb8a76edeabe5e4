package am.aztre.ensitech.recaudacion.utils;

import am.aztre.ensitech.recaudacion.SonoraApplication;

import android.app.Activity;
import android.net.Uri;
import android.os.Environment;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Files the app writes in its own external storage: pictures it creates and downloads it shares.
 */
public class FileUtils {

    /**
     * The PNG file named fileName in the app's pictures folder; it is not created here.
     */
    public static File createImageFile(String fileName, Activity activity) {
        File directory = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        return new File(directory, fileName + ".png");
    }

    /**
     * A content Uri for a file in the app's downloads folder, or null when it does not exist.
     */
    public static Uri getUriFromFileName(String fileName, Activity activity) {
        File file = new File(activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), fileName);
        if (!file.exists()) {
            return null;
        }
        return FileProvider.getUriForFile(activity, SonoraApplication.FILE_PROVIDER_NAME, file);
    }
}
