package com.obbedex.sdk.krself.model.impl;

import android.content.Context;

import com.jalvivel.foundation.utils.BaseDomainUtility;
import com.jalvivel.foundation.utils.FirstDomainUtil;
import com.obbedex.ft_logger.LogProxy;
import com.obbedex.http.HttpUtility;
import com.obbedex.http.callback.BaseResultCallbackListener;
import com.obbedex.http.callback.StringCallback;
import com.obbedex.http.config.HttpMethod;
import com.obbedex.sdk.krself.api.BaseApi;
import com.obbedex.sdk.krself.config.ParamsTools;
import com.obbedex.sdk.krself.model.IInitSDKModel;
import okhttp3.Call;
import okhttp3.Response;

import java.util.Map;

/**
 * Description: 初始化请求：客户端配置、初始化、版本检查
 */
public class InitSDKModelImpl implements IInitSDKModel {
    private final String TAG = InitSDKModelImpl.class.getSimpleName();

    /**
     * 初始化
     */
    @Override
    public void initSDK(Context context, final BaseResultCallbackListener listener) {
        Map<String, String> params = ParamsTools.getInstance().getFoundationParamsMap(context);
        final String url = BaseDomainUtility.getInstance().getServiceSDKDomain(context) + BaseApi.INIT;
        post(url, params, listener, 1);
    }

    /**
     * 获取客户端配置
     */
    @Override
    public void getAppCollocation(Context mContext, final BaseResultCallbackListener listener) {
        final String url = FirstDomainUtil.getInstance().getFirstDomainUrl(BaseApi.APP_COLLOCATION_INFO_ROOT_PRODUCES,
                BaseApi.APP_COLLOCATION_INFO_ROOT_TESTS) + BaseApi.APP_COLLOCATION_INFO_SUFFIX;
        LogProxy.d(TAG, "getAppCollocation url:" + url);
        try {
            HttpUtility.getInstance().execute(HttpMethod.GET, url, null,
                    new StringCallback() {
                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            listener.onError(call, response.code() + "", e, 37, url);
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            listener.onError(call, "001", e, 37, url);
                        }

                        @Override
                        public void onResponse(String str) {
                            listener.onSuccess(str, 37, url);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            LogProxy.e(TAG, e.getMessage());
        }
    }

    /**
     * 版本检查
     */
    @Override
    public void appCheck(Context context, final BaseResultCallbackListener listener) {
        Map<String, String> params = ParamsTools.getInstance().getFoundationParamsMap(context);
        final String url = BaseDomainUtility.getInstance().getServiceSDKDomain(context) + BaseApi.APPCHECK;
        post(url, params, listener, 2);
    }

    private void post(final String url, Map<String, String> params, final BaseResultCallbackListener listener, final int requestCode) {
        try {
            HttpUtility.getInstance().execute(HttpMethod.POST, url, params,
                    new StringCallback() {
                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            listener.onError(call, response.code() + "", e, requestCode, url);
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            listener.onError(call, "001", e, requestCode, url);
                        }

                        @Override
                        public void onResponse(String str) {
                            listener.onSuccess(str, requestCode, url);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            LogProxy.e(TAG, e.getMessage());
        }
    }
}
