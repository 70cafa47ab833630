/*
 * Stand-in for the IronSource mediation SDK: no ad server is reached here; see IronSource for
 * how it answers.
 */
package com.ironsource.mediationsdk.model;

public class Placement {
    public final String placementName;

    public Placement(String placementName) {
        this.placementName = placementName;
    }
}
