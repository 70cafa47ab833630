/*
 * Stand-in for the IronSource mediation SDK: no ad server is reached here; see IronSource for
 * how it answers.
 */
package com.ironsource.mediationsdk.integration;

import android.app.Activity;
import android.util.Log;

public class IntegrationHelper {
    public static void validateIntegration(Activity activity) {
        // Only logs one line, whereas IronSource checks each adapter's setup.
        Log.i("IntegrationHelper", "validateIntegration: stand-in SDK, no ad networks to check for "
                + activity.getPackageName());
    }
}
