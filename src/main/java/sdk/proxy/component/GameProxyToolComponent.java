/*
 * Routes SDK events to the game engine through reflection. The callUnity family targets Unity and
 * acts only when the enter type equals the proxy type's ycProxy value, while the Cocos and engine
 * methods act only when it differs. Events are wrapped as eventName plus eventData, where
 * eventData carries a "code" of "100", "101" or "102" for success, failure and cancel, plus "obj"
 * and "msg". Before reaching Unity or Lua, most messages are also copied through
 * sendGameCallbackInfo to the global listener and, when it is set, to nktProtocol.
 */
package sdk.proxy.component;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import com.dratetor.router.component.ServiceComponent;
import com.dratetor.router.internal.Debugger;
import com.dratetor.router.pool.ComponentPool;
import com.dratetor.router.protocol.function.NktProtocol;
import com.dratetor.router.utils.NotFoundComponentException;

import sdk.proxy.protocol.GameProxyToolProtocol;
import sdk.proxy.protocol.ReflectToolProtocol;
import sdk.proxy.protocol.StringToolProtocol;

public class GameProxyToolComponent extends ServiceComponent implements GameProxyToolProtocol {

    /**
     * Tells sendGameCallbackInfo which global listener callback gets the copy of a message.
     */
    enum Type {
        U3D, COCOS2D
    }

    private NktProtocol nktProtocol;

    @Override
    public void callUnity(String event) {
        if (projectInfo().getEnterType() != projectInfo().getProxyType().ycProxy()) {
            return;
        }
        // The listener receives the same string that is then sent on to the engine.
        sendGameCallbackInfo(event, Type.U3D);
        //3.回调unity，方法固定
        if (projectInfo().getAppTitle().contains("APCG")) {
            callAPCGUnity(event);
        } else {
            // Unity receives the whole event string on the game object "SDKProxyManager" through
            // the method "OnMsgFromSDKProxy".
            reflectTool().invoke("com.unity3d.player.UnityPlayer"
                    , "UnitySendMessage", new Object[]{"SDKProxyManager", "OnMsgFromSDKProxy", event});
        }
    }

    /**
     * APCG回调
     */
    @Override
    public void callAPCGUnity(String event) {
        // The event string must be JSON with eventName and eventData, and both are passed as
        // strings to the activity's proxyToGame.
        JSONObject json = JSON.parseObject(event);
        reflectTool().invoke("com.GF.apcgcncn.MainActivity", "proxyToGame",
                new Object[]{json.getString("eventName"), json.getString("eventData")});
    }

    @Override
    public void callUnity(String eventName, String code, Object obj, String msg) {
        if (projectInfo().getEnterType() != projectInfo().getProxyType().ycProxy()) {
            return;
        }
        JSONObject result = new JSONObject();
        result.put("code", code);
        result.put("obj", obj);
        result.put("msg", msg);
        // For example ("login", "100", obj, "") becomes
        // {"eventName":"login","eventData":{"code":"100","obj":obj,"msg":""}} and then goes
        // through the single-argument callUnity, including its routing by app title.
        JSONObject resultJSON = createEvent(eventName, result);
        callUnity(resultJSON.toString());
    }

    @Override
    public void callUnity(String gameObject, String methodName, String args) {
        if (projectInfo().getEnterType() != projectInfo().getProxyType().ycProxy()) {
            return;
        }
        // The listener gets {"event": methodName, "msg": args}, while Unity receives only args on
        // the named object and method.
        JSONObject json = new JSONObject();
        json.put("event", methodName);
        json.put("msg", args);
        sendGameCallbackInfo(json.toString(), Type.U3D);
        //3.回调unity，方法固定
        reflectTool().invoke("com.unity3d.player.UnityPlayer"
                , "UnitySendMessage", new Object[]{gameObject, methodName, args});
    }

    @Override
    public JSONObject createEvent(String eventName, Object eventData) {
        JSONObject result = new JSONObject();
        result.put("eventName", eventName);
        result.put("eventData", eventData);
        return result;
    }


    @Override
    public JSONObject createEventWithSuccess(String eventName, Object obj, String msg) {
        // A null obj is replaced by an empty JSON object, so eventData always carries an "obj".
        if (obj == null) {
            obj = new JSONObject();
        } else if (stringTool().isEmpty(msg)) {
            msg = "";
        }
        JSONObject result = new JSONObject();
        result.put("code", "100");
        result.put("obj", obj);
        result.put("msg", msg);
        return createEvent(eventName, result);
    }

    @Override
    public JSONObject createEventWithSuccess(String eventName, String msg) {
        // These overloads always send an empty JSON object as obj and replace a msg that the
        // string tool reports as empty with "".
        Object obj = new JSONObject();
        if (stringTool().isEmpty(msg)) {
            msg = "";
        }
        JSONObject result = new JSONObject();
        result.put("code", "100");
        result.put("obj", obj);
        result.put("msg", msg);
        return createEvent(eventName, result);
    }

    @Override
    public JSONObject createEventWithFail(String eventName, Object obj, String msg) {
        if (obj == null) {
            obj = new JSONObject();
        } else if (stringTool().isEmpty(msg)) {
            msg = "";
        }
        JSONObject result = new JSONObject();
        result.put("code", "101");
        result.put("obj", obj);
        result.put("msg", msg);
        return createEvent(eventName, result);
    }

    @Override
    public JSONObject createEventWithFail(String eventName, String msg) {
        Object obj = new JSONObject();
        if (stringTool().isEmpty(msg)) {
            msg = "";
        }
        JSONObject result = new JSONObject();
        result.put("code", "101");
        result.put("obj", obj);
        result.put("msg", msg);
        return createEvent(eventName, result);
    }

