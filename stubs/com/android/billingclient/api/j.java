/*
 * Stand-in for the Play Billing library (names kept as the project calls them): no store is
 * reached here. See c_2 for how it answers.
 */
package com.android.billingclient.api;

/** A purchase: b() its product, c() its token, e() whether it is acknowledged. */
public class j {
    private final String productId;
    private final String purchaseToken;

    j(String productId, String purchaseToken) {
        this.productId = productId;
        this.purchaseToken = purchaseToken;
    }

    public String b() {
        return productId;
    }

    public String c() {
        return purchaseToken;
    }

    public boolean e() {
        return false;
    }
}
