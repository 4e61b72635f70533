package com.jalvivel.foundation.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * 提示信息
 */
public class ToastUtil {

    public static void showMessage(Context context, String msg) {
        showMessage(context, msg, false);
    }

    /**
     * @param isLong 是否长时间显示
     */
    public static void showMessage(Context context, String msg, boolean isLong) {
        if (context == null || msg == null) {
            return;
        }
        Toast.makeText(context, msg, isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }
}
