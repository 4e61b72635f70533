/*
 * Builds and posts one system notification from values collected in the nested Builder, either
 * plain or with a big picture taken from a drawable resource or downloaded from a URL. Each public
 * show method first stores the click receiver class and action, then builds a Notification.Builder
 * from the saved fields and passes it to showNotification. That method attaches a broadcast
 * PendingIntent carrying the message id and posts on the default channel. The URL variant
 * downloads on a new thread and continues on the main thread; a failed download still posts, just
 * without the big picture.
 */
package com.bravivia.push.notification;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;

import com.bravivia.push.util.PushLog;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class NotificationImpl implements HwyNotification {

    /**
     * Single channel id, also used as the channel name, shared by getBuilder and showNotification.
     */
    private final static String channelId = "default";
    private Builder builder;
    /**
     * Incremented on every post so each PendingIntent from this instance gets its own request
     * code; with FLAG_UPDATE_CURRENT a repeated code and the same action and receiver would
     * overwrite the extras of the earlier pending intent.
     */
    private int requestCode = 1;
    /**
     * Set by each public show method before showNotification reads it, so a post always follows
     * one of those calls.
     */
    private Class broadcastReceiver;
    private String action;

    private NotificationImpl(Builder builder) {
        this.builder = builder;
        PushLog.d("Push Message:" + builder.toString());
    }

    @Override
    public void notificationForBigImage(int largeImage, Class broadcastReceiver, String action) {
        this.broadcastReceiver = broadcastReceiver;
        this.action = action;
        // decodeResource returns null for a resource it cannot decode, which falls through to a
        // plain notification.
        Bitmap outerHead = BitmapFactory.decodeResource(builder.context.getResources(), largeImage);
        notificationForBigImage(outerHead);
    }

    @Override
    public void notificationForBigImage(String imageUrl, Class broadcastReceiver, String action) {
        this.broadcastReceiver = broadcastReceiver;
        this.action = action;
        loadImage(imageUrl, new LoadImageListener() {
            @Override
            public void onComplete(Bitmap bitmap) {
                // Runs on the main thread, posted by loadImage, with null when the download
                // failed.
                notificationForBigImage(bitmap);
            }
        });
    }

    private void notificationForBigImage(Bitmap outerHead) {
        Notification.Builder builder = getBuilder();
        // A null bitmap means no image was available, so the notification goes out without the big
        // picture style.
        if (null == outerHead) {
            showNotification(builder);
        } else {
            Notification.BigPictureStyle bigStyle = new Notification.BigPictureStyle();
            bigStyle.bigPicture(outerHead);
            bigStyle.setBigContentTitle(this.builder.title);
            bigStyle.setSummaryText(this.builder.message);
            builder.setStyle(bigStyle);
            showNotification(builder);
        }
    }

    @Override
    public void notificationForNormal(Class broadcastReceiver, String action) {
        this.broadcastReceiver = broadcastReceiver;
        this.action = action;
        showNotification(getBuilder());
    }

    @SuppressLint("WrongConstant")
    private void showNotification(Notification.Builder builder) {
        Intent intent = new Intent(this.builder.context, broadcastReceiver);
        intent.setAction(action);
        intent.putExtra("messageId", this.builder.messageId);
        // FLAG_IMMUTABLE keeps the receiver from altering the intent and satisfies the mutability
        // flag that Android 12 and later demand.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this.builder.context, requestCode++, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        builder.setContentIntent(pendingIntent);
        if (this.builder.isBanner) {
            // Banner mode reuses the click intent as the full-screen intent, so the notification
            // can appear as a heads-up banner.
            builder.setFullScreenIntent(pendingIntent, true);
        }
        NotificationManager notificationManager = (NotificationManager) this.builder.context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists leaves that channel in place, so
            // repeating this on every post does not add channels.
            NotificationChannel mChannel = new NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_MAX);
            notificationManager.createNotificationChannel(mChannel);
        }
        // Notification id: current time in seconds
        int id = Integer.parseInt((System.currentTimeMillis() + "").substring(0, 10));
        // A 13-digit millisecond value keeps its first 10 digits, so two posts within the same
        // second share an id and the later one replaces the earlier.
        notificationManager.notify(id, builder.build());
    }

    private Notification.Builder getBuilder() {
        // Uses the channel-aware constructor from API 26; older versions use the context-only one,
        // where no channel applies.
        Notification.Builder builder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? new Notification.Builder(this.builder.context, channelId)
                : new Notification.Builder(this.builder.context);
        builder.setSmallIcon(this.builder.smallIcon);
        builder.setContentTitle(this.builder.title);
        builder.setContentText(this.builder.message);
        builder.setAutoCancel(true);
        builder.setDefaults(Notification.DEFAULT_ALL);
        // largeBitmap stays null unless Builder.setLargeIcon was called, giving no large icon.
        builder.setLargeIcon(this.builder.largeBitmap);
        return builder;
    }


    /**
     * Fetches the image off the main thread and reports back on the main looper in every case,
     * with null after a bad URL or an I/O error, so the listener's work runs on the main thread.
     */
    private void loadImage(final String url, final LoadImageListener loadImageListener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                PushLog.i("Image URL:" + url);
                try {
                    URL imageUrl = new URL(url);
                    HttpURLConnection conn = (HttpURLConnection) imageUrl.openConnection();
                    conn.setDoInput(true);
                    conn.connect();
                    InputStream is = conn.getInputStream();
                    bitmap = BitmapFactory.decodeStream(is);
                    is.close();
                } catch (MalformedURLException e) {
                    PushLog.i("Load Image Error:" + e.getLocalizedMessage());
                    e.printStackTrace();
                } catch (IOException e1) {
                    PushLog.i("Load Image Error1:" + e1.getLocalizedMessage());
                    e1.printStackTrace();
                } finally {
                    // Copied into a final local because the posted Runnable can only capture
                    // effectively final variables.
                    final Bitmap finalBitmap = bitmap;
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            PushLog.i(null == finalBitmap ? "Load Image Failed." : finalBitmap.toString());
                            loadImageListener.onComplete(finalBitmap);
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * Collects notification content; only context is required, while messageId defaults to "0" and
     * isBanner to false when not set.
     */
    public static final class Builder {

        private String title;
        private String message;
        private int smallIcon;
        private int largeIcon;
        private Bitmap largeBitmap;
        private Context context;
        private boolean isBanner = false;
        private String messageId = "0";

        public Builder(@NonNull Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessageId(String messageId) {
            this.messageId = messageId;
            return this;
        }

        public Builder setMessgae(String message) {
            this.message = message;
            return this;
        }

        public Builder setSmallIcon(int smallIcon) {
            this.smallIcon = smallIcon;
            return this;
        }

        public Builder setBannerState(boolean isBanner) {
            this.isBanner = isBanner;
            return this;
        }

        public Builder setLargeIcon(int largeIcon) {
            this.largeIcon = largeIcon;
            // Decodes the resource right away so getBuilder can use the bitmap; largeIcon itself
            // is kept only for toString.
            this.largeBitmap = createLargeBitmap(largeIcon);
            return this;
        }

        private Bitmap createLargeBitmap(int icon) {
            return BitmapFactory.decodeResource(context.getResources(), icon);
        }

        @Override
        public String toString() {
            try {
                return String.format("Title:%s\nMessage:%s\nsmallIcon:%d\nlargeIcon:%d\nlargeBitmap:%s,\nContext:%s"
                        , title, message, smallIcon, largeIcon, null == largeBitmap ? "null" : largeBitmap.toString(), context.toString());
            } catch (Exception e) {
                e.printStackTrace();
                return "Has Params Is Null.";
            }
        }

        public NotificationImpl build() {
            return new NotificationImpl(this);
        }
    }

    public interface LoadImageListener {
        void onComplete(Bitmap bitmap);
    }

    public static class NotificationUtil {

        /**
         * 获取通知图标
         *
         * @param context context
         * @return int
         */
        public static int getIcon(Context context) {
            // Looks first for a drawable named notify_icon, then for one named in the
            // bjm_icon_name meta-data; getIdentifier returns 0 when nothing matches, so 0 means no
            // icon was found.
            int resId = context.getResources().getIdentifier("notify_icon", "drawable", context.getPackageName());
            if (resId <= 0) {
                try {
                    ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                            PackageManager.GET_META_DATA);
                    Object objName = null == applicationInfo.metaData ? null : applicationInfo.metaData.get("bjm_icon_name");
                    // An absent meta-data entry leaves the name empty, so the second lookup also
                    // yields 0.
                    String iconName = "";
                    if (null != objName) {
                        iconName = objName.toString();
                    }
                    resId = context.getResources().getIdentifier(iconName, "drawable", context.getPackageName());
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
            }
            return resId;
        }

        /*
         * 获取app名字
         */
        public static String getAppName(Context context) {
            try {
                // labelRes is 0 when the label is a literal string; getString then throws, and the
                // method returns an empty name.
                return context.getResources().getString(
                        context.getApplicationInfo().labelRes);
            } catch (Exception e) {
                return "";
            }
        }
    }

}
