package com.dratetor.router.listener;

/**
 * @Description: 检查版本Listener
 */

public interface CheckVersionListener {

    /**
     * 回调方法
     * @param data
     */
    void callback(String data);
}
