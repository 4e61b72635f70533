package com.jalvivel.foundation.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * 权限检查
 */
public class PermissionUtils {

    /**
     * 是否已获得全部权限
     */
    public static boolean hasSelfPermissions(Context context, String... permissions) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        for (String permission : permissions) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
