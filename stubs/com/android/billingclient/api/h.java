/*
 * Stand-in for the Play Billing library (names kept as the project calls them): no store is
 * reached here. See c_2 for how it answers.
 */
package com.android.billingclient.api;

/** Consume parameters: the purchase token. */
public class h {
    final String purchaseToken;

    private h(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }

    public static a_2 b() {
        return new a_2();
    }

    public static final class a_2 {
        private String purchaseToken;

        public a_2 b(String purchaseToken) {
            this.purchaseToken = purchaseToken;
            return this;
        }

        public h a() {
            return new h(purchaseToken);
        }
    }
}
