/*
 * Contract for a push provider: it reports its platform code and registers a token, delivering the
 * outcome through a PlatformRegisterResult callback that carries a code and the token. The
 * constants below give each provider a one-letter platform code.
 */
package com.bravivia.push.platform;

import com.bravivia.push.result.PlatformRegisterResult;

public interface ThirdPlatformBase {

    public static final String XINGE = "X";
    public static final String HUAWEI = "H";
    public static final String XIAOMI = "M";
    public static final String OPPO = "O";
    public static final String VIVO = "V";
    public static final String MEIZU = "Z";
    public static final String FCM = "F";

    /**
     * 获取推送平台
     */
    public String getPlatform();

    /**
     * 获取第三方推送Token
     *
     * @param token
     * @param result 回调事件
     */
    public void thirdPlatFormRegister(String token, PlatformRegisterResult result);
}
