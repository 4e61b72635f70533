package com.obbedex.sdk.krself.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.facebook.FacebookCallback;
import com.facebook.login.LoginManager;
import com.facebook.share.Sharer;
import com.jalvivel.foundation.bean.AppInfoData;
import com.jalvivel.foundation.bean.RechargeOrderDetail;
import com.jalvivel.foundation.event.AccountEvent;
import com.jalvivel.foundation.event.BJMGFSdkEvent;
import com.jalvivel.foundation.event.SdkListenter;
import com.jalvivel.foundation.tools.BaseSdkTools;
import com.jalvivel.foundation.ui.activity.BJMGFActivity;
import com.jalvivel.foundation.utils.BaseDomainUtility;
import com.jalvivel.foundation.utils.DialogUtil;
import com.jalvivel.foundation.utils.SpUtil;
import com.jalvivel.foundation.utils.Utility;
import com.jalvivel.sdkrule.AccountAndPassportRuleHelper;
import com.obbedex.fb.FBHelper;
import com.obbedex.ft_logger.LogProxy;
import com.obbedex.ft_onestore_pay.app.OneStorePayHelper;
import com.obbedex.ft_onestore_pay.app.SDKTools;
import com.obbedex.ft_onestore_pay.entity.OnestoreEntity;
import com.obbedex.ft_onestore_pay.event.OneStorePayCallBack;
import com.obbedex.google.app.GoogleHelpSDK;
import com.obbedex.google.utils.google.GooglePayCallBack;
import com.obbedex.http.callback.BaseResultCallbackListener;
import com.obbedex.sdk.cafesdk.CafeHelper;
import com.obbedex.sdk.cafesdk.NaverHelper;
import com.obbedex.sdk.cafesdk.callback.CafeCallback;
import com.obbedex.sdk.cafesdk.callback.NaverCallback;
import com.obbedex.sdk.cafesdk.callback.NaverLoginCallBackListner;
import com.obbedex.sdk.krself.model.impl.AccountModelImpl;
import com.obbedex.sdk.krself.presenter.api.impl.ApiPresenterImpl;
import com.obbedex.sdk.krself.ui.base.BJMGFExDialog;
import com.obbedex.sdk.krself.ui.dialog.CloseAccountDialog;
import com.obbedex.sdk.krself.ui.view.account_center.impl.DockAccountPage;
import com.obbedex.sdk.krself.utils.AccountSDUtil;
import com.obbedex.sdk.krself.utils.SdkUtils;

import de.greenrobot.event.EventBus;
import okhttp3.Call;

import java.math.BigDecimal;

/**
 * 韩国自有账号 SDK 入口：初始化、登录、切换账号、退出、账号中心、支付、Naver/Cafe/Facebook
 * SDK 内部事件（BJMGFSdkEvent）经 SdkListenter 交给接入方
 */
public class BJMGFSdk {
    private static final String TAG = BJMGFSdk.class.getSimpleName();
    private static BJMGFSdk instance;
    /** 游客登录后，欢迎提示过后再提示转为正式账号 */
    private static final int TRY_CHANGE_DELAY = 2000;

    public Activity mContext;
    private SdkListenter sdkListenter;
    private NaverCallback naverCallback;
    private CafeCallback cafeCallback;

    public static synchronized BJMGFSdk getInstance() {
        if (instance == null) {
            instance = new BJMGFSdk();
        }
        return instance;
    }

    public static void setDebugMode(boolean debug) {
        LogProxy.setDebugMode(debug);
    }

    public Activity getActivity() {
        return mContext;
    }

