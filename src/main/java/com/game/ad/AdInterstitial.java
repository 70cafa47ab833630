/*
 * Wraps the IronSource interstitial unit: the constructor registers one listener and starts the
 * first load, and a load failure, show failure or close each schedule another load five seconds
 * later on the UI thread. Opening and closing drive the AdBase timing hooks and the isShowing flag
 * that AdSDK checks. A close also stamps AdSDK.lastShowTime, so the shared cooldown counts from
 * when the ad ended.
 */
package com.game.ad;

import android.os.Handler;
import android.util.Log;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

import java.util.Calendar;

public class AdInterstitial extends AdBase {
    private final static String TAG = "===AdInterstitial: ";
    public AdInterstitial() {
        name = "AdInterstitial";
        isShowing = false;
        IronSource.setInterstitialListener(new InterstitialListener() {
            @Override
            public void onInterstitialAdReady() {
                // 緩存完成
                onLoadSuccess();
            }

            @Override
            public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {
                onLoadFailed(ironSourceError.getErrorMessage());
                reloadWithDelay(5);
            }

            @Override
            public void onInterstitialAdOpened() {
                // 开始播放
                onOpen();
                isShowing = true;
            }

            @Override
            public void onInterstitialAdClosed() {
                // 播放关闭
                onClose();
                isShowing = false;
                // Stamping the close time restarts AdSDK's cooldown, so the next interstitial or
                // background ad waits adCd seconds after this one was dismissed.
                AdSDK.lastShowTime = Calendar.getInstance().getTimeInMillis();
                reloadWithDelay(5);
            }

            @Override
            public void onInterstitialAdShowSucceeded() {
            }

            @Override
            public void onInterstitialAdShowFailed(IronSourceError ironSourceError) {
                Log.d(TAG, "onInterstitialAdShowFailed: " + ironSourceError.getErrorMessage());
                reloadWithDelay(5);
            }

            @Override
            public void onInterstitialAdClicked() {
                // 播放点击
                onClick();
            }
        });
        load();
    }
    @Override
    public boolean isReady() {
        return IronSource.isInterstitialReady();
    }

    @Override
    public void load() {
        Log.d(TAG, "load: ");
        IronSource.loadInterstitial();
    }

    public void reloadWithDelay(final float delaySeconds) {
        // The Handler is created inside runOnUiThread so it binds to the main thread's looper; a
        // delay of 5 becomes 5000 ms before load runs.
        AdSDK.instance.context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        load();
                    }
                }, (long)( delaySeconds * 1000));
            }
        });
    }
    @Override
    public void show(final int location) {
        super.show(location);
        Log.d(TAG, "show: ");
        IronSource.showInterstitial();
    }
}
