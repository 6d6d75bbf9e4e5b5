package com.fentavan.smartswitch.backup.restore.interfaces;

/**
 * Told whether a subscription purchase went through.
 */
public interface InAppPurchaseListener {
    /**
     * The returned value is dropped by InAppBillingManager, the only caller here.
     */
    boolean onPurchase(boolean isPurchase);
}
