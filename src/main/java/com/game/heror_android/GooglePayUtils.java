/*
 * Runs one in-app purchase for a single product id through the billing client. pay() builds and
 * connects the client, with this object as its purchase listener. The setup callback then queries
 * details for purchaseId under purchaseType, and the matching detail launches the purchase flow
 * from the context. Results come back through onPurchasesUpdated into handlePurchase. Purchases of
 * type "inapp" are consumed and, on success, reported to native code while the banner is hidden;
 * other types are acknowledged and only logged. The isClientInit flag, set and cleared by the
 * connection callbacks, gates the query step.
 */
package com.game.heror_android;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.android.billingclient.api.a_2;
import com.android.billingclient.api.b_2;
import com.android.billingclient.api.c_2;
import com.android.billingclient.api.e_2;
import com.android.billingclient.api.f_2;
import com.android.billingclient.api.g_2;
import com.android.billingclient.api.h;
import com.android.billingclient.api.i;
import com.android.billingclient.api.j;
import com.android.billingclient.api.k;
import com.android.billingclient.api.l;
import com.android.billingclient.api.m;
import com.android.billingclient.api.n;
import com.game.ad.AdSDK;

import java.util.ArrayList;
import java.util.List;

public class GooglePayUtils implements k {
    String TAG = ".GooglePayUtils";
    private c_2 mBillingClient = null;
    /**
     * Set only by a setup result of 0 and cleared on disconnection; queryAndPayPurchases returns
     * at once while it is false.
     */
    private boolean isClientInit = false;
    private Context mContext = null;
    private String orderId = "";          //订单号
    private String purchaseId = "";       //内购商品id
    /**
     * Also sent with the product query, and decides in handlePurchase between consuming ("inapp")
     * and acknowledging (any other value).
     */
    private String purchaseType = "inapp";//商品类型,消耗型(inapp)或非消耗型

    /**
     * Only stores the order data; nothing connects until pay() is called, and the context must be
     * an Activity because the purchase flow is launched from it by a cast.
     */
    public GooglePayUtils(Context context, String mOrderId, String mPurchaseId, String mPurchaseType) {
        mContext = context;
        this.orderId = mOrderId;
        this.purchaseId = mPurchaseId;
        this.purchaseType = mPurchaseType;
    }

    /**
     * 购买结果回调,包含购买成功和非成功两种情况
     */
    @Override
    public void onPurchasesUpdated(g_2 billingResult,
                                   List<j> list) {
        Log.e(TAG, "onPurchasesUpdated code = " + billingResult.b() + " ,  msg = " + billingResult.a());

        // Purchases are handled only for code 0 with a non-null list, each one separately; code 1
        // is logged as a user cancel and any other code as a failure, with nothing sent to native
        // code.
        if (billingResult.b() == 0 && list != null) {
            for (j purchase : list) {
                handlePurchase(purchase);
            }
        } else if (billingResult.b() == 1) {
            Log.d(TAG, "onPurchasesUpdated: 支付:用户取消");
        } else {
            // Handle any other error codes.变为失败状态
            Log.d(TAG, "onPurchasesUpdated: 支付:支付失败");
        }
    }

    public static native void noadsSuccess();
    /**
     * 商品处理逻辑.
     * 支付成功后,支持消耗型和非消耗型商品.
     */
    private void handlePurchase(j purchase) {
        purchase.b();
        // Only purchases whose e() is false are consumed or acknowledged, both using the
        // purchase's c() value as the token.
        if (!purchase.e()) {


            if ("inapp".equals(purchaseType)) { //消耗型
                h.a_2 consumeParams =
                        h.b();//消耗型参数
                consumeParams.b(purchase.c());
                h consumeParams1 = consumeParams.a();
                mBillingClient.b(consumeParams1, new i() {
                    @Override
                    public void a(g_2 billingResult, String purchaseToken) {
                        Log.e(TAG, "onConsumeResponse code = " + billingResult.b() + " ,  msg = " + billingResult.a() + " , purchaseToken = " + purchase.c());
                        //消费成功后的回调,正式告知开发者支付结果
                        if (billingResult.b() == 0) {
                            //如果用户购买的是去广告。
                            Log.d(TAG, "onConsumeResponse: 支付回调:支付成功 " + purchase.c());
                            // This is the only place native code hears of a purchase; the
                            // acknowledge branch below only logs.
                            GooglePayUtils.noadsSuccess();
                            AdSDK.hideBanner();
                        } else {
                            //消费失败回调
                            Log.d(TAG, "onConsumeResponse: 支付回调:支付失败 ");
                        }
                    }
                });

            } else { //非消耗型
                //支付成功后取得purchase,这里发起确认操作
                //非消耗型所需值
                a_2.a_3 acknowledgePurchaseParams =
                        a_2.b();//非消耗型参数
                acknowledgePurchaseParams.b(purchase.c());
                a_2 acknowledgePurchaseParams2 = acknowledgePurchaseParams.a();
                mBillingClient.a(acknowledgePurchaseParams2, new b_2() {
                    @Override
                    public void a(g_2 billingResult) {
                        Log.e(TAG, "onConsumeResponse code = " + billingResult.b() + " ,  msg = " + billingResult.a() + " , purchaseToken = " + purchase.c());
                        //确认后的回调,正式告知开发者支付结果
                        if (billingResult.b() == 0) {
                            Log.d(TAG, "onAcknowledgePurchaseResponse: 支付回调:支付成功 " + purchase.c());

                        } else {
                            Log.d(TAG, "onAcknowledgePurchaseResponse: 支付回调:支付失败 ");
                        }
                    }
                });
            }

        } else {
            // 已确认过的购买
            Log.d(TAG, "onAcknowledgePurchaseResponse: 支付回调:支付启动失败 ");
        }
    }

