/*
 * Bridges Firebase Cloud Messaging into the component lifecycle: Firebase is initialised on the UI
 * thread when the component is created and again on every resume, and the launching intent is
 * checked for a tapped notification during init. Once the game is entered, a push token is
 * resolved from the manager cache, Firebase or shared preferences, then registered with the push
 * API under the "F" channel together with a language topic. Shared preferences keep the last token
 * and the subscribed topic so later calls can fall back or switch topics. Notification state
 * queries are answered to Unity as JSON events.
 */
package sdk.proxy.component;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;

import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;
import com.dratetor.event.task.ExecRunnable;
import com.dratetor.event.task.ThreadExecutors;
import com.dratetor.event.task.ThreadToken;
import com.dratetor.proxy.utils.StringUtil;
import com.dratetor.router.component.ServiceComponent;
import com.dratetor.router.helper.ToolHelper;
import com.dratetor.router.utils.Params;
import com.bravivia.push.Push;
import com.bravivia.push.PushFactory;
import com.bravivia.push.result.RegisterResult;
import com.bravivia.push.util.PushLog;
import com.bravivia.push.util.PushTools;

import java.util.Set;

import sdk.proxy.core.FcmManager;
import sdk.proxy.core.SpUtil;

public class FcmComponent extends ServiceComponent {

    @Override
    public void onCreate(Activity activity, Params params) {
        super.onCreate(activity, params);
        PushLog.i("FCM Init");
        ThreadExecutors.run(new InitFirebaseTask(getContext()), ThreadToken.UI);
    }

    @Override
    public void init(Params params) {
        super.init(params);
        PushLog.i("init");
        // Replays the launching intent so a notification tap that cold-started the activity is
        // reported like a later one.
        onNewIntent(getActivity().getIntent());
        FcmManager.getInstance().setActivity(getActivity());
    }

    /**
     * 进入游戏后注册推送token
     */
    @Override
    public void enterGame(Params params) {
        final Push push = PushFactory.createPushApi(getContext());
        // A result of 1 is treated as notifications being off, so no token is read or registered.
        int isOpen = push.checkNotificationPermission("F");
        if (isOpen == 1) {
            PushLog.i("Notification switch not on, do not register push token");
            return;
        }
        try {
            // Lookup order is the cached manager token, then Firebase, then the value stored under
            // "fcmToken"; only the last source can trigger registerFailed when empty.
            String token = FcmManager.getInstance().getToken();
            if (StringUtil.isEmpty(token)) {
                token = FirebaseInstanceId.getInstance().getToken();
            }
            PushLog.i("FCM PUSH TOKEN FROM FIRE BASE:" + token);
            if (!StringUtil.isEmpty(token)) {
                SpUtil.setStringValue(getActivity(), "fcmToken", token);
                // A whitespace-only token is stored but neither registered nor reported as a
                // failure.
                if (token.trim().length() > 0) {
                    addPushTag();
                    push.registerToken(token, "F", new RegisterResult() {
                        @Override
                        public void result(int code) {

                        }
                    });
                }
            } else {
                token = SpUtil.getStringValue(getActivity(), "fcmToken", "");
                PushLog.i("FCM PUSH TOKEN FROM NATIVE:" + token);
                if (token.equals("")) {
                    PushLog.i("FCM PUSH TOKEN IS NULL");
                    // Reached only when no source produced any token.
                    push.registerFailed("", "register FCM Error");
                } else if (token.trim().length() > 0) {
                    addPushTag();
                    push.registerToken(token, "F", new RegisterResult() {
                        @Override
                        public void result(int code) {

                        }
                    });
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            // Any exception while resolving or registering is reported as a registration failure
            // instead of propagating.
            push.registerFailed("", "register FCM Error");
        }
    }

    /**
     * 添加推送Tag
     */
    private void addPushTag() {
        final String language = projectInfo().getLanguageName();
        String tag = "TAG_" + language;
        String nativeTag = SpUtil.getStringValue(getActivity(), "push_tag", "");
        PushLog.i(String.format("Tag:%s,NativeTag:%s", tag, nativeTag));

        if (!nativeTag.equals(tag)) {
            if (!TextUtils.isEmpty(nativeTag)) {
                FirebaseMessaging.getInstance().unsubscribeFromTopic(nativeTag);
            }
            SpUtil.setStringValue(getActivity(), "push_tag", tag);
        }
        // Subscribes on every call, even when the stored tag already matches.
        FirebaseMessaging.getInstance().subscribeToTopic(tag);
    }

    @Override
    public void initApplication(Params params) {
    }

    @Override
    public void onNewIntent(Intent intent) {
        PushLog.i("onNewIntent");
        if (intent != null && intent.getExtras() != null) {
            Bundle bundle = intent.getExtras();
            Set<String> keys = bundle.keySet();
            for (String key : keys) {
                PushLog.i(key);
            }

            //拿到google.sent_time判断当前的intent是否是推送的数据
            if (keys.contains("google.sent_time") || keys.contains("google.message_id")) {
                Push push = PushFactory.createPushApi(getContext());
                // A custom "messageId" extra takes precedence over Google's own message id.
                if (!TextUtils.isEmpty(bundle.getString("messageId"))) {
                    push.notificationClickEvent(bundle.getString("messageId"));
                } else {
                    push.notificationClickEvent(bundle.getString("google.message_id"));
                }
            }
        }
    }

    @Override
    public void onResume() {
        ThreadExecutors.run(new InitFirebaseTask(getContext()), ThreadToken.UI);
    }

    public void doGetNotificationState() {
        boolean canNotify = PushTools.notificationEnabled(getContext());
        JSONObject json = new JSONObject();
        JSONObject resultJSON;
        if (canNotify) {
            // Success carries state "1"; the failure event carries no state, so Unity reads a fail
            // result as notifications disabled.
            json.put("state", "1");
            resultJSON = ToolHelper.gameProxyTool().createEventWithSuccess("doGetNotificationState", json, "");
        } else {
            resultJSON = ToolHelper.gameProxyTool().createEventWithFail("doGetNotificationState", "");
        }
        ToolHelper.gameProxyTool().callUnity(resultJSON.toJSONString());
    }

    public void doJumpNotificationSetting() {
        PushTools.openApplicationSetting(getActivity());
    }

    /**
     * Static and holding only a context, so the queued task keeps no reference to the component.
     */
    static class InitFirebaseTask extends ExecRunnable {

        private Context context;

        InitFirebaseTask(Context context) {
            this.context = context;
        }

        @Override
        public void execute() {
            FirebaseApp.initializeApp(context);
        }
    }

}
