package com.jalvivel.foundation.utils;

/**
 * 设备信息
 */
public class DeviceUtil {

    /**
     * CPU 核数
     */
    public static int getCPUCores() {
        return Runtime.getRuntime().availableProcessors();
    }
}
