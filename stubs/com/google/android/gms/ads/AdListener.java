/*
 * Stand-in for the Google Mobile Ads SDK (AdMob): no ad server is reached here; see AdView and
 * AppOpenAd for how loads and shows answer.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(LoadAdError adError) {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
