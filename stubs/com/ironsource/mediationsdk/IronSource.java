/*
 * Stand-in for the IronSource mediation SDK: no ad server is reached here. Callbacks are posted
 * to the main looper, as the SDK delivers them later. After init the rewarded unit loads by
 * itself; loadInterstitial makes the interstitial ready; a show plays the callbacks of a watched
 * ad. The listeners are kept so that a caller can fire them with its own values; no revenue is
 * made up.
 */
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.ironsource.mediationsdk.impressionData.ImpressionDataListener;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class IronSource {
    public enum AD_UNIT { REWARDED_VIDEO, INTERSTITIAL }

    public static String appKey;
    public static InterstitialListener interstitialListener;
    public static RewardedVideoListener rewardedVideoListener;
    public static final List<ImpressionDataListener> impressionDataListeners = new ArrayList<>();
    private static List<AD_UNIT> adUnits = new ArrayList<>();
    private static boolean interstitialReady = false;
    private static boolean rewardedAvailable = false;

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public static void init(Activity activity, String key, AD_UNIT... units) {
        appKey = key;
        adUnits = Arrays.asList(units);
        if (adUnits.contains(AD_UNIT.REWARDED_VIDEO)) {
            post(() -> setRewardedAvailable(true));
        }
    }

    public static void setInterstitialListener(InterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void setRewardedVideoListener(RewardedVideoListener listener) {
        rewardedVideoListener = listener;
    }

    public static void addImpressionDataListener(ImpressionDataListener listener) {
        impressionDataListeners.add(listener);
    }

    /**
     * Readiness here depends only on whether init listed the interstitial unit, while the real SDK
     * asks ad networks and can report a load failure anyway.
     */
    public static void loadInterstitial() {
        post(() -> {
            if (!adUnits.contains(AD_UNIT.INTERSTITIAL)) {
                interstitialListener.onInterstitialAdLoadFailed(new IronSourceError("Interstitial not initialized"));
                return;
            }
            interstitialReady = true;
            interstitialListener.onInterstitialAdReady();
        });
    }

    public static boolean isInterstitialReady() {
        return interstitialReady;
    }

    public static void showInterstitial() {
        if (!interstitialReady) {
            post(() -> interstitialListener.onInterstitialAdShowFailed(new IronSourceError("No ads to show")));
            return;
        }
        interstitialReady = false;
        post(() -> interstitialListener.onInterstitialAdOpened());
        post(() -> interstitialListener.onInterstitialAdShowSucceeded());
        post(() -> interstitialListener.onInterstitialAdClosed());
    }

    public static boolean isRewardedVideoAvailable() {
        return rewardedAvailable;
    }

    public static void showRewardedVideo() {
        if (!rewardedAvailable) {
            post(() -> rewardedVideoListener.onRewardedVideoAdShowFailed(new IronSourceError("No ads to show")));
            return;
        }
        setRewardedAvailable(false);
        Placement placement = new Placement("DefaultRewardedVideo");
        post(() -> rewardedVideoListener.onRewardedVideoAdOpened());
        post(() -> rewardedVideoListener.onRewardedVideoAdStarted());
        post(() -> rewardedVideoListener.onRewardedVideoAdEnded());
        // The reward always comes before the close in this stub, while the real SDK may deliver it
        // before or after onRewardedVideoAdClosed.
        post(() -> rewardedVideoListener.onRewardedVideoAdRewarded(placement));
        post(() -> rewardedVideoListener.onRewardedVideoAdClosed());
        // Availability returns right after the close with no new load, unlike the real SDK, which
        // waits for a refill.
        post(() -> setRewardedAvailable(true));
    }

    private static void setRewardedAvailable(boolean available) {
        rewardedAvailable = available;
        if (rewardedVideoListener != null) {
            rewardedVideoListener.onRewardedVideoAvailabilityChanged(available);
        }
    }
}
