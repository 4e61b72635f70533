package com.jalvivel.foundation.utils;

import android.content.Context;

import com.jalvivel.foundation.bean.PassPort;

import java.util.ArrayList;
import java.util.List;

/**
 * 本地账号的存取
 */
public class AccountUtil {

    private static long lastSaveTime;

    /**
     * 全部本地账号，最近登录的在前
     */
    public static List<PassPort> getAllPassport(Context context) {
        List<PassPort> list = AccountSharePUtils.getLocalAccountList(context);
        return list == null ? new ArrayList<PassPort>() : list;
    }

    public static PassPort getPassportByUid(Context context, String uid) {
        for (PassPort passPort : getAllPassport(context)) {
            if (passPort.getUid() != null && passPort.getUid().equals(uid)) {
                return passPort;
            }
        }
        return null;
    }

    public static void remove(Context context, String key) {
        AccountSharePUtils.remove(context, key);
    }

    /**
     * 保存账号，记为最近登录
     */
    public static synchronized void saveAccount(Context context, String key, String passportJson) {
        long time = Math.max(System.currentTimeMillis(), lastSaveTime + 1);
        lastSaveTime = time;
        AccountSharePUtils.put(context, key, passportJson + "," + time);
    }
}
