/*
 * Checks that AppActivity's log helpers and the AdjustSDK and FireBaseSDK wrappers pass event
 * names and parameters on to Umeng, the Facebook event logger, Adjust and Firebase. Each service
 * keeps a list of logged events that last() reads. The Firebase list belongs to the instance for
 * the freshly started activity.
 */
package com.game.heror_android;

import android.os.Bundle;
import android.util.Pair;

import com.adjust.sdk.Adjust;
import com.facebook.appevents.g_2;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.umeng.analytics.MobclickAgent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class EventsTest {
    private List<Pair<String, Bundle>> firebase;

    @Before
    public void startGame() {
        firebase = FirebaseAnalytics.getInstance(TestGame.start().get()).loggedEvents;
    }

    /**
     * Throws on an empty list, so a missing event fails the test.
     */
    private static <T> T last(List<T> list) {
        return list.get(list.size() - 1);
    }

    @Test
    public void eachLogReachesItsService() {
        AppActivity.logUmengEvent("um_start");
        AppActivity.logFacebookEvent("fb_start");
        AppActivity.logAdjustEvent("adj_start");
        AppActivity.logFireBaseEvent("fire_start");
        // Runs posted work so every log has been delivered before anything is checked.
        TestGame.idle();
        assertEquals("um_start", last(MobclickAgent.events));
        assertEquals("fb_start", last(g_2.loggedEvents));
        assertEquals("adj_start", last(Adjust.trackedEvents).eventToken);
        assertEquals("fire_start", last(firebase).first);
    }

    @Test
    public void eventAdjustTracksToken() {
        AdjustSDK.Event_Adjust("lvl_up");
        assertEquals("lvl_up", last(Adjust.trackedEvents).eventToken);
    }

    @Test
    public void fireBaseEventsSendTheirBundles() {
        // The generic event stores its name under label; its second argument is not stored as
        // score.
        FireBaseSDK.Event_FireBase("shop_open", "10");
        assertEquals("shop_open", last(firebase).first);
        assertEquals("shop_open", last(firebase).second.getString("label"));
        assertNull(last(firebase).second.getString("score"));

        FireBaseSDK.Event_FireBase_startLevel("3");
        assertEquals("startLevel", last(firebase).first);
        assertEquals("3", last(firebase).second.getString("level"));

        // Level and score both travel as strings under their own keys.
        FireBaseSDK.Event_FireBase_failLevel("3", "120");
        assertEquals("failLevel", last(firebase).first);
        assertEquals("3", last(firebase).second.getString("level"));
        assertEquals("120", last(firebase).second.getString("score"));

        FireBaseSDK.Event_FireBase_finishLevel("4", "900");
        assertEquals("finishLevel", last(firebase).first);
        assertEquals("4", last(firebase).second.getString("level"));
        assertEquals("900", last(firebase).second.getString("score"));
    }
}
