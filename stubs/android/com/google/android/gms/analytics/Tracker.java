/*
 * Stand-in for the Google Analytics Tracker, which no registry serves here: a plain replacement
 * that keeps its hits in memory and sends nothing.
 */
package com.google.android.gms.analytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Tracker {

    private final List<Map<String, String>> hits = new ArrayList<>();

    Tracker() {
    }

    /**
     * Keeps a copy of the hit; it is never sent.
     */
    public synchronized void send(Map<String, String> hit) {
        hits.add(new HashMap<>(hit));
    }
}
