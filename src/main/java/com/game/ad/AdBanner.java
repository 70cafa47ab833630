package com.game.ad;

import android.graphics.Color;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAdRevenue;
import com.game.heror_android.AppActivity;
import com.game.heror_android.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;

public class AdBanner extends AdBase {

    private final static String TAG = "===AdBanner: ";
    boolean hasInited = false;
    private AdBanner() {}
    AppActivity appActivity;
    public AdBanner(AppActivity app) {
        this.name = "AdBanner";
        this.appActivity = app;
    }
    AdView mAdView;
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = appActivity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Converts physical pixels to density-independent units, which the adaptive size call
        // expects; e.g. 1080 px at density 2.75 gives 392.
        int adWidth = (int) (widthPixels / density);

        // Adaptive anchored banner size for the current orientation.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this.appActivity, adWidth);
    }

    /**
     * Always true: the banner is created on demand by load(), so callers never wait on a readiness
     * check here.
     */
    public boolean isReady() {
        return true;
    }
    public void load() {
        Log.d(TAG, "load: ");
        // Guards against building a second AdView and layout each time show() is called; only the
        // first call creates the banner.
        if (hasInited)
            return;

        // Set before any view work so a reentrant call during setup still returns early.
        hasInited = true;
        String adUnitId = appActivity.getString(R.string.admob_banner_id);

        mAdView = new AdView(this.appActivity);

        AdSize adSize = getAdSize();

        // Set the adaptive ad size on the ad view.
        mAdView.setAdSize(adSize);

        mAdView.setAdUnitId(adUnitId);
        // Fully transparent background, so the area around the adaptive banner shows the game
        // behind it.
        mAdView.setBackgroundColor(Color.TRANSPARENT);
        LinearLayout lroot = new LinearLayout(AppActivity.instance);

        lroot.setOrientation(LinearLayout.VERTICAL) ;
        // Anchor the banner to the bottom of the screen.
        lroot.setGravity(Gravity.BOTTOM);
        lroot.addView(mAdView);
        // The wrapper fills the frame layout, and its bottom gravity places the banner at the
        // screen's bottom edge.
        AppActivity.instance.getFrameLayOut().addView(lroot);

        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Start loading the ad in the background.
        mAdView.loadAd(adRequest);

        // The listener is attached after loadAd(); the first load's callbacks depend on it
        // arriving after this method returns.
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdClicked() {
                // Code to be executed when the user clicks on an ad.
                onClick();
            }

            @Override
            public void onAdClosed() {
                // Code to be executed when the user is about to return
                // to the app after tapping on an ad.

            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                // Code to be executed when an ad request fails.
                onLoadFailed(adError.getMessage());
            }

            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
                onLoadSuccess();
                // startTime is -1 until the first onOpen(), so a close is reported only from the
                // second loaded ad on, closing the previous banner impression before the new one
                // opens.
                if (startTime > 1)
                    onClose();
                onOpen();
            }

            @Override
            public void onAdOpened() {
                // Code to be executed when an ad opens an overlay that
                // covers the screen.
            }
        });
        mAdView.setOnPaidEventListener(new OnPaidEventListener() {
            @Override
            public void onPaidEvent(AdValue adValue) {
                Log.d(TAG, "onPaidEvent: ");
                AdjustAdRevenue adRevenue = new AdjustAdRevenue("admob_sdk");
                // Revenue comes in micros; 250000 micros becomes 0.25 in the reported currency.
                adRevenue.setRevenue(adValue.getValueMicros() / 1e6, adValue.getCurrencyCode());
                Adjust.trackAdRevenue(adRevenue);
            }
        });
    }
    public void hide() {
        // Nothing to hide before the first show(), since mAdView is only created in load().
        if (mAdView != null)
            mAdView.setVisibility(View.INVISIBLE);
    }
    public void show(final int location) {
        super.show(location);
        Log.d(TAG, "show: ");
        // Creates and attaches the banner the first time only; later calls record the new
        // location and make a hidden banner visible again.
        load();
        mAdView.setVisibility(View.VISIBLE);
    }

}
