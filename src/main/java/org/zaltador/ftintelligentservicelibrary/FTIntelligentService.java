/*
 * Opens FTIntelligentServiceActivity with a URL and an optional theme colour passed as Intent
 * extras. The launch is posted to the Activity's UI thread, so it may be called from any thread.
 */
package org.zaltador.ftintelligentservicelibrary;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

public class FTIntelligentService {

    public static void openIntelligentService(final Activity activity, final String url) {
        // Passes an empty colour, which the check below turns into no theme_color extra.
        FTIntelligentService.openIntelligentService(activity, url,"");
    }

    public static void openIntelligentService(final Activity activity, final String url, final String theme_color) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.i("FTIntelligentService", "URL = " + url);

                Intent mainIntent = new Intent(activity, FTIntelligentServiceActivity.class);
                mainIntent.putExtra("url_input", url);

                // A null or empty colour leaves the extra out entirely instead of sending a blank
                // value.
                if(!TextUtils.isEmpty(theme_color)){
                    mainIntent.putExtra("theme_color", theme_color);
                }
                activity.startActivity(mainIntent);
            }
        });
    }
}
