/*
 * Starts AppActivity under Robolectric and checks its startup wiring and the static helpers it
 * offers: the first-launch no-ad window, SDK setup and layout, forwarding of pause and resume to
 * Umeng and Adjust, device and network facts, localized text, vibration and routing of the sign-in
 * result. Most tests start through TestGame.start(), which clears AdSDK.instance and runs the
 * tasks the start posted. The default locale is shared by the whole JVM, so it is captured per
 * test instance and restored after each test.
 */
package com.game.heror_android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Looper;
import android.os.Vibrator;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.ViewGroup;

import com.adjust.sdk.Adjust;
import com.game.ad.AdSDK;
import com.google.android.gms.auth.api.Auth;
import com.ironsource.mediationsdk.IronSource;
import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;
import com.umeng.commonsdk.UMConfigure;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    private final Locale locale = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(locale);
    }

    @Test
    public void firstStartHasShortNoAdPeriodSecondHasNone() {
        // Cleared by hand because this test builds its activities directly rather than through
        // TestGame.start().
        AdSDK.instance = null;
        AppActivity first = Robolectric.buildActivity(AppActivity.class).create().start().resume().get();

        assertTrue(AppActivity.isFirstLaunch());
        assertTrue(first.isFirstNoAdTime);
        // The window ends at exactly 100 ms: still on at 99 ms, off after one more millisecond.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(99));
        assertTrue(first.isFirstNoAdTime);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertFalse(first.isFirstNoAdTime);

        assertEquals(first.getString(R.string.ironsrc_app_id), IronSource.appKey);
        assertEquals(first.getString(R.string.adjust_app_token), Adjust.config.appToken);
        assertSame(first, UMConfigure.context);
        assertSame(first, UMGameAgent.context);
        ViewGroup content = first.findViewById(android.R.id.content);
        // The game's frame layout is the first child of the content view, and the video layout
        // sits above it as the second.
        assertSame(first.getFrameLayOut(), content.getChildAt(0));
        assertSame(first.getVideoLayout(), content.getChildAt(1));

        // A second launch inside the same test is no longer the first, so no no-ad window starts.
        AppActivity second = Robolectric.buildActivity(AppActivity.class).create().start().resume().get();
        assertFalse(AppActivity.isFirstLaunch());
        assertFalse(second.isFirstNoAdTime);
    }

    @Test
    public void resumeAndPauseReachUmengTwiceAndAdjustSessions() {
        ActivityController<AppActivity> controller = TestGame.start();
        // Counts are compared as deltas because startup has already raised them. Each pause and
        // each resume reaches MobclickAgent twice.
        int pauses = MobclickAgent.pauseCount;
        controller.pause();
        assertEquals(pauses + 2, MobclickAgent.pauseCount);
        assertFalse(Adjust.resumed);

        int resumes = MobclickAgent.resumeCount;
        int sessions = Adjust.trackedSessions.size();
        controller.resume();
        assertEquals(resumes + 2, MobclickAgent.resumeCount);
        assertTrue(Adjust.resumed);
        // Each resume adds exactly one Adjust session.
        assertEquals(sessions + 1, Adjust.trackedSessions.size());
    }

    @Test
    public void deviceFacts() {
        AppActivity activity = TestGame.start().get();
        // ANDROID_ID is set after start, so getDeviceNo and getIdfa must read it when called
        // rather than at startup.
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");

        assertEquals(Build.MODEL, AppActivity.getModel());
        assertEquals(Build.BRAND, AppActivity.getBrand());
        // These fixed strings depend on the Android level the tests run under.
        assertEquals("35", AppActivity.getOSVersion());
        assertEquals("a1b2c3d4e5f60718", AppActivity.getDeviceNo());
        assertEquals("a1b2c3d4e5f60718", AppActivity.getIdfa());
        assertEquals("1.0.6", AppActivity.getAppVersion());
        assertEquals("1.0.6", AppActivity.getAppVersionName());
    }

    @Test
    public void internetStateNamesEachNetwork() {
        AppActivity activity = TestGame.start().get();
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network at all gives "none".
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertEquals("none", AppActivity.getIntenetState());

        Object[][] networks = {
                {ConnectivityManager.TYPE_WIFI, 0, "wifi"},
                {ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_EDGE, "2g"},
                {ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_HSPA, "3g"},
                {ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE, "4g"},
                {ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_NR, "unknown"},
        };
        for (Object[] network : networks) {
            // Each row is installed as a connected network with the given type and subtype.
            shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                    NetworkInfo.DetailedState.CONNECTED, (int) network[0], (int) network[1], true, NetworkInfo.State.CONNECTED));
            assertEquals(network[2], AppActivity.getIntenetState());
        }
    }

    @Test
    public void textFollowsPhoneLanguageWithEnglishFallback() {
        TestGame.start();
        Locale.setDefault(Locale.ENGLISH);
        assertEquals("Retry", AppActivity.getText("retry"));
        Locale.setDefault(Locale.SIMPLIFIED_CHINESE);
        assertEquals("重试", AppActivity.getText("retry"));
        Locale.setDefault(Locale.GERMAN);
        // A language with no text of its own, here German, falls back to English; an unknown key
        // gives an empty string.
        assertEquals("Retry", AppActivity.getText("retry"));
        assertEquals("", AppActivity.getText("no_such_key"));
    }

    @Test
    public void vibratesForTheGivenTime() {
        AppActivity activity = TestGame.start().get();
        AppActivity.vibrate(200);
        // The static vibrate call reaches the activity's vibrator with the requested milliseconds.
        assertEquals(200, shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
    }

    @Test
    public void signInResultIsReadOnlyForItsRequestCode() {
        AppActivity activity = TestGame.start().get();
        Intent other = new Intent();
        // Only request code 7 is handed to the sign-in API; a result with any other code, here
        // 9004, is ignored.
        activity.onActivityResult(9004, Activity.RESULT_OK, other);
        assertNotSame(other, Auth.GoogleSignInApi.lastIntent);

        Intent signIn = new Intent();
        activity.onActivityResult(7, Activity.RESULT_OK, signIn);
        assertSame(signIn, Auth.GoogleSignInApi.lastIntent);
    }
}
