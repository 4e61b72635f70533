/*
 * Callback reporting which requested permission names were granted and which were denied, each as
 * a non-null array.
 */
package com.jalvivel.foundation.listener;

import android.support.annotation.NonNull;

/**
 * desc   : 权限回调
 */
public interface PermissionListener {

    void permissionGranted(@NonNull String[] permissions);

    void permissionDenied(@NonNull String[] permissions);
}
