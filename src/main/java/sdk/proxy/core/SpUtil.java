/*
 * Reads and writes string values in a private SharedPreferences file named after the app's package
 * name.
 */
package sdk.proxy.core;

import android.content.Context;
import android.content.SharedPreferences;

public class SpUtil {

    /**
     * 获取 String 值
     */
    public static String getStringValue(Context context, String key, String name) {
        SharedPreferences sp = context.getSharedPreferences(
                context.getPackageName(), Context.MODE_PRIVATE);
        // name is the default returned when key is absent.
        return sp != null ? sp.getString(key, name) : "";
    }

    /**
     * 设置 String 值
     */
    public static void setStringValue(Context context, String key, String value) {
        SharedPreferences settings = context.getSharedPreferences(
                context.getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(key, value);
        // commit writes synchronously; its success result is not checked.
        editor.commit();
    }

}