    /**
     * 初始化：保存应用参数，初始化各平台，显示初始化页面（客户端配置、初始化、版本检查），完成后发出事件 15
     *
     * @param cpId              项目 appId
     * @param pId               SDK appId
     * @param key               SDK appKey
     * @param platformId        平台（kr）
     * @param channel           渠道
     * @param screenOrientation 0 横屏，1 竖屏
     * @param serverEnv         1 测试环境，其他 生产环境
     */
    public void initSdk(Activity activity, String cpId, String pId, String key, String platformId, String channel,
                        int screenOrientation, int serverEnv, int reserved, SdkListenter sdkListenter,
                        CafeCallback cafeCallback, NaverCallback naverCallback,
                        GooglePayCallBack googlePayCallBack, OneStorePayCallBack oneStorePayCallBack) {
        LogProxy.d(TAG, "initSdk cpId:" + cpId + ",appId:" + pId + ",channel:" + channel);
        this.mContext = activity;
        this.sdkListenter = sdkListenter;
        this.cafeCallback = cafeCallback;
        this.naverCallback = naverCallback;
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        AppInfoData.setAppId(pId);
        AppInfoData.setAppKey(key);
        AppInfoData.platformId = platformId;
        AppInfoData.setChannel(channel);
        AppInfoData.setScreenOrientation(screenOrientation);
        AppInfoData.setVersion(Utility.getVersionName(activity));
        BaseSdkTools.getInstance().setServerEnv(serverEnv);

        AccountAndPassportRuleHelper.INSTANCE.init(activity);
        AccountAndPassportRuleHelper.INSTANCE.setLanguage("kr");
        AccountSDUtil.getInstance().initAccountInfo(activity);
        AccountSDUtil.getInstance().removeRedundantAccount(activity);

        FBHelper.getDefaultInstance().init();
        NaverHelper.getInstance().initNaver(activity);
        CafeHelper.getInstance().init(activity, cafeCallback);
        GoogleHelpSDK.getInstance().initGoogleLogin(activity);
        if (!channel.contains("google")) {
            OneStorePayHelper.getInstance().initOneStore(activity, oneStorePayCallBack);
        } else {
            GoogleHelpSDK.getInstance().initGoolePay(activity, googlePayCallBack);
        }

        new BJMGFExDialog(activity, activity, 1).show();
    }

    /**
     * 登录：自动登录、本地账号列表或登录首页
     */
    public void login(Activity activity) {
        mContext = activity;
        new BJMGFExDialog(activity, activity, 7).show();
    }

    /**
     * 切换账号：通知服务端登出，清除当前会话，发出登出事件 4
     */
    public void switchAccount(Context context) {
        if (BaseSdkTools.getInstance().getCurrentPassPort() != null) {
            new AccountModelImpl().logout(context, new BaseResultCallbackListener() {
                @Override
                public void onSuccess(Object data, int requestCode, String url) {
                    LogProxy.d(TAG, "logout:" + data);
                }

                @Override
                public void onError(Call call, String code, Exception e, int requestCode, String url) {
                    LogProxy.d(TAG, "logout error:" + code);
                }
            });
        }
        BaseSdkTools.getInstance().clearSessionInfo(context);
        LoginManager.getInstance().logOut();
        GoogleHelpSDK.getInstance().signOut();
        EventBus.getDefault().post(new BJMGFSdkEvent(4));
    }

    /**
     * 退出游戏页面
     */
    public void sdkExit(Activity activity) {
        new BJMGFExDialog(activity, activity, 2).show();
    }

    /**
     * 账号中心
     */
    public void openAccountCenter(Activity activity) {
        if (BaseSdkTools.getInstance().getCurrentPassPort() == null) {
            LogProxy.d(TAG, "openAccountCenter: not login");
            return;
        }
        activity.startActivity(new Intent(activity, BJMGFActivity.class));
    }

    /**
     * 账号中心页面创建后放入第一个页面
     */
    public void onEventMainThread(AccountEvent event) {
        if (event.getPageManager() != null && event.getBjmgfActivity() != null) {
            event.getPageManager().addPage(new DockAccountPage(event.getContext(), event.getPageManager(), event.getBjmgfActivity()));
        }
    }

    /**
     * 注销账号
     */
    public void closeAccount(Activity activity) {
        new CloseAccountDialog(activity).show();
    }

