package com.fentavan.smartswitch.backup.restore.managers;

import android.os.Bundle;

import com.fentavan.smartswitch.backup.restore.Application;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Hands the app's analytics events to Firebase Analytics: the screen or place as the event's
 * category, the action as its name.
 */
public class AnalyticsManager {
    private static AnalyticsManager instance;

    private AnalyticsManager() {
    }

    public static AnalyticsManager getInstance() {
        if (instance == null) {
            instance = new AnalyticsManager();
        }
        return instance;
    }

    public void sendAnalytics(String category, String action) {
        Bundle bundle = new Bundle();
        // The category goes in as a parameter, so the same action from two screens is one event
        // name.
        bundle.putString("category", category);
        // Firebase event names allow only letters, digits and underscores, so the action must keep
        // to those.
        FirebaseAnalytics.getInstance(Application.getContext()).logEvent(action, bundle);
    }
}
