package com.jalvivel.foundation.utils;

import android.text.TextUtils;

import com.dratetor.proxy.utils.StringUtil;

import java.util.regex.Pattern;

/**
 * 字符串工具
 */
public class StringUtility {

    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

    public static boolean isEmpty(String str) {
        return TextUtils.isEmpty(str);
    }

    public static boolean isEmail(String str) {
        return !isEmpty(str) && EMAIL.matcher(str).matches();
    }

    /**
     * 两段式的值（"前段`后段"）中第 index 段，没有时为 ""
     */
    public static String getMoblieKey(String value, int index) {
        if (isEmpty(value)) {
            return "";
        }
        String[] parts = value.split("`");
        return index < parts.length ? parts[index] : "";
    }

    public static String md5(String str) {
        return StringUtil.MD5(str);
    }
}
