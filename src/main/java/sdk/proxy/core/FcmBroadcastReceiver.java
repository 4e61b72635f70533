/*
 * Handles a tap on a push notification. It reads the messageId extra and starts a fixed main
 * activity class, looked up by name, in a new task with the extra type=fcm. Then it reports the
 * click to the push API. If that class is absent, it launches the first ACTION_MAIN activity found
 * in this package instead and reports the click the same way.
 */
package sdk.proxy.core;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.bravivia.push.PushFactory;
import com.bravivia.push.util.PushLog;

import java.util.Iterator;
import java.util.List;

/**
 * FCM推送消息点击广播
 */
public class FcmBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        if (context == null) {
            return;
        }
        // Stays "-1" only when reading the extras throws, for example when there are no extras. If
        // extras exist without the key, messageId becomes null.
        String messageId = "-1";
        try {
            messageId = intent.getExtras().getString("messageId");
        } catch (Exception e) {
            PushLog.d("Get MessageID Error:" + e.getLocalizedMessage());
        }

        PushLog.d("玩家点击了通知栏,即将跳转游戏页面");
        try {
            String activity = "org.zaltador.publish.PublishMainActivity";
            Class<?> clazz = Class.forName(activity);
            // FLAG_ACTIVITY_NEW_TASK is needed because a receiver's context is not an Activity.
            Intent intent1 = new Intent(context, clazz).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent1.putExtra("type", "fcm");
            context.startActivity(intent1);
            // The click is reported only after startActivity returns without throwing.
            PushFactory.getPushApi().notificationClickEvent(messageId);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            // Fall back to the first activity of this package that handles ACTION_MAIN
            Intent it = new Intent(Intent.ACTION_MAIN);
            it.setPackage(context.getPackageName());
            List<ResolveInfo> resolveInfoList = context.getPackageManager().queryIntentActivities(it,0);
            Iterator iterator = resolveInfoList.iterator();

            // The first match in PackageManager's result order is taken as the launch target.
            ResolveInfo info = (ResolveInfo) iterator.next();
            if(null != info) {
                String pkgName = info.activityInfo.packageName;
                String clsName = info.activityInfo.name;
                Intent intent2 = new Intent(Intent.ACTION_MAIN);
                intent2.addCategory(Intent.CATEGORY_LAUNCHER);
                intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ComponentName cn = new ComponentName(pkgName, clsName);
                intent2.setComponent(cn);
                intent2.putExtra("type", "fcm");
                context.startActivity(intent2);
                PushFactory.getPushApi().notificationClickEvent(messageId);
            }
        }

    }
}
