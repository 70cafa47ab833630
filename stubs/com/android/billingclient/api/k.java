/*
 * Stand-in for the Play Billing library (names kept as the project calls them): no store is
 * reached here. See c_2 for how it answers.
 */
package com.android.billingclient.api;

import java.util.List;

/** Purchase listener. */
public interface k {
    void onPurchasesUpdated(g_2 billingResult, List<j> purchases);
}
