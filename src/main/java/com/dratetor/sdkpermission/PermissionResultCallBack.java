package com.dratetor.sdkpermission;

/**
 * 权限申请结果
 */
public interface PermissionResultCallBack {

    /**
     * 全部授权
     */
    void onBasicPermissionSuccess();

    /**
     * 被拒绝且不再询问
     */
    void onBasicPermissionFailed();

    /**
     * 被拒绝, 仍可再次申请
     */
    void onBasicPermissionFailedNeedRational();
}