    /**
     * 发起支付
     */
    private void pay(l skuDetailsParams) {


        // Send purchase flow request
        f_2.a_2 flowParamsBuilder = f_2.b();
        flowParamsBuilder.b(skuDetailsParams);
        f_2 flowParams = flowParamsBuilder.a();
        // The cast throws ClassCastException if mContext is not an Activity; a non-zero code means
        // the flow did not start and is only logged.
        g_2 responseCode = mBillingClient.c((Activity) mContext, flowParams);
        int responseCode1 = responseCode.b();
        if (responseCode1 != 0) {
            // Handle the error发起支付失败
            Log.d(TAG, "pay: 支付:支付失败");
        }
    }

    /**
     * 依据用户购买的商品查询商品列表,
     */
    private void queryAndPayPurchases(final String sku) {
        if (!isClientInit) {
            Log.d(TAG, "queryAndPayPurchases: 查询商品:连接失败");
            return;
        }

        List<String> skuList = new ArrayList<>();
        skuList.add(sku);
        m.a_2 params = m.c();
        params.b(skuList);
        params.c(purchaseType); //or SkuType.SUBS

        mBillingClient.e(params.a(), new n() {
            @Override
            public void a(g_2 billingResult,
                                             List<l> skuDetailsList) {
                Log.e(TAG, "onSkuDetailsResponse code = " + billingResult.b() + " ,  msg = " + billingResult.a() + " , skuDetailsList = " + skuDetailsList);
                if (billingResult.b() != 0) {
                    Log.d(TAG, "queryAndPayPurchases: 查询商品:查询未成功");
                    return;
                }
                if (skuDetailsList == null || skuDetailsList.isEmpty()) {
                    //未查询到对应商品详情 支付环节走失败步骤
                    Log.d(TAG, "queryAndPayPurchases: 查询商品:商品为空");
                } else {
                    l curSkuDetail = null;
                    for (l skuDetailsParams : skuDetailsList) {
                        Log.e(TAG, "onSkuDetailsResponse skuDetails = " + skuDetailsParams.toString());
                        // Every entry is checked and the last match wins, so with entries A, sku,
                        // sku the third is the one paid.
                        if (sku.equals(skuDetailsParams.b())) { //确保商品信息与当前的商品信息一致,没问题才能发起支付
                            curSkuDetail = skuDetailsParams;
                        }
                    }
                    if (curSkuDetail != null) {
                        pay(curSkuDetail);
                    } else {
                        Log.d(TAG, "queryAndPayPurchases: 支付商品:失败");
                    }

                }
            }

        });
    }



    /**
     * IAP入口
     */
    public GooglePayUtils pay() {
        // Each call builds and connects a new client and replaces mBillingClient, so a second call
        // starts a second connection.
        c_2.a_2 builder = c_2.d(mContext);
        builder.b();

        builder.c(this);
        mBillingClient = builder.a();

        //先链接服务
        mBillingClient.f(new e_2() {
            @Override
            public void a(g_2 billingResult) {
                Log.e(TAG, "onBillingSetupFinished code = " + billingResult.b() + " ,  msg = " + billingResult.a());
                // Any code other than 0 leaves isClientInit false and ends the purchase with just
                // the log above.
                if (billingResult.b() == 0) {    //初始化成功
                    isClientInit = true;
                    queryAndPayPurchases(purchaseId);
                }
            }

            @Override
            public void b() {
                // Clearing the flag makes later queryAndPayPurchases calls log and return; no
                // reconnect is attempted here.
                isClientInit = false;
            }
        });
        return this;
    }

    /**
     * Loads the MyGame native library when the class initializes, which noadsSuccess needs before
     * it can be called.
     */
    static
    {
        System.loadLibrary("MyGame");
    }

}
