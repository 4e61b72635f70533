/*
 * Posts a remove.do request built from the shared push URL and the device parameters. Each of the
 * three callbacks only logs, and nothing is reported back to the caller.
 */
package com.bravivia.push.task.impl;

import android.content.Context;

import com.obbedex.http.callback.StringCallback;
import okhttp3.Call;
import okhttp3.Response;
import com.bravivia.push.http.HttpUtil;
import com.bravivia.push.task.PushCollectEvent;
import com.bravivia.push.task.Task;
import com.bravivia.push.util.PushLog;
import com.bravivia.push.util.PushTools;

public class DeleteBindTokenTask extends Task {

    public DeleteBindTokenTask(Context context, PushCollectEvent event, String type) {
        super(context, event, type);
    }

    public void delete() {
        // If getUrl failed, it returned an empty string, so the URL here becomes just remove.do.
        String url = PushTools.getUrl().concat("remove.do");
        HttpUtil http = new HttpUtil();
        http.send(url, PushTools.getDeleteDeviceParams(), new StringCallback() {
            @Override
            public void onResponse(String response) {
                PushLog.i("Delete bind device and token result:" + response);
            }

            @Override
            public void onError(Call call, Response response, Exception exception) {
                PushLog.i("Delete bind device and token exception");
            }

            // The two onError overloads log different texts, so the log shows which error path
            // fired.
            @Override
            public void onError(Call call, Exception e) {
                PushLog.i("Delete bind device and token exception1");
            }
        });
    }
}
