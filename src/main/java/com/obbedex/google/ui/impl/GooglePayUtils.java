/*
 * Drives in-app purchases and subscriptions through an IabHelper and hands each bought item to a
 * payment presenter so a server can deliver the product. A new purchase starts with pay(), which
 * asks the presenter to create an order. The presenter's onSuccess then launches the billing flow,
 * and mPurchaseFinishedListener passes the result to notifyServerToSendProductToThirdPart. Once
 * the server confirms delivery, sendProductSuccess consumes in-app items, finishing in
 * mConsumeFinishedListener, or reports other item types at once. getUnCompleteOrder starts a
 * recovery path that queries owned purchases, queues them and replays them one at a time through
 * the same delivery and consume steps, with isSupplyBill, mPurchase and the retry counter shared
 * by both paths.
 */
package com.obbedex.google.ui.impl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.zaltador.collect.tools.AcquisitionTools;
import com.jalvivel.foundation.bean.AppInfoData;
import com.jalvivel.foundation.bean.RechargeOrderDetail;
import com.jalvivel.foundation.utils.DialogUtil;
import com.jalvivel.foundation.utils.ToastUtil;
import com.obbedex.ft_logger.LogProxy;
import com.obbedex.google.app.tools.SDKTools;
import com.obbedex.google.presenter.IPaymentPresenter;
import com.obbedex.google.presenter.impl.PaymentPresenterImpl;
import com.obbedex.google.ui.IGooglePayUtils;
import com.obbedex.google.utils.GoogleUtils;
import com.obbedex.google.utils.QueueLinked;
import com.obbedex.google.utils.google.GooglePayCallBack;
import com.google.pay.utils.google.IabHelper;
import com.google.pay.utils.google.IabResult;
import com.google.pay.utils.google.Inventory;
import com.google.pay.utils.google.Purchase;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 谷歌支付
 */
public class GooglePayUtils implements IGooglePayUtils {

    private static final String TAG = "GooglePayUtils";

    /**
     * 失败重新发送请求
     */
    private final int SEND_PRODUCT_RETRY_COUNT = 3;

    /**
     * Activity from the latest initGooglePay call, used for dialogs, toasts, analytics and
     * launching the purchase flow.
     */
    private Activity activity;
    /**
     * Single shared instance, created lazily by getInstance, so every caller works on the same
     * purchase state.
     */
    private static GooglePayUtils googlePayUtils;

    /**
     * Purchase currently being delivered. Each notifyServerToSendProductToThirdPart call sets it,
     * and retries and sendProductSuccess act on it.
     */
    private Purchase mPurchase;
    /**
     * Most recent subscription purchase seen in an inventory query.
     */
    private Purchase mSubsPurchase;
    /**
     * Item type of the current order; onSuccess sets it and falls back to "inapp" when the
     * presenter gives none.
     */
    private String mType;
    /**
     * If this is empty, the first initGooglePay fills it from AppInfoData. Init stops early while
     * it is still empty.
     */
    public String BASE64_PUBLIC_KEY = "";
    private IabHelper mHelper;
    /**
     * FIFO of recovered purchases waiting for delivery. A null front means the queue is empty, and
     * it is rebuilt only when an inventory query returns at least one purchase.
     */
    private QueueLinked mConsumeDataQueue;
    private GooglePayCallBack mGooglePayCallBack;
    private IPaymentPresenter paymentPresenter = null;

    /**
     * True while recovering unfinished orders; it hides the success log and the failure toast in
     * the consume listener.
     */
    private boolean mIsUnComplete = false;

    /**
     * Pay info of the current order from onSuccess, sent as the developer payload and used as an
     * analytics key.
     */
    private String mPayInfo = "";

    /**
     * Starts true; set true by getUnCompleteOrder and false once a fresh purchase succeeds. It
     * picks analytics labels, whether consuming moves the queue on, and how exhausted retries end.
     */
    private boolean isSupplyBill = true;

    /**
     * Delivery attempts for the current purchase, reset for each new purchase. Attempts are sent
     * at counts 0, 1 and 2; a fourth call at count 3 gives up.
     */
    private int mSendProductCount = 0;
    /**
     * Result map from the presenter's last successful delivery, passed along to onPaySuccess.
     */
    private Map<String, String> mSendProductSuccessResults;
    private static String GOOGLE_SP_FLAG = "google";
    
