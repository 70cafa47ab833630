/*
 * Shared state and callbacks for each ad type: subclasses call onOpen when an ad starts showing,
 * onClick on a tap and onClose when it ends. onClose reports to the native adClosed hook the
 * location last passed to show, both timestamps, the elapsed milliseconds and the click flag.
 */
package com.game.ad;

import android.util.Log;

import java.util.Calendar;

public abstract class AdBase {
    private final static String TAG = "===AdBase: ";
    public String name;
    boolean isShowing;
    public abstract void load();
    public abstract boolean isReady();

    protected long startTime = -1;
    protected long endTime = -1;
    public int isClicked = 0;

    public String startTimeStr;
    public String endTimeStr;

    public void onClick() {
        isClicked = 1;
    }
    public void onOpen() {
        startTime = System.currentTimeMillis();
        // Clearing isClicked here makes each showing report only its own clicks.
        startTimeStr = getTimeString();
        isClicked = 0;
    }
    public void onClose() {
        endTime = System.currentTimeMillis();
        endTimeStr = getTimeString();
        AdSDK.adClosed(location, startTimeStr, endTimeStr, (int) (this.endTime - this.startTime), this.isClicked);
    }
    int location;
    public void show(final int location) {
        this.location = location;
    }
    public void onLoadSuccess() {
        Log.d(TAG, "onLoadSuccess: " + name);
    }
    public void onLoadFailed(String msg) {
        Log.d(TAG, "onLoadFailed: " + name + msg);
    }

    String getTimeString() {
        Calendar instance = Calendar.getInstance();
        int day = instance.get(Calendar.DAY_OF_MONTH);
        int hour = instance.get(Calendar.HOUR_OF_DAY);
        int minute = instance.get(Calendar.MINUTE);
        int second = instance.get(Calendar.SECOND);
        // Calendar.MONTH counts from 0, hence the +1; no field is zero-padded, so a time of
        // 9:05:07 is written as 9:5:7.
        int month = instance.get(Calendar.MONTH) + 1;
        int year = instance.get(Calendar.YEAR);
        return String.format("%d-%d-%d %d:%d:%d", year, month, day, hour, minute, second);
    }
}
