/*
 * Stand-in for the Adjust attribution SDK: nothing is sent to a server; see Adjust for what it
 * keeps.
 */
package com.adjust.sdk;

public class AdjustSessionSuccess {
    public final String message;

    AdjustSessionSuccess(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "Session Success msg:" + message;
    }
}
