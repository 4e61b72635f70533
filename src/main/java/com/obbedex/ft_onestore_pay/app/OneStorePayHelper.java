/*
 * Runs in-app purchases through the store's PurchaseClient and checks each one with a game server
 * before consuming it. initOneStore connects the client and checks billing support. oneStorePay
 * then asks the payment presenter to create an order, and createOrderSuccess starts the purchase
 * flow with that order number as payload. A verified purchase is sent to the server through the
 * presenter, with up to three attempts through sendProductFailed, and sendProductSuccess consumes
 * it and reports onPaySuccess. loadPurchase feeds unconsumed purchases through the same path one
 * at a time from a queue, and the shared isSupplyBill flag decides whether errors are shown to the
 * user or only logged.
 */
package com.obbedex.ft_onestore_pay.app;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.zaltador.collect.tools.AcquisitionTools;
import com.jalvivel.foundation.bean.AppGameInfo;
import com.jalvivel.foundation.bean.AppInfoData;
import com.jalvivel.foundation.bean.RechargeOrderDetail;
import com.jalvivel.foundation.utils.DialogUtil;
import com.jalvivel.foundation.utils.ToastUtil;
import com.obbedex.ft_logger.LogProxy;
import com.obbedex.ft_onestore_pay.R;
import com.obbedex.ft_onestore_pay.event.OneStorePayCallBack;
import com.obbedex.ft_onestore_pay.presenter.IPaymentPresenter;
import com.obbedex.ft_onestore_pay.presenter.impl.PaymentPresenterImpl;
import com.obbedex.ft_onestore_pay.utils.OneStoreUtils;
import com.jalvivel.foundation.utils.queen.QueueLinked;
import com.onestore.iap.api.IapEnum;
import com.onestore.iap.api.IapResult;
import com.onestore.iap.api.ProductDetail;
import com.onestore.iap.api.PurchaseClient;
import com.onestore.iap.api.PurchaseData;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * One process-wide instance holds all fields below, so the purchase, retry and replay flows share
 * this state; initOneStore must run first, and most methods return early while mPurchaseClient is
 * still null.
 */
public class OneStorePayHelper {

    private static final String TAG = OneStorePayHelper.class.getCanonicalName();

    /**
     * A new client is built on each initOneStore call with the public key current at that moment.
     */
    private PurchaseClient mPurchaseClient;
    /**
     * Caps server delivery attempts per purchase: a send happens while sendProductCount is 0, 1 or
     * 2, so each purchase gets three sends and the fourth entry, at count 3, gives up.
     */
    private final int SEND_PRODUCT_RETRY_COUNT = 3;
    /**
     * One_Store_Pay publickey
     */
    private String mOneStorePayPublicKey;
    /**
     * Activity from initOneStore, used for client calls, the presenter, dialogs, toasts and string
     * resources.
     */
    private Activity mContext;
    private static OneStorePayHelper oneStorePayHelper;
    /**
     * Kept by oneStorePay so createOrderSuccess can start the purchase once the order number
     * exists.
     */
    private String mProductId;
    /**
     * one store登录requestcode
     */
    private static final int LOGIN_REQUEST_CODE = 1001;
    /**
     * one store充值requestcode
     */
    private static final int PURCHASE_REQUEST_CODE = 2001;
    /**
     * one store初始化支付监听器
     */
    private OneStorePayCallBack mOneStorePayCallBack;
    /**
     * one store是否初始化成功过
     */
    private boolean isSupportOneStore = false;
    /**
     * one store当前调用的版本
     */
    private int IAP_API_VERSION = 5;
    /**
     * one store支付服务
     */
    private IPaymentPresenter paymentPresenter;
    /**
     * one store发货结果
     */
    private Map<String, String> sendProductParams;
    /**
     * 是否已创建one store订单
     */
    private boolean isAfterCreateOrder = false;
    /**
     * one store是否为补单调用
     */
    private boolean isSupplyBill = true;
    /**
     * one store当前发货的次数
     */
    private int sendProductCount = 0;
    /**
     * 发货数据临时缓存
     */
    private PurchaseData mPurchaseData;
    /**
     * 消费队列
     */
    private QueueLinked mConsumeDataQueue;
    /**
     * 支付金额
     */
    private String mMoney = "";
    /**
     * 支付单号
     */
    private String mPayInfo = "";

