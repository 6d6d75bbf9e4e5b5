/*
 * Stand-in for the mobile ads SDK's ad requests (native ads, interstitials and AdView.loadAd):
 * no ad service is reachable here, so every request is answered "no fill" unless a test's own
 * call to setServedAd set an ad. A request says whether only non-personalised ads may be served,
 * as the real request's "npa" extra does.
 */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public class AdLoader {
    /** Error code of a request that no ad was served for. */
    public static final int ERROR_CODE_NO_FILL = 3;

    private static Ad servedAd;
    private static boolean lastRequestNonPersonalized;

    /**
     * Test hook: the ad served to every request from now on; null serves none again.
     */
    public static void setServedAd(Ad ad) {
        servedAd = ad;
    }

    /**
     * Test hook: whether the latest request asked for non-personalised ads only.
     */
    public static boolean isLastRequestNonPersonalized() {
        return lastRequestNonPersonalized;
    }

    /**
     * Requests one ad; the answer comes on the main thread, as the real SDK's does.
     */
    public static void loadAd(boolean nonPersonalized, Listener listener) {
        lastRequestNonPersonalized = nonPersonalized;
        Ad ad = servedAd;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (ad != null) {
                listener.onAdLoaded(ad);
            } else {
                listener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
            }
        });
    }

    /**
     * A served ad: its texts; show() is where the SDK would open an interstitial full screen.
     */
    public static class Ad {
        public final String headline;
        public final String body;
        public boolean shown;

        public Ad(String headline, String body) {
            this.headline = headline;
            this.body = body;
        }

        public void show() {
            // Only marks the ad as shown. Nothing opens, unlike the SDK's interstitial, which
            // covers the screen.
            shown = true;
        }
    }

    public interface Listener {
        void onAdLoaded(Ad ad);

        void onAdFailedToLoad(int errorCode);
    }
}
