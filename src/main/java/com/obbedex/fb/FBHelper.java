/*
 * Wraps the Facebook Android SDK behind one process-wide helper for link sharing, app invites,
 * photo sharing, game requests, friend lists, login and opening Facebook's game page. Each share,
 * invite or plain login flow creates a fresh CallbackManager, stores it in the shared
 * CallbackManagerInfo and records its kind in fbEventType. The hosting activity must forward
 * onActivityResult here, which hands the result to the manager of the most recently started flow
 * so that caller's FacebookCallback fires. Friend-list and SDK-login work goes to presenter
 * objects built by init(), so init() has to run before those methods.
 */
package com.obbedex.fb;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.HttpMethod;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.facebook.share.Sharer;
import com.facebook.share.model.AppInviteContent;
import com.facebook.share.model.GameRequestContent;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.widget.AppInviteDialog;
import com.facebook.share.widget.GameRequestDialog;
import com.facebook.share.widget.ShareDialog;
import com.obbedex.fb.callback.FBRequestFriendListCallback;
import com.obbedex.fb.callback.FBRequestLoginCallback;
import com.obbedex.fb.model.entity.CallBackType;
import com.obbedex.fb.model.entity.CallbackManagerInfo;
import com.obbedex.fb.presenter.IFriendListPresenter;
import com.obbedex.fb.presenter.ILoginPresenter;
import com.obbedex.fb.presenter.impl.FriendListPresenterImpl;
import com.obbedex.fb.presenter.impl.LoginPresenterImpl;
import com.obbedex.ft_logger.LogProxy;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * Singleton; the constructor is private, so callers reach it only through getDefaultInstance.
 */
public class FBHelper {
    private final static String TAG = "FBHelper";

    /**
     * Created lazily on the first getDefaultInstance call and kept for the life of the process.
     */
    private static FBHelper INSTANCE;

    // 当前事件类型：1 分享链接，2 邀请好友，3 登录，4 SDK登录，5 分享图片
    private int fbEventType;

    /**
     * Holds one CallbackManager slot per flow kind; each flow overwrites only its own slot.
     */
    private CallbackManagerInfo mCallbackManagerInfo;
    /**
     * Both presenters are null until init() runs, and every method that delegates to them depends
     * on that call.
     */
    private IFriendListPresenter mFriendListPresenter;
    private ILoginPresenter mILoginPresenter;

    private FBHelper() {
    }

