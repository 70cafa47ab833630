/*
 * Stand-in for the Umeng game analytics module: nothing is sent to a server; it keeps the
 * context it was set up with.
 */
package com.umeng.analytics.game;

import android.content.Context;

public class UMGameAgent {
    public static Context context;

    public static void init(Context appContext) {
        context = appContext;
    }
}
