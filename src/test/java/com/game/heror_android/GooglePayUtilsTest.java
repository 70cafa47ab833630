/*
 * Checks the noads purchase: payGoogle either comes back unpaid and grants nothing, or comes back
 * paid, calls GooglePayUtils.noadsSuccess once and hides the banner. The shadow counts
 * noadsSuccess calls in a static field, which is reset before each test. Each test also starts the
 * game and shows a banner first.
 */
package com.game.heror_android;

import android.view.View;
import android.view.ViewGroup;

import com.android.billingclient.api.c_2;
import com.game.ad.AdSDK;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = GooglePayUtilsTest.ShadowGooglePayUtils.class)
public class GooglePayUtilsTest {

    @Implements(GooglePayUtils.class)
    public static class ShadowGooglePayUtils {
        static int noadsSuccessCalls = 0;

        @Implementation
        protected static void noadsSuccess() {
            noadsSuccessCalls++;
        }
    }

    private View banner;

    @Before
    public void startGameWithBanner() {
        ShadowGooglePayUtils.noadsSuccessCalls = 0;
        AppActivity activity = TestGame.start().get();
        AdSDK.showBanner(2);
        TestGame.idle();
        // The banner is the AdView inside the first wrapper in the frame layout.
        banner = ((ViewGroup) activity.getFrameLayOut().getChildAt(0)).getChildAt(0);
    }

    @Test
    public void unpaidStoreGrantsNothing() {
        AppActivity.payGoogle("noads");
        TestGame.idle();
        assertEquals(0, ShadowGooglePayUtils.noadsSuccessCalls);
        assertEquals(View.VISIBLE, banner.getVisibility());
    }

    @Test
    public void paidPurchaseIsConsumedAndRemovesAds() {
        // payNextLaunch makes the next purchase flow come back paid. Without it, as in the test
        // above, nothing is granted.
        c_2.payNextLaunch();
        AppActivity.payGoogle("noads");
        TestGame.idle();
        assertEquals(1, ShadowGooglePayUtils.noadsSuccessCalls);
        assertEquals(View.INVISIBLE, banner.getVisibility());
    }
}
