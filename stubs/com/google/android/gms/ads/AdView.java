/*
 * Stand-in for the Google Mobile Ads SDK's banner view: no ad server is reached here. loadAd
 * posts to the main looper: an empty unit id fails to load; otherwise the view shows a plain
 * solid bar of its size with the word "Ad", then tells its listener the ad loaded. The paid
 * event listener is kept for a caller to fire.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdView extends FrameLayout {
    public AdSize adSize;
    public String adUnitId;
    public AdListener adListener;
    public OnPaidEventListener onPaidEventListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        this.onPaidEventListener = listener;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            // A real AdView throws when the size or unit id is unset; here an empty id gives a
            // load failure.
            if (adUnitId == null || adUnitId.isEmpty()) {
                if (adListener != null) adListener.onAdFailedToLoad(new LoadAdError("Missing ad unit id"));
                return;
            }
            float density = getResources().getDisplayMetrics().density;
            TextView bar = new TextView(getContext());
            bar.setText("Ad");
            bar.setTextColor(Color.BLACK);
            bar.setGravity(Gravity.CENTER);
            bar.setBackgroundColor(Color.rgb(255, 204, 0));
            removeAllViews();
            addView(bar, new LayoutParams((int) (adSize.widthDp * density), (int) (adSize.heightDp * density)));
            if (adListener != null) adListener.onAdLoaded();
        });
    }
}
