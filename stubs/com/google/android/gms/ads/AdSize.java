/*
 * Stand-in for the Google Mobile Ads SDK (AdMob): no ad server is reached here; see AdView and
 * AppOpenAd for how loads and shows answer.
 */
package com.google.android.gms.ads;

import android.content.Context;

/** A banner size in dp: the width asked, 50 dp high. */
public class AdSize {
    final int widthDp;
    final int heightDp;

    private AdSize(int widthDp, int heightDp) {
        this.widthDp = widthDp;
        this.heightDp = heightDp;
    }

    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int widthDp) {
        // Always 50 dp high; a real adaptive banner's height depends on the device.
        return new AdSize(widthDp, 50);
    }
}
