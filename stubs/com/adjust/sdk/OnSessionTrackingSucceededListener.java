/*
 * Stand-in for the Adjust attribution SDK: nothing is sent to a server; see Adjust for what it
 * keeps.
 */
package com.adjust.sdk;

public interface OnSessionTrackingSucceededListener {
    void onFinishedSessionTrackingSucceeded(AdjustSessionSuccess adjustSessionSuccess);
}
