package com.game.heror_android;

import com.adjust.sdk.Adjust;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class EventsTest {

    @Before
    public void startGame() {
        TestGame.start();
    }

    @Test
    public void eventAdjustTracksToken() {
        AdjustSDK.Event_Adjust("lvl_up");
        assertEquals("lvl_up", Adjust.trackedEvents.get(Adjust.trackedEvents.size() - 1).eventToken);
    }
}
