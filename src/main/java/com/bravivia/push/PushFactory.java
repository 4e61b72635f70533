/*
 * Hands out the one Push object for the process; both methods end at the PushImpl singleton, so
 * whichever runs first fixes its Context.
 */
package com.bravivia.push;

import android.content.Context;

import com.dratetor.router.pool.ProxyPool;

public class PushFactory {

    private static Push push;

    /**
     * 创建Push实例
     *
     * @param context 上下文
     * @return Push
     */
    public static Push createPushApi(Context context) {
        push = PushImpl.getInstance(context);
        return push;
    }

    /**
     * 获取Push实例
     *
     * @return Push
     */
    public static Push getPushApi() {
        // Lazily creates it from the ProxyPool context when createPushApi was never called.
        if (null == push) {
            push = PushImpl.getInstance(ProxyPool.getInstance().getContext());
        }
        return push;
    }
}
