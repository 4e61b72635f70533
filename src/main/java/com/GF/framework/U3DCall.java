/*
 * Runs one queued event described by a JSON string with eventName and eventData fields. The
 * controllEvent handler sees the whole JSON first, then a before_ handler sees the event, and a
 * non-empty string from either ends processing. A name that matches a U3DFunction constant runs
 * that constant; any other name goes straight to Proxyer.eventHandler. The after_ handler runs
 * once either path has finished.
 */
package com.GF.framework;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import com.dratetor.router.helper.ToolHelper;
import com.dratetor.router.internal.Debugger;
import com.dratetor.router.launcher.Proxyer;
import com.dratetor.router.utils.Params;
import com.dratetor.session.Call;

import java.util.Map;

/**
 * SDK Proxy 事件执行
 */
public class U3DCall extends Call {
    private String json;

    public U3DCall(String json) {
        this.json = json;
    }

    @Override
    protected void execute() {
        Debugger.i(String.format("SendToSDKProxy info : %s", json));

        JSONObject extras = JSON.parseObject(json);

        String eventName = extras.getString("eventName");
        // A missing eventData becomes an empty string, so the before_, fallback and after_
        // handlers never receive null.
        String eventData = extras.getString("eventData") == null ? "" : extras.getString("eventData");

        String controllresult = Proxyer.getInstance().eventHandler("controllEvent", json);

        if (!ToolHelper.stringTool().isEmpty(controllresult)) {
            return;
        }

        // 返回值不为空时，中断剩余的所有操作
        String beforeResult = Proxyer.getInstance().eventHandler("before_" + eventName, eventData);

        if (!ToolHelper.stringTool().isEmpty(beforeResult)) {
            return;
        }

        try {
            // valueOf throws IllegalArgumentException for an unknown name, which selects the
            // fallback below; an IllegalArgumentException thrown inside exec lands there too. A
            // null eventName makes valueOf throw NullPointerException, which this catch does not
            // handle.
            U3DFunction.valueOf(eventName).exec(eventData);
        } catch (IllegalArgumentException e) {
            if (ToolHelper.stringTool().isEmpty(eventData))
                Proxyer.getInstance().eventHandler(eventName);
            else {
                try {
                    // Event data that parses as a JSON object is sent as Params built from its
                    // entries; data that fails to parse is sent as the raw string.
                    Map paramMap = JSON.parseObject(eventData, Map.class);
                    Params params = new Params();
                    params.setParams(paramMap);
                    Proxyer.getInstance().eventHandler(eventName, params);
                } catch (Exception e1) {
                    Proxyer.getInstance().eventHandler(eventName, eventData);
                }
            }
        }
        // Reached after the enum path or the fallback; any exception other than
        // IllegalArgumentException skips this call.
        Proxyer.getInstance().eventHandler("after_" + eventName, eventData);
    }
}
