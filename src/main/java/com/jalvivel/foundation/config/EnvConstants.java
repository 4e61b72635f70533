package com.jalvivel.foundation.config;

/**
 * 服务端环境：正式、测试
 */
public enum EnvConstants {
    PRODUCE, TEST
}
