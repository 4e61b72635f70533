/*
 * Declares the bridge through which SDK code sends messages to the game engine, to Unity, to Lua
 * or to the game layer. It also declares builders for the fastjson event objects those messages
 * carry.
 */
package sdk.proxy.protocol;

import com.alibaba.fastjson.JSONObject;

/**
 * 引擎和游戏交互的工具类协议
 * 封装引擎和游戏层的交互方法
 */
public interface GameProxyToolProtocol {
    /**
     * The callUnity overloads take either one prepared JSON string or separate callback and json
     * strings plus a unitys argument.
     */
    void callUnity(String jsonStr);

    void callUnity(String callback, String json, Object extra, String unitys);

    void callUnity(String callback, String json, String unitys);

    void onProxyToEngine(String msg);

    void onProxyToEngine(String callback, String json, Class[] params, Object... args);

    void onProxyToGame(String callback, Object msg);

    void onProxyToGameOther(String callback, Object msg);

    /**
     * The createEvent family returns a JSONObject built from a callback name; the WithSuccess,
     * WithFail and WithCancel variants also take a message, with or without a json payload.
     */
    JSONObject createEvent(String callback, Object json);

    void onProxyToGameSafe(String callback, Object msg);

    void callAPCGUnity(String code);

    void callLuaFunction(String functionName, String param);

    JSONObject createEventWithSuccess(String callback, Object json, String message);

    JSONObject createEventWithSuccess(String callback, String message);

    JSONObject createEventWithFail(String callback, Object json, String message);

    JSONObject createEventWithFail(String callback, String message);

    JSONObject createEventWithCancel(String callback, Object json, String message);

    JSONObject createEventWithCancel(String callback, String message);
}
