/*
 * Runs AdSDK's background, banner, interstitial, rewarded and impression-revenue paths in a game
 * started under Robolectric, and checks what reaches the game and Adjust. ShadowAdSDK records each
 * adClosed and rewardedClosed call in static lists. Those lists and AdSDK.lastShowTime are static
 * and outlive each test, which is why the setup resets them. Show calls do their work through the
 * main looper, so each is followed by TestGame.idle() before anything is asserted. The tests read
 * IronSource's registered listeners directly to fire callbacks by hand, and read Adjust's tracked
 * revenues to see what was reported.
 */
package com.game.ad;

import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAdRevenue;
import com.game.heror_android.AppActivity;
import com.game.heror_android.R;
import com.game.heror_android.TestGame;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdView;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.impressionData.ImpressionData;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.concurrent.FutureTask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAdSDK.class)
public class AdSDKTest {
    /**
     * Shape of the start and end strings passed to adClosed: a four-digit year, then month, day,
     * hour, minute and second of one or two digits each.
     */
    private static final String TIME = "\\d{4}-\\d{1,2}-\\d{1,2} \\d{1,2}:\\d{1,2}:\\d{1,2}";
    private AppActivity activity;

    /**
     * The recorders are cleared before the game starts. lastShowTime is zeroed after start, so the
     * first show in each test passes the cooldown check.
     */
    @Before
    public void startGame() {
        ShadowAdSDK.adClosedCalls.clear();
        ShadowAdSDK.rewardedClosedCalls.clear();
        activity = TestGame.start().get();
        AdSDK.lastShowTime = 0;
    }

    @Test
    public void backgroundShowsAppOpenAdElseInterstitial() {
        assertTrue(AdSDK.isBackgroundReady());
        AdSDK.showBackground(5);
        TestGame.idle();
        assertEquals(1, ShadowAdSDK.adClosedCalls.size());
        assertEquals(5, ShadowAdSDK.adClosedCalls.get(0)[0]);
        // The first background show did not use the IronSource interstitial, which is still ready.
        assertTrue("the interstitial was not used", IronSource.isInterstitialReady());

        // Zeroing the cooldown lets the second show go ahead. It falls back to the interstitial,
        // which leaves IronSource with none ready.
        AdSDK.lastShowTime = 0;
        assertTrue(AdSDK.isBackgroundReady());
        AdSDK.showBackground(6);
        TestGame.idle();
        assertEquals(2, ShadowAdSDK.adClosedCalls.size());
        assertEquals(6, ShadowAdSDK.adClosedCalls.get(1)[0]);
        assertFalse("the interstitial was used", IronSource.isInterstitialReady());
    }

    /**
     * Newest revenue report sent to Adjust. It throws if none was tracked, so a missing report
     * fails the test.
     */
    private static AdjustAdRevenue lastRevenue() {
        return Adjust.trackedAdRevenues.get(Adjust.trackedAdRevenues.size() - 1);
    }

    @Test
    public void bannerShowsOnceAtBottomHidesAndReportsRevenue() throws Exception {
        AdSDK.hideBanner();
        AdSDK.showBanner(2);
        TestGame.idle();
        // A second showBanner must not add another view; the frame layout still holds a single
        // wrapper.
        AdSDK.showBanner(2);
        TestGame.idle();
        assertEquals(1, activity.getFrameLayOut().getChildCount());
        LinearLayout wrapper = (LinearLayout) activity.getFrameLayOut().getChildAt(0);
        // Only the vertical gravity bits are compared, so any horizontal gravity passes.
        assertEquals(Gravity.BOTTOM, wrapper.getGravity() & Gravity.VERTICAL_GRAVITY_MASK);
        AdView adView = (AdView) wrapper.getChildAt(0);
        assertEquals(activity.getString(R.string.admob_banner_id), adView.adUnitId);
        assertEquals("Ad", ((TextView) adView.getChildAt(0)).getText().toString());

        // hideBanner is called from another thread. The banner stays visible until the main looper
        // runs, which shows the hide is posted to the UI thread.
        FutureTask<Void> hideFromGameThread = new FutureTask<>(AdSDK::hideBanner, null);
        new Thread(hideFromGameThread).start();
        hideFromGameThread.get();
        assertEquals("left to the UI thread", View.VISIBLE, adView.getVisibility());
        TestGame.idle();
        assertEquals(View.INVISIBLE, adView.getVisibility());
        // Showing again makes the same hidden AdView visible; it does not add a new one.
        AdSDK.showBanner(2);
        TestGame.idle();
        assertEquals(View.VISIBLE, adView.getVisibility());

        // The paid value 250000 arrives as 0.25 (250000 / 1,000,000) in EUR, with source
        // admob_sdk.
        adView.onPaidEventListener.onPaidEvent(new AdValue(250000, "EUR"));
        AdjustAdRevenue revenue = lastRevenue();
        assertEquals("admob_sdk", revenue.source);
        assertEquals(0.25, revenue.revenue, 1e-9);
        assertEquals("EUR", revenue.currency);
    }

