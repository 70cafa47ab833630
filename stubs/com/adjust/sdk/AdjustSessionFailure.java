/*
 * Stand-in for the Adjust attribution SDK: nothing is sent to a server; see Adjust for what it
 * keeps.
 */
package com.adjust.sdk;

public class AdjustSessionFailure {
    public final String message;

    AdjustSessionFailure(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "Session Failure msg:" + message;
    }
}
