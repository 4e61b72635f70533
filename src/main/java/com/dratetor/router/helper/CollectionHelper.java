/*
 * Static entry points that forward data-collection calls to whichever component the pool returns
 * for CollectionProtocol. When the pool throws NotFoundComponentException, the call is dropped
 * silently. In that case the void methods do nothing and the two string getters return "", so a
 * missing collector produces neither an exception nor a null.
 */
package com.dratetor.router.helper;

import com.dratetor.router.model.ChannelInfo;
import com.dratetor.router.model.CollectInfo;
import com.dratetor.router.pool.ComponentPool;
import com.dratetor.router.protocol.function.CollectionProtocol;
import com.dratetor.router.utils.NotFoundComponentException;

/**
 * 数据收集助手
 */

public class CollectionHelper {

    /**
     * Throws so the class cannot be instantiated, even through reflection; all its members are
     * static.
     */
    private CollectionHelper(){
        throw new IllegalStateException();
    }

    /**
     * 查询GAID
     */
    public static void doGAIDTask(){
        try {
            // The component is looked up again on every call rather than cached, so a collector
            // registered later is still picked up.
            ComponentPool.getInstance().getComponent(CollectionProtocol.class).doGAIDTask();
        } catch (NotFoundComponentException e) {
        }
    }

    /**
     * 游戏开始数据收集
     */
    public static void collectGameStart(CollectInfo info){
        try {
            ComponentPool.getInstance().getComponent(CollectionProtocol.class).collectGameStart(info);
        } catch (NotFoundComponentException e) {
        }
    }

    /**
     * 网络请求错误收集
     */
    public static void networkError(CollectInfo info){
        try {
            ComponentPool.getInstance().getComponent(CollectionProtocol.class).networkError(info);
        } catch (NotFoundComponentException e) {
        }
    }

    /**
     * 数据收集 激活
     */
    public static void collectActive(){
        try {
            ComponentPool.getInstance().getComponent(CollectionProtocol.class).activate();
        } catch (NotFoundComponentException e) {
        }
    }

    /**
     * 数据收集
     */
    public static void collecStart(){
        try {
            ComponentPool.getInstance().getComponent(CollectionProtocol.class).start();
        } catch (NotFoundComponentException e) {
        }
    }

    /**
     * 数据收集 事件上报
     */
    public static void collectEvent(CollectInfo info){
        try {
            ComponentPool.getInstance().getComponent(CollectionProtocol.class).collectEvent(info);
        } catch (NotFoundComponentException e) {
        }
    }

    /**
     * 设置上报环境
     */
    public static void setLocalEnv(String env){
        try {
            ComponentPool.getInstance().getComponent(CollectionProtocol.class).setLocalEnv(env);
        } catch (NotFoundComponentException e) {
        }
    }

    public static String gaid(){
        try {
            return ComponentPool.getInstance().getComponent(CollectionProtocol.class).gaid();
        } catch (NotFoundComponentException e) {
        }
        // Reached only when the lookup throws; callers then get "" in place of a GAID.
        return "";
    }

    /**
     * 获取IMEI
     */
    public static String getImei(){
        try {
            return ComponentPool.getInstance().getComponent(CollectionProtocol.class).getImei();
        } catch (NotFoundComponentException e) {
        }
        return "";
    }

    /**
     * As in the other forwarders, only a missing collector is swallowed; an exception thrown
     * inside sdkLoginFinish itself still reaches the caller.
     */
    public static void sdkLoginFinish(ChannelInfo channelInfo){
        try {
            ComponentPool.getInstance().getComponent(CollectionProtocol.class).sdkLoginFinish(channelInfo);
        } catch (NotFoundComponentException e) {
        }
    }
}
