/*
 * Stand-in for the Facebook app events logger (name kept as the project calls it): nothing is
 * sent to a server; the events logged are kept.
 */
package com.facebook.appevents;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class g_2 {
    public static final List<String> loggedEvents = new ArrayList<>();

    private g_2() {
    }

    public static g_2 d(Context context) {
        return new g_2();
    }

    public void b(String eventName) {
        loggedEvents.add(eventName);
    }
}
