/*
 * Stand-in for the Play Billing client (names kept as the project calls them). No store is
 * reached here: it connects, answers one product per id asked, and a launched purchase ends
 * "cancelled" with nothing bought, as an unpaid store. Only a test's own call to payNextLaunch
 * makes the next launch deliver one unacknowledged purchase with a new token, which consume and
 * acknowledge then accept. Answers are posted to the main looper, as the library delivers them
 * later.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

public class c_2 {
    private static boolean payNextLaunch = false;
    private static final Set<String> openTokens = new HashSet<>();
    private final k purchasesListener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    /** Test switch: the next launch delivers a purchase instead of a cancel. */
    public static void payNextLaunch() {
        payNextLaunch = true;
    }

    private c_2(k purchasesListener) {
        this.purchasesListener = purchasesListener;
    }

    public static a_2 d(Context context) {
        return new a_2();
    }

    public static final class a_2 {
        private k listener;

        public a_2 b() {
            return this;
        }

        public a_2 c(k listener) {
            this.listener = listener;
            return this;
        }

        public c_2 a() {
            return new c_2(listener);
        }
    }

    public void f(e_2 listener) {
        // Always connects with code 0 and never calls b(); a real client must reach the store and
        // can lose it.
        handler.post(() -> listener.a(new g_2(0, "")));
    }

    public void e(m params, n listener) {
        List<l> products = new ArrayList<>();
        for (String id : params.productIds) {
            // Every id asked gets details here; a real query answers only products set up in the
            // store.
            products.add(new l(id));
        }
        handler.post(() -> listener.a(new g_2(0, ""), products));
    }

    public g_2 c(Activity activity, f_2 params) {
        if (payNextLaunch) {
            payNextLaunch = false;
            j purchase = new j(params.product.b(), UUID.randomUUID().toString());
            openTokens.add(purchase.c());
            handler.post(() -> purchasesListener.onPurchasesUpdated(new g_2(0, ""), Collections.singletonList(purchase)));
        } else {
            handler.post(() -> purchasesListener.onPurchasesUpdated(new g_2(1, "User canceled"), null));
        }
        return new g_2(0, "");
    }

    public void b(h params, i listener) {
        g_2 result = closeToken(params.purchaseToken);
        handler.post(() -> listener.a(result, params.purchaseToken));
    }

    public void a(com.android.billingclient.api.a_2 params, b_2 listener) {
        g_2 result = closeToken(params.purchaseToken);
        handler.post(() -> listener.a(result));
    }

    private static g_2 closeToken(String token) {
        return openTokens.remove(token) ? new g_2(0, "") : new g_2(8, "Item not owned");
    }
}
