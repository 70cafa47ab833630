/*
 * Stand-in for the Google Mobile Ads SDK (AdMob): no ad server is reached here; see AdView and
 * AppOpenAd for how loads and shows answer.
 */
package com.google.android.gms.ads;

public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
