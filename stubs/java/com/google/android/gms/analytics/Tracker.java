// Stand-in for Google Analytics' Tracker (com.google.android.gms.analytics.Tracker): the app only
// keeps trackers and sends nothing through them.
package com.google.android.gms.analytics;

/**
 * No send() here.
 */
public class Tracker {

    Tracker() {
    }
}
