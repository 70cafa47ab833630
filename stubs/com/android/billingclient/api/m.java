/*
 * Stand-in for the Play Billing library (names kept as the project calls them): no store is
 * reached here. See c_2 for how it answers.
 */
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

/** Product query parameters: the ids asked (every type is answered alike here). */
public class m {
    final List<String> productIds;

    private m(List<String> productIds) {
        this.productIds = productIds;
    }

    public static a_2 c() {
        return new a_2();
    }

    public static final class a_2 {
        private List<String> productIds = new ArrayList<>();

        public a_2 b(List<String> productIds) {
            this.productIds = new ArrayList<>(productIds);
            return this;
        }

        public a_2 c(String productType) {
            return this;
        }

        public m a() {
            return new m(productIds);
        }
    }
}
