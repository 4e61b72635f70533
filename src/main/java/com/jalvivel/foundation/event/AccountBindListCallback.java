package com.jalvivel.foundation.event;

/**
 * 绑定信息回调接口
 */
public interface AccountBindListCallback {
    /**
     * 获取绑定信息成功返回
     * @param data
     */
    public void onSuccess(String data);

    /**
     * 获取绑定信息失败返回
     *
     * @param errorMsg
     * @param errorCode 错误码
     */
    public void onError(String errorMsg, String errorCode);

}
