/*
 * Acts as the single entry point a game calls for Google sign-in, Play purchases, store price
 * lookup and lifecycle forwarding. getInstance hands out one shared object. initGoolePay and
 * initGoogleLogin store the Activity and set flags that later gate onDestroy, onStart and onStop,
 * so a helper that was never initialised is never torn down. A purchase is staged by storing a
 * RechargeOrderDetail in SDKTools before GooglePayUtils.pay runs, and a reachability probe in
 * initGoolePay sets the AppInfoData flag that the price lookup checks. The nested Builder writes
 * the locale that SDKParamsTools adds to every request and the domain held by SDKTools.
 */
package com.obbedex.google.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.jalvivel.foundation.bean.AppInfoData;
import com.jalvivel.foundation.bean.RechargeOrderDetail;
import com.jalvivel.foundation.utils.CurrencyUtils;
import com.jalvivel.foundation.utils.DialogUtil;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.obbedex.ft_logger.LogProxy;
import com.obbedex.google.app.tools.SDKTools;
import com.obbedex.google.ui.impl.GoogleLoginImpl;
import com.obbedex.google.ui.impl.GooglePayUtils;
import com.obbedex.google.utils.GoogleLoginPlusUtil;
import com.obbedex.google.utils.google.GoogleLoginCallBack;
import com.obbedex.google.utils.google.GooglePayCallBack;
import com.obbedex.google.utils.google.GoogleShopInfoCallback;
import com.obbedex.http.HttpUtility;
import com.obbedex.http.callback.StringCallback;
import com.obbedex.http.config.HttpMethod;
import com.obbedex.http.utils.OkHttpUtils;
import com.google.pay.utils.google.SkuDetails;
import okhttp3.Call;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GoogleHelpSDK {

    private static final String TAG = GoogleHelpSDK.class.getSimpleName();

    //商品信息查询回调
    public GoogleShopInfoCallback mGoogleShopInfoCallback;

    /**
     * Created lazily in getInstance, and shared by every caller and by Builder.build.
     */
    private static GoogleHelpSDK paymentSdk = null;
    private GooglePayUtils googlePay = GooglePayUtils.getInstance();
    private GoogleLoginCallBack googleLoginCallBack;
    /**
     * Set by either init method, and the later call wins. queryGoogleShopInfoBySkuList passes this
     * Activity to the SKU query, so it stays null until an init method has run.
     */
    private Activity mActivity;
    /**
     * Set by initGoolePay or rechargeProduct and never cleared; onDestroy uses it to decide
     * whether to release the pay helper.
     */
    private boolean isOpenPayFlag = false;
    /**
     * Set only by initGoogleLogin; it gates onDestroy, onStart and onStop for the login helper.
     */
    private boolean isOpenLoginFlag = false;
    /**
     * Empty until Builder.build assigns it. build copies the Builder's value even when local was
     * never called, which leaves null here.
     */
    private String local = "";
    private boolean isTest = true;//是否启用测试环境

    /**
     * 获取sdk实例
     *
     * @return
     */
    public synchronized static GoogleHelpSDK getInstance() {
        if (paymentSdk == null) {
            paymentSdk = new GoogleHelpSDK();
        }
        return paymentSdk;
    }

    /**
     * 初始化 google pay sdk
     *
     * @param activity
     */
    public void initGoolePay(Activity activity, GooglePayCallBack googlePayCallBack) {
        this.isOpenPayFlag = true;
        mActivity = activity;
        googlePay.initGooglePay(mActivity, googlePayCallBack);
        LogProxy.d(TAG, "init google pay");
        HashMap<String, String> params = new HashMap<>();

        try {
            // The 3 s connect timeout keeps the probe short. It is set on the instance returned by
            // OkHttpUtils.getInstance, so every outcome below (error, response or thrown
            // exception) resets it to 10 s.
            OkHttpUtils.getInstance().setConnectTimeout(3000);//设置连接超时3s
            HttpUtility.getInstance().execute(HttpMethod.GET, "https://www.google.com", params, new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    LogProxy.d(TAG, "exception:google.com disconnect" + e.getMessage());
                    // queryGoogleShopInfoBySkuList checks this flag before querying SKUs. It is
                    // set asynchronously, so a lookup made before the probe finishes sees whatever
                    // value AppInfoData held before.
                    AppInfoData.setIsConnectGoogle(false);
                    OkHttpUtils.getInstance().setConnectTimeout(10000);//设置连接超时10s
                }

                @Override
                public void onResponse(String response) {
                    LogProxy.d(TAG, "response: google.com connect" + response);
                    AppInfoData.setIsConnectGoogle(true);
                    OkHttpUtils.getInstance().setConnectTimeout(10000);//设置连接超时10s
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            OkHttpUtils.getInstance().setConnectTimeout(10000);//设置连接超时10s
        }
    }

    /**
     * 初始化 google 登录
     *
     * @param activity
     */
    public void initGoogleLogin(Activity activity) {
        this.isOpenLoginFlag = true;
        mActivity = activity;
        GoogleLoginPlusUtil.getInstance().initGoogleLogin(activity);
    }

    /**
     * 购买商品
     *
     * @param activity
     * @param cash       用户支付的真实货币数额*
     * @param amount     用户支付的虚拟货币数额*
     * @param productId  商品 ID*
     * @param prodName   商品名称，首次用 email 登录传个非脏话出来即可*
     * @param apporder   CP 唯一订单号*
     * @param appsid     服务器 ID*
     * @param userid     角色 ID*
     * @param ext        游戏属性(CP 自己的一些标示)，在支付及校验中和订单号一同回传回 CP_optional*
     * @param sendurl    CP 支付及校验回调的地址_optional*
     * @param channel    游戏渠道_optional*
     * @param mobile num 小写 如：852(不要加上前缀 0)_optional*
     */
    public void rechargeProduct(Activity activity, BigDecimal cash, int amount,
                                String productId, String prodName, String apporder,
                                String appsid, String userid, String ext, String sendurl,
                                String channel, String mobile) {
        this.isOpenPayFlag = true;
        DialogUtil.showProgressDialog(activity);
        LogProxy.d(TAG, "cash = " + cash + "amount = " + amount + "productId = " + productId + "productName = " + prodName + "orderId = "
                + apporder + "serverId = " + appsid + "userId = " + userid + "ext = " + ext + "sendUrl = " + sendurl + "channel = " + channel + "mobile = " + mobile);
        LogProxy.d(TAG, "ft_sdk_jp_initprogressbar_loading in recharge>>>>>>>>>>>>>>");
        // The order type defaults to "1". Only the exact channel kr_googleplaynn switches it to
        // "2"; for example, channel "kr_googleplay" still gets "1". The isEmpty check keeps a null
        // channel on "1".
        String type = "1";

        if (!TextUtils.isEmpty(channel) && channel.equals("kr_googleplaynn")) {
            type = "2";
        }
        RechargeOrderDetail rechargeOrderDetail = new RechargeOrderDetail(apporder, cash, cash, amount, userid, ext,
                sendurl, channel, appsid, productId, type, mobile, "150", prodName);

        SDKTools.getInstance().setRechargeOrderDetail(rechargeOrderDetail);
        GooglePayUtils.getInstance().pay();
    }


    /**
     * 释放SDK资源
     */
    public void onDestroy() {
        if (isOpenPayFlag) {
            LogProxy.d(TAG, "onDestroy() pay");
            googlePay.onDestroy();
        }

        if (isOpenLoginFlag) {
            LogProxy.d(TAG, "onDestroy() login");
            GoogleLoginPlusUtil.getInstance().onDestroy();
        }
    }

    /**
     * Google 支付及登录回调方法
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogProxy.d(TAG, "onActivityResult(int requestCode, int resultCode, Intent data)");
        switch (requestCode) {
            case 60606:
                LogProxy.d(TAG, "onActivityResult pay");
                googlePay.onActivityResult(requestCode, resultCode, data);
                break;
            case 9001:
                LogProxy.d(TAG, "onActivityResult login");
                GoogleLoginPlusUtil.getInstance().onActivityResult(requestCode, resultCode, data);
                break;
            default:
                break;
        }
    }

    /**
     * google 登录接口
     *
     * @param activity
     */
    public void googleLogin(Activity activity, GoogleLoginCallBack googleLoginCallBack) {
        LogProxy.d(TAG, "googleLogin");
        // Stores the callback and starts sign-in without checking Google services support;
        // googleLoinFlow adds that check.
        this.googleLoginCallBack = googleLoginCallBack;
        GoogleLoginImpl.getInstance().googleLogin(activity, googleLoginCallBack);
    }

    /**
     * 设置日志调试模式
     *
     * @param flag true 为打开
     */
    public void setDebugModel(boolean flag) {
        LogProxy.setDebugMode(flag);
    }

    public void queryUnCompleteOrder() {
        LogProxy.d(TAG, "queryUnCompleteOrder");
        // querySubsInfo makes the identical call.
        googlePay.getUnCompleteOrder("");
    }

    /**
     * 用来查询google商店的商品信息
     *
     * @param sku   商品唯一标示
     * @param type  商品类型： inapp:一次性商品，subs：周期性商品
     * @param event 回调
     */
    public void queryGoogleShopInfoBySkuList(String[] sku, String type, GoogleShopInfoCallback event) {
        try {
            LogProxy.d(TAG, "queryGoogleShopInfoBySku, type:" + type);
            mGoogleShopInfoCallback = event;
            if (sku == null || sku.length == 0) {
                mGoogleShopInfoCallback.onError("", "sku is empty");
                return;
            }

            if (!AppInfoData.isConnectGoogle()) {
                LogProxy.d(TAG, "current devices is not connect google");
                mGoogleShopInfoCallback.onError("", "not connect google");
                return;
            }

            // Copies the array into a list because getSkuDetails takes a list.
            ArrayList<String> skuList = new ArrayList<String>();
            for (int i = 0; i < sku.length; i++) {
                skuList.add(sku[i]);
            }

            List<String> skuDetailList = googlePay.getSkuDetails(mActivity, type, skuList);

            LogProxy.d(TAG, "sku list:" + skuDetailList);

            if (skuDetailList != null) {
                if (skuDetailList.size() > 0) {
                    // Results are keyed by SKU id, so duplicate ids collapse into one entry. For
                    // one SKU the output is
                    // {"shopItems":{"<sku>":{"currency":…,"symbol":…,"priceStr":…,"price":…}}}.
                    JSONObject jsonObject = new JSONObject();
                    for (String s : skuDetailList) {
                        SkuDetails skuDetails = new SkuDetails(s);
                        JSONObject object = new JSONObject();

                        object.put("currency", skuDetails.getPriceCurrencyCode());
                        object.put("symbol", CurrencyUtils.getCurrencySymbol(skuDetails.getPriceCurrencyCode()));
                        object.put("priceStr", skuDetails.getPrice());
                        // priceStr keeps the store's formatted price text; price is the value
                        // CurrencyUtils parses from that same text.
                        object.put("price", CurrencyUtils.getPriceFromPriceStr(skuDetails.getPrice()));

                        jsonObject.put(skuDetails.getSku(), object);
                    }

                    JSONObject returnObj = new JSONObject();
                    returnObj.put("shopItems", jsonObject);

                    String returnStr = JSON.toJSONString(returnObj);
                    LogProxy.d(TAG, "back to game sku list:" + returnStr);
                    mGoogleShopInfoCallback.onSuccess(returnStr);
                } else {
                    mGoogleShopInfoCallback.onError("", "sku is empty");
                }
            } else {
                mGoogleShopInfoCallback.onError("", "sku is empty");
            }

        } catch (Exception e) {
            e.printStackTrace();
            // Uses the event parameter because the exception may come from calling a null
            // callback; a null event means the error is only printed.
            if (event != null) {
                event.onError("", String.valueOf(e.getMessage()));
            }
        }

    }

    /**
     * 登出
     */
    public void signOut() {
        LogProxy.d(TAG, "signOut");
        GoogleLoginPlusUtil.getInstance().signOut();
    }

    /**
     * 当APP 回到前台需要回调
     *
     * @param context
     */
    public void onStart(Context context) {
        if (isOpenLoginFlag) {
            LogProxy.d(TAG, "onStartlogin");
            GoogleLoginPlusUtil.getInstance().onStart(context);
        }
    }

    /**
     * 当APP 退到后台需要回调
     */
    public void onStop() {
        if (isOpenLoginFlag) {
            LogProxy.d(TAG, "onStop login");
            GoogleLoginPlusUtil.getInstance().onStop();
        }
    }

    public Activity getActivity() {
        return mActivity;
    }

    /**
     * Works like googleLogin, but first asks GoogleLoginPlusUtil whether the device supports
     * Google services. If it does not, the method fails through the callback without starting
     * sign-in.
     */
    public void googleLoinFlow(Activity activity, GoogleLoginCallBack googleLoginCallBack) {
        LogProxy.d(TAG, " call googleLoginFlow");
        this.googleLoginCallBack = googleLoginCallBack;
        boolean checkServices = GoogleLoginPlusUtil.getInstance().checkGoogleServices(activity);
        if (checkServices) {
            GoogleLoginImpl.getInstance().googleLogin(activity, googleLoginCallBack);
        } else {
            googleLoginCallBack.onGoogleLoginFail("current devices google services not support");
        }
    }

    /**
     * 设置 google 登录 clientId 与支付公钥
     *
     * @param mClientId google 登录 clientId
     * @param base64Key google 支付 base64 公钥
     */
    public void setClientIdAnd64Key(String mClientId, String base64Key) {
        LogProxy.d(TAG, "setClientIdAnd64Key clientId : " + mClientId + ",base64key:" + base64Key);
        GoogleLoginPlusUtil.getInstance().mClientId = mClientId;
        GooglePayUtils.getInstance().BASE64_PUBLIC_KEY = base64Key;
    }

    /**
     * Google订阅信息查询
     */
    public void querySubsInfo() {
        googlePay.getUnCompleteOrder("");
    }

    /**
     * Collects configuration and applies it to the existing singletons only when build is called;
     * values never set are written as null.
     */
    public static class Builder {
        private String domainUrl;
        private String local;

        //配置外部访问域名地址
        public Builder domainUrl(String domain) {
            this.domainUrl = domain;
            return this;
        }

        //配置外部访问local地址
        public Builder local(String local) {
            this.local = local;
            return this;
        }


        public void build() {
            GoogleHelpSDK.getInstance().local = this.local;
            SDKTools.getInstance().setDomainUrl(this.domainUrl);
        }
    }

    /**
     * SDKParamsTools reads this for the local field of every request map.
     */
    public String getLocal() {
        return local;
    }
}
