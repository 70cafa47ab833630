/*
 * Wraps the IronSource rewarded video and reports its outcome to the game through
 * AdSDK.rewardedClosed, 1 when the reward was earned and 0 otherwise. load is empty, and readiness
 * comes only from IronSource's availability check; each time availability turns true, isFinish is
 * cleared for the next showing. Opening and closing run the AdBase timing hooks and update
 * isShowing, which the reward callback reads to decide whether the close has already been
 * reported.
 */
package com.game.ad;

import android.util.Log;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

import java.util.Calendar;

public class AdRewarded extends AdBase {
    private final static String TAG = "===AdRewarded: ";
    public AdRewarded() {
        name = "AdRewarded";
        IronSource.setRewardedVideoListener(new RewardedVideoListener() {
            @Override
            public void onRewardedVideoAdOpened() {
                // 播放开始
                onOpen();
                isShowing = true;
            }

            @Override
            public void onRewardedVideoAdClosed() {
                // 播放结束
                onClose();
                isShowing = false;
                AdSDK.lastShowTime = Calendar.getInstance().getTimeInMillis();
                // isFinish is set by onRewardedVideoAdRewarded, which can arrive before this
                // close or after it; 1 means the reward was earned.
                int value = isFinish ? 1 : 0;
                Log.d(TAG, "onRewardedVideoAdClosed: value=" + value);
                AdSDK.rewardedClosed(value);
            }

            @Override
            public void onRewardedVideoAvailabilityChanged(boolean isAvailable) {
                // available 默认false, 但是当缓存完成后, 会返回true
                if (isAvailable) {
                    onLoadSuccess();
                    isFinish = false;
                } else  {
                    onLoadFailed("available = false");
                }
            }

            @Override
            public void onRewardedVideoAdStarted() {
                // 下载成功并准备播放
            }

            @Override
            public void onRewardedVideoAdEnded() {
            }

            @Override
            public void onRewardedVideoAdRewarded(Placement placement) {
                // 播放完成.
                isFinish = true;
                // The close came first and told the game 0; tell it now that the reward was earned.
                if (!isShowing)
                    AdSDK.rewardedClosed(1);
            }

            @Override
            public void onRewardedVideoAdShowFailed(IronSourceError ironSourceError) {
                // 播放失败
                AdSDK.rewardedClosed(0);
            }

            @Override
            public void onRewardedVideoAdClicked(Placement placement) {
                // 点击广告
                onClick();
            }
        });
    }
    @Override
    public boolean isReady() {
        return IronSource.isRewardedVideoAvailable();
    }

    @Override
    public void load() {

    }
    /**
     * Set only by the reward callback and cleared when a new video becomes available; read on
     * close to pick the value passed to rewardedClosed.
     */
    boolean isFinish = false;

    @Override
    public void show(final int location) {
        super.show(location);
        Log.d(TAG, "show: ");
        IronSource.showRewardedVideo();
    }
}
