/*
 * Runs one queued engine event through a fixed chain: a controllEvent interceptor, a before_ hook,
 * the matching Cocos2dFunction constant or a generic handler, then an after_ hook.
 */
package sdk.roundtable.call;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import com.dratetor.router.helper.ToolHelper;
import com.dratetor.router.internal.Debugger;
import com.dratetor.router.launcher.Proxyer;
import com.dratetor.router.utils.Params;
import com.dratetor.session.Call;

import java.util.Map;

import sdk.roundtable.Cocos2dFunction;

public class Cocos2dEventCall extends Call {

    private String eventName;
    private String json;
    public Cocos2dEventCall(String event, String json) {
        this.eventName = event;
        this.json = json;
    }

    @Override
    protected void execute() {
        Debugger.i(String.format("sendEventMaster is %s and %s", this.eventName, this.json));
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("eventName", this.eventName);
        jsonObject.put("eventData", this.json);
        // The interceptor gets name and data wrapped as eventName and eventData; any non-empty
        // reply ends processing and skips the after_ hook too.
        String ret = Proxyer.getInstance().eventHandler("controllEvent", jsonObject.toString());
        if (!ToolHelper.stringTool().isEmpty(ret)) {
            return;
        }


        //beforeCall
        ret = Proxyer.getInstance().eventHandler("before_" + this.eventName, this.json);
        // A non-empty reply from the before_ hook vetoes the event the same way.
        if (!ToolHelper.stringTool().isEmpty(ret)) {
            return;
        }
        try {
            Cocos2dFunction.valueOf(this.eventName).exec(json);
        } catch (IllegalArgumentException e) {
            if (ToolHelper.stringTool().isEmpty(this.json)) {
                Proxyer.getInstance().eventHandler(this.eventName);
            } else {
                try{
                    Map<String,Object> params = JSON.parseObject(this.json, Map.class);
                    Params tmap = new Params();
                    tmap.setParams(params);
                    Proxyer.getInstance().eventHandler(this.eventName, tmap);
                } catch (Exception jsonException) {
                    // Data that is not a JSON object, such as plain text, is passed on as the raw
                    // string.
                    Proxyer.getInstance().eventHandler(this.eventName, this.json);
                }

            }
        }
        //afterCall
        Proxyer.getInstance().eventHandler("after_" + this.eventName, this.json);
    }
}
