/*
 * Stand-in for the IronSource mediation SDK: no ad server is reached here; see IronSource for
 * how it answers.
 */
package com.ironsource.mediationsdk.impressionData;

public interface ImpressionDataListener {
    void onImpressionSuccess(ImpressionData impressionData);
}
