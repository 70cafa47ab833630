package com.game.ad;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

/** Sees the native calls that AdSDK makes into the game. */
@Implements(AdSDK.class)
public class ShadowAdSDK {
    /** Each adClosed call: location, start, end, duration, isClicked. */
    public static final List<Object[]> adClosedCalls = new ArrayList<>();
    /**
     * One isFinish value per rewardedClosed call: 1 when a reward came, 0 otherwise.
     */
    public static final List<Integer> rewardedClosedCalls = new ArrayList<>();

    /**
     * Replaces the call into the game and records its arguments, so the tests can read what AdSDK
     * reported.
     */
    @Implementation
    protected static void adClosed(int location, String startTime, String endTime, int duration, int isClicked) {
        adClosedCalls.add(new Object[]{location, startTime, endTime, duration, isClicked});
    }

    @Implementation
    protected static void rewardedClosed(int isFinish) {
        rewardedClosedCalls.add(isFinish);
    }
}