    /**
     * The unsynchronized check skips the lock once the instance exists, and the second check
     * inside the lock stops two threads that both saw null from building two instances.
     */
    public static FBHelper getDefaultInstance() {
        if (INSTANCE == null) {
            synchronized (FBHelper.class) {
                if (INSTANCE == null) {
                    INSTANCE = new FBHelper();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Resets the event type to NONE so onActivityResult ignores results until a flow starts, and
     * replaces both presenters with new instances, discarding whatever the previous ones held.
     */
    public void init() {
        this.fbEventType = CallBackType.NONE;
        mFriendListPresenter = new FriendListPresenterImpl();
        mILoginPresenter = new LoginPresenterImpl();
    }

    /**
     * Creates the container on first use so every flow and onActivityResult can read and write its
     * slots without a null check.
     */
    public CallbackManagerInfo getCallbackManagerInfo() {
        if (null == mCallbackManagerInfo) {
            mCallbackManagerInfo = new CallbackManagerInfo();
        }
        return mCallbackManagerInfo;
    }

    /**
     * Facebook sdk debug开关
     *
     * @param enabled true为打开
     */
    public void setIsDebugEnabled(boolean enabled) {
        FacebookSdk.setIsDebugEnabled(enabled);
    }

    /**
     * 主要处理facebook自己弹出的dialog回调
     *
     * @param requestCode 请求码
     * @param resultCode  返回码
     * @param data        数据
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.i(TAG, "onActivityResult: fbEventType=" + fbEventType);
        CallbackManager callbackManager = null;
        // Routing depends only on the last flow started: after sharePhoto the type is SHARE_PHOTO,
        // so an incoming result goes to sharePhotoCallbackManager even if an earlier link share is
        // still open. Types with no case, such as NONE, leave the manager null.
        switch (fbEventType) {
            case CallBackType.SHARE:
                callbackManager = getCallbackManagerInfo().shareCallbackManager;
                break;
            case CallBackType.INVITE:
                callbackManager = getCallbackManagerInfo().inviteCallbackManager;
                break;
            case CallBackType.LOGIN:
                callbackManager = getCallbackManagerInfo().loginCallbackManager;
                break;
            case CallBackType.LOGIN_With_SDK:
                callbackManager = getCallbackManagerInfo().loginWithSDKCallbackManager;
                break;
            case CallBackType.SHARE_PHOTO:
                callbackManager = getCallbackManagerInfo().sharePhotoCallbackManager;
                break;
        }
        // Also covers a known type whose slot was never filled; the result is dropped with an
        // error log instead of throwing.
        if (callbackManager == null) {
            Log.e(TAG, "onActivityResult: callbackManager is null return !");
            return;
        }
        // The manager matches the request code to the dialog or button registered with it and
        // invokes that caller's FacebookCallback.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Returns whatever token the SDK currently holds, which is null when no one is logged in.
     */
    public AccessToken getAccessToken() {
        return AccessToken.getCurrentAccessToken();
    }

    /**
     * facebook share api
     *
     * @param activity Activity
     * @param url      分享url
     * @param title    暂不使用
     * @param content  暂不使用
     * @param callback FacebookCallback
     */
    @Deprecated
    public void share(Activity activity, String url, String title, String content, FacebookCallback<Sharer.Result> callback) {
        // Set before the dialog opens so the result arriving later in onActivityResult is routed
        // to the share manager.
        fbEventType = CallBackType.SHARE;
        // A new manager on every call replaces the previous one, so only the latest share's
        // callback can receive a result.
        getCallbackManagerInfo().shareCallbackManager = CallbackManager.Factory.create();
        ShareLinkContent shareLinkContent = new ShareLinkContent.Builder()
                .setContentUrl(Uri.parse(url))
                .build();
        ShareDialog shareDialog = new ShareDialog(activity);
        Log.i(TAG, "share: " + getCallbackManagerInfo().shareCallbackManager);
        shareDialog.registerCallback(getCallbackManagerInfo().shareCallbackManager, callback);
        // When canShow is false the dialog is skipped with only a log line, and the callback is
        // never called.
        boolean canShow = shareDialog.canShow(shareLinkContent);
        Log.d(TAG, "share dialog can show ? " + canShow);
        if (canShow) {
            shareDialog.show(shareLinkContent);
        }
    }

    /**
     * Convenience overload; title and content are passed as null, and the full method never reads
     * them.
     */
    public void share(Activity activity, String url, FacebookCallback<Sharer.Result> callback) {
        share(activity, url, null, null, callback);
    }

    /**
     * 唤起Facebook分享对话框，用于邀请好友
     *
     * @param activity        Activity
     * @param appLinkUrl      AppInvite提供的参数
     * @param previewImageUrl AppInvite提供的参数
     * @param callback        FacebookCallback
     */
    public void inviteFriend(Activity activity, String appLinkUrl, String previewImageUrl, FacebookCallback<AppInviteDialog.Result> callback) {
        // Same pattern as share: mark the event as INVITE and give it a fresh manager so
        // onActivityResult delivers the invite result to this callback.
        fbEventType = CallBackType.INVITE;
        getCallbackManagerInfo().inviteCallbackManager = CallbackManager.Factory.create();
        AppInviteDialog appInviteDialog = new AppInviteDialog(activity);
        AppInviteContent content = new AppInviteContent.Builder()
                .setApplinkUrl(appLinkUrl)
                .setPreviewImageUrl(previewImageUrl)
                .build();
        appInviteDialog.registerCallback(getCallbackManagerInfo().inviteCallbackManager, callback);
        // As with sharing, an invite that cannot be shown is only logged and the callback stays
        // silent.
        boolean canShow = appInviteDialog.canShow(content);
        Log.d(TAG, "invite friend can show?" + canShow);
        if (canShow) {
            appInviteDialog.show(content);
        }
    }

    /**
     * 分享图片
     *
     * @param filePath 图片文件路径
     * @param activity Activity
     * @param callback FacebookCallback
     */
    public void sharePhoto(String filePath, Activity activity, FacebookCallback<Sharer.Result> callback) {
        // A missing file returns early without touching fbEventType or calling the callback, so
        // the caller gets no signal beyond the log.
        File file = new File(filePath);
        if (!file.exists()) {
            Log.i(TAG, "sharePhoto: file not exists !");
            return;
        }
        // The whole image is decoded into memory here before being handed to the bitmap overload.
        Bitmap bitmap = BitmapFactory.decodeFile(filePath);
        sharePhoto(bitmap, activity, callback);
    }

    /**
     * 分享图片
     *
     * @param bitmap   图片bitmap
     * @param activity Activity
     * @param callback FacebookCallback
     */
    public void sharePhoto(Bitmap bitmap, Activity activity, FacebookCallback<Sharer.Result> callback) {
        // Uses its own SHARE_PHOTO slot, so a photo share leaves a link share's manager in place,
        // though routing now points at the photo flow.
        fbEventType = CallBackType.SHARE_PHOTO;
        getCallbackManagerInfo().sharePhotoCallbackManager = CallbackManager.Factory.create();

        SharePhoto photo = new SharePhoto.Builder()
                .setBitmap(bitmap)
                .build();

        // The content carries exactly one photo.
        SharePhotoContent content = new SharePhotoContent.Builder()
                .addPhoto(photo)
                .build();


        ShareDialog shareDialog = new ShareDialog(activity);
        shareDialog.registerCallback(getCallbackManagerInfo().sharePhotoCallbackManager, callback);
        boolean canShow = shareDialog.canShow(content);
        Log.d(TAG, "share dialog can show ? " + canShow);
        if (canShow) {
            shareDialog.show(content);
        }
    }

    /**
     * 获取facebook好友，此api为原始获取参数
     *
     * @param callback GraphRequest.Callback
     */
    public void requestPureFbFriendList(GraphRequest.Callback callback) {
        // Delegates to the friend-list presenter, so init() must have run first.
        mFriendListPresenter.requestPureFBFriendList(callback);
    }


    /**
     * 请求可邀请的好友列表
     *
     * @param callback GraphRequest.Callback
     */
    public void requestInvitableFriends(GraphRequest.Callback callback) {
        // Built with the SDK's current token against a path relative to the logged-in user, with
        // no extra parameters.
        GraphRequest request = new GraphRequest(
                AccessToken.getCurrentAccessToken(),
                "/me/invitable_friends",
                null,
                HttpMethod.GET,
                callback
        );
        // Returns at once; the callback receives the GraphResponse, including any error, once the
        // request completes.
        request.executeAsync();
    }


    /**
     * 邀请朋友，弹出一个邀请界面
     *
     * @param activity   activity
     * @param recipients 接收者（自己的fb好友uid列表）
     * @param title      请求消息
     * @param content    对象id
     */
    public void requestFriendWithUid(Activity activity, List<String> recipients, String title, String content) {
        // Unlike the other dialogs, no callback manager is registered and fbEventType is left
        // unchanged, so this request reports no result back to the caller.
        GameRequestDialog dialog = new GameRequestDialog(activity);
        // The title argument becomes the request message and content becomes the object id, sent
        // with the SEND action to the given recipient ids.
        GameRequestContent gameRequestContent = new GameRequestContent.Builder()
                .setMessage(title)
                .setRecipients(recipients)
                .setActionType(GameRequestContent.ActionType.SEND)
                .setObjectId(content)
                .build();
        dialog.show(gameRequestContent);
    }


    /**
     * 获取fb app fb好友列表
     *
     * @param userId   userId sdk登录的用户id
     * @param params   params sdk返回的require字段
     * @param callback 回调
     */
    public void requestFriendList(String userId, Map<String, String> params, FBRequestFriendListCallback callback) {
        // Passes the user id and fields straight to the presenter, which answers through
        // FBRequestFriendListCallback; init() must have run first.
        mFriendListPresenter.requestFriendList(userId, params, callback);
    }

    /**
     * Facebook登录，亦可使用此数据进行facebook分享
     *
     * @param permissions 使用多个请用，分割，例如 "permission.xx,permission.yy"
     * @param loginButton 登录按钮，用于设置权限和注册回调
     * @param callback    回调
     */
    public void initFacebookLogin(String permissions, LoginButton loginButton, FacebookCallback<LoginResult> callback) {
        // Only prepares the button: login starts when the button is clicked, and the result
        // reaches the callback through onActivityResult under the LOGIN type.
        this.fbEventType = CallBackType.LOGIN;
        getCallbackManagerInfo().loginCallbackManager = CallbackManager.Factory.create();
        // Null or empty permissions leave the button's read permissions as they were.
        if (!TextUtils.isEmpty(permissions)) {
            // Splits on commas without trimming: "email,public_profile" gives two entries, while
            // "email, public_profile" keeps a leading space on the second.
            String[] permissionArg = permissions.split(",");
            for (int i = 0; i < permissionArg.length; i++) {
                LogProxy.d(TAG, "facebook permisson:" + permissionArg[i]);
            }
            loginButton.setReadPermissions(permissionArg);//在此设置权限
        }
        // Registered against the manager created just above, so a later call replaces the earlier
        // manager.
        loginButton.registerCallback(getCallbackManagerInfo().loginCallbackManager, callback);
    }

    /**
     * 直接请求Facebook登录
     *
     * @param permissions 使用多个请用，分割，例如 "permission.xx,permission.yy"
     * @param callback    回调
     */
    public void requestFbLoginImmediately(Context context, String permissions, final FBRequestLoginCallback callback) {
        // The button is never added to a layout; it exists only to reuse its login flow.
        LoginButton loginButton = new LoginButton(context);
        // Adapts the SDK's three outcomes to FBRequestLoginCallback: success passes only the token
        // string, while cancel and error both become onFail with a message.
        FacebookCallback<LoginResult> facebookCallback = new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                AccessToken accessToken = loginResult.getAccessToken();
                // A success result without a token is reported as a failure.
                if (accessToken == null) {
                    Log.i(TAG, "fb login fail accessToken is null");
                    callback.onFail("fb login fail accessToken is null");
                } else {
                    callback.onSuccess(accessToken.getToken());
                }
            }

            @Override
            public void onCancel() {
                callback.onFail("user cancel");
            }

            @Override
            public void onError(FacebookException e) {
                callback.onFail("fb login exception :" + e.getMessage());
            }
        };
        // Sets permissions and the callback on the hidden button and switches routing to LOGIN
        // before the flow starts.
        initFacebookLogin(permissions, loginButton, facebookCallback);
        // Triggers the button's click handling in code, which starts the login; the outcome
        // arrives later through onActivityResult.
        loginButton.callOnClick();
    }

    /**
     * Facebook登录，亦可使用此数据进行facebook分享
     *
     * @param loginButton    登录按钮
     * @param permissions    使用多个请用，分割，例如 "permission.xx,permission.yy"
     * @param sdkLoginUrl    用做facebook登录的Sdk判别地址
     * @param switchToSimple 是否直接切换为极简登录
     * @param sdkLoginParam  用做facebook登录的登录参数
     * @param extraValueMap  用做额外字段额外传值
     * @param requestCallback    回调
     */
    public void initFacebookLoginWithSdk(LoginButton loginButton, String permissions, String sdkLoginUrl, boolean switchToSimple, String sdkLoginParam,Map<String,String> extraValueMap, final FBRequestLoginCallback requestCallback) {
        // Sets the routing type but creates no manager here; onActivityResult uses whatever
        // loginWithSDKCallbackManager holds at that time and does nothing while it is null.
        this.fbEventType = CallBackType.LOGIN_With_SDK;
        // The permissions string is not forwarded; a null argument is passed after switchToSimple,
        // alongside the URL, login parameter and extra values.
        mILoginPresenter.initFacebookLogin(loginButton, sdkLoginUrl, sdkLoginParam, switchToSimple, null,extraValueMap, requestCallback);
    }

    /**
     * 清理facebook登录态
     */
    public void logout() {
        // Clears the SDK's login state through LoginManager; this helper keeps no token of its own
        // to reset.
        LoginManager.getInstance().logOut();
    }

    /**
     * Facebook 以 SDK 登录接口更换Facebook时，调用此接口
     *
     * @param permissions    使用多个请用，分割，例如 "permission.xx,permission.yy"
     * @param sdkLoginUrl    用做facebook登录的Sdk判别地址
     * @param switchToSimple 是否直接切换为极简登录
     * @param sdkLoginParam  用做facebook登录的登录参数
     * @param extraValueMap  用做额外字段额外传值
     * @param requestCallback    回调
     */
    public void requestFacebookTryChange(String permissions, String sdkLoginUrl, boolean switchToSimple, String sdkLoginParam,Map<String,String> extraValueMap, FBRequestLoginCallback requestCallback) {
        // Leaves fbEventType unchanged, unlike initFacebookLoginWithSdk; permissions are not
        // forwarded here either, a null being passed after switchToSimple.
        mILoginPresenter.requestFacebookTryChange(sdkLoginUrl, sdkLoginParam, switchToSimple, null,extraValueMap, requestCallback);
    }

    /**
     * 打开fb游戏首页,如果有fb直接调用，没有就打开浏览器
     *
     * @param context 需要上下文
     * @param fbGameUrl 没有安装的Fb浏览器跳转的url
     * @param fbUrl 安装Fb，打开app的跳转url
     */
    public void openFbGameHomePage(Context context, String fbGameUrl, String fbUrl) {
        PackageManager packageManager = context.getPackageManager();
        String FACEBOOK_PACKAGE = "com.facebook.katana";
        Uri uri;
        // A non-null launch intent for the Facebook app package is taken as proof the app is
        // installed, so fbUrl is opened; otherwise fbGameUrl goes to whatever handles it, usually
        // a browser.
        if (packageManager.getLaunchIntentForPackage(FACEBOOK_PACKAGE) != null) {
            Log.i(TAG, "openFaceBook: app");
            uri = Uri.parse(fbUrl);
        } else {
            Log.i(TAG, "openFaceBook: browser");
            uri = Uri.parse(fbGameUrl);
        }
        // ACTION_VIEW lets the system pick the activity for the URI; startActivity throws
        // ActivityNotFoundException when nothing can handle it.
        context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

}
