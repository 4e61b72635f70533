package com.bravivia.push;

import com.bravivia.push.platform.ThirdPlatformBase;
import com.bravivia.push.result.RegisterResult;

import java.util.List;

/**
 * Entry point of the push module. Platforms are registered here and tokens are bound per push
 * type. Click and registration-failure events are reported under the push type last passed to a
 * register or permission call.
 */
public interface Push {

    /**
     * 注册三方平台实例
     * @param base 三方实例
     */
    void registerPlatform(ThirdPlatformBase base);

    /**
     * 获取三方平台实例集合
     * @return List<ThirdPlatformBase>
     */
    List<ThirdPlatformBase> getPlatformList();

    /**
     * 获取三方平台实例
     * @return ThirdPlatformBase
     */
    ThirdPlatformBase getPlatform();

    /**
     * 注册设备
     * @param token     设备id
     * @param pushType  平台名称
     * @param result    注册结果回调
     */
    void registerToken(String token, String pushType, RegisterResult result);

    /**
     * 注册设备
     * @param token     设备id
     * @param pushType  平台名称
     * @param extra     扩展信息
     * @param result    注册结果回调
     */
    void registerToken(String token, String pushType, String extra, RegisterResult result);

    /**
     * 检查推送权限
     * @param pushType  平台名称
     */
    int checkNotificationPermission(String pushType);

    /**
     * 推送点击事件
     * @param messageId     消息id
     */
    void notificationClickEvent(String messageId);

    /**
     * 注册推送失败
     * @param errorCode     错误码
     * @param errorMessage  错误信息
     */
    void registerFailed(String errorCode, String errorMessage);
}
