/*
 * Replacement for the Heyzap SDK's Constants (not served anywhere): only the ad units.
 */
package com.heyzap.internal;

public final class Constants {

    private Constants() {
    }

    public enum AdUnit {
        INTERSTITIAL, INCENTIVIZED, VIDEO, BANNER, NATIVE
    }
}
