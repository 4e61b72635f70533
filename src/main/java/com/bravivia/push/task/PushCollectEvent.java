/*
 * Builds CollectInfo records for push events and hands them to CollectionHelper. Clicks go through
 * collectEvent. Notification-permission denials and token-registration failures go through
 * networkError with ask type "9" and the push type in the url field. Each method catches any
 * exception from building or sending and only logs it, so callers never see a failure.
 */
package com.bravivia.push.task;

import com.dratetor.router.helper.CollectionHelper;
import com.dratetor.router.model.CollectInfo;
import com.bravivia.push.util.PushLog;

public class PushCollectEvent {

    /**
     * 发送推送埋点
     *
     * @param msgId 推送id
     */
    public void sendClickEvent(String type, String msgId) {
        // The message id goes into the au field and the push type into ep, with em fixed to SDK
        // and eb to "1".
        try {
            PushLog.i("Push notification click event:" + msgId + ",type:" + type);
            CollectInfo collectInfo = new CollectInfo();
            collectInfo.setEm("SDK");
            collectInfo.setEp(type);
            collectInfo.setEb("1");
            collectInfo.setAu(msgId);
            CollectionHelper.collectEvent(collectInfo);
        } catch (Exception exception) {
            exception.printStackTrace();
            PushLog.i("Push notification click event update exception");
        }
    }

    /**
     * Reports that notifications are disabled for this push type. CheckNotificationPermissionTask
     * calls it through a per-day gate, so it is sent at most once per day per type.
     */
    public void notificationEnabled(String pushType) {
        try {
            CollectInfo notifyInfo = new CollectInfo();
            notifyInfo.setAskType("9");
            notifyInfo.setErrorInfo("user unauthorized");
            notifyInfo.setUrl(pushType);
            CollectionHelper.networkError(notifyInfo);
            PushLog.i("Update notification permission state.");
        } catch (Exception exception) {
            exception.printStackTrace();
            PushLog.i("Update notification enabled exception.");
        }
    }

    public void registerFailed(String pushType, String code, String msg) {
        // This log runs before the try block, so the failure details are recorded even if building
        // or sending the report throws.
        PushLog.i(String.format("RegisterFailed:type:%s,code:%s,msg:%s", pushType, code, msg));
        try {
            CollectInfo collectInfo = new CollectInfo();
            collectInfo.setAskType("9");
            collectInfo.setErrorCode(code);
            collectInfo.setErrorInfo(msg);
            collectInfo.setUrl(pushType);
            CollectionHelper.networkError(collectInfo);
            PushLog.i("Register push token or binding token failed");
        } catch (Exception exception) {
            exception.printStackTrace();
            PushLog.i("Register push token or binding token exception");
        }
    }
}