    /**
     * Synchronized so that concurrent first calls still create only one instance.
     */
    public synchronized static GooglePayUtils getInstance() {
        if (googlePayUtils == null) {
            googlePayUtils = new GooglePayUtils();
        }
        return googlePayUtils;
    }

    /**
     * 集合运行时所需要的支付环境设置
     *
     * @param activity
     * @param callBack
     */
    public void initGooglePay(Activity activity, GooglePayCallBack callBack) {
        // Safe to call more than once: activity and callback are replaced each time, but the
        // presenter and helper are built only on the first successful call, with that call's
        // activity.
        LogProxy.d(TAG, "init google pay");

        this.activity = activity;
        this.mGooglePayCallBack = callBack;

        if (TextUtils.isEmpty(BASE64_PUBLIC_KEY)) {
            BASE64_PUBLIC_KEY = AppInfoData.getGooglePayKey();
        }

        LogProxy.d(TAG, "base64_public_key=" + BASE64_PUBLIC_KEY);

        // Without a key no presenter or helper is created; onSuccess, onActivityResult and
        // getUnCompleteOrder then return early because mHelper is null.
        if (TextUtils.isEmpty(BASE64_PUBLIC_KEY)) {
            LogProxy.e(TAG, "init google pay fail,invalid google pay key,cause by : key is null or key's length is 0");
            return;
        }

        if (paymentPresenter == null) {
            paymentPresenter = new PaymentPresenterImpl(activity,this);
        }

        try {
            // Setup runs asynchronously. A failed setup is only logged and leaves mHelper set, so
            // later calls still go through the helper.
            if (mHelper == null) {
            	
                mHelper = new IabHelper(activity, BASE64_PUBLIC_KEY);
                LogProxy.i(TAG, "new IabHelper failed!");
                mHelper.enableDebugLogging(true);
                mHelper.startSetup(new   IabHelper.OnIabSetupFinishedListener() {
                    public void onIabSetupFinished(IabResult result) {
                        if (!result.isSuccess()) {
                            //初始化服务失败
                            LogProxy.e(TAG, "init fail,Problem setting up In-app Billing: " + result);
                            return;
                        }
                        //初始化成功，将允许用户进行IAB购买动作
                        LogProxy.i(TAG, "int success");
                    }
                });
            }
        } catch (Exception e) {

            e.printStackTrace();
            LogProxy.e(TAG, "startSetup Exception:" + e.getMessage());
        }
    }

