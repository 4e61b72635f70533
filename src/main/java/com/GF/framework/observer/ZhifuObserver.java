/*
 * Turns an order-creation response into a ZhifuInfo and passes it to Proxyer.zhifu. onNext logs
 * the raw params and reports them as a "createorder.do" event. It then reads the product and order
 * fields from the nested "obj" JSON string and the role and server fields from the top-level
 * params. The built object is kept in a field so that onComplete, called at the end of onNext, can
 * hand it on. Parse failures only reach the log through onError; nothing is sent back to the game.
 */
package com.GF.framework.observer;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import com.dratetor.event.function.observer.Observer;
import com.dratetor.router.core.CollectionUtil;
import com.dratetor.router.internal.Debugger;
import com.dratetor.router.launcher.Proxyer;
import com.dratetor.router.model.ZhifuInfo;

public class ZhifuObserver implements Observer<JSONObject> {
    private ZhifuInfo zhifuInfo;

    @Override
    public void onNext(JSONObject params) {
        Debugger.i("ZhifuObserver onNext: " + params.toString());
        // 事件回调
        Proxyer.getInstance().eventHandler("createorder.do", params.toString());

        String obj = params.getString("obj");
        try {
            JSONObject data = JSON.parseObject(obj);
            String num = data.getString("num");
            String ext = data.getString("ext");
            String orderNo = data.getString("orderNo");
            String payUrl = data.getString("payUrl");
            String shopId = data.getString("shopId");
            String shopName = data.getString("shopName");
            String cash = data.getString("cash");
            String currency = data.getString("currency");
            String virAmount = data.getString("virAmount");

            // A new instance is created on each call and replaces the previous one.
            zhifuInfo = new ZhifuInfo();
            zhifuInfo.setGameCallbackUrl(payUrl);
            zhifuInfo.setGameCash(cash);
            zhifuInfo.setCurrency(currency);
            zhifuInfo.setGameYuanbao(virAmount);
            zhifuInfo.setGameProductId(shopId);
            zhifuInfo.setGameProductName(shopName);
            zhifuInfo.setGameOrderNo(orderNo);
            zhifuInfo.setExt(ext);
            zhifuInfo.setGameCount(num);
            // From here on the values come from the top-level params, not from "obj".
            zhifuInfo.setGameCallbackInfo(params.getString("gameCallbackInfo"));
            zhifuInfo.setGameShopImageName(params.getString("gameShopImageName"));
            zhifuInfo.setServerId(params.getString("serverId"));
            zhifuInfo.setServerName(params.getString("serverName"));
            zhifuInfo.setRoleId(params.getString("roleId"));
            zhifuInfo.setRoleName(params.getString("roleName"));
            zhifuInfo.setRoleLevel(params.getString("roleLevel"));

            // The order number is recorded before payment starts.
            CollectionUtil.collectZhifuBehavior(orderNo);
            // Called inside the try, so a failure in Proxyer.zhifu is logged through onError.
            onComplete();
        } catch (Exception e) {
            Debugger.i(e.getMessage());
            onError(new Throwable("response error"));
        }
    }

    @Override
    public void onError(Throwable e) {
        Debugger.i("recharge onError: " + e.toString());
    }

    @Override
    public void onComplete() {
        // Uses the ZhifuInfo from the latest onNext; it is null if onNext has not completed a
        // build.
        Proxyer.getInstance().zhifu(zhifuInfo);
    }
}
