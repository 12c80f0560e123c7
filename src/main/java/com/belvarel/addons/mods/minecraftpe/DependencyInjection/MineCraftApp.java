/*
 * Builds the dependency component once at process start and hands out shared objects. These are
 * the component, analytics trackers created lazily and cached per TrackerName, and one event bus.
 * Other code reaches them through the getters. getGeneralComponent() returns null until onCreate()
 * has run.
 */
package com.belvarel.addons.mods.minecraftpe.DependencyInjection;

import android.support.multidex.MultiDexApplication;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.belvarel.addons.mods.minecraftpe.R;
import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;

import java.util.HashMap;

public class MineCraftApp extends MultiDexApplication
{
    GeneralComponent generalComponent;

    public enum TrackerName
    {
        APP_TRACKER,
        GLOBAL_TRACKER,
        ECOMMERCE_TRACKER,
    }

    /**
     * Holds one tracker per TrackerName. It is written only inside getTracker(), which holds the
     * instance lock.
     */
    HashMap<TrackerName, Tracker> mTrackers = new HashMap<>();
    /**
     * ThreadEnforcer.ANY performs no thread check, so events can be posted and handlers registered
     * from any thread.
     */
    Bus mBus = new Bus(ThreadEnforcer.ANY);

    @Override
    public void onCreate()
    {
        super.onCreate();

        generalComponent = DaggerGeneralComponent
                .builder()
                .generalModule(new GeneralModule())
                .build();
    }

    public GeneralComponent getGeneralComponent() {
        return generalComponent;
    }

    /**
     * Synchronized so only one tracker is built per name. trackingId is used only for APP_TRACKER,
     * and only on that name's first call, since later calls return the cached tracker.
     */
    synchronized public Tracker getTracker(TrackerName trackerId, String trackingId) {
        if (!mTrackers.containsKey(trackerId)) {

            GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
            Tracker t = null;
            // Only APP_TRACKER uses the caller's tracking id. GLOBAL_TRACKER loads its
            // configuration from an XML resource, and every other name falls through to the
            // ecommerce XML configuration.
            if (trackerId == TrackerName.APP_TRACKER)
                t = analytics.newTracker(trackingId);
            else if (trackerId == TrackerName.GLOBAL_TRACKER)
                t = analytics.newTracker(R.xml.global_tracker);
            else
                t = analytics.newTracker(R.xml.ecommerce_tracker);
            mTrackers.put(trackerId, t);
        }
        return mTrackers.get(trackerId);
    }

    public Bus getBus(){
        return mBus;
    }
}
