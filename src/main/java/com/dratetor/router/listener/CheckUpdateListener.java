package com.dratetor.router.listener;

/**
 * 检查更新 Listener
 */

public interface CheckUpdateListener {
    /**
     * 更新成功
     */
    void onSuccess();

    /**
     * 更新失败
     */
    void onFail();

}
