/*
 * Static entry points called from the game engine: events and lifecycle callbacks are wrapped as
 * calls and queued on one shared dispatcher, while key-value reads and writes go straight to
 * Proxyer.
 */
package sdk.roundtable;

import android.app.Activity;

import com.dratetor.router.core.CollectionUtil;
import com.dratetor.router.helper.ToolHelper;
import com.dratetor.router.internal.Debugger;
import com.dratetor.router.launcher.Proxyer;
import com.dratetor.router.utils.Params;
import com.dratetor.session.Dispatcher;

import sdk.roundtable.call.Cocos2dEventCall;
import sdk.roundtable.call.Cocos2dLifecycleCall;

public class RoundTable {
    private static Dispatcher dispatcher = new Dispatcher();

    public static void setActivity(Activity activity) {
        Proxyer.getInstance().setContext(activity);
    }

    /**
     * Always returns an empty string at once; whatever the queued handler produces is not passed
     * back.
     */
    public static String sendEventMaster(String json, String event) {
        dispatcher.enqueue(new Cocos2dEventCall(event, json));

        return "";
    }
    public static void setString(String key, String value){
        Debugger.i(String.format("setString key : %s value : %s", key, value));
        // Each write reaches two handlers: one named by the key with the raw value, then
        // controllSetValue with both key and value.
        Proxyer.getInstance().eventHandler(key, value);
        Params params = new Params();
        params.put("key", key);
        params.put("value", value);
        Proxyer.getInstance().eventHandler("controllSetValue", params);
    }
    public static String getString(String key){
        Debugger.i(String.format("getString key : %s", key));
        String result =  Proxyer.getInstance().eventHandler(key);
        // When the key-named handler gives nothing, controllGetValueBykey is asked with the key
        // instead.
        if(ToolHelper.stringTool().isEmpty(result)) {
            result =  Proxyer.getInstance().eventHandler("controllGetValueBykey", key);
        }
        Debugger.i(String.format("getString result : %s", result));
        return result;
    }

    public static String getAdCode(){
        return Proxyer.getInstance().getAdCode();
    }

    public static void dispatchLiveEvent(String event, Object[] objects){
        dispatcher.enqueue(new Cocos2dLifecycleCall(event, objects));
    }

    public static void reportEventToGam(Integer gam, String code) {
        CollectionUtil.reportEventToGam(gam);
    }
}
