/*
 * Shows and hides full-screen loading overlays keyed by a string id. cpp_show builds a dimmed
 * layer with a centered spinner over the activity content and fades it in, while cpp_hide fades it
 * out and removes it. Both work on the UI thread, the only place the shared waitingLayers map is
 * read or changed.
 */
package com.game.heror_android;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import java.util.HashMap;

import org.cocos2dx.lib.Cocos2dxActivity;

public class NativeWaitingLayer {

    private static HashMap<String, FrameLayout> waitingLayers = new HashMap<String, FrameLayout>();

    public static void cpp_hide(String id)
    {
        final Cocos2dxActivity activity = (Cocos2dxActivity)Cocos2dxActivity.getContext();
        activity.runOnUiThread(() -> {
            if (waitingLayers.containsKey(id)) {
                ViewGroup contentView = activity.findViewById(android.R.id.content);
                FrameLayout fl = waitingLayers.get(id);
                // Removing the id first lets a cpp_show with the same id build a fresh overlay
                // while this one still fades; an unknown id does nothing.
                waitingLayers.remove(id);
                fl.animate().setDuration(300).alpha(0).setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation)
                    {
                        contentView.removeView(fl);
                    }
                });
            }
        });
    }

    public static void cpp_show(String id)
    {
        final Cocos2dxActivity activity = (Cocos2dxActivity)Cocos2dxActivity.getContext();
        activity.runOnUiThread(() -> {
            // A second show for an id already shown is ignored, so calls do not nest.
            if (!waitingLayers.containsKey(id)) {
                ViewGroup contentView = activity.findViewById(android.R.id.content);
                FrameLayout fl = new FrameLayout(Cocos2dxActivity.getContext());
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                fl.setLayoutParams(params);
                // Being clickable, the outer layer takes touches so the game beneath cannot be
                // tapped.
                fl.setClickable(true);
                FrameLayout cl = new FrameLayout(Cocos2dxActivity.getContext());
                cl.setLayoutParams(params);
                cl.setBackgroundColor(Color.BLACK);
                cl.setAlpha(0.7f);

                ProgressBar pb = new ProgressBar(Cocos2dxActivity.getContext(), null, android.R.attr.progressBarStyleLarge);
                pb.setIndeterminate(true);
                pb.setVisibility(View.VISIBLE);
                FrameLayout.LayoutParams params2 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                params2.gravity = Gravity.CENTER;
                pb.setLayoutParams(params2);
                fl.addView(cl);
                fl.addView(pb);
                waitingLayers.put(id, fl);
                contentView.addView(fl);
                // Starting at alpha 0 after adding, the 300 ms animation fades it in, mirroring
                // cpp_hide.
                fl.setAlpha(0);
                fl.setVisibility(View.VISIBLE);

                fl.animate().setDuration(300).alpha(1);
            }
        });
    }
}
