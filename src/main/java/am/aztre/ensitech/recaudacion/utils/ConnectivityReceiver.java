package am.aztre.ensitech.recaudacion.utils;

import am.aztre.ensitech.recaudacion.SonoraApplication;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Answers whether the device has a network connection. Without an application or a connectivity
 * manager to ask, it counts as connected, so the request is tried rather than refused.
 */
public class ConnectivityReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }

    public static boolean isConnected() {
        if (SonoraApplication.getApplication() == null) {
            return true;
        }
        ConnectivityManager cm = (ConnectivityManager) SonoraApplication.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return true;
        }
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
    }
}
