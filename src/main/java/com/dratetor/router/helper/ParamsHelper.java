/*
 * Reads configuration values either from a Params object or from the native config through
 * SdkXmlHelper.
 */
package com.dratetor.router.helper;

import com.dratetor.router.utils.Params;

/**
 * 参数助手
 */

public class ParamsHelper {

    private ParamsHelper(){
        throw new IllegalStateException();
    }

    public static Params defaultParams = new Params();

    /**
     * 根据key获取配置文件中的对应的value
     * @param key 键
     * @return 配置文件中的对应value
     */
    public static String getSdkXmlProperty(String key) {
        return getSdkXmlProperty(defaultParams, key);
    }

    /**
     * params含有appCode时从params取值，否则从配置文件取值
     */
    public static String getSdkXmlProperty(Params params, String key) {
        // Any appCode key switches the whole lookup to params, with no fallback to the config even
        // when params lacks the key.
        if(params.containsKey("appCode")){
            return params.getString(key);
        } else {
            return SdkXmlHelper.getInstance().getString(key);
        }
    }
}
