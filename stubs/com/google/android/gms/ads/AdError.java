/*
 * Stand-in for the Google Mobile Ads SDK (AdMob): no ad server is reached here; see AdView and
 * AppOpenAd for how loads and shows answer.
 */
package com.google.android.gms.ads;

public class AdError {
    private final String message;

    public AdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{message=" + message + "}";
    }
}
