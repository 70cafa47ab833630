/*
 * Stand-in for an obfuscated helper outside the project's packages (name kept as the project
 * calls it): a(Context) the app's version name from the PackageManager, b(Context) the
 * advertising id, here the device's ANDROID_ID since no ad-id service is reached.
 */
package g;

import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;

public class a_2 {
    private static final a_2 instance = new a_2();

    public static a_2 c() {
        return instance;
    }

    public String a(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public String b(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
