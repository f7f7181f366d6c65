// Stand-in for Google Analytics' GoogleAnalytics, which no registry serves: hands out one Tracker
// per tracking id and keeps the default one.
package com.google.analytics.tracking.android;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class GoogleAnalytics {
    private static final GoogleAnalytics INSTANCE = new GoogleAnalytics();
    private final Map<String, Tracker> trackers = new HashMap<String, Tracker>();
    private Tracker defaultTracker;

    public static GoogleAnalytics getInstance(Context context) {
        return INSTANCE;
    }

    public synchronized Tracker getTracker(String trackingId) {
        if (!trackers.containsKey(trackingId))
            trackers.put(trackingId, new Tracker(trackingId));
        return trackers.get(trackingId);
    }

    public void setDefaultTracker(Tracker tracker) {
        defaultTracker = tracker;
    }
}
