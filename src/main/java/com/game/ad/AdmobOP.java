/*
 * Loads and shows a Google Mobile Ads app-open ad, keeping at most one loaded ad in appOpenAd.
 * Loading walks the list of unit ids from the last entry to the first, moving to the previous id
 * each time a load fails. Once all have failed, it starts the whole pass again five seconds later.
 * Showing attaches callbacks that run the AdBase timing hooks, track paid revenue in Adjust and
 * update the shared cooldown stamp; on dismissal they drop the used ad and reload after one
 * second.
 */
package com.game.ad;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAdRevenue;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.ArrayList;
import java.util.Calendar;

public class AdmobOP extends AdBase {
    /**
     * The static reference is overwritten by every new AdmobOP, and isAdAvailable and the load
     * callback read and write appOpenAd through it, so only the most recently built object's ad is
     * seen.
     */
    private static AdmobOP instance;
    /**
     * The app-open unit id; initAllAds pushes it into adids, the ids that load() tries.
     */
    private static final String AD_UNIT_ID = "ca-app-pub-3940256099942544/3419835294";
    private Activity context;
    private final static String TAG = "===AdmobOP";
    private AppOpenAd appOpenAd = null;
    private AppOpenAd.AppOpenAdLoadCallback loadCallback;


    ArrayList<String> adids;
    private AdRequest getAdRequest() {
        return new AdRequest.Builder().build();
    }
    void push_ad(String adid) {
        adids.add(adid);
    }
    void initAllAds() {
        push_ad(AD_UNIT_ID);
    }
    public AdmobOP(Activity context) {
        adids = new ArrayList<>();
        currentIndex = 0;
        totalNum = 0;
        instance = this;
        this.context = context;
        this.name = "AdmobOP";
        initAllAds();
        load();
    }

    public void fetchAd() {
        // Have unused ad, no need to fetch another.
        if (isAdAvailable()) {
            return;
        }

        loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        // Called when an app open ad has loaded.
                        instance.appOpenAd = ad;
                        onLoadSuccess();
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Called when an app open ad has failed to load.
                        Log.d(TAG, "onAdFailedToLoad: " + loadAdError.toString());
                        // Example: with two ids, startLoad begins at index 1; a failure moves to 0
                        // and retries, and a second failure takes the index to -1, which schedules
                        // a fresh pass in 5 seconds.
                        currentIndex --;

                        if (currentIndex < 0) {
                            startLoadWithDelay(5);
                            onLoadFailed("admob background failed");
                            return;
                        }

                        fetchAd();
                    }
                };
        AdRequest request = getAdRequest();
        // Uses the id at currentIndex, so startLoad must set the index first; the ad is requested
        // in portrait orientation.
        AppOpenAd.load(context, adids.get(currentIndex), request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
    }
    /**
     * Check if ad exists and can be shown.
     */
    public boolean isAdAvailable() {
        return instance.appOpenAd != null;
    }

    @Override
    public boolean isReady() {
        return isAdAvailable();
    }

    @Override
    public void load() {
        // With no ids there is nothing to load and adids.get would fail, so loading is skipped.
        if (adids.size() <= 0)
            return;

        startLoad();
    }
    @Override
    public void show(final int location) {
        Log.d(TAG, "show: ");
        super.show(location);
        showAdIfAvailable();
    }

    /**
     * Shows the ad if one isn't already showing.
     */
    public void showAdIfAvailable() {
        // isShowing guards against a second show while one app-open ad is on screen.
        if (isShowing || !isAdAvailable()) {
            Log.d(TAG, "Can not show ad.");
            return;
        }
        Log.d(TAG, "Will show ad.");
        FullScreenContentCallback fullScreenContentCallback = new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                onClose();
                // Set the reference to null so isAdAvailable() returns false.
                appOpenAd = null;
                isShowing = false;
                AdSDK.lastShowTime = Calendar.getInstance().getTimeInMillis();
                startLoadWithDelay(1);
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
            }

            @Override
            public void onAdShowedFullScreenContent() {
                onOpen();
                isShowing = true;
                // The stamp is set again when the ad appears, on top of AdSDK's stamp, so the
                // cooldown also counts from the moment it actually showed.
                AdSDK.lastShowTime = Calendar.getInstance().getTimeInMillis();
            }
        };
        appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
        appOpenAd.setOnPaidEventListener(new OnPaidEventListener() {
            @Override
            public void onPaidEvent(AdValue adValue) {
                Log.d(TAG, "onPaidEvent: ");
                AdjustAdRevenue adRevenue = new AdjustAdRevenue("admob_sdk");
                adRevenue.setRevenue(adValue.getValueMicros() / 1e6, adValue.getCurrencyCode());
                Adjust.trackAdRevenue(adRevenue);
            }
        });
        appOpenAd.show(context);
    }


    int currentIndex = 0;
    int totalNum = 0;
    // Loading tries the ad ids from the last one down to the first.
    void startLoad(){
        Log.d(TAG, "startLoad()");
        totalNum = adids.size();
        // Restarting from the last id resets the index that a failed pass left at -1.
        currentIndex = totalNum - 1;
        fetchAd();
    }

    void startLoadWithDelay(final float delaySeconds) {
        AdSDK.instance.context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        startLoad();
                    }
                }, (long)( delaySeconds * 1000));
            }
        });
    }

}
