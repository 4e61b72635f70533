package com.jalvivel.foundation.utils;

import android.content.Context;

import com.dratetor.proxy.utils.ReflectUtil;

import java.lang.reflect.Field;

/**
 * 按名称取资源 id；styleable 从应用的 R$styleable 反射读取
 */
public class ReflectResourcer {

    public static int getColorId(Context context, String name) {
        return ReflectUtil.getColorId(context, name);
    }

    public static int getDimenId(Context context, String name) {
        return ReflectUtil.getDimenId(context, name);
    }

    public static int getDrawableId(Context context, String name) {
        return ReflectUtil.getDrawableId(context, name);
    }

    /**
     * styleable 属性在数组中的下标
     */
    public static int getStyleable(Context context, String name) {
        Object value = getStyleableField(context, name);
        return value instanceof Integer ? (Integer) value : 0;
    }

    /**
     * styleable 数组，应用中没有时为 null
     */
    public static int[] getStyleableArray(Context context, String name) {
        Object value = getStyleableField(context, name);
        return value instanceof int[] ? (int[]) value : null;
    }

    private static Object getStyleableField(Context context, String name) {
        try {
            Field field = Class.forName(context.getPackageName() + ".R$styleable").getField(name);
            return field.get(null);
        } catch (Exception e) {
            return null;
        }
    }
}
