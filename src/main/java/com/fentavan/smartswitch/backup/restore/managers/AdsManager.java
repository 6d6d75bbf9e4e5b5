package com.fentavan.smartswitch.backup.restore.managers;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.fentavan.smartswitch.backup.restore.Application;
import com.fentavan.smartswitch.backup.restore.R;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdView;

/**
 * Loads the app's ads: native ads into their containers, the exit dialog's banner and the
 * interstitial shown after a backup. Ad-free users get none, and every request carries the
 * user's consent choice (non-personalised ads when the npa preference is set).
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

    private boolean isAdFree() {
        return SharedPreferencesManager.getInstance().getBoolean("is_ad_free");
    }

    /**
     * Key name comes from the npa string resource; an unset choice reads as false, meaning
     * personalised ads.
     */
    private boolean nonPersonalized() {
        return SharedPreferencesManager.getInstance().getBoolean(Application.getContext().getString(R.string.npa));
    }

    /**
     * Shows a native ad in container through layoutRes (its ad_headline and ad_body texts); the
     * container stays hidden until an ad is served, and for ad-free users.
     */
    public void loadNativeAppInstall(Activity activity, FrameLayout container, int layoutRes) {
        // Hidden before the ad-free check, so ad-free users never see an ad left in the container
        // from before.
        container.setVisibility(View.GONE);
        if (isAdFree()) {
            return;
        }
        AdLoader.loadAd(nonPersonalized(), new AdLoader.Listener() {
            @Override
            public void onAdLoaded(AdLoader.Ad ad) {
                // The ad can arrive after the screen started closing; inflating into a finishing
                // activity is skipped.
                if (activity.isFinishing()) {
                    return;
                }
                View adView = LayoutInflater.from(activity).inflate(layoutRes, container, false);
                ((TextView) adView.findViewById(R.id.ad_headline)).setText(ad.headline);
                ((TextView) adView.findViewById(R.id.ad_body)).setText(ad.body);
                // Replaces any earlier ad, so repeated calls never stack ads in the container.
                container.removeAllViews();
                container.addView(adView);
                container.setVisibility(View.VISIBLE);
            }

            // A failed load leaves the container hidden; nothing is retried.
            @Override
            public void onAdFailedToLoad(int errorCode) {
            }
        });
    }

    /**
     * Shows the banner once an ad is served; it stays hidden otherwise and for ad-free users.
     */
    public void showBanner(AdView adView) {
        // Hidden first so a banner never shows before an ad is actually served.
        adView.setVisibility(View.GONE);
        if (isAdFree()) {
            return;
        }
        AdLoader.loadAd(nonPersonalized(), new AdLoader.Listener() {
            @Override
            public void onAdLoaded(AdLoader.Ad ad) {
                adView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
            }
        });
    }

    /**
     * Requests an interstitial and shows it when one is served; ad-free users get none.
     */
    public void showInterstitialAd() {
        if (isAdFree()) {
            return;
        }
        AdLoader.loadAd(nonPersonalized(), new AdLoader.Listener() {
            @Override
            public void onAdLoaded(AdLoader.Ad ad) {
                // Shown as soon as it loads, on whatever screen the user is on by then.
                ad.show();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
            }
        });
    }
}
