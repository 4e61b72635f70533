package com.bravivia.push.notification;

/**
 * Ways to show a notification. Tapping one sends a broadcast to the given receiver class with the
 * given action.
 */
public interface HwyNotification {

    /**
     * 显示本地图大图通知
     * @param largeImage    大图资源id
     * @param broadcastReceiver 通知点击时接收广播的类
     * @param action    通知点击时设置的action
     */
    void notificationForBigImage(int largeImage, Class<?> broadcastReceiver, String action);

    /**
     * 显示网络大图通知
     * @param imageUrl      大图URL
     * @param broadcastReceiver 通知点击时接收广播的类
     * @param action    通知点击时设置的action
     */
    void notificationForBigImage(String imageUrl, Class<?> broadcastReceiver, String action);

    /**
     * 普通通知，不带大图
     * @param broadcastReceiver 通知点击时接收广播的类
     * @param action    通知点击时设置的action
     */
    void notificationForNormal(Class<?> broadcastReceiver, String action);
}
