/*
 * Static JSON helpers built on fastjson, in two styles. getValue, getString(json, key), isJson and
 * the Map builders parse their argument on each call. putJson instead loads text into class-wide
 * fields that getIndex, getString(key) and getInt then read, so putJson must run before those
 * getters, and each load is seen by every caller.
 */
package com.dratetor.proxy.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;

/**
 * <p>json解析的工具类</p>
 */
public class JsonUtil {
    private JsonUtil() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * Class-wide state filled by putJson; it stays until a later putJson replaces it.
     */
    private static JSONObject jsonObject;
    private static JSONArray jsonArray;

    /**
     * @param json       是json字符串
     * @param tag        是json中的key
     * @return 返回key对应的value
     */
    public static String getValue(String json, String tag) {
        // A present key whose value is JSON null makes getString return null, and the toString
        // call then throws into the catch, so that case also yields "".
        if (StringUtil.isEmpty(json)) {
            return "";
        }

        try {
            JSONObject jsonObject = JSON.parseObject(json);
            if (jsonObject.containsKey(tag)) {
                return jsonObject.getString(tag).toString();
            }
            return "";
        } catch (Exception e) {
            return "";
        }

    }

    /**
     * A failed object parse leaves the previous jsonObject untouched, and a successful one leaves
     * any earlier jsonArray, so both can hold values from different loads; an exception from the
     * array parse is not caught here.
     */
    public static void putJson(String json) {
        try {
            jsonObject = JSON.parseObject(json);
        } catch (Exception e) {
            jsonArray = JSON.parseArray(json);
        }
    }

    public static String getIndex(int index) {
        if (null == jsonArray) {
            return "";
        }

        return (jsonArray.getString(index) == null) ? "" : jsonArray.getString(index);
    }

    public static String getString(String key) {
        try {
            if (null == jsonObject) {
                LogUtil.i(String.format("jsonObject is null : %s", key));
                return "";
            }

            String value = (jsonObject.getString(key) == null) ? "" : jsonObject.getString(key);
            LogUtil.i(String.format("json getString key : %s value : %s", key, value));
            return value;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Returns text, not a number: "" when nothing is loaded, "0" when the key is missing or null,
     * else the decimal value, e.g. {"n":12} gives "12".
     */
    public static String getInt(String key) {
        if (null == jsonObject) {
            return "";
        }

        return (jsonObject.getInteger(key) == null) ? "0" : String.valueOf(jsonObject.getInteger(key));
    }

    /**
     * 装载数据的
     *
     * @param content
     * @return
     */
    public static JSONObject getJSONObject(Map<String, String> content) {
        // Copies each entry; an empty map returns null rather than an empty object, and
        // getJsonString turns that into "". Example: {a=1} gives {"a":"1"}.
        JSONObject object = new JSONObject();
        if (content.size() > 0) {
            for (Map.Entry<String, String> entry : content.entrySet()) {
                object.put(entry.getKey(), entry.getValue());
            }

            return object;
        }

        return null;
    }

    /**
     * 装载数据的
     *
     * @param content
     * @return
     */
    public static String getJsonString(Map<String, String> content) {
        JSONObject jsonObject = getJSONObject(content);
        if (null == jsonObject) {
            return "";
        }

        return jsonObject.toString();
    }

    /**
     * True when the text parses as an object or, failing that, as an array.
     */
    public static boolean isJson(String json) {
        try {
            JSONObject.parseObject(json);
        } catch (Exception e1) {
            try {
                JSONObject.parseArray(json);
            } catch (Exception e2) {
                return false;
            }
        }

        return true;
    }

    /**
     * Parses its own argument on each call and leaves the shared fields set by putJson alone.
     */
    public static String getString(String json, String key) {
        try {
            JSONObject jsonObject = JSON.parseObject(json);
            if (null == jsonObject) {
                LogUtil.i(String.format("jsonObject is null : %s", key));
                return "";
            }

            String value = (jsonObject.getString(key) == null) ? "" : jsonObject.getString(key);
            LogUtil.i(String.format("json getString key : %s value : %s", key, value));
            return value;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
