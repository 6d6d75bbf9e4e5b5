/*
 * Stand-in for the cross-promotion library, which no registry serves. It has no promotion feed of
 * its own: there is none unless a test sets one with setPromotion; then it reports the image as
 * loaded and hands the list on.
 */
package com.mm.dogidentifier.crossPromotion;

import android.app.Activity;

import com.fentavan.smartswitch.backup.restore.helpers.NodeModel;

import java.util.ArrayList;

public class CrossPromotionAds {
    private static ArrayList<NodeModel> promotion;
    private final LoadImageListener listener;

    public CrossPromotionAds(Activity activity, LoadImageListener listener) {
        this.listener = listener;
    }

    /**
     * Sets the promoted apps that the next getApplicationAd reports; null for none.
     */
    public static void setPromotion(ArrayList<NodeModel> promotedApps) {
        promotion = promotedApps;
    }

    public void getApplicationAd() {
        listener.imageLoaded(promotion != null && !promotion.isEmpty());
    }

    public ArrayList<NodeModel> getFbNodeModel() {
        return promotion;
    }

    public interface LoadImageListener {
        void imageLoaded(boolean success);
    }
}
