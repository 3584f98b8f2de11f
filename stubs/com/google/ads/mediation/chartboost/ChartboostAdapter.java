/*
 * Stand-in for AdMob's Chartboost mediation adapter, which no registry serves. It is a
 * play-services-ads interstitial adapter that serves nothing: every request ends in no fill.
 */
package com.google.ads.mediation.chartboost;

import android.content.Context;
import android.os.Bundle;

import com.chartboost.sdk.Chartboost;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.mediation.MediationAdRequest;
import com.google.android.gms.ads.mediation.MediationInterstitialAdapter;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;

public class ChartboostAdapter implements MediationInterstitialAdapter {

    @Override
    public void requestInterstitialAd(Context context, MediationInterstitialListener listener,
                                      Bundle serverParameters, MediationAdRequest mediationAdRequest,
                                      Bundle mediationExtras) {
        // Unlike the real adapter, which asks Chartboost for an ad, this stub always reports no
        // fill.
        listener.onAdFailedToLoad(this, AdRequest.ERROR_CODE_NO_FILL);
    }

    @Override
    public void showInterstitial() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }

    /** Builds the extras that tell the adapter which framework and version the app uses. */
    public static class ChartboostExtrasBundleBuilder {
        static final String KEY_FRAMEWORK = "framework";
        static final String KEY_FRAMEWORK_VERSION = "framework_version";

        private Chartboost.CBFramework framework;
        private String frameworkVersion;

        public ChartboostExtrasBundleBuilder setFramework(Chartboost.CBFramework framework, String version) {
            this.framework = framework;
            this.frameworkVersion = version;
            return this;
        }

        public Bundle build() {
            Bundle extras = new Bundle();
            extras.putSerializable(KEY_FRAMEWORK, framework);
            extras.putString(KEY_FRAMEWORK_VERSION, frameworkVersion);
            return extras;
        }
    }
}
