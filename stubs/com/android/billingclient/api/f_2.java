/*
 * Stand-in for the Play Billing library (names kept as the project calls them): no store is
 * reached here. See c_2 for how it answers.
 */
package com.android.billingclient.api;

/** Purchase flow parameters: the product to buy. */
public class f_2 {
    final l product;

    private f_2(l product) {
        this.product = product;
    }

    public static a_2 b() {
        return new a_2();
    }

    public static final class a_2 {
        private l product;

        public a_2 b(l product) {
            this.product = product;
            return this;
        }

        public f_2 a() {
            return new f_2(product);
        }
    }
}
