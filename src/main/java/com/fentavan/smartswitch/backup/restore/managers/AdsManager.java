package com.fentavan.smartswitch.backup.restore.managers;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;

/**
 * Loads the app's ads: native ads into their containers, the exit dialog's banner and the
 * interstitial shown after a backup.
 */
public class AdsManager {
    private static AdsManager instance;

    private AdsManager() {
    }

    public static AdsManager getInstance() {
        if (instance == null) {
            instance = new AdsManager();
        }
        return instance;
    }

    public void loadNativeAppInstall(Activity activity, FrameLayout container, int layoutRes) {
        container.setVisibility(View.GONE);
    }

    public void showBanner(AdView adView) {
    }

    public void showInterstitialAd() {
    }
}
