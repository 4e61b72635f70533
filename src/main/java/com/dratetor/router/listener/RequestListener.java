package com.dratetor.router.listener;

/**
 * 请求回调Listener
 */

public interface RequestListener {

    /**
     * 请求统一回调方法
     * @param data
     */
    void callback(String data);

}
