/*
 * Lazily created singleton around one BillingProcessor built with the application context, so it
 * outlives any single screen. Screens start a subscription through subscribe and must pass their
 * activity results through onActivityResult. The processor then reports back to this object, which
 * forwards the outcome to the current listener as true or false.
 */
package com.fentavan.smartswitch.backup.restore.managers;

import android.app.Activity;
import android.content.Intent;

import com.android.vending.billing.BillingProcessor;
import com.fentavan.smartswitch.backup.restore.Application;
import com.fentavan.smartswitch.backup.restore.interfaces.InAppPurchaseListener;

import java.util.List;

/**
 * Subscriptions through Google Play billing. The listener set last is told whether a purchase
 * went through.
 */
public class InAppBillingManager implements BillingProcessor.PurchaseHandler {
    private static InAppBillingManager instance;
    private final BillingProcessor billingProcessor;
    /**
     * Only one listener at a time: a later setListener replaces the earlier one, and setting null
     * silences results.
     */
    private InAppPurchaseListener listener;

    private InAppBillingManager() {
        billingProcessor = new BillingProcessor(Application.getContext(), this);
    }

    public static InAppBillingManager getInstance() {
        if (instance == null) {
            instance = new InAppBillingManager();
        }
        return instance;
    }

    public void setListener(InAppPurchaseListener listener) {
        this.listener = listener;
    }

    public void subscribe(Activity activity, String sku) {
        billingProcessor.subscribe(activity, sku);
    }

    /**
     * The product ids of the subscriptions the user owns.
     */
    public List<String> getSubscriptionList() {
        return billingProcessor.listOwnedSubscriptions();
    }

    /**
     * True when the result belonged to a purchase flow.
     */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // When this returns false the result was not for billing, and the calling screen should
        // handle it itself.
        return billingProcessor.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onProductPurchased(String productId) {
        // A result that arrives while no listener is set is dropped.
        if (listener != null) {
            listener.onPurchase(true);
        }
    }

    @Override
    public void onBillingError(int responseCode) {
        if (listener != null) {
            // Every billing error reports false, whatever its response code.
            listener.onPurchase(false);
        }
    }
}
