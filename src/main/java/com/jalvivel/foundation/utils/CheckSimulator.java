package com.jalvivel.foundation.utils;

import android.content.Context;
import android.os.Build;

import java.util.HashMap;
import java.util.Map;

/**
 * 模拟器检测（只用于上报）
 */
public class CheckSimulator {

    public static boolean isSimulator(Context context) {
        return Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.contains("unknown")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for")
                || Build.MANUFACTURER.contains("Genymotion")
                || Build.HARDWARE.equals("goldfish")
                || Build.HARDWARE.equals("ranchu")
                || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
                || "google_sdk".equals(Build.PRODUCT);
    }

    /**
     * 模拟器信息，真机为空
     */
    public static Map<String, String> getSimulatorInfo(Context context) {
        Map<String, String> info = new HashMap<>();
        if (isSimulator(context)) {
            info.put("brand", Build.BRAND);
            info.put("model", Build.MODEL);
        }
        return info;
    }
}
