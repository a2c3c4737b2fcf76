/*
 * Stand-in for the Android support library's ActivityCompat (android.support.v4), which no served
 * package provides with these members. It hands on to the platform's runtime-permission calls,
 * which exist from API 23; before that there is nothing to ask.
 */
package android.support.v4.app;

import android.app.Activity;
import android.os.Build;

public class ActivityCompat {

    public static boolean shouldShowRequestPermissionRationale(Activity activity, String permission) {
        return Build.VERSION.SDK_INT >= 23 && activity.shouldShowRequestPermissionRationale(permission);
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        // Below API 23 this stub does nothing, while the support library still reports results to
        // the activity.
        if (Build.VERSION.SDK_INT >= 23) {
            activity.requestPermissions(permissions, requestCode);
        }
    }
}
