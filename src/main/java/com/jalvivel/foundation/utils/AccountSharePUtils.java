package com.jalvivel.foundation.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.jalvivel.foundation.bean.PassPort;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * 本地登录过的账号：SP 中 账号 → "PassPort 的 json,登录时间"
 */
public class AccountSharePUtils {

    private static final String FILE_NAME = "bjmgf_sdk_account_list";

    public static SharedPreferences getSharedPreferences(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void put(Context context, String key, String value) {
        getSharedPreferences(context).edit().putString(key, value).commit();
    }

    public static void remove(Context context, String key) {
        getSharedPreferences(context).edit().remove(key).commit();
    }

    /**
     * 本地账号，最近登录的在前；没有账号时为 null
     */
    public static List<PassPort> getLocalAccountList(Context context) {
        final List<Object[]> entries = new ArrayList<>();
        for (Map.Entry<String, ?> entry : getSharedPreferences(context).getAll().entrySet()) {
            String value = String.valueOf(entry.getValue());
            int comma = value.lastIndexOf(',');
            if (comma < 0) {
                continue;
            }
            try {
                PassPort passPort = JSON.parseObject(value.substring(0, comma), PassPort.class);
                long time = Long.parseLong(value.substring(comma + 1).trim());
                entries.add(new Object[]{passPort, time});
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (entries.isEmpty()) {
            return null;
        }
        Collections.sort(entries, new Comparator<Object[]>() {
            @Override
            public int compare(Object[] a, Object[] b) {
                return Long.compare((Long) b[1], (Long) a[1]);
            }
        });
        List<PassPort> list = new ArrayList<>();
        for (Object[] entry : entries) {
            list.add((PassPort) entry[0]);
        }
        return list;
    }
}