    @Override
    public JSONObject createEventWithCancel(String eventName, Object obj, String msg) {
        if (obj == null) {
            obj = new JSONObject();
        } else if (stringTool().isEmpty(msg)) {
            msg = "";
        }
        JSONObject result = new JSONObject();
        result.put("code", "102");
        result.put("obj", obj);
        result.put("msg", msg);
        return createEvent(eventName, result);
    }

    @Override
    public JSONObject createEventWithCancel(String eventName, String msg) {
        Object obj = new JSONObject();
        if (stringTool().isEmpty(msg)) {
            msg = "";
        }
        JSONObject result = new JSONObject();
        result.put("code", "102");
        result.put("obj", obj);
        result.put("msg", msg);
        return createEvent(eventName, result);
    }

    @Override
    public void onProxyToGame(String event, Object params) {
        // Both public variants share one path and differ only in the Cocos2dxActivity method used
        // to run the Runnable: runOnGLThread here and runOnGLThreadSafe below.
        onProxyToGame(event, params, "runOnGLThread");
    }


    @Override
    public void onProxyToGameSafe(String event, Object params) {
        onProxyToGame(event, params, "runOnGLThreadSafe");
    }

    @Override
    public void onProxyToGameOther(final String event, final Object value) {
        if (projectInfo().getEnterType() == projectInfo().getProxyType().ycProxy()) {
            //友财代理进不来这里
            return;
        }
        //指定其他游戏，以下兼容Cocos
        reflectTool().invoke("org.cocos2dx.lib.Cocos2dxActivity", "runOnGLThread",
                getActivity(), new Class[]{Runnable.class}, new Object[]{new Runnable() {

                    @Override
                    public void run() {
                        try {
                            JSONObject json = new JSONObject();
                            json.put(event, value);
                            callLuaFunction("OnProxyToGameEvent", json.toString());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }});
    }

    @Override
    public void onProxyToEngine(String methodName) {
        if (projectInfo().getEnterType() == projectInfo().getProxyType().ycProxy()) {
            return;
        }
        //2.调用对应引擎
        String classBJM = "org.zaltador.foundation.BJMFoundationHelpler";
        // Calls the named method, with no parameter types, on the fixed helper class.
        reflectTool().invoke(classBJM, methodName, new Class[]{});
    }

    @Override
    public void onProxyToEngine(String className, String methodName, Class[] paramsType, Object... args) {
        if (projectInfo().getEnterType() == projectInfo().getProxyType().ycProxy()) {
            return;
        }
        //2.调用对应引擎
        reflectTool().invoke(className, methodName, paramsType, args);
    }

    @Override
    public void callLuaFunction(String functionName, String params) {
        if (projectInfo().getEnterType() == projectInfo().getProxyType().ycProxy()) {
            return;
        }
        // The listener gets a copy tagged as Cocos before the Lua global function is called with
        // the string argument.
        sendGameCallbackInfo(params, Type.COCOS2D);
        reflectTool().invoke("org.cocos2dx.lib.Cocos2dxLuaJavaBridge"
                , "callLuaGlobalFunctionWithString", new Class[]{String.class, String.class}, new Object[]{functionName, params});
    }

    /**
     * Looked up from the component pool on each call, and null when no such component is
     * registered.
     */
    private StringToolProtocol stringTool() {
        try {
            return ComponentPool.getInstance().getComponent(StringToolProtocol.class);
        } catch (NotFoundComponentException e) {
            return null;
        }
    }

    private ReflectToolProtocol reflectTool() {
        try {
            return ComponentPool.getInstance().getComponent(ReflectToolProtocol.class);
        } catch (NotFoundComponentException e) {
            return null;
        }
    }

    private void onProxyToGame(final String event, final Object params, String otherMethod) {
        if (projectInfo().getEnterType() == projectInfo().getProxyType().ycProxy()) {
            return;
        }
        reflectTool().invoke("org.cocos2dx.lib.Cocos2dxActivity", otherMethod, getActivity(),
                new Class[]{Runnable.class}, new Object[]{new Runnable() {

                    @Override
                    public void run() {
                        try {
                            JSONObject json = new JSONObject();
                            json.put("event", event);
                            // For isYc projects, params is passed unchanged. Otherwise params is
                            // read as an event and only eventData.obj is kept. For example,
                            // '{"eventName":"pay","eventData":{"code":"100","obj":{"id":1}}}'
                            // gives params {"id":1}. A null obj leaves "params" out, and any parse
                            // error falls back to the original params.
                            if (projectInfo().isYc()) {
                                json.put("params", params);
                            } else {
                                try {
                                    JSONObject tmp = JSON.parseObject(params.toString());
                                    Object objs = tmp.getJSONObject("eventData").get("obj");
                                    if (objs != null) {
                                        json.put("params", objs);
                                    }
                                } catch (Exception e) {
                                    Debugger.i("onProxyToGame use original params");
                                    json.put("params", params);
                                }

                            }
                            callLuaFunction("OnProxyToGameEvent", json.toString());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }});
    }

    /**
     * 发送给游戏消息
     *
     * @param value 消息体
     * @param type  u3d ? cocos
     */
    private void sendGameCallbackInfo(String value, Type type) {
        if (getGlobalListener() != null) {
            if (type == Type.U3D) {
                getGlobalListener().u3dEventCallback(value);
            } else if (type == Type.COCOS2D) {
                getGlobalListener().cocos2dEventCallback(value);
            }
        }
        // Every message routed here also goes to nktProtocol when it is set, whatever the engine
        // type.
        if (null != nktProtocol) {
            nktProtocol.sendGameCallbackInfo(value);
        }
    }

}
