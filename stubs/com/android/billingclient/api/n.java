/*
 * Stand-in for the Play Billing library (names kept as the project calls them): no store is
 * reached here. See c_2 for how it answers.
 */
package com.android.billingclient.api;

import java.util.List;

/** Product details listener. */
public interface n {
    void a(g_2 billingResult, List<l> products);
}
