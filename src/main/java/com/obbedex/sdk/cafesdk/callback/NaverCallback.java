package com.obbedex.sdk.cafesdk.callback;

/**
 * naver回调
 */

public interface NaverCallback {
    /**
     * is bind naver
     *
     * @param info
     */
    void getIsBindNaver(String info);

    /**
     * bind success
     *
     * @param data
     */
    void naverBindSuccess(String data);

    /**
     * unbind success
     */
    void unBindSuccess();

    /**
     * show error
     *
     * @param cmd
     * @param errorCode
     * @param msg
     */
    void showError(int cmd, String errorCode, String msg);
}
