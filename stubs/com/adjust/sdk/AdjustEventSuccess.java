/*
 * Stand-in for the Adjust attribution SDK: nothing is sent to a server; see Adjust for what it
 * keeps.
 */
package com.adjust.sdk;

public class AdjustEventSuccess {
    public final String eventToken;
    public final String message;

    AdjustEventSuccess(String eventToken, String message) {
        this.eventToken = eventToken;
        this.message = message;
    }

    @Override
    public String toString() {
        return "Event Success msg:" + message + " eventToken:" + eventToken;
    }
}
