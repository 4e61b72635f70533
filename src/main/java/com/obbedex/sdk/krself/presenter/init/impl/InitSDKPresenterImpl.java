/*
 * Drives SDK startup over the network: a client configuration request (code 37), then
 * initialization (code 1), plus a separate update check (code 2). All three are answered through
 * this presenter's listener methods. Both initSDK and appCollocation start with the configuration
 * request, and initialization is only requested once that reply is handled. Initialization results
 * go out on the default EventBus as BaseReceiveEvent 1 for success or 2 for failure, while
 * update-check results go to the view. Configuration failures are retried while FirstDomainUtil
 * still reports queued configuration URLs.
 */
package com.obbedex.sdk.krself.presenter.init.impl;

import android.content.Context;
import android.text.TextUtils;

import com.zaltador.collect.ZaltadorCollect;
import com.zaltador.collect.config.ViewConstants;
import com.zaltador.collect.tools.AcquisitionTools;
import com.jalvivel.foundation.bean.AppInfoData;
import com.jalvivel.foundation.bean.UpdateBean;
import com.jalvivel.foundation.event.BaseReceiveEvent;
import com.jalvivel.foundation.tools.BaseSdkTools;
import com.jalvivel.foundation.ui.IBaseView;
import com.jalvivel.foundation.utils.AccountSDFileUtil;
import com.jalvivel.foundation.utils.BaseDomainUtility;
import com.jalvivel.foundation.utils.FirstDomainUtil;
import com.jalvivel.foundation.utils.SpUtil;
import de.greenrobot.event.EventBus;
import com.alibaba.fastjson.JSON;
import com.obbedex.ft_logger.LogProxy;
import com.obbedex.http.bean.BackResultBean;
import com.obbedex.http.callback.BaseResultCallbackListener;
import com.obbedex.sdk.krself.app.BJMGFSdk;
import com.obbedex.sdk.krself.model.IInitSDKModel;
import com.obbedex.sdk.krself.model.impl.InitSDKModelImpl;
import com.obbedex.sdk.krself.presenter.init.IInitPresenter;
import com.obbedex.sdk.krself.ui.view.init.IInitView;
import okhttp3.Call;

import java.util.Map;

/**
 * description:初始化Presenter层
 */

public class InitSDKPresenterImpl implements IInitPresenter, BaseResultCallbackListener {

    private final String TAG = InitSDKPresenterImpl.class.getSimpleName();
    EventBus eventBus = EventBus.getDefault();
    private IInitSDKModel initSDKModel;
    /**
     * onSuccess and onError use this constructor context for preferences and collection calls, not
     * the context passed to the request methods.
     */
    Context context;
    private IBaseView iBaseView;

    public InitSDKPresenterImpl(Context context, IBaseView iBaseView) {
        this.iBaseView = iBaseView;
        this.context = context;
        initSDKModel = new InitSDKModelImpl();
    }

    @Override
    public void initSDK(Context context) {
        // Starts with the configuration request; the initialization request is sent from onSuccess
        // once code 37 answers.
        initSDKModel.getAppCollocation(context, this);
    }

    @Override
    public void appCheck(Context context) {
        initSDKModel.appCheck(context, this);
    }

    @Override
    public void appCollocation(Context context) {
        initSDKModel.getAppCollocation(context, this);
    }

