package com.jalvivel.foundation.event;

/**
 * 账号绑定登录回调接口
 */
public interface AccountBindAndLoginCallback {
    /**
     * 绑定登录成功
     * @param data
     */
    public void onSuccess(String data);

    /**
     * 绑定登录失败
     * @param errorMsg
     * @param errorCode 错误码
     */
    public void onError(String errorMsg, String errorCode);

    /**
     * 取消登录
     */
    public void onCancel();

}
