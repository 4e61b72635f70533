/*
 * Keeps string-keyed values in one HashMap and gives lookups that turn a missing or null value
 * into a fallback: "" for the object and string getters and -1 for the int getters. Values can be
 * merged in from a map or from another Params, and later values overwrite existing keys. The
 * varargs getters try their keys in order and return the first non-null value.
 */
package com.dratetor.router.utils;

import com.dratetor.proxy.utils.LogUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 键值参数集合
 */

public class Params {

    private Map<String, Object> maps = new HashMap<>();

    /**
     * 设置Key-Value Map集合
     *
     * @param params 键值Map集合信息
     */
    public void setParams(Map<String, ?> params) {

        // A null or empty map leaves the current entries unchanged.
        if (params != null && params.size() > 0) {
            convertMaps(params);
        }

    }

    /**
     * 合并另一个Params对象的键值
     *
     * @param params Params对象信息
     */
    public void setParams(Params params) {

        if (params != null) {
            // The other object's entries are copied in, so a key present in both ends up with the
            // other object's value.
            convertMaps(params.getMaps());
        }

    }


    /**
     * 设置键值对
     *
     * @param key   键
     * @param value 值
     */
    public void put(String key, Object value) {
        maps.put(key, value);
    }

    /**
     * 获取值，如果为空，返回""
     *
     * @param key 属性
     * @return object 值
     */
    public Object get(String key) {
        return maps == null ? "" : (maps.get(key) == null ? "" : maps.get(key));
    }

    /**
     * 有序获取值，如果前面有key的值，会直接返回，如果全部都为空，返回""
     *
     * @param key 属性
     * @return object 值
     */
    public Object get(String... key) {
        for (String tempKey : key) {
            // A key mapped to null counts as absent, so with a→null and b→1, get("a", "b") returns
            // 1.
            if (maps.get(tempKey) != null) {
                return maps.get(tempKey);
            }
        }
        return "";
    }

    public boolean containsKey(String key) {
        return maps.containsKey(key);
    }

    public String getString(String key) {
        return maps.get(key) == null ? "" : maps.get(key).toString();
    }

    public String getString(String... key) {
        for (String tempKey : key) {
            if (maps.get(tempKey) != null) {
                return maps.get(tempKey).toString();
            }
        }
        return "";
    }

    public int getInt(String key) {
        // A missing key gives -1, the same as a stored -1. A value whose text is not an integer,
        // such as "abc", throws NumberFormatException.
        return maps.get(key) == null ? -1 : Integer.parseInt(maps.get(key).toString());
    }

    public int getInt(String... key) {
        for (String tempKey : key) {
            if (maps.get(tempKey) != null) {
                return Integer.parseInt(maps.get(tempKey).toString());
            }
        }
        return -1;
    }

    /**
     * Returns the backing map itself, so changes made through it show up in this object.
     */
    public Map<String, Object> getMaps() {
        return maps;
    }

    private void convertMaps(Map<String, ?> params) {

        if (params != null) {

            for (Map.Entry<String, ?> entry : params.entrySet()) {
                maps.put(entry.getKey(), entry.getValue());
            }

        }


    }


    /**
     * 清空参数
     */
    public void clear(){
        maps.clear();
    }

    /**
     * 获取当前键值集合的数量
     *
     * @return map集合长度
     */
    public int size() {

        // Every call to size logs the count and the full contents.
        LogUtil.i("size : " + String.valueOf(maps.size()));

        LogUtil.i("content : " + toString());

        return maps.size();
    }



    @Override
    public String toString() {
        if (maps == null) return "params is empty";
        return maps.toString();
    }
}
