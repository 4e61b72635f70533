/*
 * Static helpers that build result events as JSON and hand them to game engine classes found by
 * reflection on fixed class names. A result event nests a code, obj and msg object under
 * eventData, beside eventName; the success, fail and cancel builders differ only in the code they
 * write. callUnity sends text to UnityPlayer.UnitySendMessage and then on to a proxyToGame method.
 * The onProxyToGame pair posts to the Cocos2d-x GL thread and calls a global Lua function. A
 * missing engine class is logged rather than thrown.
 */
package com.dratetor.proxy.utils;

import android.app.Activity;

import java.lang.reflect.Method;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

/**
 * 游戏代理
 */
public class GameProxyUtil {
    /**
     * Always throws, so the class is only a holder of static methods.
     */
    private GameProxyUtil() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * Targets object SDKProxyManager, method OnMsgFromSDKProxy, then forwards the same text to
     * callAPCGUnity, which expects the eventName and eventData object that createEvent builds;
     * ReflectUtil swallows a missing UnityPlayer, so the forward still runs.
     */
    public static void callUnity(String json) {
        LogUtil.i("call unity msg : " + json);
        ReflectUtil.invoke("com.unity3d.player.UnityPlayer", "UnitySendMessage", new Object[]{"SDKProxyManager", "OnMsgFromSDKProxy", json});
        callAPCGUnity(json);
    }

    /**
     * getString turns a nested eventData object back into text:
     * {"eventName":"login","eventData":{"code":"100"}} calls proxyToGame("login",
     * "{\"code\":\"100\"}").
     */
    public static void callAPCGUnity(String json) {
        JSONObject jsonObject = JSON.parseObject(json);
        String eventName = jsonObject.getString("eventName");
        String eventData = jsonObject.getString("eventData");
        ReflectUtil.invoke("com.GF.apcgcncn.MainActivity", "proxyToGame", new Object[]{eventName, eventData});
    }

    /**
     * code passes through as given, unlike the builders below, which fix it to 100, 101 or 102.
     */
    public static void callUnity(String eventName, String code, Object obj, String msg) {
        JSONObject data = new JSONObject();
        data.put("code", code);
        data.put("obj", obj);
        data.put("msg", msg);

        JSONObject json = GameProxyUtil.createEvent(eventName, data);
        LogUtil.i("call unity msg : " + json.toString());
        GameProxyUtil.callUnity(json.toString());
    }

    /**
     * Unlike callUnity(String), the caller chooses the target object and method, and nothing is
     * forwarded to proxyToGame.
     */
    public static void callUnity(String gameObject, String event, String msg) {
        LogUtil.i(String.format("call unity gameObject : %s event : %s msg : %s", gameObject, event, msg));
        ReflectUtil.invoke("com.unity3d.player.UnityPlayer", "UnitySendMessage", new Object[]{gameObject, event, msg});
    }

    /**
     * 构造回调
     *
     * @param eventName
     * @param eventData
     * @return
     */
    public static JSONObject createEvent(String eventName, Object eventData) {
        JSONObject object = new JSONObject();
        object.put("eventName", eventName);
        object.put("eventData", eventData);

        return object;
    }

    /**
     * 构造回调
     *
     * @param eventName
     * @param obj
     * @param msg
     * @return
     */
    public static JSONObject createEventWithSuccess(String eventName, Object obj, String msg) {
        // A null obj becomes an empty JSONObject, but msg is blanked only when obj is non-null;
        // with a null obj, msg is stored as given.
        if (null == obj) {
            obj = new JSONObject();
        } else {
            if (StringUtil.isEmpty(msg)) {
                msg = "";
            }
        }

        JSONObject object = new JSONObject();
        // Example: createEventWithSuccess("pay", null, "ok") gives
        // {"eventName":"pay","eventData":{"code":"100","obj":{},"msg":"ok"}}.
        object.put("code", "100");
        object.put("obj", obj);
        object.put("msg", msg);

        return createEvent(eventName, object);
    }

    public static JSONObject createEventWithSuccess(String eventName, String msg) {
        if (StringUtil.isEmpty(msg)) {
            msg = "";
        }

        JSONObject object = new JSONObject();
        object.put("code", "100");
        object.put("obj", new JSONObject());
        object.put("msg", msg);

        return createEvent(eventName, object);
    }