    /**
     * Handles the result of the recovery query. In-app purchases are always queued. A subscription
     * is queued only when its order id carries a stored true flag, which is set when delivery of a
     * fresh subscription runs out of retries and cleared when delivery succeeds.
     */
    private IabHelper.QueryInventoryFinishedListener mGotInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
        public void onQueryInventoryFinished(IabResult result,
                                             Inventory inventory) {
            try {
                // A failed query is only reported to analytics, and nothing is queued.
                if (result.isFailure()) {
                    LogProxy.i(TAG, "onQueryInventoryFinished failed : result = " + result.toString() + "&&code = " + result.getResponse());

                    AcquisitionTools.getInstance().collectNetWorkError(activity, "google_pay_queryinventory_api", "115", String.valueOf(result.getResponse()), result.getMessage());
                    return;
                }

                LogProxy.i(TAG, "QueryInventoryFinishedListener search success");

                LogProxy.i(TAG, "QueryInventoryFinishedListener : inventory's size = " + inventory.getAllPurchases().size());

                List<Purchase> list = inventory.getAllPurchases();

                if (list != null) {
                    try {
                        LogProxy.i(TAG, "QueryInventoryFinishedListener : inventory's size = " + list.size());

                        // An empty inventory leaves any earlier queue untouched; a non-empty one
                        // replaces it with a new queue.
                        if (list.size() > 0) {
                            mConsumeDataQueue = new QueueLinked();
                            for (Purchase purchase : list) {
                                String itemType = purchase.getItemType();
                                LogProxy.d(TAG, "QueryInventoryFinishedListener purchase.getOriginalJson" + purchase.getOriginalJson());
                                if (itemType.equals("inapp")) {
                                    collectSupply(purchase);
                                } else if (itemType.equals("subs")) {
                                    mSubsPurchase = purchase;
                                    if (GoogleUtils.getBooleanValue(activity, mSubsPurchase.getOrderId(), false)) {
                                        collectSupply(purchase);
                                    }
                                }
                            }

                            // Only the first queued purchase is sent here. The rest follow from
                            // the consume listener or from the retry-exhausted branch.
                            sendNextProductRequest();
                        }

                    } catch (Exception e) {

                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {

                e.printStackTrace();
            }
        }
    };

    /**
     * 补单 put收集数据 list中数据 收集到队列中
     *
     * @param purchase
     */
    private void collectSupply(Purchase purchase) {
        // The purchase is queued before the analytics calls, so an encoding failure below never
        // drops it from recovery.
        mConsumeDataQueue.enqueue(purchase);


        try {
            String jsonstr = purchase.toString();
            String jsonstrUtf8 = URLEncoder.encode(jsonstr, "UTF-8");
            LogProxy.d(TAG, "purchase jsonstr utf8:" + jsonstrUtf8);
            AcquisitionTools.getInstance().collectRechargeBehavior(activity, "supplement", "1", purchase.getOrderId() + "," + purchase.getItemType());
            AcquisitionTools.getInstance().collectNetWorkError(activity, purchase.getOrderId() + "," + purchase.getItemType(), "114", "", jsonstrUtf8);
        } catch (UnsupportedEncodingException e) {

            e.printStackTrace();
        }
    }

    /**
     * 发送补单后产品请求
     */
    private void sendNextProductRequest() {
        // Each dequeued purchase gets a fresh counter, so every recovered order has its own three
        // delivery attempts.
        if (mConsumeDataQueue != null && mConsumeDataQueue.front != null) {
            mSendProductCount = 0;
            Purchase purchase = (Purchase) mConsumeDataQueue.dequeue();
            notifyServerToSendProductToThirdPart(purchase);
            AcquisitionTools.getInstance().collectRechargeBehavior(activity, "supplement", "2", purchase.getOrderId() + "," + purchase.getItemType());
        }
    }

    /**
     * Any message posted here starts an inventory query on the main thread, whichever thread
     * called getUnCompleteOrder.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            try {
                Log.i(TAG, "get uncompleteorder start");
                mHelper.queryInventoryAsync(false, null, null, mGotInventoryListener);
            } catch (Exception e) {
                e.printStackTrace();
                Log.i(TAG, "get uncompleteorder exception");
            }
        }
    };

    /**
     * 消耗订单完成后的回调
     */
    private IabHelper.OnConsumeFinishedListener mConsumeFinishedListener = new IabHelper.OnConsumeFinishedListener() {
        // During recovery the next queued purchase is sent before this result is checked, so a
        // failed consume still lets the queue move on.
        public void onConsumeFinished(Purchase purchase, IabResult result) {
            if (isSupplyBill) {
                sendNextProductRequest();
            }

            try {
                // Consume succeeded: analytics use the fresh-purchase or recovery label, then the
                // callback gets the purchase plus the last delivery result map.
                if (result.isSuccess()) {
                    if (!isSupplyBill) {
                        AcquisitionTools.getInstance().collectRechargeBehavior(activity, "zhifu", "6", purchase.getOrderId());
                    } else {
                        AcquisitionTools.getInstance().collectRechargeBehavior(activity, "supplement", "4", purchase.getOrderId());
                    }

                    LogProxy.d(TAG, "ConsumeFinishedListener notify google success" + " order id = " + purchase.getOrderId());

                    if (!mIsUnComplete) {
                        LogProxy.d(TAG, "Recharge Success!");
                    }
                    LogProxy.d(TAG, "consume purchase success," + mSendProductSuccessResults.toString());
                    mGooglePayCallBack.onPaySuccess(purchase,mSendProductSuccessResults);
                } else {
                    LogProxy.e(TAG, "ConsumeFinishedListener notify google fail:" + result.getMessage());
                    AcquisitionTools.getInstance().collectNetWorkError(activity, mPurchase != null ? mPurchase.getOrderId() : "", "113", String.valueOf(result.getResponse()), result != null ? result.getMessage() : "");
                    mGooglePayCallBack.onPayError(result != null ? result.getMessage() : "");

                    if (!mIsUnComplete) {
                        ToastUtil.showMessage(activity, "Recharge Failed!");
                    }
                }
            } catch (Exception e) {

                e.printStackTrace();
                AcquisitionTools.getInstance().collectNetWorkError(activity, mPurchase != null ? mPurchase.getOrderId() : "", "113", "", e.getMessage());
                mGooglePayCallBack.onPayError(e.getMessage());

            } finally {
                // After a fresh purchase the progress dialog always closes. During recovery it
                // closes only when the queue is empty or missing, so it stays up until the last
                // replayed order returns.
                if (isSupplyBill) {
                    if (mConsumeDataQueue != null) {
                        if (mConsumeDataQueue.front == null) {
                            DialogUtil.dismissProgressDialog(); //  在最后一个补单状态回来后，关闭进度条
                        }
                    } else {
                        DialogUtil.dismissProgressDialog();
                    }
                } else {
                    DialogUtil.dismissProgressDialog();
                }
            }
        }
    };

    /**
     * 处理支付页面返回结果
     *
     * @param requestCode
     * @param resultCode
     * @param intent
     */
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // The host activity must forward its results here so the helper can finish the purchase
        // flow and call mPurchaseFinishedListener.
        LogProxy.d(TAG, "onActivityResult:" + requestCode + "," + resultCode);

        if (mHelper == null) return;

        try {
            mHelper.handleActivityResult(requestCode, resultCode, intent);
        } catch (Exception e) {
            LogProxy.e(TAG, "onActivityResult google pay exception:" + e.getMessage());
            e.printStackTrace();
        }
    }

    private IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
        /**
         * 购买完成回调
         *
         * @param result
         * @param purchase
         */
        public void onIabPurchaseFinished(IabResult result, Purchase purchase) {

            // Returns with no callback once onDestroy has disposed the helper.
            if (mHelper == null) return;

            LogProxy.d(TAG, "purchase finished ,payInfo:" + mPayInfo);

            try {
                RechargeOrderDetail orderDetail = SDKTools.getInstance().getRechargeOrderDetail();
                if (result.isFailure()) { //购买失败或取消

                    // A cancel from either the helper or the billing service is reported as a
                    // cancel, and only onPayCancel is called.
                    if (IabHelper.IABHELPER_USER_CANCELLED == result.getResponse() | IabHelper.BILLING_RESPONSE_RESULT_USER_CANCELED == result.getResponse()) {

                        Map<String, String> map1 = new HashMap<>();
                        map1.put("ext3", orderDetail != null ? orderDetail.getAppOrderNumber() : "");
                        AcquisitionTools.getInstance().collectNetWorkError(activity, mPayInfo + "," + mType, "111", String.valueOf(result.getResponse()), "cancel payment", map1);

                        mGooglePayCallBack.onPayCancel();
                        LogProxy.i(TAG, "payment error : user cancel the operation!");
                        return;
                    }
                    LogProxy.i(TAG, "OnIabPurchaseFinishedListener : IabResult failed !");
                    LogProxy.i(TAG, "OnIabPurchaseFinishedListener : IabResult.getMessage = " + result.getMessage());
                    LogProxy.i(TAG, "OnIabPurchaseFinishedListene+r : IabResult.getResponse = " + result.getResponse());

                    String appOrderNumber = orderDetail != null ? orderDetail.getAppOrderNumber() : "";

                    Map<String, String> map1 = new HashMap<>();
                    map1.put("ext3", appOrderNumber);
                    AcquisitionTools.getInstance().collectNetWorkError(activity, mPayInfo + "," + mType, "116", String.valueOf(result.getResponse()), result.getMessage(), map1);

                    mGooglePayCallBack.onPayError(result.getMessage());
                    if (result.getResponse() == 2) {
                        LogProxy.i(TAG, "wifi is not connected !");
                    }

                    // The item is still owned, so a recovery query is started to deliver and
                    // consume it; onPayError has already been called above.
                    if (result.getResponse() == IabHelper.BILLING_RESPONSE_RESULT_ITEM_ALREADY_OWNED) { // 重新查询未完成订单
                        DialogUtil.showProgressDialog(activity);
                        getUnCompleteOrder("");
                    }
                    return;
                } else {
                    LogProxy.i(TAG, "mPurchaseFinishedListener Purchase successful  purchase order id = " + purchase.getOrderId() + ",sku=" + purchase.getSku());

                    // Switches to fresh-purchase mode and resets the counter before the first
                    // delivery attempt, so the consume and retry branches act as a new purchase.
                    isSupplyBill = false;
                    mSendProductCount = 0;
                    DialogUtil.showProgressDialog(activity);
                    AcquisitionTools.getInstance().collectRechargeBehavior(activity, "zhifu", "4", mPayInfo + "," + purchase.getOrderId() + "," + mType);
                    notifyServerToSendProductToThirdPart(purchase);
                }
            } catch (Exception e) {

                e.printStackTrace();

                mGooglePayCallBack.onPayError("pay exception");
                AcquisitionTools.getInstance().collectNetWorkError(activity, mPayInfo + "," + mType, "116", String.valueOf(result.getResponse()), e.getMessage());
            }
        }

        /**
         * Verifies the developer payload of a purchase.
         *
         * @param p
         * @return
         */
        private boolean verifyDeveloperPayload(Purchase p) {
            // Returns true only when the payload equals the current mPayInfo; a null payload gives
            // false.
            String payload = p.getDeveloperPayload();

            return payload != null && payload.equals(mPayInfo) ? true : false;
        }
    };

