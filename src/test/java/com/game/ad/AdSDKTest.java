package com.game.ad;

import com.game.heror_android.TestGame;
import com.ironsource.mediationsdk.IronSource;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAdSDK.class)
public class AdSDKTest {

    @Before
    public void startGame() {
        ShadowAdSDK.adClosedCalls.clear();
        ShadowAdSDK.rewardedClosedCalls.clear();
        TestGame.start();
        AdSDK.lastShowTime = 0;
    }

    @Test
    public void backgroundShowsAppOpenAdElseInterstitial() {
        assertTrue(AdSDK.isBackgroundReady());
        AdSDK.showBackground(5);
        TestGame.idle();
        assertEquals(1, ShadowAdSDK.adClosedCalls.size());
        assertEquals(5, ShadowAdSDK.adClosedCalls.get(0)[0]);
        assertTrue("the interstitial was not used", IronSource.isInterstitialReady());

        AdSDK.lastShowTime = 0;
        assertTrue(AdSDK.isBackgroundReady());
        AdSDK.showBackground(6);
        TestGame.idle();
        assertEquals(2, ShadowAdSDK.adClosedCalls.size());
        assertEquals(6, ShadowAdSDK.adClosedCalls.get(1)[0]);
        assertFalse("the interstitial was used", IronSource.isInterstitialReady());
    }
}
