/*
 * Checks NativeVideoPlayer showing a raw-resource video in the activity's video layout, placing
 * it, following the activity's pause and resume, and removing it on error. The failure callback is
 * counted by a shadow. A second player is driven from a background thread with show, play and
 * setVideoRect back to back, and must be playing once the posted work runs.
 */
package com.game.heror_android;

import android.widget.FrameLayout;
import android.widget.VideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowVideoView;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = NativeVideoPlayerTest.ShadowNativeVideoPlayer.class)
public class NativeVideoPlayerTest {

    @Implements(NativeVideoPlayer.class)
    public static class ShadowNativeVideoPlayer {
        /**
         * Static count, reset after the game starts.
         */
        static int failures = 0;

        @Implementation
        protected void callbackDidFailToDisplayVideo() {
            failures++;
        }
    }

    @Test
    public void playsTutorialFollowsActivityAndHidesOnError() throws InterruptedException {
        ActivityController<AppActivity> controller = TestGame.start();
        FrameLayout videoLayout = controller.get().getVideoLayout();
        ShadowNativeVideoPlayer.failures = 0;

        NativeVideoPlayer player = NativeVideoPlayer.create(42L);
        player.show("tuto3.mp4");
        player.setVideoRect(10, 20, 300, 200);
        TestGame.idle();
        VideoView view = (VideoView) videoLayout.getChildAt(0);
        ShadowVideoView video = shadowOf(view);
        // tuto3.mp4 becomes the raw resource tuto3, addressed by package name and resource id.
        assertEquals("android.resource://com.game.heror_android/raw/" + R.raw.tuto3, video.getVideoURIString());
        // The rect becomes left and top margins plus width and height: 10, 20, 300 × 200.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
        assertEquals(10, params.leftMargin);
        assertEquals(20, params.topMargin);
        assertEquals(300, params.width);
        assertEquals(200, params.height);

        player.play();
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        controller.pause();
        assertEquals(ShadowVideoView.PAUSE, video.getCurrentVideoState());
        controller.resume();
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());

        // An error removes the view and reports exactly one failure.
        video.getOnErrorListener().onError(null, 1, 0);
        TestGame.idle();
        assertEquals(0, videoLayout.getChildCount());
        assertEquals(1, ShadowNativeVideoPlayer.failures);

        NativeVideoPlayer playedAtOnce = NativeVideoPlayer.create(43L);
        // These calls are made before the posted show has run, so play has to take effect once the
        // show runs.
        Thread gameThread = new Thread(() -> {
            playedAtOnce.show("tuto1.mp4");
            playedAtOnce.play();
            playedAtOnce.setVideoRect(0, 0, 300, 200);
        });
        gameThread.start();
        gameThread.join();
        TestGame.idle();
        assertEquals(ShadowVideoView.START, shadowOf((VideoView) videoLayout.getChildAt(0)).getCurrentVideoState());
    }
}
