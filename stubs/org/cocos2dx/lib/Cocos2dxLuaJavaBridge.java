// Stand-in for the Cocos2d-x Lua bridge (org.cocos2dx.lib.Cocos2dxLuaJavaBridge, native in the engine). No Lua runs
// here: callLuaGlobalFunctionWithString logs each call and keeps it so that a caller (the example, a test) can read it.
package org.cocos2dx.lib;

import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Cocos2dxLuaJavaBridge {

    private static final List<String> CALLS = new CopyOnWriteArrayList<>();

    public static int callLuaGlobalFunctionWithString(String luaFunctionName, String value) {
        String line = luaFunctionName + "(" + value + ")";
        Log.i("Lua", line);
        CALLS.add(line);
        return 0;
    }

    /** Every call into Lua so far, oldest first. */
    public static List<String> getCalls() {
        return CALLS;
    }
}
