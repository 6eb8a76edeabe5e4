/*
 * Stand-in for Google Analytics (play-services-analytics), which no registry serves here: a plain
 * replacement with only the members this app calls. Nothing is sent anywhere; trackers keep their
 * hits in memory.
 */
package com.google.android.gms.analytics;

import android.content.Context;

public class GoogleAnalytics {

    private static GoogleAnalytics instance;

    private GoogleAnalytics() {
    }

    /**
     * One instance per process, whatever context asks for it.
     */
    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    /**
     * No setting of the configuration resource is read.
     */
    public Tracker newTracker(int configResId) {
        return new Tracker();
    }
}
