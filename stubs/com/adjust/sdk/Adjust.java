/*
 * Stand-in for the Adjust attribution SDK: nothing is sent to a server. It keeps what it tracks
 * (events, ad revenue, sessions) in public lists, and tracks nothing before onCreate. Results go
 * to the config's listeners, posted to the main looper: an event with an empty token fails, any
 * other succeeds; a resume tracks a session.
 */
package com.adjust.sdk;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class Adjust {
    public static AdjustConfig config;
    public static boolean resumed = false;
    public static final List<AdjustEvent> trackedEvents = new ArrayList<>();
    public static final List<AdjustAdRevenue> trackedAdRevenues = new ArrayList<>();
    public static final List<AdjustSessionSuccess> trackedSessions = new ArrayList<>();

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /**
     * Keeps any config as given; the real SDK checks the config and does not start with an invalid
     * one.
     */
    public static void onCreate(AdjustConfig adjustConfig) {
        config = adjustConfig;
    }

    public static void trackEvent(AdjustEvent event) {
        if (config == null) return;
        AdjustConfig current = config;
        if (event.eventToken == null || event.eventToken.isEmpty()) {
            AdjustEventFailure failure = new AdjustEventFailure(event.eventToken, "Event token missing");
            if (current.eventFailedListener != null)
                post(() -> current.eventFailedListener.onFinishedEventTrackingFailed(failure));
            return;
        }
        trackedEvents.add(event);
        AdjustEventSuccess success = new AdjustEventSuccess(event.eventToken, "Event tracked");
        if (current.eventSucceededListener != null)
            post(() -> current.eventSucceededListener.onFinishedEventTrackingSucceeded(success));
    }

    public static void trackAdRevenue(AdjustAdRevenue adRevenue) {
        if (config == null) return;
        trackedAdRevenues.add(adRevenue);
    }

    public static void onResume() {
        if (config == null) return;
        AdjustConfig current = config;
        resumed = true;
        AdjustSessionSuccess session = new AdjustSessionSuccess("Session tracked");
        trackedSessions.add(session);
        if (current.sessionSucceededListener != null)
            post(() -> current.sessionSucceededListener.onFinishedSessionTrackingSucceeded(session));
    }

    public static void onPause() {
        resumed = false;
    }
}
