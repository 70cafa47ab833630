package com.game.heror_android;

import android.os.Looper;
import android.view.ViewGroup;

import com.adjust.sdk.Adjust;
import com.game.ad.AdSDK;
import com.ironsource.mediationsdk.IronSource;
import com.umeng.analytics.game.UMGameAgent;
import com.umeng.commonsdk.UMConfigure;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    @Test
    public void firstStartHasShortNoAdPeriodSecondHasNone() {
        AdSDK.instance = null;
        AppActivity first = Robolectric.buildActivity(AppActivity.class).create().start().resume().get();

        assertTrue(AppActivity.isFirstLaunch());
        assertTrue(first.isFirstNoAdTime);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(99));
        assertTrue(first.isFirstNoAdTime);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertFalse(first.isFirstNoAdTime);

        assertEquals(first.getString(R.string.ironsrc_app_id), IronSource.appKey);
        assertEquals(first.getString(R.string.adjust_app_token), Adjust.config.appToken);
        assertSame(first, UMConfigure.context);
        assertSame(first, UMGameAgent.context);
        ViewGroup content = first.findViewById(android.R.id.content);
        assertSame(first.getFrameLayOut(), content.getChildAt(0));
        assertSame(first.getVideoLayout(), content.getChildAt(1));

        AppActivity second = Robolectric.buildActivity(AppActivity.class).create().start().resume().get();
        assertFalse(AppActivity.isFirstLaunch());
        assertFalse(second.isFirstNoAdTime);
    }

    @Test
    public void resumeTracksAdjustSessionAndPauseEndsIt() {
        ActivityController<AppActivity> controller = TestGame.start();
        controller.pause();
        assertFalse(Adjust.resumed);
        int sessions = Adjust.trackedSessions.size();
        controller.resume();
        assertTrue(Adjust.resumed);
        assertEquals(sessions + 1, Adjust.trackedSessions.size());
    }
}