    /**
     * SDK 事件转给接入方；登录成功时保存自动登录凭证和本地账号
     */
    public void onEventMainThread(BJMGFSdkEvent event) {
        LogProxy.d(TAG, "BJMGFSdkEvent:" + event.getEventId() + "," + event.getEventValue());
        if (event.getEventId() == 3 && BaseSdkTools.getInstance().getCurrentPassPort() != null) {
            SpUtil.setStringValue(mContext, "CURRENT_USERA_TOKEN", BaseSdkTools.getInstance().getCurrentPassPort().getToken());
            AccountSDUtil.getInstance().updateAccountList(mContext);
        }
        if (event.getEventId() == 3 && BaseSdkTools.getInstance().isCurrUserTryPlay(mContext)) {
            SdkUtils.showTryChangeDialog(mContext, TRY_CHANGE_DELAY, null);
        }
        if (event.getEventId() == 15) {
            // 初始化完成：支付服务与账号服务同域名（客户端配置 serviceSDKDomain）
            String domain = BaseDomainUtility.getInstance().getServiceSDKDomain(mContext);
            String local = mContext.getResources().getConfiguration().locale.getCountry();
            new GoogleHelpSDK.Builder().domainUrl(domain).local(local).build();
            new OnestoreEntity.Builder().domainUrl(domain).local(local).build();
        }
        if (sdkListenter != null) {
            sdkListenter.onBJMGFEvent(event.getEventId(), event.getEventValue());
        }
    }

    public void googlePay(BigDecimal cash, BigDecimal money, int amount, String roleId, String serverId, String ext,
                          String channel, String productId, String productName, String orderNo) {
        GoogleHelpSDK.getInstance().rechargeProduct(mContext, cash, amount, productId, productName, orderNo,
                serverId, roleId, ext, "", channel, "");
    }

    public void oneStorePay(BigDecimal cash, BigDecimal money, int amount, String roleId, String serverId, String ext,
                            String channel, String productId, String productName, String orderNo) {
        SDKTools.getInstance().setRechargeOrderDetail(new RechargeOrderDetail(orderNo, cash, money, amount, roleId, ext,
                "", channel, serverId, productId, "2", "", "150", productName));
        DialogUtil.showProgressDialog(mContext);
        OneStorePayHelper.getInstance().oneStorePay(productId, money.toString());
    }

    public void facebookShare(Activity activity, String url, FacebookCallback<Sharer.Result> callback) {
        FBHelper.getDefaultInstance().share(activity, url, callback);
    }

    /**
     * Naver 登录后绑定当前账号
     */
    public void bindNaver(final Activity activity) {
        NaverHelper.getInstance().naverLogin(activity, new NaverLoginCallBackListner() {
            @Override
            public void onLoginSuccess(String accessToken, String refreshToken, long expiresAt, String tokenType) {
                new ApiPresenterImpl(activity, naverCallback).accountBindNaver(activity, accessToken, tokenType);
            }

            @Override
            public void onLoginFail(String errorCode, String errorDesc) {
                naverCallback.showError(95, errorCode, errorDesc);
            }
        });
    }

    public void unBindNaver(Activity activity) {
        new ApiPresenterImpl(activity, naverCallback).accountUnbindNaver(activity, "nv");
    }

    public void getIsBindNaver(Activity activity) {
        new ApiPresenterImpl(activity, naverCallback).accountGetIsBindNaver(activity);
    }

    public void callCafe(Activity activity) {
        CafeHelper.getInstance().callCafe(activity);
    }

    public void callCafeImageWrite(Activity activity, String path) {
        CafeHelper.getInstance().startWriteImage(activity, path);
    }

    public void onStart(Activity activity) {
        GoogleHelpSDK.getInstance().onStart(activity);
    }

    public void onStop(Activity activity) {
        GoogleHelpSDK.getInstance().onStop();
    }

    public void onPause(Activity activity) {
        OneStorePayHelper.getInstance().onPause();
    }

    public void onResume(Activity activity) {
        OneStorePayHelper.getInstance().onResume();
    }

    public void onDestroy(Activity activity) {
        GoogleHelpSDK.getInstance().onDestroy();
        OneStorePayHelper.getInstance().onDestroy();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        GoogleHelpSDK.getInstance().onActivityResult(requestCode, resultCode, data);
        OneStorePayHelper.getInstance().onActivityResult(requestCode, resultCode, data);
        FBHelper.getDefaultInstance().onActivityResult(requestCode, resultCode, data);
    }
}