    /**
     * Lazily creates the shared helper; the second null check inside the lock stops two threads
     * that both saw null from building two instances.
     */
    public static OneStorePayHelper getInstance(){
        if(oneStorePayHelper ==null){
            synchronized (OneStorePayHelper.class){
                if(oneStorePayHelper ==null){
                    oneStorePayHelper =new OneStorePayHelper();
                }
            }
        }

        return oneStorePayHelper;
    }

    /**
     * 初始化one store支付
     * @param activity
     */
    public void initOneStore(Activity activity, OneStorePayCallBack payCallBack){
        LogProxy.d(TAG,"one init");
        this.mContext = activity;
        this.mOneStorePayCallBack = payCallBack;
        // A key already set through set64Key is kept; AppInfoData is read only when no key has
        // been set.
        if(TextUtils.isEmpty(mOneStorePayPublicKey)){
            mOneStorePayPublicKey = AppInfoData.getOneStorePayKey();

        }
        LogProxy.d(TAG,"onestore public key:"+mOneStorePayPublicKey);
        mPurchaseClient = new PurchaseClient(activity, mOneStorePayPublicKey);
        // The presenter is created once and kept across later initOneStore calls, while the client
        // above is rebuilt each time.
        if(paymentPresenter==null){
            paymentPresenter = new PaymentPresenterImpl(mContext);
        }
        // Connecting is asynchronous, so billing support is checked only in onConnected;
        // isSupplyBill starts true, so unless oneStorePay ran earlier a success here creates no
        // order.
        mPurchaseClient.connect(new PurchaseClient.ServiceConnectionListener() {
            @Override

            public void onConnected() {
                LogProxy.d(TAG,"service connected");
                checkBillingSupported();
            }

            @Override
            public void onDisconnected() {
                LogProxy.d(TAG,"current onestore onDisconnected");
            }

            @Override
            public void onErrorNeedUpdateException() {
                LogProxy.d(TAG,"current onestore need onErrorNeedUpdateException");
            }
        });
    }

    /**
     * one store支付
     * @param productId
     */
    public void oneStorePay(String productId,String money){
        LogProxy.d(TAG,"onestore pay,create order");
        // Marks a user-started purchase, so billing callbacks create the order and errors reach
        // the user as a toast instead of only the log.
        isSupplyBill = false;
        this.mProductId = productId;

        // onPause clears isSupportOneStore, so after the app was in the background the client
        // reconnects and checkBillingSupported creates the order once support is confirmed;
        // otherwise the order is created at once.
        if(!isSupportOneStore){
            mPurchaseClient.connect(new PurchaseClient.ServiceConnectionListener() {

                @Override
                public void onConnected() {
                    LogProxy.d(TAG, "service connected");
                    checkBillingSupported();
                }

                @Override
                public void onDisconnected() {
                    printError("ServiceConnectionListener", "", "Service disconnected");
                }

                @Override
                public void onErrorNeedUpdateException() {
                    printError("ServiceConnectionListener", "", "Service onErrorNeedUpdateException");
                    // Starts the library's update-or-install flow from the stored activity.
                    PurchaseClient.launchUpdateOrInstallFlow(mContext);
                }
            }
            );
        }else{
            paymentPresenter.createOrder(mContext);
        }

    }


