package com.garlatra.brivadex.permission.core;

/**
 * 权限检测回调（doCheckYcPermission 的参数，目前为空实现）
 */
public interface IPermissionCallback {
}