    /**
     * Builds a JSON string from the purchase fields by plain concatenation, with every value
     * quoted as a string, and sends it to the presenter. sendProductRequestFailed calls back in
     * here for each retry, and the counter ends the loop.
     */
    private void notifyServerToSendProductToThirdPart(Purchase purchase) {
        mPurchase = purchase;
        LogProxy.d(TAG, "notifyServerToSendProductToThirdPart:" + "send product count:" + mSendProductCount + ",isSupplyBill:" + isSupplyBill);
        LogProxy.d(TAG, "purchase info:" + purchase.toString());
        if (mSendProductCount < SEND_PRODUCT_RETRY_COUNT) {
            String originalJson = "{"
                    + "\"orderId\":\"" + purchase.getOrderId() + "\","
                    + "\"packageName\":\"" + purchase.getPackageName() + "\","
                    + "\"productId\":\"" + purchase.getSku() + "\","
                    + "\"purchaseTime\":\"" + purchase.getPurchaseTime() + "\","
                    + "\"purchaseState\":\"" + purchase.getPurchaseState() + "\","
                    + "\"purchaseToken\":\"" + purchase.getToken()
                    + "\"}";

            paymentPresenter.sendProduct(activity,originalJson, purchase.getOrderId(), purchase.getItemType());
            mSendProductCount++;
        } else {
            // Retries are used up during recovery: if more purchases are queued the next one is
            // sent, otherwise the progress dialog closes.
            if (isSupplyBill) {
                if (mConsumeDataQueue != null) {
                    if (mConsumeDataQueue.front == null) {
                        DialogUtil.dismissProgressDialog(); //  没了新补单了 关闭弹框
                    } else {
                        sendNextProductRequest();
                    }
                } else {
                    DialogUtil.dismissProgressDialog();
                }
                LogProxy.d(TAG, "notifyServerToSendProductToThirdPart:send product failed!");
            } else {
                // Retries are used up for a fresh purchase: the error reaches the callback, and a
                // subscription order is flagged so a later recovery query will try its delivery
                // again.
                onError("send product failed!");

                if (mPurchase.getItemType().equals("subs")) {
                    GoogleUtils.setBooleanValue(activity, mPurchase.getOrderId(), true);
                }
            }

        }
    }

