/*
 * Stand-in for the Google consent SDK (com.google.ads.consent): told the stored consent status.
 */
package com.google.ads.consent;

public interface ConsentInfoUpdateListener {
    void onConsentInfoUpdated(ConsentStatus consentStatus);

    void onFailedToUpdateConsentInfo(String reason);
}
