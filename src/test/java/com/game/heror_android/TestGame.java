package com.game.heror_android;

import android.os.Looper;

import com.game.ad.AdSDK;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.robolectric.Shadows.shadowOf;

/** Starts the game as the launcher does, for the tests. */
public final class TestGame {
    /**
     * Holds only static helpers and is never instantiated.
     */
    private TestGame() {
    }

    /** AppActivity through create, start and resume, with the ad SDK set up anew; runs what it posted. */
    public static ActivityController<AppActivity> start() {
        // The instance is static and would otherwise carry over from the previous test's activity.
        AdSDK.instance = null;
        // setup() takes the activity through create, start, postCreate, resume and visible.
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
        idle();
        return controller;
    }

    /** Runs what is due on the main looper. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
