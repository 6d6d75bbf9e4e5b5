/*
 * Stand-in for Google Play's in-app billing (a billing service, not rebuilt here). There is no
 * Play Store to pay through, so every subscription request answers unpaid. Only a test's own
 * call to setPurchase makes a subscription owned and reports it as purchased.
 */
package com.android.vending.billing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public class BillingProcessor {
    /** Response code of a request that Google Play could not serve. */
    public static final int BILLING_UNAVAILABLE = 3;
    /** Request code of the purchase screen whose result handleActivityResult takes. */
    public static final int PURCHASE_FLOW_REQUEST_CODE = 32459;

    private static final List<String> ownedSubscriptions = new ArrayList<>();
    private static BillingProcessor current;
    private final PurchaseHandler handler;

    public BillingProcessor(Context context, PurchaseHandler handler) {
        this.handler = handler;
        current = this;
    }

    /**
     * Test hook: the subscription becomes owned and the latest processor's handler is told.
     */
    public static void setPurchase(String productId) {
        ownedSubscriptions.add(productId);
        if (current != null) {
            current.handler.onProductPurchased(productId);
        }
    }

    public boolean subscribe(Activity activity, String productId) {
        handler.onBillingError(BILLING_UNAVAILABLE);
        return false;
    }

    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return requestCode == PURCHASE_FLOW_REQUEST_CODE;
    }

    public List<String> listOwnedSubscriptions() {
        return new ArrayList<>(ownedSubscriptions);
    }

    public interface PurchaseHandler {
        void onProductPurchased(String productId);

        void onBillingError(int responseCode);
    }
}
