/*
 * Logs info messages under a fixed tag and runs String.format only when arguments are supplied.
 */
package sdk.proxy.screenshot;

import android.util.Log;

import java.util.Locale;

public class SSLog {

    public static final String TAG = "ScreenShotLog";

    public static void i(String msg, Object... params) {
        Log.i(TAG, format(msg, params));
    }

    private static String format(String format, Object... params) {
        // With no params the message is logged as is, so a bare '%' in it is never read as a
        // format specifier.
        if (params == null || params.length <= 0) {
            return format;
        }
        // If the pattern and arguments do not match, the exception is printed and the unformatted
        // text is logged instead, because format is reassigned only on success.
        try {
            format = String.format(Locale.getDefault(), format, params);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return format;
    }

}
