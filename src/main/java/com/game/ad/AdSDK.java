/*
 * Static entry point the native game calls to show ads, and through which ad results flow back to
 * native code. init builds one singleton holding the Activity plus a banner, an IronSource
 * interstitial, an app-open ad and an IronSource rewarded video, after configuring test devices,
 * IronSource and revenue forwarding to Adjust. Every other static method dereferences instance, so
 * init must run first. The show methods check readiness on the calling thread, stamp lastShowTime
 * and hand the actual show to the UI thread; lastShowTime enforces an adCd-second gap shared by
 * background and interstitial ads.
 */
package com.game.ad;

import android.app.Activity;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAdRevenue;
import com.game.heror_android.AppActivity;
import com.game.heror_android.R;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.impressionData.ImpressionData;
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener;
import com.ironsource.mediationsdk.integration.IntegrationHelper;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class AdSDK {
    static {
        // Loads the native library that supplies adClosed and rewardedClosed; without it the first
        // call to either throws UnsatisfiedLinkError.
        System.loadLibrary("MyGame");
    }
    private final static String TAG = "===AdSDK: ";
    public static AdSDK instance;

    AdSDK() {

    }

    private AdBase banner;
    private AdBase interstitial;
    private AdBase admobOP;
    private AdBase rewarded;

    public Activity context;
    // cooldown between ads, in seconds
    int adCd = 3;

    /**
     * Milliseconds since the epoch of the latest show or close of a full-screen ad, written both
     * here and by the ad classes; 0 means none has happened, so the first cooldown check always
     * passes.
     */
    static long lastShowTime = 0;

    public native static void adClosed(
        int location,
        String startTime,
            String endTime,
            int duration,
            int isClicked

    );
    public native static void rewardedClosed(int isFinish);

    public static void init(Activity context) {
        // A second init keeps the first Activity and ad objects, so it cannot rebind to a new
        // Activity.
        if (instance != null)
            return;


        instance = new AdSDK();
        instance.context = context;

        List<String> testDeviceIds = Arrays.asList("4AF06BDD556D74645D32BA2E92FC8621",
                "9BF97EA749D5FC4D38E9481E290D0F87",
                "BB79E0E96C51D3BC838A89905946FB70",
                "A56800B42028D1BFCB18B42D12867E27",
                "DCE64EF9A3D903A2DCEE304923AF9E69",
                "B3EE4BCC1EFDCB04FCBAF16AEB7C7D6E",
                "13EB5F8E6AA8CBC30E097B061DA19B21");
        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);

        IronSource.init(context, context.getString(R.string.ironsrc_app_id), IronSource.AD_UNIT.INTERSTITIAL, IronSource.AD_UNIT.REWARDED_VIDEO);
        IntegrationHelper.validateIntegration(context);

        IronSource.addImpressionDataListener(new ImpressionDataListener() {
            @Override
            public void onImpressionSuccess(ImpressionData impressionData) {
                // impressionData is an ImpressionData instance
                AdjustAdRevenue adRevenue = new AdjustAdRevenue("ironsource_sdk");
                // The currency is fixed to USD here, while the AdMob paid events pass the currency
                // code from AdValue.
                adRevenue.setRevenue(impressionData.getRevenue(), "USD");
                adRevenue.setAdRevenueNetwork(impressionData.getAdNetwork());
                adRevenue.setAdRevenueUnit(impressionData.getAdUnit());
                adRevenue.setAdRevenuePlacement(impressionData.getPlacement());
                Adjust.trackAdRevenue(adRevenue);
            }
        });

        // The cast requires init to be given an AppActivity; any other Activity throws
        // ClassCastException here.
        instance.banner = new AdBanner((AppActivity)context);
        instance.interstitial = new AdInterstitial();
        instance.admobOP = new AdmobOP(context);
        instance.rewarded = new AdRewarded();

    }

    public synchronized static boolean isBackgroundReady() {
        // Example: with adCd 3, a call 2500 ms after lastShowTime returns false, and one at 3001
        // ms goes on to check the ads; exactly 3000 ms is still inside the cooldown because the
        // test is <=.
        long time = Calendar.getInstance().getTimeInMillis() - AdSDK.lastShowTime;
        long adCDTime = instance.adCd * 1000;
        if (time <= adCDTime)
            return false;

        return instance.admobOP.isReady() || instance.interstitial.isReady();
    }
    public synchronized static boolean isInterstitialReady() {
        long time = Calendar.getInstance().getTimeInMillis() - AdSDK.lastShowTime;
        long adCDTime = instance.adCd * 1000;
        if (time <= adCDTime)
            return false;
        if (instance.interstitial.isShowing)
            return false;
        return instance.interstitial.isReady();
    }
    public synchronized static boolean isRewardedReady() {
        return instance.rewarded.isReady();
    }
    public static void showBackground(final int location) {
        if (!isBackgroundReady())
        {
            return;
        }
        AdBase adbase = null;
        // The app-open ad wins whenever both are loaded; the interstitial is the fallback.
        if (instance.admobOP.isReady())
            adbase = instance.admobOP;
        else if (instance.interstitial.isReady())
            adbase = instance.interstitial;
        if (adbase != null) {
            // The stamp is taken before the show reaches the UI thread, so a second call arriving
            // within the cooldown fails the check instead of showing a second ad.
            AdSDK.lastShowTime = Calendar.getInstance().getTimeInMillis();
            final AdBase ad = adbase;
            instance.context.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ad.show(location);
                }
            });
        }
    }


    // 底部广告banner
    public static void showBanner(final int location) {
        instance.context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                instance.banner.show(location);
            }
        });
    }
    public static void hideBanner() {
        instance.context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ((AdBanner)instance.banner).hide();
            }
        });
    }
    public static void showInterstitial(final int location) {
        long time = Calendar.getInstance().getTimeInMillis() - AdSDK.lastShowTime;
        long adCDTime = instance.adCd * 1000;
        if (time <= adCDTime)
            return;

        if (!isInterstitialReady())
            return;
        AdBase adbase = null;
        if (instance.interstitial.isReady())
            adbase = instance.interstitial;
        if (adbase != null) {
            AdSDK.lastShowTime = Calendar.getInstance().getTimeInMillis();
            final AdBase ad = adbase;
            instance.context.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ad.show(location);
                }
            });
        }
    }
    public static void showRewarded(final int location) {
        if (!instance.rewarded.isReady())
            return;
        // Rewarded ads skip the cooldown check but still stamp lastShowTime, so they delay the
        // next background or interstitial ad.
        AdSDK.lastShowTime = Calendar.getInstance().getTimeInMillis();
        instance.context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                instance.rewarded.show(location);
            }
        });
    }
}
