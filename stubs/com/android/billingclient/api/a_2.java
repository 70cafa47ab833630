/*
 * Stand-in for the Play Billing library (names kept as the project calls them): no store is
 * reached here. See c_2 for how it answers.
 */
package com.android.billingclient.api;

/** Acknowledge parameters: the purchase token. */
public class a_2 {
    final String purchaseToken;

    private a_2(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }

    public static a_3 b() {
        return new a_3();
    }

    public static final class a_3 {
        private String purchaseToken;

        public a_3 b(String purchaseToken) {
            this.purchaseToken = purchaseToken;
            return this;
        }

        public a_2 a() {
            return new a_2(purchaseToken);
        }
    }
}
