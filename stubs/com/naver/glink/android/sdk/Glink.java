// Stand-in for the Naver Cafe SDK (Glink): keeps its listeners, and records and prints each screen the
// app asks it to open (the cafe's own screens can't be shown here). What the player does on the cafe's screens comes
// from the caller (tapScreenshot, recordVideo) and reaches the app's listeners, on the calling thread.
package com.naver.glink.android.sdk;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class Glink {

    private static final List<String> opened = new ArrayList<>();
    private static OnWidgetScreenshotClickListener screenshotListener;
    private static OnRecordFinishListener recordListener;

    /** The screens opened so far ("home", "write", "imageWrite <path>", …). */
    public static List<String> getOpened() {
        return opened;
    }

    public static void init(Context context, String clientId, String clientSecret, int cafeId) {
    }

    public static void setUseVideoRecord(Context context, boolean use) {
    }

    public static void setUseScreenshot(Context context, boolean use) {
    }

    public static void syncGameUserId(Context context, String userId) {
    }

    public static void startHome(Context context) {
        open("home");
    }

    public static void startWrite(Context context) {
        open("write");
    }

    public static void startImageWrite(Context context, String path) {
        open("imageWrite " + path);
    }

    public static void startVideoWrite(Context context, String path) {
        open("videoWrite " + path);
    }

    public static void startWidget(Activity activity) {
        open("widget");
    }

    public static void setOnSdkStartedListener(OnSdkStartedListener listener) {
    }

    public static void setOnSdkStoppedListener(OnSdkStoppedListener listener) {
    }

    public static void setOnClickAppSchemeBannerListener(OnClickAppSchemeBannerListener listener) {
    }

    public static void setOnJoinedListener(OnJoinedListener listener) {
    }

    public static void setOnPostedArticleListener(OnPostedArticleListener listener) {
    }

    public static void setOnPostedCommentListener(OnPostedCommentListener listener) {
    }

    public static void setOnVotedListener(OnVotedListener listener) {
    }

    public static void setOnWidgetScreenshotClickListener(OnWidgetScreenshotClickListener listener) {
        screenshotListener = listener;
    }

    public static void setOnRecordFinishListener(OnRecordFinishListener listener) {
        recordListener = listener;
    }

    /** The player taps the screenshot button of the cafe's widget. */
    public static void tapScreenshot() {
        if (screenshotListener != null) {
            screenshotListener.onScreenshotClick();
        }
    }

    /** The player records a video of the game with the cafe's recorder; it is saved in the file. */
    public static void recordVideo(String file) {
        if (recordListener != null) {
            recordListener.onRecordFinished(file);
        }
    }

    private static void open(String screen) {
        opened.add(screen);
        System.out.println("[cafe] " + screen);
    }

    public interface OnSdkStartedListener {
        void onSdkStarted();
    }

    public interface OnSdkStoppedListener {
        void onSdkStopped();
    }

    public interface OnClickAppSchemeBannerListener {
        void onClickAppSchemeBanner(String appScheme);
    }

    public interface OnJoinedListener {
        void onJoined();
    }

    public interface OnPostedArticleListener {
        void onPostedArticle(int menuId, int imageCount, int videoCount);
    }

    public interface OnPostedCommentListener {
        void onPostedComment(int articleId);
    }

    public interface OnVotedListener {
        void onVoted(int articleId);
    }

    public interface OnWidgetScreenshotClickListener {
        void onScreenshotClick();
    }

    public interface OnRecordFinishListener {
        void onRecordFinished(String file);
    }
}
