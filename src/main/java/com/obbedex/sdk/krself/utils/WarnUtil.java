package com.obbedex.sdk.krself.utils;

import android.content.Context;

import com.jalvivel.foundation.utils.SpUtil;

/**
 * 游客账号转正提醒
 */
public class WarnUtil {

    /**
     * 游客已转为正式账号，清除提醒记录
     */
    public static void clearTryWarn(Context context) {
        SpUtil.setStringValue(context, "try_change_nap", "");
    }
}