    /**
     * Asks the client whether billing at API version 5 is available; on success it records support
     * and, only for a user-started purchase with a non-empty server id, creates the order, so an
     * empty server id ends the purchase here with no order and no error.
     */
    public void checkBillingSupported() {
        LogProxy.d(TAG,"checkBillingSupported()");
        if (mPurchaseClient == null) {
            LogProxy.d(TAG,"PurchaseClient is not initialized");
            return;
        }

        mPurchaseClient.isBillingSupportedAsync(IAP_API_VERSION, new PurchaseClient.BillingSupportedListener() {

            @Override
            public void onSuccess() {
                LogProxy.d(TAG,"checkBillingSupported success");
                // Set before the order branch, so later oneStorePay calls skip the reconnect until
                // onPause clears it again.
                isSupportOneStore = true;
                LogProxy.d(TAG,"checkBillingSupported sid:"+AppGameInfo.getInstance().getServerId());
                if(!isSupplyBill && !TextUtils.isEmpty(AppGameInfo.getInstance().getServerId())){
                    paymentPresenter.createOrder(mContext);
                }
            }

            @Override
            public void onError(IapResult result) {
                // Replays are only logged and sent to the callback, while user purchases also get
                // a toast through showError.
                if(isSupplyBill){
                    printError("BillingSupportedListener", String.valueOf(result.getCode()), result.getDescription());
                }else{
                    showError("BillingSupportedListener", String.valueOf(result.getCode()), result.getDescription());
                }
                // A need-login result during a user purchase starts the login flow, whose result
                // comes back under LOGIN_REQUEST_CODE in onActivityResult; nothing here restarts
                // the purchase after login.
                if(!isSupplyBill && !TextUtils.isEmpty(AppGameInfo.getInstance().getServerId()) && IapResult.RESULT_NEED_LOGIN == result ){
                    loadLoginFlow();
                }
            }

            @Override
            public void onErrorRemoteException() {
                printError("BillingSupportedListener", "", "onErrorRemoteException");
            }

            @Override
            public void onErrorSecurityException() {
                printError("BillingSupportedListener", "", "onErrorSecurityException");
            }

            @Override
            public void onErrorNeedUpdateException() {
                printError("BillingSupportedListener", "", "onErrorNeedUpdateException");
            }
        });
    }

    /**
     * Opens the login screen under LOGIN_REQUEST_CODE; success is only logged, and each failure
     * goes through printError, so the callback gets onPayError.
     */
    public void loadLoginFlow() {
        LogProxy.d(TAG,"call loadLoginFlow()");
        if (mPurchaseClient == null) {
            LogProxy.d(TAG,"PurchaseClient is not initialized");
            return;
        }

        mPurchaseClient.launchLoginFlowAsync(IAP_API_VERSION, mContext, LOGIN_REQUEST_CODE, new PurchaseClient.LoginFlowListener() {
            @Override
            public void onSuccess() {
                LogProxy.d(TAG,"launchLoginFlowAsync onSuccess");
            }

            @Override
            public void onError(IapResult result) {
                printError("LoginFlowListener", String.valueOf(result.getCode()), result.getDescription());
            }

            @Override
            public void onErrorRemoteException() {
                printError("LoginFlowListener", "", "onErrorRemoteException");
            }

            @Override
            public void onErrorSecurityException() {
                printError("LoginFlowListener", "", "onErrorSecurityException");
            }

            @Override
            public void onErrorNeedUpdateException() {
                printError("LoginFlowListener", "", "onErrorNeedUpdateException");
                updateOrInstallOneStoreService();
            }
        });
    }