    @Override
    public void onSuccess(String productId, String payInfo,String itemType ) {

        if (!"".equals(payInfo)) {
            mType = itemType;
            if(TextUtils.isEmpty(mType)){
                mType = "inapp" ;
            }
            AcquisitionTools.getInstance().collectRechargeBehavior(activity, "zhifu", "2", payInfo + "," + mType);
            DialogUtil.dismissProgressDialog();

            mPayInfo = payInfo;
            mIsUnComplete = false;
            try {
                if (mHelper == null) {
                    LogProxy.d(TAG, "mHelper is null!");
                    return;
                }
                AcquisitionTools.getInstance().collectRechargeBehavior(activity, "zhifu", "3", payInfo + "," + mType);
                // 60606 is the request code for this flow; onActivityResult passes results to the
                // helper, which matches them against it.
                mHelper.launchPurchaseFlow(activity, productId, mType, null, 60606, mPurchaseFinishedListener, mPayInfo);
            } catch (Exception e) {
                e.printStackTrace();
                // Clears the helper's in-progress async marker so that a failed launch does not
                // block later helper operations.
                mHelper.flagEndAsync();
                LogProxy.e(TAG, "launchPurchaseFlow exception:" + e.getMessage());
             
            }
        }
    }

    /**
     * 创建订单并支付
     */
    public void pay() {
        // Exceptions from order creation are only logged; the caller gets no error callback from
        // this path.
        if (mHandler == null) {
            LogProxy.i(TAG, "google pay fail:IabHelper is null");
            return;
        }
        try {
            createOrder();
        } catch (Exception e) {

            e.printStackTrace();
            Log.i(TAG, "mHelper 执行异常");
        }
    }

