package am.aztre.ensitech.recaudacion.utils;

import am.aztre.ensitech.recaudacion.SonoraApplication;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.analytics.Tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * Base activity that reports its screen to analytics each time it comes to the front. Subclasses
 * set mScreenName in onCreate; no hit is sent while it is null.
 */
public class AppCompatActivityExt extends AppCompatActivity {

    protected String mScreenName;

    @Override
    protected void onResume() {
        super.onResume();
        if (mScreenName != null) {
            Tracker tracker = ((SonoraApplication) getApplication()).getDefaultTracker();
            // A screen view hit: hit type and screen name in the analytics parameter names.
            Map<String, String> hit = new HashMap<>();
            hit.put("&t", "screenview");
            hit.put("&cd", mScreenName);
            tracker.send(hit);
        }
    }
}