    /**
     * 补单
     * @param productType
     */
    public void loadPurchase(IapEnum.ProductType productType) {
        // The shared flag switches to replay mode before the null check, so even an early return
        // leaves later errors logged rather than shown as toasts.
        isSupplyBill = true;
        LogProxy.i(TAG, "queryPurchasesAsync, productType - " +productType.getType());
        if (mPurchaseClient == null) {
            LogProxy.d(TAG,"PurchaseClient is not initialized");
            return;
        }

        mPurchaseClient.queryPurchasesAsync(IAP_API_VERSION, productType.getType(), new PurchaseClient.QueryPurchaseListener() {
            @Override
            public void onSuccess(List<PurchaseData> purchaseDataList, String productType) {
                LogProxy.d(TAG,"queryPurchasesAsync onSuccess, " + purchaseDataList.toString());
                // Only in-app results are replayed, and each successful query builds a new queue,
                // dropping whatever an earlier replay left behind.
                if(IapEnum.ProductType.IN_APP.getType().equalsIgnoreCase(productType) && purchaseDataList != null){
                    mConsumeDataQueue  =new QueueLinked();
                    try {
                        if (purchaseDataList.size() > 0) {
                            LogProxy.d(TAG,"supply bill list size:"+purchaseDataList.size());
                            for (PurchaseData purchaseData : purchaseDataList) {
                                mConsumeDataQueue.enqueue(purchaseData);
                                // The purchase JSON is URL-encoded as UTF-8 only for the log and
                                // the collection report; the queue keeps the original PurchaseData
                                // objects.
                                String jsonstrutf8= URLEncoder.encode(purchaseData.getPurchaseData(),"UTF-8");
                                LogProxy.d(TAG,"purchase jsonstr utf8:"+jsonstrutf8);
                                AcquisitionTools.getInstance().collectNetWorkError(mContext, purchaseData.getOrderId(), "114","", jsonstrutf8);
                            }
                            // Starts the chain with the first queued purchase; the next one is
                            // taken only after this one reaches a consume result, an invalid
                            // signature or its last retry, so one replayed purchase is in flight
                            // at a time.
                            sendSupplyBillRequest();
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(IapResult result) {
                LogProxy.d(TAG,"queryPurchasesAsync code:"+result.getCode()+",msg:"+result.getDescription());
                // Query failures are only reported to the collector, and no callback fires, so a
                // failed replay ends here.
                AcquisitionTools.getInstance().collectNetWorkError(mContext, "google_pay_queryinventory_api", "115", String.valueOf(result.getCode()), result.getDescription());
            }

            @Override
            public void onErrorRemoteException() {
                LogProxy.d(TAG,"queryPurchasesAsync,onErrorRemoteException");
                AcquisitionTools.getInstance().collectNetWorkError(mContext, "google_pay_queryinventory_api", "115", "", "queryPurchasesAsync,onErrorRemoteException");
            }

            @Override
            public void onErrorSecurityException() {
                LogProxy.d(TAG,"queryPurchasesAsync,onErrorSecurityException");
                AcquisitionTools.getInstance().collectNetWorkError(mContext, "google_pay_queryinventory_api", "115", "", "queryPurchasesAsync,onErrorSecurityException");
            }

            @Override
            public void onErrorNeedUpdateException() {
                LogProxy.d(TAG,"queryPurchasesAsync,onErrorNeedUpdateException");
                AcquisitionTools.getInstance().collectNetWorkError(mContext, "google_pay_queryinventory_api", "115", "", "queryPurchasesAsync,onErrorNeedUpdateException");
            }
        });
    }

    /**
     * 触发补单请求
     */
    private void sendSupplyBillRequest(){
        // Each purchase taken from the queue starts with a fresh retry count; an empty queue ends
        // the replay with no further call.
        if(mConsumeDataQueue!=null && mConsumeDataQueue.getFront() != null){
            sendProductCount = 0;
            notifyServerToSendProductToOneStore((PurchaseData) mConsumeDataQueue.dequeue());
        }
    }

    /**
     * one store商品数据加载
     * @param productType
     * @param productList
     */
    public void queryProductsAsync(IapEnum.ProductType productType,ArrayList<String> productList) {
        // Fetches details for the given product ids, but the result is only logged; nothing is
        // stored or handed back to the caller.
        LogProxy.d(TAG,"call queryProductsAsync");
        if (mPurchaseClient == null) {
            LogProxy.d(TAG,"PurchaseClient is not initialized");
            return;
        }

        mPurchaseClient.queryProductsAsync(IAP_API_VERSION, productList, productType.getType(), new PurchaseClient.QueryProductsListener() {
            @Override
            public void onSuccess(List<ProductDetail> productDetails) {
                Log.d(TAG, "queryProductsAsync onSuccess, " + productDetails.toString());
            }

            @Override
            public void onError(IapResult result) {
                printError("QueryProductsListener", String.valueOf(result.getCode()), result.getDescription());
            }

            @Override
            public void onErrorRemoteException() {
                printError("QueryProductsListener", "", "onErrorRemoteException");
            }

            @Override
            public void onErrorSecurityException() {
                printError("QueryProductsListener", "", "onErrorSecurityException");
            }

            @Override
            public void onErrorNeedUpdateException() {
                printError("QueryProductsListener", "", "onErrorNeedUpdateException");
                updateOrInstallOneStoreService();
            }
        });
    }

    /**
     * 创建订单成功one store回调
     * @param orderNumber
     */
    public void createOrderSuccess(String orderNumber){
        LogProxy.d(TAG,"create order success,payinfo:"+orderNumber);
        // The flag lets onResume close the progress dialog if the user comes back before a
        // purchase success has cleared it.
        isAfterCreateOrder = true;
        // Always starts as an in-app product, using the product id that oneStorePay saved.
        lauchOneStorePay(orderNumber,mProductId, IapEnum.ProductType.IN_APP);
    }

    private void updateOrInstallOneStoreService(){
        // Starts the library's update-or-install flow from the stored activity.
        PurchaseClient.launchUpdateOrInstallFlow(mContext);
    }


    /**
     * one store充值
     * @param payInfo
     * @param productId
     * @param productType
     */
    public void lauchOneStorePay(String payInfo, String productId, IapEnum.ProductType productType) {

        LogProxy.d(TAG,"onestore pay,payinfo: "+payInfo+"productId:"+productId+" productType: "+productType.getType());
        if (mPurchaseClient == null) {
            Log.d(TAG, "PurchaseClient is not initialized");
            return;
        }
        // The order number is kept for the error reports below and saved through OneStoreUtils
        // before the flow starts; it is also passed as the payload argument of the purchase
        // request.
        mPayInfo = payInfo;
        OneStoreUtils.savePayloadString(mContext,payInfo);

        // Runs under PURCHASE_REQUEST_CODE, the request code that onActivityResult checks for
        // purchase results.
        mPurchaseClient.launchPurchaseFlowAsync(IAP_API_VERSION, mContext, PURCHASE_REQUEST_CODE,
                productId, "", productType.getType(), payInfo, "",  false, new PurchaseClient.PurchaseFlowListener() {
                    @Override
                    public void onSuccess(PurchaseData purchaseData) {
                        LogProxy.d(TAG,"launchPurchaseFlowAsync onSuccess, " + purchaseData.toString());
                        mPurchaseData = purchaseData;
                        // Cleared first so a later onResume leaves the progress dialog shown below
                        // open while delivery runs.
                        isAfterCreateOrder = false;
                        // Checks the signature with the stored public key;
                        // notifyServerToSendProductToOneStore checks it again before every send.
                        boolean validPurchase = OneStoreUtils.verifyPurchase(mOneStorePayPublicKey,purchaseData.getPurchaseData(),purchaseData.getSignature());
                        LogProxy.d(TAG,"onSuccess() :: verifyPurchase "+validPurchase);
                        if(validPurchase){
                            // Reset so this purchase gets all three delivery attempts.
                            sendProductCount = 0;
                            DialogUtil.showProgressDialog(mContext);
                            notifyServerToSendProductToOneStore(purchaseData);
                        }else{
                            // The report key joins the order number with the app order number when
                            // an order detail exists, and with an empty string otherwise.
                            RechargeOrderDetail order = SDKTools.getInstance().getRechargeOrderDetail();
                            AcquisitionTools.getInstance().collectNetWorkError(mContext,mPayInfo+","+(order!=null?order.getAppOrderNumber():""), "116","", "payment fail,validPurchase vaild error");
                            showError("launchPurchaseFlowAsync", "","payment fail,validPurchase vaild error");
                        }


                    }

                    @Override
                    public void onError(IapResult result) {
                        RechargeOrderDetail order = SDKTools.getInstance().getRechargeOrderDetail();
                       // A user cancel is reported under a different code, with only the order
                       // number as key; in both cases showError then sends onPayError.
                       if(result.equalCode(IapResult.RESULT_USER_CANCELED.getCode())){
                            AcquisitionTools.getInstance().collectNetWorkError(mContext,mPayInfo,"111", "",order!=null?order.getAppOrderNumber():"");
                       }else{
                           AcquisitionTools.getInstance().collectNetWorkError(mContext,mPayInfo+","+(order!=null?order.getAppOrderNumber():""), "116", String.valueOf(result.getCode()), result.getDescription());
                       }
                        showError("launchPurchaseFlowAsync", String.valueOf(result.getCode()), result.getDescription());
                    }

                    @Override
                    public void onErrorRemoteException() {
                        RechargeOrderDetail order = SDKTools.getInstance().getRechargeOrderDetail();
                        AcquisitionTools.getInstance().collectNetWorkError(mContext,mPayInfo+","+(order!=null?order.getAppOrderNumber():""),"116", "", "payment fail,onErrorRemoteException");
                        showError("launchPurchaseFlowAsync", "", "payment fail,onErrorRemoteException");
                    }

                    @Override
                    public void onErrorSecurityException() {
                        RechargeOrderDetail order = SDKTools.getInstance().getRechargeOrderDetail();
                        AcquisitionTools.getInstance().collectNetWorkError(mContext,mPayInfo+","+(order!=null?order.getAppOrderNumber():""),"116","", "payment fail,onErrorSecurityException");
                        showError("launchPurchaseFlowAsync", "", "payment fail,onErrorSecurityException");
                    }

                    @Override
                    public void onErrorNeedUpdateException() {
                        RechargeOrderDetail order = SDKTools.getInstance().getRechargeOrderDetail();
                        AcquisitionTools.getInstance().collectNetWorkError(mContext,mPayInfo+","+(order!=null?order.getAppOrderNumber():""),"116", "", "payment fail,onErrorNeedUpdateException");
                        showError("launchPurchaseFlowAsync", "", "payment fail,onErrorNeedUpdateException");
                        updateOrInstallOneStoreService();

                    }
                });
    }

    /**
     * 消费one store购买的商品
     * @param purchaseData
     */
    public void consumeItem(PurchaseData purchaseData) {
        LogProxy.d(TAG,"consumeItem() :: purchaseData - "+purchaseData.toString());
        if (mPurchaseClient == null) {
            LogProxy.d(TAG,"PurchaseClient is not initialized");
            return;
        }
        // Kept so the error reports below can name the order being consumed.
        mPurchaseData = purchaseData;
        mPurchaseClient.consumeAsync(IAP_API_VERSION, purchaseData, new PurchaseClient.ConsumeListener() {
            @Override
            public void onSuccess(PurchaseData purchaseData) {
                LogProxy.d(TAG,"consumeItem success,purchaseData :"+purchaseData.getPurchaseData());
                DialogUtil.dismissProgressDialog();
                /**
                 * 针对补单多笔情况，需要循环发货
                 */
                if(isSupplyBill){
                    // Takes the next queued purchase before reporting, so in replay mode the next
                    // delivery starts before onPaySuccess runs for this one.
                    sendSupplyBillRequest();
                }

                if(mOneStorePayCallBack!=null){
                    try {
                        // Passes the server delivery result saved by sendProductSuccess; if the
                        // callback throws, the same callback gets onPayError instead.
                        mOneStorePayCallBack.onPaySuccess(purchaseData,sendProductParams);
                    }catch (Exception e){
                        e.printStackTrace();
                        LogProxy.d(TAG,"onestore consume product is fail,msg"+e.getMessage());
                        mOneStorePayCallBack.onPayError("consume product fail");
                    }
                }
            }

            @Override
            public void onError(IapResult result) {
                // A failed consume is logged, reported and, in replay mode, the queue moves on to
                // the next purchase.
                printError("consumeAsync", String.valueOf(result.getCode()), result.getDescription());
                AcquisitionTools.getInstance().collectNetWorkError(mContext,mPurchaseData!=null?mPurchaseData.getOrderId():"", "113",String.valueOf(result.getCode()), result.getDescription());
                /**
                 * 针对补单多笔情况，需要循环发货
                 */
                if(isSupplyBill){
                    sendSupplyBillRequest();
                }
            }

            @Override
            public void onErrorRemoteException() {
                printError("consumeAsync", "", "consume fail,onErrorRemoteException");
                AcquisitionTools.getInstance().collectNetWorkError(mContext,mPurchaseData!=null?mPurchaseData.getOrderId():"", "113","", "consume fail,onErrorRemoteException");
            }

            @Override
            public void onErrorSecurityException() {
                printError("consumeAsync", "", "consume fail,onErrorSecurityException");
                AcquisitionTools.getInstance().collectNetWorkError(mContext,mPurchaseData!=null?mPurchaseData.getOrderId():"", "113","", "consume fail,onErrorSecurityException");
            }

            @Override
            public void onErrorNeedUpdateException() {
                printError("consumeAsync", "", "consume fail,onErrorNeedUpdateException");
                AcquisitionTools.getInstance().collectNetWorkError(mContext,mPurchaseData!=null?mPurchaseData.getOrderId():"", "113","", "consume fail,onErrorNeedUpdateException");
                updateOrInstallOneStoreService();
            }
        });
    }

    /**
     * 内购验证接口
     * @param purchaseData
     */
    private void notifyServerToSendProductToOneStore(PurchaseData purchaseData){
        // The signature is checked on every entry, including retries from sendProductFailed and
        // each queued replay.
        boolean validPurchase = OneStoreUtils.verifyPurchase(mOneStorePayPublicKey,purchaseData.getPurchaseData(),purchaseData.getSignature());
        LogProxy.d(TAG,"init call one store callback sendProductCount:"+sendProductCount+", isSupplyBill :"+isSupplyBill);
        LogProxy.d(TAG,"call back purchasedata :"+purchaseData.getPurchaseData());
        if(validPurchase){
            this.mPurchaseData = purchaseData;
            // Worked count: the first entry sends at 0 and sets 1, sendProductFailed re-enters at
            // 1 and then 2, and the entry at 3 falls to the branch below.
            if(sendProductCount<SEND_PRODUCT_RETRY_COUNT){
               paymentPresenter.OneStorePayCallback(mContext,purchaseData.getOrderId(),purchaseData.getPurchaseData());
                sendProductCount+=1;
            }else{
                // After three failed sends, a replay logs the failure and takes the next queued
                // purchase, while a user purchase shows the error; consumeItem is not called in
                // either case.
                if(isSupplyBill){
                    printError("notifyServerToSendProductToOneStore", "",mContext.getResources().getString(R.string.bjmgf_sdk_dialog_pay_failed));
                    sendSupplyBillRequest();
                }else{
                    showError("notifyServerToSendProductToOneStore", "", mContext.getResources().getString(R.string.bjmgf_sdk_dialog_pay_failed));
                }
            }
        }else{
            // In replay mode an invalid signature is skipped; sendSupplyBillRequest runs before
            // printError, so the next delivery starts before this error is reported.
            if(isSupplyBill){
                sendSupplyBillRequest();
                printError("notifyServerToSendProductToOneStore", "","sendProduct failed");
            }else{
                showError("notifyServerToSendProductToOneStore", "","sendProduct failed");
            }

        }
    }

    /**
     * 释放资源
     */
    public void onDestroy(){
        LogProxy.d(TAG,"ondestory");
        // Only the client connection is ended; the singleton keeps its other fields, and a later
        // initOneStore builds a new client.
        if (mPurchaseClient == null) {
            Log.d(TAG, "PurchaseClient is not initialized");
            return;
        }
        mPurchaseClient.terminate();
    }

    /**
     * 发货成功回调
     * @param orderDetail
     */
    public void sendProductSuccess(Map<String, String> orderDetail) {
        LogProxy.d(TAG,"send product success,orderNo:"+orderDetail.toString());
        // Saved for onPaySuccess in consumeItem; the purchase consumed is the one stored in
        // mPurchaseData by the last delivery attempt.
        sendProductParams = orderDetail;
        consumeItem(mPurchaseData);

    }
    /**
     * 发货失败回调
     */
    public void sendProductFailed() {
        // Resends the purchase from the last delivery attempt; the count in
        // notifyServerToSendProductToOneStore limits how often this can resend, and with no stored
        // purchase nothing happens.
        if(mPurchaseData!=null){
            notifyServerToSendProductToOneStore(mPurchaseData);
        }
    }

    /**
     * Both branches close the progress dialog and pass the message to onPayError; a toast appears
     * only for a user-started purchase with a non-empty server id.
     */
    public void showError(String requestCode,String errcode,String msg){
        DialogUtil.dismissProgressDialog();
        String sid = AppGameInfo.getInstance().getServerId();
        LogProxy.d(TAG,"serverId:"+(TextUtils.isEmpty(sid)?"":sid)+",requestCode:"+requestCode+",errorCode:"+errcode+",msg:"+msg);
        if (!isSupplyBill && !TextUtils.isEmpty(AppGameInfo.getInstance().getServerId())) {
            ToastUtil.showMessage(mContext,msg);
        }
        if(mOneStorePayCallBack!=null){
            mOneStorePayCallBack.onPayError(msg);
        }
    }

    /**
     * Same as showError but never shows a toast, for replays and for connection, login or query
     * errors the user did not start directly.
     */
    public void printError(String requestCode,String errcode,String msg){
        DialogUtil.dismissProgressDialog();
        LogProxy.d(TAG,"requestCode:"+requestCode+",errorCode:"+errcode+",msg:"+msg);
        if(mOneStorePayCallBack!=null){
            mOneStorePayCallBack.onPayError(msg);
        }
    }



    /**
     * activtiy结果回调
     * @param requestCode
     * @param resultCode
     * @param data
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogProxy.e(TAG,"onActivityResult resultCode "+ resultCode);
        // Any progress dialog is closed first, then login and purchase results go to the client;
        // other request codes are ignored.
        DialogUtil.dismissProgressDialog();

        switch(requestCode) {
            case LOGIN_REQUEST_CODE:
                if (resultCode == android.app.Activity.RESULT_OK) {
                    // A false return is only logged; no callback fires for a login that could not
                    // be processed.
                    if (!mPurchaseClient.handleLoginData(data)) {
                        // 로그인 정상 처리가 되지 않는 경우 처리할 수 있는 코드
                        LogProxy.e(TAG,"onActivityResult handleLoginData false");
                    }
                } else {
                    // 로그인 실패 또는 사용자 취소에 대한 예외 처리가 필요한 경우에 대한 처리
                    LogProxy.e(TAG,"onActivityResult user canceled");
                }

                break;

            case PURCHASE_REQUEST_CODE:
                if (resultCode == android.app.Activity.RESULT_OK) {
                    // A false return is only logged here as well.
                    if (!mPurchaseClient.handlePurchaseData(data)) {
                        // 정상 처리가 되지 않는 경우 처리할 수 있는 코드
                        LogProxy.e(TAG,"onActivityResult handlePurchaseData false ");
                    }
                } else {
                    // 실패 또는 사용자 취소에 대한 예외 처리가 필요한 경우에 대한 처리
                    LogProxy.e(TAG,"onActivityResult user canceled");
                    // A non-OK purchase result is reported as a cancel through onPayCancel, not
                    // through onPayError.
                    if(mOneStorePayCallBack!=null){
                        mOneStorePayCallBack.onPayCancel();
                    }
                }

                break;

            default:
                break;
        }
    }

    /**
     * Clearing support makes the next oneStorePay reconnect and check billing again after the app
     * returns from the background.
     */
    public void onPause(){
        isSupportOneStore = false;

    }

    /**
     * Closes the dialog left from order creation when the user comes back without a purchase
     * success having cleared the flag.
     */
    public void onResume(){
       if(isAfterCreateOrder){
           DialogUtil.dismissProgressDialog();
           isAfterCreateOrder = false;
       }
    }

    /**
     * Signature checks use the new key from now on, but an existing client keeps the key it was
     * built with until initOneStore runs again; set before initOneStore, it stops init from
     * reading the key from AppInfoData.
     */
    public void set64Key(String oneStore64Key) {
        LogProxy.d(TAG,"base64key:"+oneStore64Key);
        this.mOneStorePayPublicKey = oneStore64Key;
    }
}
