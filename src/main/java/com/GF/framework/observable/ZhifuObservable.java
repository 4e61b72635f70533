/*
 * Starts a purchase for a ZhifuInfo, either by creating an order on the SDK server or by handing
 * it straight to Proxyer. When the channel component requests order creation, subscribe builds and
 * signs the order map, gives it to Proxyer and posts it to createOrder.do. A code 0 reply is
 * enriched with game and role details from the ZhifuInfo and emitted with onNext. Any other reply
 * is reported through CollectionUtil and ends in onError. The injected tool fields are read only
 * inside subscribe.
 */
package com.GF.framework.observable;

import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import com.GF.framework.request.RequestHelper;
import com.obbedex.http.callback.StringCallback;
import com.dratetor.event.function.observer.ObserverEmitter;
import com.dratetor.event.function.observer.ObserverSource;
import com.dratetor.router.core.CollectionUtil;
import com.dratetor.router.core.Util;
import com.dratetor.router.internal.Debugger;
import com.dratetor.router.launcher.Proxyer;
import com.dratetor.router.model.ZhifuInfo;
import com.dratetor.router.pool.ComponentPool;
import com.dratetor.router.pool.ProxyPool;
import com.dratetor.router.process.AutowiredProcess;
import com.dratetor.router.protocol.function.CollectionProtocol;

import java.util.HashMap;
import java.util.Map;

import sdk.proxy.protocol.AppToolProtocol;
import sdk.proxy.protocol.StringToolProtocol;

public class ZhifuObservable extends ObserverSource<JSONObject> {
    /**
     * The three tool fields come from AutowiredProcess.inject in the constructor; subscribe treats
     * a null collectionProtocol as an empty networkInfo.
     */
    private StringToolProtocol stringTool;
    private AppToolProtocol appTool;
    private CollectionProtocol collectionProtocol;
    private ZhifuInfo info;

    public ZhifuObservable(ZhifuInfo info) {
        AutowiredProcess.inject(this);
        this.info = info;
    }

    @Override
    public void subscribe(final ObserverEmitter<JSONObject> observerEmitter) {
        // requestCreateOrder chooses the path. True runs the server round trip below, and false
        // goes to the else branch.
        if (ComponentPool.getInstance().getChannelComponent().requestCreateOrder()) {
            final Map<String, String> params = new HashMap<>(14);
            params.put("prodNo", info.getGameOrderNo());
            // uid and passport come from the channel component's account info at subscribe time,
            // not from the ZhifuInfo.
            params.put("uid", Util.getChannelComponent().getAccountInfo().getUid());
            params.put("passport", Util.getChannelComponent().getAccountInfo().getPassport());
            params.put("shopId", info.getGameProductId());
            params.put("num", String.valueOf(info.getGameCount()));
            params.put("cash", info.getGameCash());
            params.put("sid", info.getServerId());
            params.put("notifyUrl", info.getGameCallbackUrl());
            params.put("metadata", info.getGameCallbackInfo());
            params.put("mac", Proxyer.getInstance().getImei());
            params.put("model", appTool.getModel());
            params.put("ext", Proxyer.getInstance().getExt(info));
            params.put("adId", Proxyer.getInstance().getAdCode());
            params.put("orderMoney", info.getCurrencyMoney());
            params.put("orderCurrency", info.getCurrency());
            // Without a CollectionProtocol component, networkInfo is sent as an empty string
            // instead of failing.
            params.put("networkInfo", collectionProtocol == null ? "" : collectionProtocol.getSimCardCourtryCodeAndWorkCode());
            // Unlike login, this sign is hashed without URL-decoding, and its field order differs
            // from the map: channel, app title, extra sign, server version, cash, product id,
            // count, order number, app key. Example: cash 6, product p1, count 2 and order o9
            // contribute 6p12o9 between server version and app key.
            params.put("sign", stringTool.MD5(
                    ProxyPool.getInstance().getProjectInfo().getChannel() +
                            ProxyPool.getInstance().getProjectInfo().getAppTitle() +
                            ProxyPool.getInstance().getProjectInfo().getExtraSign() +
                            ProxyPool.getInstance().getProjectInfo().getServerVersion() +
                            info.getGameCash() +
                            info.getGameProductId() +
                            info.getGameCount() +
                            info.getGameOrderNo() +
                            ProxyPool.getInstance().getProjectInfo().getAppKey()));

            // Proxyer receives the signed map before the request is sent.
            Proxyer.getInstance().zhifuRequestParams(params);

            RequestHelper.request("createOrder.do", params, new StringCallback() {
                @Override
                public void onResponse(String response) {
                    Debugger.i(String.format("pay request response : %s", response));
                    // Same pre-filled report fields as login, but with askType 104. errorInfo is
                    // built before it is added, so it holds the map without itself.
                    params.put("errorInfo", String.format("%s`%s", response, params.toString()));
                    params.put("errorCode", "001");
                    params.put("askType", "104");
                    params.put("url", RequestHelper.getUrl());

                    try {
                        JSONObject mResponse = JSON.parseObject(response);
                        String mErrorCode = mResponse.getString("code");
                        // Because the literal comes first in the comparison, a reply without code
                        // takes the failure branch rather than throwing.
                        if ("0".equals(mErrorCode)) {
                            Debugger.i("create order success");
                            // The order reply is extended with callback info, shop image name, and
                            // server and role fields from the ZhifuInfo, so the subscriber gets
                            // them together with the server data.
                            mResponse.put("gameCallbackInfo", info.getGameCallbackInfo());
                            mResponse.put("gameShopImageName", info.getGameShopImageName());
                            mResponse.put("serverId", info.getServerId());
                            mResponse.put("serverName", info.getServerName());
                            mResponse.put("roleId", info.getRoleId());
                            mResponse.put("roleName", info.getRoleName());
                            mResponse.put("roleLevel", info.getRoleLevel());
                            observerEmitter.onNext(mResponse);
                        } else {
                            // errorCode is replaced only on this path; a reply that fails to parse
                            // keeps 001 in the catch below.
                            params.put("errorCode", mErrorCode);
                            CollectionUtil.networkError(params);
                            String msg = mResponse.getString("msg");
                            Toast.makeText(Proxyer.getInstance().getContext(), msg, Toast.LENGTH_SHORT).show();
                            // The Throwable message carries both values. For example, code 2 with
                            // msg x becomes "response fail, code: 2, msg: x".
                            observerEmitter.onError(new Throwable(String.format("response fail, code: %s, msg: %s", mErrorCode, msg)));
                        }
                    } catch (Exception e) {
                        Debugger.i(e.getMessage());
                        CollectionUtil.networkError(params);
                        observerEmitter.onError(new Throwable("response error: " + response));
                    }
                }
            });
        } else {
            // The channel handles the purchase itself here: no order is created, and this emitter
            // never receives onNext or onError.
            Proxyer.getInstance().zhifu(info);
        }
    }
}
