/*
 * Turns incoming FCM messages into notifications through the push library, with clicks routed to
 * FcmBroadcastReceiver. A data payload with a "message" key takes the old flow: a normal
 * notification titled with the app name. Otherwise the service reads media_url and msg_id from the
 * data, and builds a notification only if a notification payload is present. That notification
 * uses the payload title (the app name when empty), the body, and msg_id or the FCM id. It shows a
 * big image when the URL starts with "https". Any exception is logged and the message is dropped.
 */
package sdk.proxy.core;

import android.content.Context;
import android.text.TextUtils;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.dratetor.router.pool.ProxyPool;
import com.bravivia.push.notification.HwyNotification;
import com.bravivia.push.notification.NotificationImpl;
import com.bravivia.push.util.PushLog;

import java.util.Map;

public class MyFcmListenerService extends FirebaseMessagingService {

    private static Context context;

    @Override
    public void onCreate() {

    }

    /**
     * Shows a notification either from a data payload carrying "message"
     * or from the notification payload, optionally with a large image.
     *
     * @param remoteMessage the received message
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        try {
            Map<String, String> data = remoteMessage.getData();
            String ImageUrl = "";
            String MessageId = "-1";
            if (data != null && data.size() > 0) {
                PushLog.i("Notification has other Message");

                // Returning here means a notification payload sent along with "message" is never
                // shown.
                if (data.get("message") != null) {
                    HwyNotification builder = new NotificationImpl.Builder(ProxyPool.getInstance().getContext())
                            .setSmallIcon(NotificationImpl.NotificationUtil.getIcon(getApplicationContext()))
                            .setMessgae(data.get("message"))
                            .setTitle(NotificationImpl.NotificationUtil.getAppName(getApplicationContext()))
                            .setBannerState(true)
                            .setMessageId(remoteMessage.getMessageId())
                            .build();
                    builder.notificationForNormal(FcmBroadcastReceiver.class, "com.bravivia.push.broadcast");
                    PushLog.i("Show Notification Of Old Flow");
                    return;
                } else {
                    //为大图推送提供支持
                    ImageUrl = data.get("media_url");
                    // A missing msg_id key makes MessageId null, which is passed on as is below.
                    MessageId = data.get("msg_id");
                    PushLog.d("ImageUrl:" + ImageUrl);
                    PushLog.d("MessageId:" + MessageId);
                }
            }

            // Without a notification payload, a data message lacking "message" shows nothing.
            if (remoteMessage.getNotification() != null) {
                PushLog.i("Show Notification Of New Flow");
                HwyNotification builder = new NotificationImpl.Builder(ProxyPool.getInstance().getContext())
                        .setBannerState(true)
                        .setTitle(TextUtils.isEmpty(remoteMessage.getNotification().getTitle()) ? NotificationImpl.NotificationUtil.getAppName(getApplicationContext()) : remoteMessage.getNotification().getTitle())
                        .setSmallIcon(NotificationImpl.NotificationUtil.getIcon(getApplicationContext()))
                        .setMessgae(remoteMessage.getNotification().getBody())
                        .setMessageId("-1".equals(MessageId) ? remoteMessage.getMessageId() : MessageId)
                        .build();
                if (!TextUtils.isEmpty(ImageUrl) && "https".equals(ImageUrl.substring(0, 5))) {
                    builder.notificationForBigImage(ImageUrl, FcmBroadcastReceiver.class, "com.bravivia.push.broadcast");
                } else {
                    builder.notificationForNormal(FcmBroadcastReceiver.class, "com.bravivia.push.broadcast");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            PushLog.d("Get Push Message Failed:" + e.getMessage());
        }
    }
}