    @Override
    public void sendProductSuccess(Map<String, String> map) {
        try {
            LogProxy.i(TAG, "callback success data:" + map.toString());
            mSendProductSuccessResults = map;
            if (!isSupplyBill) {
                AcquisitionTools.getInstance().collectRechargeBehavior(activity, "zhifu", "5", mPayInfo + "," + mPurchase.getOrderId() + "," + mPurchase.getItemType());
            } else {
                AcquisitionTools.getInstance().collectRechargeBehavior(activity, "supplement", "3", mPurchase.getOrderId() + "," + mPurchase.getItemType());
            }

            if (mPurchase.getItemType().equals("inapp")) {
                mHelper.consumeAsync(mPurchase, mConsumeFinishedListener);
            } else {
                DialogUtil.dismissProgressDialog();
                GoogleUtils.deleteBooleanValue(activity, mPurchase.getOrderId());
                mGooglePayCallBack.onPaySuccess(mPurchase,mSendProductSuccessResults);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 发货请求失败后重试
     */
    public void sendProductRequestFailed(String code, String payInfo) {
        LogProxy.d(TAG, "failed REQUEST_GOOGLE_PAY_CALLBACK ");
        if (mPurchase != null) {
            notifyServerToSendProductToThirdPart(mPurchase);
            RechargeOrderDetail orderDetail = SDKTools.getInstance().getRechargeOrderDetail();

            Map<String, String> map1 = new HashMap<>();
            map1.put("ext3", this.mPurchase != null ? mPurchase.getOrderId() + "," + mPurchase.getItemType() : "");
            AcquisitionTools.getInstance().collectNetWorkError(activity, payInfo, "112", code, orderDetail != null ? orderDetail.getAppOrderNumber() : "", map1);
        }
    }

    @Override
    public void onError(String error) {
        DialogUtil.dismissProgressDialog();
        ToastUtil.showMessage(activity, error);
        mGooglePayCallBack.onPayError(error);
    }

    /**
     * Starts a new purchase; the presenter answers through onSuccess or onError.
     */
    public void createOrder() {
        paymentPresenter.createOrder(activity);
    }

    /**
     * Once the helper is disposed and cleared, listeners and entry points that check mHelper
     * return early until initGooglePay builds a new one.
     */
    public void onDestroy() {
        try {
            if (mHelper != null) {
                mHelper.dispose();
                mHelper = null;
            }
        } catch (Exception e) {

            e.printStackTrace();
            Log.i("BJMEngine", "googlepay destroy exception");
        }
    }

    /**
     * 补单
     */
    public void getUnCompleteOrder(String flag) {
        // Both flags switch to recovery mode before the query is posted; they change even when no
        // query is posted because the helper is missing.
        isSupplyBill = true;
        mIsUnComplete = true;
        if (mHandler != null && mHelper != null) {
            mHandler.sendEmptyMessage(0);
        }
    }

    /**
     * Returns an empty list when no helper exists; otherwise the helper's result is returned as
     * is.
     */
    public List<String> getSkuDetails(Context context, String itemType, ArrayList<String> skus) {
        List<String> detaills = new ArrayList<>();
        if (mHelper != null) {
            detaills = mHelper.getAllSkuDetailsList(context, itemType, skus);
        }
        return detaills;
    }

}
