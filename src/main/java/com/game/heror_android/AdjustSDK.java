/*
 * Starts the Adjust SDK once, with a production config built from the app token string resource,
 * and passes named events to it. init must run before Event_Adjust, because Adjust.onCreate is
 * what hands the config to the SDK. A second call to init returns early through the static
 * instance guard. The four listeners only write success and failure results to the debug log.
 */
package com.game.heror_android;

import android.app.Activity;
import android.util.Log;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.AdjustEvent;
import com.adjust.sdk.AdjustEventFailure;
import com.adjust.sdk.AdjustEventSuccess;
import com.adjust.sdk.AdjustSessionFailure;
import com.adjust.sdk.AdjustSessionSuccess;
import com.adjust.sdk.LogLevel;
import com.adjust.sdk.OnEventTrackingFailedListener;
import com.adjust.sdk.OnEventTrackingSucceededListener;
import com.adjust.sdk.OnSessionTrackingFailedListener;
import com.adjust.sdk.OnSessionTrackingSucceededListener;

public class AdjustSDK {

    /**
     * Used only as a guard: a non-null value means init has already run, and no other member reads
     * it.
     */
    private static AdjustSDK instance;
    private static String TAG = "AdjustSDK";

    public static void init(Activity activity) {
        if (instance != null) {
            return;
        }
        // This is set before the config is built, so if a later step throws, a further init call
        // returns at once and does not retry.
        instance = new AdjustSDK();
        //init adjust
        String appToken = activity.getString(R.string.adjust_app_token);
        Log.d(TAG, "init: appToken=" + appToken);
        AdjustConfig config = new AdjustConfig(activity, appToken, AdjustConfig.ENVIRONMENT_PRODUCTION );
        // SUPRESS silences the SDK's own logging, but the callbacks below still report through
        // Log.d.
        config.setLogLevel(LogLevel.SUPRESS);
        config.setOnEventTrackingSucceededListener(new OnEventTrackingSucceededListener() {
            @Override
            public void onFinishedEventTrackingSucceeded(AdjustEventSuccess adjustEventSuccess) {
                Log.d(TAG, "onFinishedEventTrackingSucceeded: " + adjustEventSuccess.toString());
            }
        });
        config.setOnEventTrackingFailedListener(new OnEventTrackingFailedListener() {
            @Override
            public void onFinishedEventTrackingFailed(AdjustEventFailure adjustEventFailure) {
                Log.d(TAG, "onFinishedEventTrackingFailed: " + adjustEventFailure.toString());
            }
        });
        config.setOnSessionTrackingSucceededListener(new OnSessionTrackingSucceededListener() {
            @Override
            public void onFinishedSessionTrackingSucceeded(AdjustSessionSuccess adjustSessionSuccess) {
                Log.d(TAG, "onFinishedSessionTrackingSucceeded: " + adjustSessionSuccess.toString());
            }
        });
        config.setOnSessionTrackingFailedListener(new OnSessionTrackingFailedListener() {
            @Override
            public void onFinishedSessionTrackingFailed(AdjustSessionFailure adjustSessionFailure) {
                Log.d(TAG, "onFinishedSessionTrackingFailed: " + adjustSessionFailure.toString());
            }
        });
        // Hands the finished config to Adjust. The resume and pause calls come from the lifecycle
        // callbacks that AppActivity registers after inits.
        Adjust.onCreate(config);
    }

    /**
     * Tracks an event with this token, as logAdjustEvent in AppActivity does.
     */
    public static void Event_Adjust(String eventName){
        // Runs on the caller's thread, while logAdjustEvent posts the same call to the UI thread.
        Adjust.trackEvent(new AdjustEvent(eventName));
    }
}
