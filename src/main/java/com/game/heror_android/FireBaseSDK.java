/*
 * Keeps one Firebase Analytics handle in a static field set by init, then sends named events with
 * string parameters through it. init must run before any Event_FireBase method, since they all use
 * that handle. getInstance creates the wrapper object without setting the handle, and a repeat
 * init returns early.
 */
package com.game.heror_android;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;

public class FireBaseSDK {
    private static FireBaseSDK instance;
    private static FirebaseAnalytics mFirebaseAnalytics;
    public static void init(Activity activity) {
        if (instance != null) {
            return;
        }
        instance = new FireBaseSDK();
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(activity);
        Log.d("firebase", "init: firebase init successful");
    }

    public static FireBaseSDK getInstance() {
        if(instance == null){
            instance = new FireBaseSDK();
        }
        return instance;
    }

    /**
     * score appears only in the log line. The Bundle carries just the label, under the key label,
     * and the label also serves as the event name.
     */
    public static void Event_FireBase(String label,String score){
        Log.d("FireBase_Event", "Event: " +  label + score);
        Bundle bundle = new Bundle();
        bundle.putString("label",label);
        mFirebaseAnalytics.a(label,bundle);
    }

    public static void Event_FireBase_startLevel(String level){
        Log.d("FireBase_Event", "startLevel: " + level);
        Bundle bundle = new Bundle();
        bundle.putString("level",level);
        mFirebaseAnalytics.a("startLevel",bundle);
    }

    /**
     * Takes the same shape as finishLevel: level and score are both sent as string values.
     */
    public static void Event_FireBase_failLevel(String level,String score){
        Log.d("FireBase_Event", "failLevel: " +  level + score);
        Bundle bundle = new Bundle();
        bundle.putString("level",level);
        bundle.putString("score",score);
        mFirebaseAnalytics.a("failLevel",bundle);
    }
    public static void Event_FireBase_finishLevel(String level,String score){
        Log.d("FireBase_Event", "finishLevel: " +  level + score);
        Bundle bundle = new Bundle();
        bundle.putString("level",level);
        bundle.putString("score",score);
        mFirebaseAnalytics.a("finishLevel",bundle);
    }
}
