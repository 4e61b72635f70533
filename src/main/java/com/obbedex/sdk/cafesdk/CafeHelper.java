/*
 * Wraps the Glink cafe library behind one shared instance that holds a client id, a client secret
 * and a cafe id. initParams may set these first; init then fills any still-empty id or secret from
 * AppInfoData, stops quietly if either is still empty, and otherwise initializes Glink and
 * registers listeners that log each library event and forward it to the given CafeCallback. The
 * remaining public methods pass a context, and optionally a user id or file path, straight to
 * Glink to sync the user or open the home or writing screens. The private screenshot method saves
 * the window's root view as a PNG in the app's files directory.
 */
package com.obbedex.sdk.cafesdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.jalvivel.foundation.bean.AppInfoData;
import com.obbedex.ft_logger.LogProxy;
import com.obbedex.sdk.cafesdk.callback.CafeCallback;
import com.naver.glink.android.sdk.Glink;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * cafe帮助类
 */
public class CafeHelper {
    private final String TAG = CafeHelper.class.getSimpleName();

    /**
     * Empty defaults make init's TextUtils.isEmpty checks fall back to AppInfoData when initParams
     * was never called; the cafe id defaults to 0.
     */
    private String clientIdFromCp = "";
    private String clientSecretFromCp = "";
    private int cafeIdFromCp;

    private static CafeHelper instance;

    /**
     * Creates the instance lazily; the second null check inside the lock stops two threads racing
     * on the first call from both constructing one.
     */
    public static CafeHelper getInstance() {
        if (instance == null) {
            synchronized (CafeHelper.class) {
                if (instance == null) {
                    instance = new CafeHelper();
                }
            }
        }
        return instance;
    }

    /**
     * 初始化相关参数
     *
     * @param clientId
     * @param clientSecret
     * @param cafeId
     */
    public void initParams(String clientId, String clientSecret, int cafeId) {
        // Only stores the values; they take effect at the next init, which reads these fields.
        this.cafeIdFromCp = cafeId;
        this.clientIdFromCp = clientId;
        this.clientSecretFromCp = clientSecret;
    }

    /**
     * 初始化sdk
     *
     * @param context
     * @param cafeCallback
     */
    public void init(Context context, CafeCallback cafeCallback) {

        // The cafe id is read from config only when the client id was empty, and only if the
        // config value is non-empty. For example, if the client id is empty and the config cafe id
        // is "123", cafeIdFromCp becomes 123. If the config id is empty, the initParams value or 0
        // is kept. A non-numeric config value makes parseInt throw NumberFormatException out of
        // init.
        if (TextUtils.isEmpty(clientIdFromCp)) {
            clientIdFromCp = AppInfoData.getNaverAuthClientId();
            if (!TextUtils.isEmpty(AppInfoData.getCafeId())) {
                cafeIdFromCp = Integer.parseInt(AppInfoData.getCafeId());
            }
        }
        // The secret falls back on its own, so a caller-supplied id can be paired with the
        // configured secret.
        if (TextUtils.isEmpty(clientSecretFromCp)) {
            clientSecretFromCp = AppInfoData.getNaverAuthClientSecret();
        }
        // 不在日志中输出secret明文
        LogProxy.d(TAG, "oauthClientIDFromCp:" + clientIdFromCp +
                ",oauthClientSecretFromCp:" + (TextUtils.isEmpty(clientSecretFromCp) ? "" : "***")
                + ",cafeIdFromCp:" + cafeIdFromCp);

        // Returning here skips Glink.init and every listener registration, so cafeCallback is
        // never invoked.
        if (TextUtils.isEmpty(clientIdFromCp) || TextUtils.isEmpty(clientSecretFromCp)) {
            LogProxy.d(TAG, "cafe no params");
            return;
        }

        // cafeIdFromCp may still be 0 here if neither initParams nor the config supplied one.
        Glink.init(context, clientIdFromCp, clientSecretFromCp, cafeIdFromCp);
        Glink.setUseVideoRecord(context, true);
        Glink.setUseScreenshot(context, true);

        // Each listener below logs the event and passes its arguments unchanged to the
        // cafeCallback captured from this init call.
        Glink.setOnSdkStartedListener(new Glink.OnSdkStartedListener() {
            @Override
            public void onSdkStarted() {
                LogProxy.d(TAG, "on sdk strated");
                cafeCallback.onCafeSdkStartedListener();
            }
        });
        Glink.setOnSdkStoppedListener(new Glink.OnSdkStoppedListener() {
            @Override
            public void onSdkStopped() {
                LogProxy.d(TAG, "on sdk stopped");
                cafeCallback.onCafeSdkStopedListener();
            }
        });

        Glink.setOnClickAppSchemeBannerListener(new Glink.OnClickAppSchemeBannerListener() {
            @Override
            public void onClickAppSchemeBanner(String s) {
                LogProxy.d(TAG, "on click app Scheme banner");
                cafeCallback.onClickAppSchemeBannerListener(s);
            }
        });
        Glink.setOnJoinedListener(new Glink.OnJoinedListener() {
            @Override
            public void onJoined() {
                LogProxy.d(TAG, "on joined");
                cafeCallback.onJoinedListener();
            }
        });
        Glink.setOnPostedArticleListener(new Glink.OnPostedArticleListener() {
            @Override
            public void onPostedArticle(int menuId, int imageCount, int videoCount) {
                LogProxy.d(TAG, "on posted article,menuId:" + menuId + ",imageCount:" + imageCount + ",videoCount:" + videoCount);
                cafeCallback.onPostedArticleListener(menuId, imageCount, videoCount);
            }
        });
        Glink.setOnPostedCommentListener(new Glink.OnPostedCommentListener() {
            @Override
            public void onPostedComment(int articleId) {
                LogProxy.d(TAG, "on posted comment,articleid:" + articleId);
                cafeCallback.onPostedCommentListener(articleId);
            }
        });
        Glink.setOnVotedListener(new Glink.OnVotedListener() {
            @Override
            public void onVoted(int articleId) {
                LogProxy.d(TAG, "on voted,articleid:" + articleId);
                cafeCallback.onVotedListener(articleId);
            }
        });
        Glink.setOnWidgetScreenshotClickListener(new Glink.OnWidgetScreenshotClickListener() {
            @Override
            public void onScreenshotClick() {
                LogProxy.d(TAG, "on screent shot click");
                // The library event carries no data, so the callback receives an empty string.
                cafeCallback.onWidgetScreenshotClickListener("");
            }
        });
        Glink.setOnRecordFinishListener(new Glink.OnRecordFinishListener() {
            @Override
            public void onRecordFinished(String file) {
                LogProxy.d(TAG, "on record ,video path:" + file);
                cafeCallback.onRecordFinishListener(file);
            }
        });
    }