    /**
     * The body is parsed before the switch for every request code. A non-String or invalid-JSON
     * reply therefore falls into the catch below, even for the configuration request, which
     * otherwise ignores the parsed code.
     */
    @Override
    public void onSuccess(Object response, int requestCode, String url) {
        LogProxy.d(TAG, "REQUEST_FIRST_DEPLOY," + response.toString());
        try {
            BackResultBean backResultBean = JSON.parseObject((String) response, BackResultBean.class);
            switch (requestCode) {
                // 获取客户端配置
                case 37:
                    // The raw configuration body is saved whatever its code field holds, before
                    // the domain check and the initialization request run.
                    SpUtil.setStringValue(context, "BJGMSDK_CDN_JSON", response.toString());
                    ZaltadorCollect.getInstance().checkDomain(context,
                            BaseDomainUtility.getInstance().getIsOpenCheckDomain(context),
                            BaseDomainUtility.getInstance().getCheckDomainList(context),AppInfoData.getSdkVersion());
                    AcquisitionTools.getInstance().collectEvent(context, ViewConstants.sdk_event_module_id_init,
                            ViewConstants.sdk_event_page_id_getclientconfjson, "", String.valueOf(System.currentTimeMillis()));
                    // Initialization is requested only here, so its reply (code 1) always follows
                    // a stored configuration.
                    initSDKModel.initSDK(context, this);
                    break;
                // 初始化
                case 1:
                    if (backResultBean.getCode() == 0) {
                        Map map = JSON.parseObject(backResultBean.getObj(), Map.class);
                        // uuid is saved only when the raw obj text contains "uuid" anywhere. This
                        // is a substring test, not a key lookup.
                        if (backResultBean.getObj().indexOf("uuid") > -1) {
                            String uuid = map.get("uuid").toString();
                            SpUtil.setStringValue(context, "uuid", uuid);
                        }
                        try {
                            // Failures in this block are only printed, so the success event below
                            // is still posted if uuid syncing or collector setup throws.
                            BaseSdkTools.getInstance().getNewTryKey(context);
                            // 比对数据，存储最新数据到各个sp和SD卡
                            AccountSDFileUtil.getInstance().compareSPAndSD(context, "uuid",
                                    SpUtil.getStringValue(context, "uuid", ""));
                            // Uses whatever uuid the preferences hold after the sync. That may be
                            // an earlier saved value when this reply carried none, or "" if none
                            // was ever stored.
                            AppInfoData.setUuid(SpUtil.getStringValue(context, "uuid", ""));
                            if (map.containsKey("isOpenSelfSdkEvent")) {
                                // String.valueOf turns a present but null value into "null", and
                                // an empty value stays "". For example, a value of 1 becomes "1".
                                String sdkEvent = String.valueOf(map.get("isOpenSelfSdkEvent"));
                                AppInfoData.setIsOpenSelfSdkEvent(TextUtils.isEmpty(sdkEvent) ? "" : sdkEvent);
                            }
                            if (map.containsKey("closeSdkEvent")) {
                                String closeSdkEvent = String.valueOf(map.get("closeSdkEvent"));
                                AppInfoData.setCloseSdkEvent(TextUtils.isEmpty(closeSdkEvent) ? "" : closeSdkEvent);
                            }
                            // 初始化bojoycollect
                            ZaltadorCollect.getInstance().init(context, map.containsKey("gcState") ? String.valueOf(map.get("gcState")) : "");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        AcquisitionTools.getInstance().collectEvent(context, ViewConstants.sdk_event_module_id_init,
                                ViewConstants.sdk_event_page_id_init, "", String.valueOf(System.currentTimeMillis()));
                        eventBus.post(new BaseReceiveEvent<>(1, ""));
                    } else {
                        AcquisitionTools.getInstance().collectNetWorkError(BJMGFSdk.getInstance().mContext, url, "3",
                                String.valueOf(backResultBean.getCode()), backResultBean.getMsg());
                        // A non-zero code posts event 2 carrying the server message, instead of
                        // the empty payload that success uses.
                        eventBus.post(new BaseReceiveEvent<>(2, backResultBean.getMsg()));
                    }
                    break;
                // 检查更新
                case 2:
                    if (backResultBean.getCode() == 0) {
                        AcquisitionTools.getInstance().collectEvent(context, ViewConstants.sdk_event_module_id_init,
                                ViewConstants.sdk_event_page_id_appcheck, "", String.valueOf(System.currentTimeMillis()));
                        // An isForceUpdate of 0 calls showSuccess; any other value, such as 1,
                        // opens the update view with the bean. A null bean calls neither. The cast
                        // needs the constructor's view to implement IInitView; otherwise the
                        // exception lands in the outer catch.
                        UpdateBean updateBean = JSON.parseObject(backResultBean.getObj(), UpdateBean.class);
                        if (updateBean != null) {
                            if (updateBean.getIsForceUpdate() == 0) {
                                iBaseView.showSuccess();
                            } else {
                                ((IInitView) iBaseView).openUpdateView(updateBean);
                            }
                        }
                    } else {
                        // On a non-zero code the failure is reported and then shown through the
                        // view's showError. No event is posted here.
                        AcquisitionTools.getInstance().collectNetWorkError(BJMGFSdk.getInstance().mContext, url, "3",
                                String.valueOf(backResultBean.getCode()), backResultBean.getMsg());
                        ((IInitView) iBaseView).showError(backResultBean.getMsg());
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            // Covers every request code. After a domain check and a type "98" report, another
            // configuration request is sent while the queue is non-empty; otherwise event 2 is
            // posted. So an exception while handling the init or update reply can also start a
            // configuration request.
            e.printStackTrace();
            LogProxy.e(TAG, e.getMessage());
            ZaltadorCollect.getInstance().checkDomain(context,
                    BaseDomainUtility.getInstance().getIsOpenCheckDomain(context),
                    BaseDomainUtility.getInstance().getCheckDomainList(context),AppInfoData.getSdkVersion());
            AcquisitionTools.getInstance().collectNetWorkError(BJMGFSdk.getInstance().mContext, url, "98", "",
                    e.getMessage());
            LogProxy.d(TAG, "current env main domain don't request,check please");
            if (!FirstDomainUtil.getInstance().isCollocationUrlsQueueEmpty()) {
                initSDKModel.getAppCollocation(context, this);
            } else {
                eventBus.post(new BaseReceiveEvent<>(2, ""));
            }
        }


    }

    @Override
    public void onError(Call call, String code, Exception e, int requestCode, String url) {
        // Only a configuration failure is retried, and only while the queue still has URLs. Every
        // other failure, and a configuration failure with the queue empty, takes the else branch.
        if (requestCode == 37 &&
                !FirstDomainUtil.getInstance().isCollocationUrlsQueueEmpty()) {
            LogProxy.d(TAG, "current env main domain don't request,check please");
            initSDKModel.getAppCollocation(context, this);
        } else {
            try {
                ZaltadorCollect.getInstance().checkDomain(context,
                        BaseDomainUtility.getInstance().getIsOpenCheckDomain(context),
                        BaseDomainUtility.getInstance().getCheckDomainList(context),AppInfoData.getSdkVersion());
                // Event 2 is posted for every failure that reaches this point, including
                // update-check failures. The error is then reported as type "1" for configuration
                // and "3" otherwise; for example, a failed request 2 posts event 2 and reports
                // "3".
                eventBus.post(new BaseReceiveEvent<>(2, ""));
                if (requestCode != 37) {
                    AcquisitionTools.getInstance().collectNetWorkError(BJMGFSdk.getInstance().mContext, url, "3",
                            String.valueOf(code), e.getMessage());
                } else {
                    AcquisitionTools.getInstance().collectNetWorkError(BJMGFSdk.getInstance().mContext, url, "1",
                            String.valueOf(code), e.getMessage());
                }
            } catch (Exception e1) {
                // An exception from the domain check stops the block before event 2 is posted, and
                // is only logged.
                LogProxy.e(TAG, e1.getMessage());
            }
        }
    }
}
