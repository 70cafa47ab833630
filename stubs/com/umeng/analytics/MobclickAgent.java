/*
 * Stand-in for the Umeng analytics SDK's agent: nothing is sent to a server; it counts the
 * resumes and pauses it hears and keeps the events.
 */
package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class MobclickAgent {
    public static int resumeCount = 0;
    public static int pauseCount = 0;
    public static final List<String> events = new ArrayList<>();

    /**
     * Only counts, unlike Umeng, which records the session.
     */
    public static void onResume(Context context) {
        resumeCount++;
    }

    public static void onPause(Context context) {
        pauseCount++;
    }

    public static void onEvent(Context context, String eventId) {
        events.add(eventId);
    }
}
