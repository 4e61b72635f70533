package com.dratetor.router.listener;

/**
 * @Description: 权限申请回调
 */

public interface PermissionListener {

    /**
     * 权限申请成功
     *
     * @param permissions
     */
    void requestSuccess(String permissions);


    /**
     * 权限申请失败
     *
     * @param permissions
     */
    void requestError(String permissions);
}
