package com.dratetor.router.core;

import com.dratetor.router.helper.CollectionHelper;
import com.dratetor.router.model.CollectInfo;
import com.dratetor.router.pool.ComponentPool;
import com.dratetor.router.protocol.function.CollectionProtocol;
import com.dratetor.router.utils.NotFoundComponentException;

import java.util.Map;

/**
 * 路由内部的数据收集入口，未打收集插件时忽略
 */
public class CollectionUtil {

    private CollectionUtil() {
        throw new IllegalStateException();
    }

    /**
     * 网络请求错误上报，参数 errorCode、errorInfo、askType、url
     */
    public static void networkError(Map<String, ?> params) {
        CollectInfo info = new CollectInfo();
        info.setErrorCode(valueOf(params, "errorCode"));
        info.setErrorInfo(valueOf(params, "errorInfo"));
        info.setAskType(valueOf(params, "askType"));
        info.setUrl(valueOf(params, "url"));
        CollectionHelper.networkError(info);
    }

    /**
     * 下单后的支付行为上报
     */
    public static void collectZhifuBehavior(String orderNo) {
        CollectInfo info = new CollectInfo();
        info.setOrderNo(orderNo);
        try {
            ComponentPool.getInstance().getComponent(CollectionProtocol.class).collectZhifuBehavior(info);
        } catch (NotFoundComponentException e) {
        }
    }

    /**
     * 游戏事件上报到 GAM
     */
    public static void reportEventToGam(Integer gam) {
        CollectInfo info = new CollectInfo();
        info.setStatus(String.valueOf(gam));
        try {
            ComponentPool.getInstance().getComponent(CollectionProtocol.class).reportEventToGam(info);
        } catch (NotFoundComponentException e) {
        }
    }

    private static String valueOf(Map<String, ?> params, String key) {
        Object value = params == null ? null : params.get(key);
        return value == null ? "" : value.toString();
    }
}