    @Test
    public void interstitialClosesToGameKeepsCooldownAndCountsClick() {
        assertTrue(AdSDK.isInterstitialReady());
        AdSDK.showInterstitial(4);
        TestGame.idle();
        // Fields in order: location, start, end, duration in whole units (never negative), and
        // isClicked (0 here because nothing was clicked).
        Object[] closed = ShadowAdSDK.adClosedCalls.get(0);
        assertEquals(4, closed[0]);
        assertTrue(((String) closed[1]).matches(TIME));
        assertTrue(((String) closed[2]).matches(TIME));
        assertTrue((int) closed[3] >= 0);
        assertEquals(0, closed[4]);

        // Five seconds of looper time lets the reload finish. IronSource is ready again, yet AdSDK
        // still refuses because lastShowTime is inside the cooldown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue("reloaded", IronSource.isInterstitialReady());
        assertFalse(AdSDK.isInterstitialReady());
        AdSDK.showInterstitial(4);
        TestGame.idle();
        assertEquals("refused inside the cooldown", 1, ShadowAdSDK.adClosedCalls.size());

        AdSDK.lastShowTime = 0;
        AdSDK.showInterstitial(7);
        // Running one task performs the posted show before the click is fired. The close, run
        // later by idle, then reports isClicked as 1.
        shadowOf(Looper.getMainLooper()).runOneTask();
        IronSource.interstitialListener.onInterstitialAdClicked();
        TestGame.idle();
        assertEquals(7, ShadowAdSDK.adClosedCalls.get(1)[0]);
        assertEquals(1, ShadowAdSDK.adClosedCalls.get(1)[4]);
    }

    @Test
    public void rewardedTellsGameWhetherRewardCame() {
        assertTrue(AdSDK.isRewardedReady());
        AdSDK.showRewarded(1);
        TestGame.idle();
        assertEquals(Integer.valueOf(1), ShadowAdSDK.rewardedClosedCalls.get(0));

        // Callbacks fired by hand: an open followed by a close with no reward reports 0.
        RewardedVideoListener listener = IronSource.rewardedVideoListener;
        listener.onRewardedVideoAdOpened();
        listener.onRewardedVideoAdClosed();
        assertEquals(Integer.valueOf(0), ShadowAdSDK.rewardedClosedCalls.get(1));

        // The close adds entry 2, whose value is not checked here. The reward that arrives
        // afterwards adds entry 3 with 1, so one view can produce two reports.
        listener.onRewardedVideoAdOpened();
        listener.onRewardedVideoAdClosed();
        listener.onRewardedVideoAdRewarded(new Placement("DefaultRewardedVideo"));
        assertEquals("the reward came after the close", Integer.valueOf(1), ShadowAdSDK.rewardedClosedCalls.get(3));

        // A failed show also reports 0. That makes five reports in all: one from showRewarded and
        // four from these callbacks.
        listener.onRewardedVideoAdShowFailed(new IronSourceError("No ads to show"));
        assertEquals(Integer.valueOf(0), ShadowAdSDK.rewardedClosedCalls.get(4));
        assertEquals(5, ShadowAdSDK.rewardedClosedCalls.size());
    }

    @Test
    public void impressionRevenueReachesAdjustInUsd() {
        // Uses the most recently registered impression listener. The revenue 0.0125 is passed on
        // unchanged as USD, with network, unit and placement copied across.
        ImpressionData impression = new ImpressionData(0.0125, "AdMob", "interstitial", "Level_End");
        IronSource.impressionDataListeners.get(IronSource.impressionDataListeners.size() - 1).onImpressionSuccess(impression);
        AdjustAdRevenue revenue = lastRevenue();
        assertEquals("ironsource_sdk", revenue.source);
        assertEquals(0.0125, revenue.revenue, 1e-9);
        assertEquals("USD", revenue.currency);
        assertEquals("AdMob", revenue.adRevenueNetwork);
        assertEquals("interstitial", revenue.adRevenueUnit);
        assertEquals("Level_End", revenue.adRevenuePlacement);
    }
}
