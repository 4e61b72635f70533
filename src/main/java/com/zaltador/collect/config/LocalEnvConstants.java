package com.zaltador.collect.config;

/**
 * 采集上报区域：国内、海外
 */
public enum LocalEnvConstants {
    DOMESTIC, OVERSEAS
}
