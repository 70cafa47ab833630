/*
 * Stand-in for the Play Billing library (names kept as the project calls them): no store is
 * reached here. See c_2 for how it answers.
 */
package com.android.billingclient.api;

/** Product details: b() the product id. */
public class l {
    private final String productId;

    l(String productId) {
        this.productId = productId;
    }

    public String b() {
        return productId;
    }

    @Override
    public String toString() {
        return "l{productId=" + productId + "}";
    }
}
