/*
 * Stand-in for the Play Billing library (names kept as the project calls them): no store is
 * reached here. See c_2 for how it answers.
 */
package com.android.billingclient.api;

/** A billing result: b() the response code (0 ok, 1 cancelled), a() its message. */
public class g_2 {
    private final int code;
    private final String message;

    g_2(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int b() {
        return code;
    }

    public String a() {
        return message;
    }
}
