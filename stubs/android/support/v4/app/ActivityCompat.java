// Stand-in for the Android support library v4 ActivityCompat (an AAR, not a plain jar): the one call the project
// makes, handed on to the framework.
package android.support.v4.app;

import android.app.Activity;

public class ActivityCompat {

    public static boolean shouldShowRequestPermissionRationale(Activity activity, String permission) {
        return activity.shouldShowRequestPermissionRationale(permission);
    }
}
