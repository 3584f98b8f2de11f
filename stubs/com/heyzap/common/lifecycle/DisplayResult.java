/*
 * Replacement for the Heyzap SDK's DisplayResult (not served anywhere): whether an ad was shown.
 */
package com.heyzap.common.lifecycle;

public class DisplayResult {
    public final boolean success;

    public DisplayResult(boolean success) {
        this.success = success;
    }
}
