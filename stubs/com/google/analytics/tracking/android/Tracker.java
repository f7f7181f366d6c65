// Stand-in for Google Analytics' Tracker, which no registry serves: it logs and keeps the views and
// events it is given and sends nothing.
package com.google.analytics.tracking.android;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class Tracker {
    private final String trackingId;
    /** Each view and event given, in order, as text. */
    public final List<String> hits = new ArrayList<String>();

    Tracker(String trackingId) {
        this.trackingId = trackingId;
    }

    public void trackView(String screen) {
        hit("view " + screen);
    }

    public void trackEvent(String category, String action, String label, Long value) {
        hit("event " + category + "/" + action + "/" + label + "/" + value);
    }

    private void hit(String hit) {
        hits.add(hit);
        Log.i("Tracker", trackingId + ": " + hit);
    }
}
