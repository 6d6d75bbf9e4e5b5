/*
 * Stand-in for Google Play's in-app billing (a billing service, not rebuilt here). There is no
 * Play Store to pay through, so every subscription request answers unpaid. Only a test's own
 * call to setPurchase pays for a product: a subscribe request for it then makes it owned and
 * reports it as purchased.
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

    private static final List<String> paidProducts = new ArrayList<>();
    private static final List<String> ownedSubscriptions = new ArrayList<>();
    private final PurchaseHandler handler;

    public BillingProcessor(Context context, PurchaseHandler handler) {
        this.handler = handler;
    }

    /**
     * Test hook: the user pays for productId when a subscription to it is requested.
     */
    public static void setPurchase(String productId) {
        paidProducts.add(productId);
    }

    /**
     * Test hook: forgets what setPurchase paid for and what became owned, as the state is static.
     */
    public static void clearPurchases() {
        paidProducts.clear();
        ownedSubscriptions.clear();
    }

    public boolean subscribe(Activity activity, String productId) {
        if (!paidProducts.contains(productId)) {
            handler.onBillingError(BILLING_UNAVAILABLE);
            return false;
        }
        ownedSubscriptions.add(productId);
        handler.onProductPurchased(productId);
        return true;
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
