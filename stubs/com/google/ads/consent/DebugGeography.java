/*
 * Stand-in for the Google consent SDK (com.google.ads.consent): the location a test may claim for
 * the user in place of the real lookup.
 */
package com.google.ads.consent;

public enum DebugGeography {
    DEBUG_GEOGRAPHY_DISABLED, DEBUG_GEOGRAPHY_EEA, DEBUG_GEOGRAPHY_NOT_EEA
}
