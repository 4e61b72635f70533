package com.jalvivel.foundation.config;

/**
 * 网络协议环境（SDK 与采集共用）
 */
public enum NetWorkEnvConstants {
    HTTP, HTTPS
}
