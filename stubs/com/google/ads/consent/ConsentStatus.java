/*
 * Stand-in for the Google consent SDK (com.google.ads.consent), which is not served by any
 * registry here: the consent status the user gave for ads.
 */
package com.google.ads.consent;

public enum ConsentStatus {
    UNKNOWN, NON_PERSONALIZED, PERSONALIZED
}
