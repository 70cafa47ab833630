/*
 * Plays one of fourteen bundled tutorial videos in a VideoView laid over the game in the
 * AppActivity video layout. show builds the view on the UI thread, setVideoRect attaches and
 * positions it once it exists, and play starts it. The played flag lets play arrive before the
 * view is built. Playback loops until hide detaches the view, and onPause and onResume act only
 * after play. A playback error hides the player and calls back into native code.
 */
package com.game.heror_android;

import android.net.Uri;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.VideoView;

import java.util.HashMap;

import org.cocos2dx.lib.Cocos2dxActivity;

public class NativeVideoPlayer
{

    public static NativeVideoPlayer create(long nativeObjectPointer)
    {
        return new NativeVideoPlayer(nativeObjectPointer);
    }

    private NativeVideoPlayer(long nativeObjectPointer)
    {
        this.nativeObjectPointer = nativeObjectPointer;
        activity = (Cocos2dxActivity)Cocos2dxActivity.getContext();
        // Keys keep the .mp4 extension, so show looks names up exactly as passed, e.g. "tuto3.mp4"
        // gives R.raw.tuto3.
        videoMap.put("tuto1.mp4", R.raw.tuto1);
        videoMap.put("tuto2.mp4", R.raw.tuto2);
        videoMap.put("tuto3.mp4", R.raw.tuto3);
        videoMap.put("tuto4.mp4", R.raw.tuto4);
        videoMap.put("tuto5.mp4", R.raw.tuto5);
        videoMap.put("tuto6.mp4", R.raw.tuto6);
        videoMap.put("tuto7.mp4", R.raw.tuto7);
        videoMap.put("tuto8.mp4", R.raw.tuto8);
        videoMap.put("tuto9.mp4", R.raw.tuto9);
        videoMap.put("tuto10.mp4", R.raw.tuto10);
        videoMap.put("tuto11.mp4", R.raw.tuto11);
        videoMap.put("tuto12.mp4", R.raw.tuto12);
        videoMap.put("tuto13.mp4", R.raw.tuto13);
        videoMap.put("tuto14.mp4", R.raw.tuto14);
    }

    private Cocos2dxActivity activity;
    private long nativeObjectPointer;
    private native void callbackDidFailToDisplayVideo();
    private VideoView player = null;
    private boolean played = false;

    private HashMap<String, Integer> videoMap = new HashMap<String, Integer>();

    public void hide()
    {
        ((AppActivity)activity).removeNativeVideoPlayer(this);
        // The activity unregisters this player at once, while view removal waits for the UI
        // thread; played is reset there, so a later show needs a new play call.
        activity.runOnUiThread(
                () -> {
                    if (player != null) {
                        ((AppActivity)activity).getVideoLayout().removeView(player);
                        player = null;
                        played = false;
                    }
                });
    }

    public void onPause() {
        if(!played) return;
        player.pause();
    }

    /**
     * Returns true only when play had been called, telling the caller a video was resumed.
     */
    public boolean onResume() {
        if(!played) return false;
        player.start();
        return true;
    }

    public void play() {
        // Set even before show's UI-thread task has made the player, which then starts it.
        played = true;
        if(player != null) {
            player.start();
        }
    }

    /**
     * Params are built on the calling thread and applied on the UI thread. If show has not yet
     * created the player, nothing happens; the first call after show adds the view to the layout.
     */
    public void setVideoRect(int left, int top, int width, int height)
    {
        final FrameLayout.LayoutParams videoParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        videoParams.leftMargin = left;
        videoParams.topMargin = top;
        videoParams.width = width;
        videoParams.height = height;
        videoParams.gravity = Gravity.TOP | Gravity.LEFT;

        activity.runOnUiThread(
                () -> {
                    if (player != null) {
                        if(player.getParent() == null) {
                            ((AppActivity)activity).getVideoLayout().addView(player);
                        }
                        player.setLayoutParams(videoParams);

                    }
                });
    }

    public void show(String fileName) {
        Log.d("NativeVideoPlayer", "NativeVideoPlayer:show: "+fileName);
        activity.runOnUiThread(
                () -> {
                    try {
                        player = new VideoView(activity);
                        // add players listener
                        player.setOnErrorListener((mp, what, extra) -> {
                            Log.d("NativeVideoPlayer", "Error playing video");
                            ViewGroup videoLayout = ((AppActivity)activity).getVideoLayout();
                            if(player.getParent() == videoLayout) {
                                hide();
                            }
                            callbackDidFailToDisplayVideo();
                            return false;
                        });
                        // Restarting on completion makes the video loop until hidden.
                        player.setOnCompletionListener(mp -> {
                            player.start();
                        });
                        int lastDot = fileName.lastIndexOf('.');
                        if (lastDot >= 0) {
                            fileName.substring(0, lastDot);
                        }

                        // The URI ends in the numeric resource id from videoMap, not a resource
                        // name.
                        Uri uri = Uri.parse("android.resource://" + activity.getPackageName() + "/raw/" + videoMap.get(fileName));
                        player.setVideoURI(uri);
                        ((AppActivity)activity).addNativeVideoPlayer(this);
                        player.setZOrderOnTop(true);
                        // Covers play having run before this UI task built the player.
                        if(played) {
                            player.start();
                        }
                    } catch (Exception e) {
                        // failed loading video..
                        player = null;
                    }
                });
    }
}