    /**
     * Same null handling as the success builder, with code 101; the cancel builders below use 102.
     */
    public static JSONObject createEventWithFail(String eventName, Object obj, String msg) {
        if (null == obj) {
            obj = new JSONObject();
        } else {
            if (StringUtil.isEmpty(msg)) {
                msg = "";
            }
        }

        JSONObject object = new JSONObject();
        object.put("code", "101");
        object.put("obj", obj);
        object.put("msg", msg);

        return createEvent(eventName, object);
    }

    public static JSONObject createEventWithFail(String eventName, String msg) {
        if (StringUtil.isEmpty(msg)) {
            msg = "";
        }

        JSONObject object = new JSONObject();
        object.put("code", "101");
        object.put("obj", new JSONObject());
        object.put("msg", msg);

        return createEvent(eventName, object);
    }

    public static JSONObject createEventWithCancel(String eventName, Object obj, String msg) {
        if (null == obj) {
            obj = new JSONObject();
        } else {
            if (StringUtil.isEmpty(msg)) {
                msg = "";
            }
        }

        JSONObject object = new JSONObject();
        object.put("code", "102");
        object.put("obj", obj);
        object.put("msg", msg);

        return createEvent(eventName, object);
    }

    public static JSONObject createEventWithCancel(String eventName, String msg) {
        if (StringUtil.isEmpty(msg)) {
            msg = "";
        }

        JSONObject object = new JSONObject();
        object.put("code", "102");
        object.put("obj", new JSONObject());
        object.put("msg", msg);

        return createEvent(eventName, object);
    }

    /**
     * runOnGLThread is invoked by reflection on the given activity, so the Lua call runs later on
     * the GL thread; a missing class or method, or an activity of another class, ends in the outer
     * catch with only a log line.
     */
    public static void onProxyToGame(Activity cocos2dxActivity, final String event, final Object params) {
        try {
            Class<?> cocos2dxClass = Class.forName("org.cocos2dx.lib.Cocos2dxActivity");
            Method method = cocos2dxClass.getDeclaredMethod("runOnGLThread", Runnable.class);
            method.invoke(cocos2dxActivity, new Runnable() {
                @Override
                public void run() {
                    // This catch keeps an exception from escaping onto the GL thread.
                    try {
                        JSONObject jsonObject = new JSONObject();
                        // The payload is {"event": event, "params": params}, sent as text to the
                        // Lua global OnProxyToGameEvent.
                        jsonObject.put("event", event);
                        jsonObject.put("params", params);

                        // 活动反馈给游戏
                        GameProxyUtil.callLuaFunction("OnProxyToGameEvent", jsonObject.toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            LogUtil.i("not bjm cocos2d game");
        }
    }

    /**
     * Same GL-thread dispatch, but the event name becomes the key: event "share" with value 1
     * sends {"share":1}.
     */
    public static void onProxyToGameOther(Activity cocos2dxActivity, final String event, final Object value) {
        try {
            LogUtil.i("event : " + event + " value : " + value);
            Class<?> cocos2dxClass = Class.forName("org.cocos2dx.lib.Cocos2dxActivity");
            Method method = cocos2dxClass.getDeclaredMethod("runOnGLThread", Runnable.class);
            method.invoke(cocos2dxActivity, new Runnable() {
                @Override
                public void run() {
                    try {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put(event, value);

                        GameProxyUtil.callLuaFunction("OnProxyToGameEvent", jsonObject.toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            LogUtil.i("not bjm cocos2d game");
        }
    }

    /**
     * The empty array leads ReflectUtil to call a static method with no parameters on the fixed
     * helper class.
     */
    public static void onProxyToEngine(String methodName) {
        ReflectUtil.invoke("org.zaltador.foundation.BJMFoundationHelpler", methodName, new Class[0]);
    }

    /**
     * Explicit parameter types let primitive or interface parameters match, which the
     * runtime-class lookup in ReflectUtil's Object[] overload cannot do.
     */
    public static void onProxyToEngine(String className, String methodName, Class[] paramsTypes, Object... params) {
        ReflectUtil.invoke(className, methodName, paramsTypes, params);
    }

    /**
     * @param pFunctionName lua方法名称
     * @param jsonString    回调数据
     */
    public static void callLuaFunction(String pFunctionName, String jsonString) {
        // Runs on the caller's thread; onProxyToGame and onProxyToGameOther call it from the GL
        // thread.
        try {
            LogUtil.i("Roundtable", "call lua function functionName : " + pFunctionName + " json : " + jsonString);
            ReflectUtil.invoke("org.cocos2dx.lib.Cocos2dxLuaJavaBridge", "callLuaGlobalFunctionWithString", new Class[]{String.class, String.class}, new Object[]{pFunctionName, jsonString});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
