/*
 * Stand-in for the Google consent SDK (com.google.ads.consent). The user's location cannot be
 * asked of Google's servers here, so it counts as unknown (treated like the EEA) unless a test sets
 * a debug geography, as the real SDK allows for test devices. The consent
 * status is kept in the app's private preferences, so it lasts across starts as the real one does.
 */
package com.google.ads.consent;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

public class ConsentInformation {
    private static DebugGeography debugGeography = DebugGeography.DEBUG_GEOGRAPHY_DISABLED;
    private final SharedPreferences preferences;

    private ConsentInformation(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("consent_stand_in", Context.MODE_PRIVATE);
    }

    public static ConsentInformation getInstance(Context context) {
        return new ConsentInformation(context);
    }

    /**
     * Reports the stored status on the main thread, as the real update answers asynchronously.
     */
    public void requestConsentInfoUpdate(String[] publisherIds, ConsentInfoUpdateListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onConsentInfoUpdated(getConsentStatus()));
    }

    /**
     * Test hook (the real SDK's, for test devices): the location to report; kept for the process.
     */
    public void setDebugGeography(DebugGeography geography) {
        // Takes effect on any device here; the SDK applies a debug geography only on devices added
        // as test devices.
        debugGeography = geography;
    }

    public boolean isRequestLocationInEeaOrUnknown() {
        return debugGeography != DebugGeography.DEBUG_GEOGRAPHY_NOT_EEA;
    }

    public ConsentStatus getConsentStatus() {
        return ConsentStatus.valueOf(preferences.getString("status", ConsentStatus.UNKNOWN.name()));
    }

    public void setConsentStatus(ConsentStatus consentStatus) {
        preferences.edit().putString("status", consentStatus.name()).apply();
    }
}
