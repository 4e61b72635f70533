/*
 * Reads and writes string values in one private SharedPreferences file named ft_sdk_info, which
 * every method here shares.
 */
package com.dratetor.proxy.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * <p>SP相关的工具类</p>
 */
public class SpUtil {
    private static final String spName = "ft_sdk_info";

    private SpUtil() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static String getString(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences(spName, Context.MODE_PRIVATE);
        return sp.getString(key, "");
    }

    public static String getString(Context context, String key, String defValue) {
        SharedPreferences sp = context.getSharedPreferences(spName, Context.MODE_PRIVATE);
        return sp.getString(key, defValue);
    }

    /**
     * Treats a stored empty value like a missing one: with the key absent and defValue "abc", it
     * saves "abc" and returns it, so later getString calls see "abc" too.
     */
    public static String getStringWithSave(Context context, String key, String defValue) {
        SharedPreferences sp = context.getSharedPreferences(spName, Context.MODE_PRIVATE);
        String value = sp.getString(key, "");
        if (StringUtil.isEmpty(value)) {
            //如果获取到的SP为空则重新保存
            setString(context, key, defValue);
            value = defValue;
        }

        return value;
    }

    public static void setString(Context context, String key, String value) {
        SharedPreferences sp = context.getSharedPreferences(spName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(key, value);
        // commit writes synchronously and blocks until the value is persisted, so a read right
        // afterward returns it.
        editor.commit();
    }
}
