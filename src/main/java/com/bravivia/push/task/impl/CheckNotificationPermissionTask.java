/*
 * Checks whether notifications are enabled and returns Succ or Fail. When they are off, it reports
 * this at most once per day. If a token was bound before, it also clears the local token record
 * and asks the server to remove the binding.
 */
package com.bravivia.push.task.impl;

import android.content.Context;

import com.bravivia.push.result.ResultCode;
import com.bravivia.push.task.PushCollectEvent;
import com.bravivia.push.task.Task;
import com.bravivia.push.util.PushReportUtil;
import com.bravivia.push.util.PushTools;

public class CheckNotificationPermissionTask extends Task {
    /**
     * Appended to the push type to form the day-gate key, for example H_notification_condition.
     */
    private final String NOTIFICATION_CONDITION = "_notification_condition";

    public CheckNotificationPermissionTask(Context context, PushCollectEvent event, String type) {
        super(context, event, type);
    }

    public int check() {
        if (!PushTools.notificationEnabled(context)) {
            if (PushReportUtil.INSTANCE.reportConditionByDay(context, type + NOTIFICATION_CONDITION)) {
                event.notificationEnabled(type);
            }
            // Clearing the local record makes the next reportConditionTokenBind call see no stored
            // token, so the token is bound again.
            if (!PushReportUtil.INSTANCE.isFirstBindToken(context, type)) {
                //1.删除本地缓存
                PushReportUtil.INSTANCE.clearLocalPushMessage(context, type);
                //2.删除后台绑定
                DeleteBindTokenTask deleteTask = new DeleteBindTokenTask(context, event, type);
                deleteTask.delete();
            }
            return ResultCode.Fail;
        }
        return ResultCode.Succ;
    }


}
