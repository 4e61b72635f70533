package com.jalvivel.foundation.event;

/**
 * 获取国家代码回调接口
 */
public interface CountryCodeCallback {
    /**
     * 获取国家代码成功返回
     * @param data
     */
    public void onSuccess(String data);

    /**
     * 获取国家代码失败返回
     * @param errorMsg
     * @param errorCode 错误码
     */
    public void onError(String errorMsg, String errorCode);

}