    /**
     * 设置角色信息
     *
     * @param context
     * @param userId
     */
    public void syncCafeRoleId(Context context, String userId) {
        // The user id is passed through unchanged; nothing here checks that init ran or succeeded.
        Glink.syncGameUserId(context, userId);
    }

    /**
     * 调用cafe首页
     *
     * @param context
     */
    public void callCafe(Context context) {
        Glink.startHome(context);
    }

    /**
     * 调用cafe界面，发表帖子
     *
     * @param context
     */
    public void startWrite(Context context) {
        Glink.startWrite(context);
    }

    /**
     * 调用cafe界面，使用指定图片文件发表帖子
     *
     * @param context
     * @param filepath
     */
    public void startWriteImage(Context context, String filepath) {
        Glink.startImageWrite(context, filepath);
    }

    /**
     * 调用cafe界面，使用指定视频文件发表帖子
     *
     * @param context
     * @param filePath
     */
    public void startWriteVideo(Context context, String filePath) {
        Glink.startVideoWrite(context, filePath);
    }

    /**
     * 截取当前屏幕并保存为png文件
     *
     * @param activity
     * @return 截图文件的URI，失败时为null
     */
    private String screenshot(Activity activity) {
        // Captures the whole window through the root view's drawing cache, so system-drawn decor
        // inside the window is included.
        View decorview = activity.getWindow().getDecorView();
        //获取窗口内容对应的View组件
        View rootview = decorview.findViewById(android.R.id.content).getRootView();
        //设置可以获取rootview的缓存图像
        rootview.setDrawingCacheEnabled(true);
        //开始缓存bitmap对象
        rootview.buildDrawingCache(true);
        //获取bitmap对象
        Bitmap bitmap = rootview.getDrawingCache(true);
        // 截屏图片保存在应用的files目录下
        String filename = "screenshot" + System.currentTimeMillis() + ".png";
        // Stays null if an IOException occurs before the URI is taken. Because it is set right
        // after the file is created, an IOException thrown while writing still returns the URI.
        String result = null;

        try {
            File file = new File(activity.getFilesDir(), filename);
            // The millisecond timestamp in the name normally gives a fresh file. createNewFile
            // returns false rather than failing if the name already exists.
            file.createNewFile();
            // Produces a file: URI string ending in screenshot<millis>.png rather than a plain
            // filesystem path.
            result = file.toURI().toString();
            OutputStream os;
            os = new FileOutputStream(file);
            //压缩图片并输出到指定的输出流中
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
            // Closes the stream before the media-scan broadcast, so the PNG is fully written when
            // the scanner is notified.
            os.close();
            // 通知其他程序
            Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(file));
            activity.sendBroadcast(intent);
        } catch (IOException e) {
            e.printStackTrace();
        }
        //禁用rootview的缓存
        rootview.setDrawingCacheEnabled(false);
        // The drawing cache was turned off above, so the next screenshot rebuilds the bitmap
        // instead of reusing this one.
        return result;
    }
}
