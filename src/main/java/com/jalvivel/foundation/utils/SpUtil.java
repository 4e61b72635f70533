/*
 * Reads and writes typed values in the app's private SharedPreferences file, named after the
 * package name. Each getter opens the file and returns the stored value or the caller's default,
 * and each setter opens an editor, puts one value and calls commit, which writes synchronously on
 * the calling thread. Doubles are stored as decimal strings and parsed on read, because
 * SharedPreferences has no double type. clean removes every key in the file.
 */
package com.jalvivel.foundation.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SpUtil {

    // -----------------字符串
    public static String getStringValue(Context context, String key, String defValue) {
        // If the preferences object is null, this returns "" rather than defValue; the other
        // getters fall back to 0 or false in the same way.
        SharedPreferences sp = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        if (sp != null) {
            return sp.getString(key, defValue);
        }
        return "";
    }

    public static void setStringValue(Context context, String key, String value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit();
        editor.putString(key, value);
        // commit writes the change to storage before it returns.
        editor.commit();
    }

    // ------------------Int
    public static int getIntValue(Context context, String key, int defValue) {
        SharedPreferences sp = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        if (sp != null) {
            return sp.getInt(key, defValue);
        }
        return 0;
    }

    public static void setIntValue(Context context, String key, int value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit();
        editor.putInt(key, value);
        editor.commit();
    }


    // ----------------Boolean
    public static boolean getBooleanValue(Context context, String key, boolean defValue) {
        SharedPreferences sp = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        if (sp != null) {
            return sp.getBoolean(key, defValue);
        }
        return false;
    }

    public static void setBooleanValue(Context context, String key, boolean value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    // ------------Double
    public static double getDoubleValue(Context context, String key, double defValue) {
        SharedPreferences sp = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        if (sp != null) {
            // The default is also turned into a string, so a missing key parses back to defValue,
            // e.g. 1.5 becomes "1.5" and then 1.5. A stored string that is not a number makes
            // parseDouble throw NumberFormatException.
            String dd = sp.getString(key, "" + defValue);
            return Double.parseDouble(dd);
        }
        return 0;
    }

    public static void setDoubleValue(Context context, String key, double value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit();
        // The value is saved as a string such as "0.1", so it must be read back with
        // getDoubleValue, not getFloatValue.
        editor.putString(key, "" + value);
        editor.commit();
    }

    // -----------Float
    public static double getFloatValue(Context context, String key, float defValue) {
        SharedPreferences sp = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        if (sp != null) {
            // The stored float is widened to the double return type.
            return sp.getFloat(key, defValue);
        }
        return 0;
    }

    public static void setFloatValue(Context context, String key, float value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit();
        editor.putFloat(key, value);
        editor.commit();
    }

    // ----------Long
    public static double getLongValue(Context context, String key, long defValue) {
        SharedPreferences sp = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        if (sp != null) {
            // The long is widened to double; values above 2^53 can lose precision.
            return sp.getLong(key, defValue);
        }
        return 0;
    }

    public static void setLongValue(Context context, String key, long value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit();
        editor.putLong(key, value);
        editor.commit();
    }

    public static void clean(Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit();
        // Clears every key in the package-named file, including keys written by other code that
        // uses the same file.
        editor.clear();
        editor.commit();
    }
}
