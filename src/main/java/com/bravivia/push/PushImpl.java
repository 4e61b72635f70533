/*
 * Keeps one shared push state for the app (the registered platform list, the last registered
 * platform and the current push type) and turns calls into tasks or report events. registerToken
 * and checkNotificationPermission overwrite pushType before starting their task, and
 * notificationClickEvent and registerFailed then report under whatever type was set last, falling
 * back to FCM before any such call. All events go through the single PushCollectEvent made in the
 * constructor.
 */
package com.bravivia.push;

import android.content.Context;

import com.bravivia.push.platform.ThirdPlatformBase;
import com.bravivia.push.result.RegisterResult;
import com.bravivia.push.task.PushCollectEvent;
import com.bravivia.push.task.impl.CheckNotificationPermissionTask;
import com.bravivia.push.task.impl.PushTokenBindTask;
import com.bravivia.push.util.PushReportUtil;

import java.util.ArrayList;
import java.util.List;

public class PushImpl implements Push {

    private static Push _instance = null;

    private Context context;
    private ThirdPlatformBase base;
    private List<ThirdPlatformBase> platformList;
    private PushCollectEvent collectEvent;
    private String pushType = ThirdPlatformBase.FCM;

    private PushImpl(Context context) {
        this.context = context;
        collectEvent = new PushCollectEvent();
        platformList = new ArrayList<>();
    }

    /**
     * The Context passed on first creation is kept for good, and Contexts passed later are
     * ignored; locking on the class makes concurrent first calls build only one instance.
     */
    public static Push getInstance(Context context) {
        synchronized (PushImpl.class) {
            if (null == _instance)
                _instance = new PushImpl(context);
            return _instance;
        }
    }

    @Override
    public void registerToken(String token, String pushType, RegisterResult result) {
        this.pushType = pushType;
        new PushTokenBindTask(context, collectEvent, pushType).send(token, result);
    }

    @Override
    public void registerToken(String token, String pushType, String extra, RegisterResult result) {
        this.pushType = pushType;
        new PushTokenBindTask(context, collectEvent, pushType).send(token, extra, result);
    }

    @Override
    public int checkNotificationPermission(String pushType) {
        this.pushType = pushType;
        return new CheckNotificationPermissionTask(context, collectEvent, this.pushType).check();
    }

    @Override
    public void notificationClickEvent(String messageId) {
        if (PushReportUtil.INSTANCE.clickEventDelay()){
            collectEvent.sendClickEvent(pushType, messageId);
        }
    }

    @Override
    public void registerFailed(String errorCode, String errorMessage) {
        if (PushReportUtil.INSTANCE.reportConditionByDay(context, pushType + "_register_failed")){
            collectEvent.registerFailed(pushType, errorCode, errorMessage);
        }
    }

    @Override
    public void registerPlatform(ThirdPlatformBase base) {
        this.base = base;
        // Deduplicates by equals, so registering the same platform twice keeps one list entry,
        // though base still moves to it.
        if (null != platformList && !platformList.contains(base)) {
            platformList.add(base);
        }
    }

    @Override
    public List<ThirdPlatformBase> getPlatformList() {
        return platformList;
    }

    @Override
    public ThirdPlatformBase getPlatform() {
        return base;
    }
}
