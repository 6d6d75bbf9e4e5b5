/*
 * Holds a single int percentage that is set by the constructor and publicly readable.
 */
package com.fentavan.smartswitch.backup.restore.models;

public class IncrementLoadingPercentageEventBus {
    public int percent;

    public IncrementLoadingPercentageEventBus(int percent) {
        this.percent = percent;
    }
}
