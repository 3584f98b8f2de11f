/*
 * Stand-in for the Chartboost ad SDK, which no registry serves. It has the static calls the
 * app makes, shows no ad and caches nothing, so onBackPressed never takes the Back press.
 */
package com.chartboost.sdk;

import android.app.Activity;

public final class Chartboost {

    public enum CBFramework {
        CBFrameworkUnity
    }

    private Chartboost() {
    }

    public static void startWithAppId(Activity activity, String appId, String appSignature) {
    }

    public static void onCreate(Activity activity) {
    }

    public static void onStart(Activity activity) {
    }

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }

    public static void onStop(Activity activity) {
    }

    public static void onDestroy(Activity activity) {
    }

    /** No ad is ever on screen, so the Back press is left to the activity. */
    public static boolean onBackPressed() {
        return false;
    }

    /**
     * This stub caches nothing here, unlike the real SDK, which fetches an interstitial.
     */
    public static void cacheInterstitial(String location) {
    }

    /** No ad is ever shown, so the delegate is never called. */
    public static void setDelegate(ChartboostDelegate chartboostDelegate) {
    }
}
