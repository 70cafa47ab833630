/*
 * Stand-in for the Play Billing library (names kept as the project calls them): no store is
 * reached here. See c_2 for how it answers.
 */
package com.android.billingclient.api;

/** Connection listener: a() set-up finished, b() disconnected. */
public interface e_2 {
    void a(g_2 billingResult);

    void b();
}
