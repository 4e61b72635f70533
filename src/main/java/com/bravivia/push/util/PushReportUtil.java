/*
 * Singleton that stores throttle state per key in the app's package-named SharedPreferences and
 * decides whether a report or a token bind should go ahead. Times are stored as day-of-year
 * numbers, so the gates compare day numbers. reportConditionTokenBind also compares the stored
 * token and language. When a gate says no, the pre-environment state from UpdateProtocol can still
 * allow the action. clickEventDelay keeps a one-second lockout flag in memory only.
 */
package com.bravivia.push.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.text.TextUtils;

import com.dratetor.router.pool.ComponentPool;
import com.dratetor.router.protocol.function.UpdateProtocol;
import com.dratetor.router.utils.NotFoundComponentException;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public enum PushReportUtil {
    INSTANCE;

    /**
     * Suffixes appended to the push type to form keys; for type H, the token key is H_token.
     */
    private final String PUSH_TOKEN = "_token";
    private final String PUSH_LANGUAGE = "_language";
    private final String PUSH_TIME = "_PUSH_TIME";
    /**
     * True during the one-second window after a click has been allowed; a posted Runnable clears
     * it.
     */
    private boolean clickEventDelay = false;

    /**
     * 判断是否需要上报
     *
     * @param context 上下文
     * @param sum     天数
     * @param url     key
     */
    public boolean reportConditionBySomeDay(Context context, int sum, String url) {
        try {
            //是否是同一天的数据
            SharedPreferences preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
            int localTime = getLocalTime(preferences, url);
            // With no record, or an unreadable one that getLocalTime reset, today's day is stored
            // and the report is allowed.
            if (localTime == -1) {
                //写入本地
                writeReportConditionToLocal(context, url, getNowTime());
                //记录成功
                return true;
            } else {
                // For example, with stored day 300 and today 302 the difference is 2, which is at
                // least sum 1, so today is stored and true is returned. With stored 302 and today
                // 302 the difference is 0, so the code falls through.
                int checkTime = Math.abs(getNowTime() - localTime);
                if (checkTime >= sum) {
                    //写入本地
                    writeReportConditionToLocal(context, url, getNowTime());
                    //记录成功
                    return true;
                }
                // Inside the window, the answer is the pre-environment state, so in that
                // environment every call passes.
                boolean isPreEvn = getPreEvnStates();
                PushLog.i("PreEvnStates:" + isPreEvn);
                return isPreEvn;
            }
        } catch (Exception exception) {
            // On any failure, the gate stores today and allows the report rather than blocking it.
            exception.printStackTrace();
            PushLog.i("Get push report condition exception");
            //写入本地
            writeReportConditionToLocal(context, url, getNowTime());
            //记录成功
            return true;
        }
    }

    /**
     * 判断是否需要上报
     *
     * @param context 上下文
     * @param url     key
     */
    public boolean reportConditionByDay(Context context, String url) {
        // With sum 1, a report passes once per distinct day of the year.
        return reportConditionBySomeDay(context, 1, url);
    }

    /**
     * 当绑定的Token或语言发生变化时，需要重新绑定
     * ---需要写入的数据：
     * 1.当前Token
     * 2.当前语言
     * 3.当前时间
     *
     * @param context  上下文
     * @param type     推送类型
     * @param newToken 新的Token
     */
    public boolean reportConditionTokenBind(Context context, String type, String newToken) {
        try {
            String lang = PushTools.getLanguage();
            SharedPreferences preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
            //本地Token
            String localToken = preferences.getString(type + PUSH_TOKEN, "");
            //本地语言
            String localLanguage = preferences.getString(type + PUSH_LANGUAGE, "");
            int localTime = getLocalTime(preferences, type + PUSH_TIME);
            // Rebinding is skipped only when all three records exist, the token and language both
            // match, and the stored day is within 20 of today. For example, stored day 100 and
            // today 115 give 15, so the bind is skipped unless in the pre environment.
            if (!TextUtils.isEmpty(localToken)
                    && !TextUtils.isEmpty(localLanguage) && localTime != -1 &&
                    (localToken.equals(newToken)) &&
                    (localLanguage.equals(lang)) && (Math.abs(getNowTime() - localTime) <= 20)) {
                boolean isPreEvn = getPreEvnStates();
                PushLog.i("PreEvnStates:" + isPreEvn);
                return isPreEvn;
            }
            //重新绑定
            Map<String, Object> params = new HashMap<>();
            params.put(type + PUSH_TOKEN, newToken);
            params.put(type + PUSH_LANGUAGE, lang);
            params.put(type + PUSH_TIME, getNowTime());
            wirteReportConditionToLocal(context, params);
        } catch (Exception exception) {
            exception.printStackTrace();
            PushLog.i("Get report condition token and mac bind exception");
        }
        // This is also reached after an exception, so a failure to read or write the records still
        // allows the bind.
        return true;
    }

    /**
     * 判断本地Token是否为空
     *
     * @param context
     */
    public boolean isFirstBindToken(Context context, String type) {
        try {
            SharedPreferences preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
            String localToken = preferences.getString(type + PUSH_TOKEN, "");
            // A missing, empty or cleared token counts as a first bind, and a read error also
            // returns true.
            if (TextUtils.isEmpty(localToken)) {
                return true;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            return true;
        }
        return false;
    }

    /**
     * 点击事件防抖，1秒内只上报一次
     *
     * @return true 可以上报
     */
    public synchronized boolean clickEventDelay() {
        // synchronized makes the check and the set atomic. new Handler() binds to the calling
        // thread's Looper, so this must be called on a thread that has one.
        if (!clickEventDelay) {
            clickEventDelay = true;
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    clickEventDelay = false;
                }
            }, 1 * 1000);
            return true;
        }
        return false;
    }

    /**
     * 清空本地存储的Token、语言和时间
     *
     * @param context
     * @param type    推送类型
     */
    public void clearLocalPushMessage(Context context, String type) {
        try {
            SharedPreferences.Editor editor = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit();
            // Empty strings and -1 are written instead of removing the keys; these match the
            // defaults the readers treat as absent.
            editor.putString(type + PUSH_TOKEN, "");
            editor.putString(type + PUSH_LANGUAGE, "");
            editor.putInt(type + PUSH_TIME, -1);
            editor.commit();
        } catch (Exception exception) {
            exception.printStackTrace();
            PushLog.d("Clear push data exception");
        }
    }

    private void writeReportConditionToLocal(Context context, String url, int nowTime) {
        Map<String, Object> params = new HashMap<>();
        params.put(url, nowTime);
        wirteReportConditionToLocal(context, params);
    }

    /**
     * Only String, Integer and Long values are written, and other types are skipped; all writes go
     * out in one commit.
     */
    private void wirteReportConditionToLocal(Context context, Map<String, Object> params) {
        try {
            SharedPreferences.Editor editor = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit();
            Set<String> keys = params.keySet();
            for (String key : keys) {
                Object valueObject = params.get(key);
                if (valueObject instanceof String) {
                    editor.putString(key, valueObject.toString());
                } else if (valueObject instanceof Integer) {
                    editor.putInt(key, Integer.parseInt(valueObject.toString()));
                } else if (valueObject instanceof Long) {
                    editor.putLong(key, Long.parseLong(valueObject.toString()));
                }
            }
            editor.commit();
        } catch (Exception exception) {
            exception.printStackTrace();
            PushLog.d("Write report condition exception");
        }
    }

    private int getLocalTime(SharedPreferences preferences, String url) {
        int localTime = -1;
        try {
            // getInt throws ClassCastException if the key holds a non-int value. The key is then
            // reset to -1 and -1 is returned.
            localTime = preferences.getInt(url, -1);
        } catch (Exception exception) {
            PushLog.d("LocalTime is not Int");
            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt(url, -1);
            editor.commit();
        }
        return localTime;
    }

    private int getNowTime() {
        Calendar calendar = Calendar.getInstance();
        // Day of the year, from 1 to 366, in the default time zone.
        return calendar.get(Calendar.DAY_OF_YEAR);
    }

    private boolean getPreEvnStates() {
        try {
            // If the UpdateProtocol component is missing, this returns false, and the gates then
            // rely only on their own checks.
            UpdateProtocol protocol = ComponentPool.getInstance().getComponent(UpdateProtocol.class);
            return protocol.getPreEvnState();
        } catch (NotFoundComponentException e) {
            e.printStackTrace();
        }
        return false;
    }
}
