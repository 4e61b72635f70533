/*
 * Wraps one parsed JSON text as either an object or an array, set once by the constructor and read
 * afterward. getString returns "" instead of null, and parse and access exceptions are printed and
 * swallowed.
 */
package com.dratetor.proxy.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

public class JsonTool {
    private JSONObject obj;
    private JSONArray array;

    /**
     * Object parsing is tried first, and the text is tried as an array only if that throws. At
     * most one of obj and array is set, and isJson is false when both parses fail.
     */
    public JsonTool(String json) {
        try {
            obj = JSON.parseObject(json);
        } catch (Exception e) {
            e.printStackTrace();

            try {
                array = JSONObject.parseArray(json);
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }

    public boolean isJson() {
        if (null != obj || null != array) {
            return true;
        }

        return false;
    }

    public boolean isJsonObject() {
        return (null != obj) ? true : false;
    }

    public boolean isJsonArray() {
        return (null != array) ? true : false;
    }

    public String getString(String key) {
        try {
            if (null == obj) {
                LogUtil.i(String.format("jsonObject is null : %s", key));
                return "";
            }

            String value = (obj.getString(key) == null) ? "" : obj.getString(key);
            LogUtil.i(String.format("json getString key : %s value : %s", key, value));
            return value;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * When the text was not an object, obj is null and the put throws inside the try, so the call
     * silently does nothing.
     */
    public void putString(String key, String value) {
        try {
            obj.put(key, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public JSONObject getJson() {
        return obj;
    }

    public JSONArray getJsonArray() {
        return array;
    }
}
