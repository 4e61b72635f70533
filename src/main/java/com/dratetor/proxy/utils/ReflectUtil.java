package com.dratetor.proxy.utils;

import android.content.Context;

import java.lang.reflect.Method;

/**
 * <p>通过反射用获取资源id</p>
 */
public class ReflectUtil {
    private ReflectUtil() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * getIdentifier returns 0 when no resource with that name and type exists in the app's
     * package, so every get*Id method returns 0 on a miss.
     */
    private static int getResourceId(Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    /**
     * @param context
     * @param name
     * @return style
     */
    public static int getStyleId(Context context, String name) {
        return getResourceId(context, name, "style");
    }

    /**
     * @param context
     * @param name
     * @return drawable
     */
    public static int getDrawableId(Context context, String name) {
        return getResourceId(context, name, "drawable");
    }

    /**
     * @param context
     * @param name
     * @return id
     */
    public static int getViewId(Context context, String name) {
        return getResourceId(context, name, "id");
    }

    /**
     * @param context
     * @param name
     * @return layout
     */
    public static int getLayoutId(Context context, String name) {
        return getResourceId(context, name, "layout");
    }

    /**
     * @param context
     * @param name
     * @return string
     */
    public static int getStringId(Context context, String name) {
        return getResourceId(context, name, "string");
    }

    /**
     * @param context
     * @param name
     * @return dimen
     */
    public static int getDimenId(Context context, String name) {
        return getResourceId(context, name, "dimen");
    }

    /**
     * @param context
     * @param name
     * @return array
     */
    public static int getArrayId(Context context, String name) {
        return getResourceId(context, name, "array");
    }

    /**
     * @param context
     * @param name
     * @return color
     */
    public static int getColorId(Context context, String name) {
        return getResourceId(context, name, "color");
    }

    /**
     * @param context
     * @param name
     * @return anim
     */
    public static int getAnimId(Context context, String name) {
        return getResourceId(context, name, "anim");
    }

    /**
     * @param context
     * @param name
     * @return raw
     */
    public static int getRawId(Context context, String name) {
        return getResourceId(context, name, "raw");
    }

    public static String[] getStringArray(Context context, String name) {
        int id = getArrayId(context, name);
        // If id is 0, getStringArray throws Resources.NotFoundException to the caller.
        return context.getResources().getStringArray(id);
    }

    /**
     * @param obj        方法的对象,就是方法的地址值
     * @param methodName 调用的方法名
     * @param params     方法参数
     */
    public static void invoke(Object obj, String methodName, Object... params) {
        // Types come from the arguments' runtime classes, and getMethod needs an exact public
        // match. A method declared with a primitive or a supertype parameter is therefore not
        // found, and a null argument throws. All these failures are caught and logged.
        try {
            Class[] types = new Class[params.length];
            int i = 0;
            for (Object param : params) {
                types[i++] = param.getClass();
            }

            Method method = obj.getClass().getMethod(methodName, types);
            method.invoke(obj, params);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.i("obj is exception");
        }
    }

    /**
     * @param fullClassName 类的完整名称
     * @param methodName    调用的静态方法名
     * @param paramsTypes   方法的参数类型
     * @param params        方法的参数
     */
    public static void invoke(String fullClassName, String methodName, Class[] paramsTypes, Object... params) {
        // Calls a public static method. When paramsTypes is empty, params are ignored and the
        // method is called with no arguments.
        try {
            Class clazz = Class.forName(fullClassName);

            Method method = clazz.getMethod(methodName, paramsTypes);
            if (method != null) {
                if (paramsTypes.length == 0) {
                    method.invoke(null);
                } else {
                    method.invoke(null, params);
                }
            }
        } catch (Exception e) {
            // Every failure ends up here and is logged as a missing class, including an exception
            // thrown by the target method itself.
            LogUtil.i(String.format("not found class, className : %s methodName : %s", fullClassName, methodName));
        }
    }

    /**
     * @param fullClassName 类的完整名称
     * @param methodName    调用的静态方法名
     * @param params        方法的参数
     */
    public static void invoke(String fullClassName, String methodName, Object[] params) {
        // Uses the same exact runtime-type matching as invoke(Object, String, Object...), so a
        // null element in params fails the lookup.
        try {
            Class clazz = Class.forName(fullClassName);
            Class[] types = new Class[params.length];
            int i = 0;
            for (Object param : params) {
                types[i++] = param.getClass();
            }

            Method method = clazz.getMethod(methodName, types);
            method.invoke(null, params);
        } catch (Exception e) {
            LogUtil.i(String.format("not found class, className : %s methodName : %s", fullClassName, methodName));
        }
    }
}
