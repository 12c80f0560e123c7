// Stand-in for Google Analytics' GoogleAnalytics (com.google.android.gms.analytics.GoogleAnalytics):
// makes trackers; no analytics service runs here.
package com.google.android.gms.analytics;

import android.content.Context;

public class GoogleAnalytics {

    private static final GoogleAnalytics INSTANCE = new GoogleAnalytics();

    public static GoogleAnalytics getInstance(Context context) {
        return INSTANCE;
    }

    /** A tracker for a tracking id. */
    public Tracker newTracker(String trackingId) {
        // Both overloads ignore their argument and return a new, unconfigured Tracker.
        return new Tracker();
    }

    /** A tracker configured by an XML resource. */
    public Tracker newTracker(int configResId) {
        return new Tracker();
    }
}
