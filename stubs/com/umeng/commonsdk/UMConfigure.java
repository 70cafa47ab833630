/*
 * Stand-in for the Umeng analytics SDK's set-up: nothing is sent to a server; it keeps how it
 * was set up.
 */
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static Context context;
    public static int deviceType;
    public static String pushSecret;
    public static boolean logEnabled = false;

    /**
     * Only stores its arguments; nothing is started here.
     */
    public static void init(Context appContext, int type, String secret) {
        context = appContext;
        deviceType = type;
        pushSecret = secret;
    }

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }
}
