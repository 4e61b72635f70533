/*
 * String keys naming component groups; Component.group() defaults to DEFAULT, and each value is a
 * lowercase identifier.
 */
package com.dratetor.router.annotation.model;

public class ComponentGroup {
    // 默认
    public static final String DEFAULT = "default";

    // 与游戏直接通信
    public static final String ReactNative = "react_native";

    // 分享
    public static final String SHARE = "share";

    // SDK 与 SDK
    public static final String SDK = "sdk";
}
