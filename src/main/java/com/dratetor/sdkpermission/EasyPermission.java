package com.dratetor.sdkpermission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import com.dratetor.sdkpermission.util.EasyPermissionUtil;

import java.util.List;

/**
 * 运行时权限申请: with(...).code(...).permissions(...).request(), 结果由 handleResult 交回
 */
public class EasyPermission {

    private Context context;
    private PermissionResultCallBack callBack;
    private int requestCode;
    private String[] permissions = new String[0];

    private EasyPermission(Context context, PermissionResultCallBack callBack) {
        this.context = context;
        this.callBack = callBack;
    }

    public static EasyPermission with(Context context, PermissionResultCallBack callBack) {
        return new EasyPermission(context, callBack);
    }

    public EasyPermission code(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public EasyPermission permissions(String[] permissions) {
        this.permissions = permissions;
        return this;
    }

    /**
     * 都已授权时直接回调成功, 否则向系统申请未授权的权限
     */
    public void request() {
        List<String> deniedPermissions = EasyPermissionUtil.findDeniedPermissions(context, permissions);
        if (deniedPermissions.isEmpty()) {
            callBack.onBasicPermissionSuccess();
            return;
        }
        ((Activity) context).requestPermissions(deniedPermissions.toArray(new String[0]), requestCode);
    }

    /**
     * 处理系统返回的申请结果
     */
    public void handleResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != this.requestCode) {
            return;
        }
        boolean granted = grantResults.length > 0;
        boolean rational = false;
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                granted = false;
                rational |= activity.shouldShowRequestPermissionRationale(permissions[i]);
            }
        }
        if (granted) {
            callBack.onBasicPermissionSuccess();
        } else if (rational) {
            callBack.onBasicPermissionFailedNeedRational();
        } else {
            callBack.onBasicPermissionFailed();
        }
    }
}
