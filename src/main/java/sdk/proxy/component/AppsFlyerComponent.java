/*
 * Forwards game and SDK lifecycle events to the AppsFlyer library as tracked events and mirrors
 * each one into a local collection record through CollectionHelper. initApplication must run
 * first: it initialises the AppsFlyer instance with the key from params "p2" and starts tracking,
 * and the other track methods then call trackEvent on that instance. Hooks such as
 * sdkAccountRegister, enterGame, createRole and zhifuFinish pass into trackSelfDefine or
 * trackPurchaseEvent, and each path that reports an event ends in updateCollectEvent. One
 * collectInfo object and the sandbox flag are shared across calls, so a value set by one event can
 * still be there for the next.
 */
package sdk.proxy.component;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;

import com.appsflyer.AppsFlyerLib;
import com.dratetor.proxy.utils.StringUtil;
import com.dratetor.router.component.ExtendServiceComponent;
import com.dratetor.router.helper.CollectionHelper;
import com.dratetor.router.internal.Debugger;
import com.dratetor.router.model.ChannelInfo;
import com.dratetor.router.model.CollectInfo;
import com.dratetor.router.model.PurchaseInfo;
import com.dratetor.router.protocol.function.AppsflyerProtocol;
import com.dratetor.router.utils.Params;

import java.util.HashMap;
import java.util.Map;

public class AppsFlyerComponent extends ExtendServiceComponent implements AppsflyerProtocol {
    /**
     * Reused for every collected event. Its fields are overwritten on each call rather than
     * rebuilt, so au keeps the last non-empty role id.
     */
    private CollectInfo collectInfo = new CollectInfo();
    /**
     * True until the first initApplication call, so only repeated calls set the local environment.
     */
    private boolean isFirst = true;
    /**
     * Set from the purchase in zhifuFinish. updateCollectEvent clears it once it has tagged an
     * af_purchase record.
     */
    private boolean sandbox = false;

    @Override
    public void init(Params params) {
        //判断记载安装
        if (AppFlyerUtil.INSTANCE.isSdkInstall(getContext())) {
            // Sent only when the install check on the context returns true. It goes through
            // trackSelfDefine, so it reaches both AppsFlyer and the local collection.
            trackSelfDefine("sdk_installs");

        }
    }

    @Override
    public void initApplication(Params params) {
        if (!isFirst) {
            // Takes the second underscore-separated part of the extra sign, so "a_b" gives "b". A
            // sign without an underscore throws ArrayIndexOutOfBoundsException here.
            CollectionHelper.setLocalEnv(projectInfo().getExtraSign().split("_")[1]);
        }
        isFirst = false;
        String appsflyerKey = params.getString("p2");
        Debugger.i("appsflyerKey : " + appsflyerKey);
        AppsFlyerLib.getInstance().setDebugLog(true);

        // The conversion listener only logs the callbacks. Tracking is started against the
        // application right after init.
        AppsFlyerLib.getInstance().init(appsflyerKey, new CompAppsFlyerConversionListener(), getContext());
        AppsFlyerLib.getInstance().startTracking(getApplication());
    }


    @Override
    public void trackLevelEvent(String levelNumber) {
    }

    @Override
    public void trackLoginEvent() {
    }

    @Override
    public void trackPurchaseEvent(String money, Object contentType, Object contentId, Object currency) {
        Debugger.i("appFlyer trackPurchaseEvent appflyer money : " + money
                + "contentType :" + contentType + "contentId :" + contentId + "currency :" + currency);
        // With an empty amount, nothing is sent to AppsFlyer or to the collection.
        if (StringUtil.isEmpty(money)) {
            Debugger.e("金额为空,取消上报");
            return;
        }

        Map<String, Object> values = new HashMap<>(4);
        values.put("af_revenue", money);
        values.put("af_content_type", contentType);
        values.put("af_content_id", contentId);
        values.put("af_currency", currency);
        AppsFlyerLib.getInstance().trackEvent(getContext(), "af_purchase", values);
        // The collection record carries only revenue and currency as JSON, for example revenue
        // "30.0" with currency "USD". Content type and id go to AppsFlyer only.
        JSONObject fbobject = new JSONObject();
        fbobject.put("af_revenue", money);
        fbobject.put("af_currency", currency);
        updateCollectEvent("af_purchase", fbobject.toString());
    }

    @Override
    public void trackCompleteRegistration() {
        Debugger.i("appFlyer trackCompleteRegistration");
        Map<String, Object> values = new HashMap<>(1);
        values.put("af_registration_method", "registration");
        AppsFlyerLib.getInstance().trackEvent(getContext(), "af_complete_registration", values);
        // Unlike purchases, the event name goes into the body and the event point is left empty.
        updateCollectEvent("", "register");
    }

    @Override
    public void trackUpdate(String contentId) {
        Debugger.i("appFlyer trackUpdate appflyer contentId : " + contentId);
        // Without a context nothing is sent or collected; the call is only logged.
        if (getContext() != null) {
            Map<String, Object> values = new HashMap<>(1);
            values.put("af_content_id", contentId);
            AppsFlyerLib.getInstance().trackEvent(getContext(), "af_update", values);
            updateCollectEvent("updateEvent", contentId);
        } else {
            Debugger.i("appFlyer trackUpdate activity is null");
        }
    }

    @Override
    public void trackSelfDefine(String eventName) {
        Debugger.i("appFlyer TrackSelfDefine " + " eventName :" + eventName);
        if (getContext() != null) {
            Map<String, Object> values = new HashMap<>(1);
            // With a known role id the payload is {af_role_id: id}. Otherwise the event name is
            // used as both key and value, so "login" gives {login: login}.
            if (!StringUtil.isEmpty(proxyPool().getRoleInfo().getId())) {
                values.put("af_role_id", proxyPool().getRoleInfo().getId());
            } else {
                values.put(eventName, eventName);
            }
            AppsFlyerLib.getInstance().trackEvent(getContext(), eventName, values);
            // Collected with an empty event point and the event name as the body, so these records
            // are never marked as sandbox purchases.
            updateCollectEvent("", eventName);
        } else {
            Debugger.i("appFlyer trackSelfDefine activity is null");
        }
    }

    @Override
    public String getUnigueId() {
        // Stays empty when there is no context.
        String unigueId = "";
        if (getContext() != null) {
            unigueId = AppsFlyerLib.getInstance().getAppsFlyerUID(getContext());
        } else {
            Debugger.i("getAppflyerUnigueId activity is null");
        }
        Debugger.i("appFlyer GetAppflyerUnigueId :" + unigueId);
        return unigueId;
    }

    @Override
    public void trackUpdateServerUninstallToken(String token) {
        Debugger.i("appsflyer uninstall token");
        // Passes the token straight to AppsFlyer, then records a collection event named after this
        // method.
        AppsFlyerLib.getInstance().updateServerUninstallToken(getContext(), token);


        updateCollectEvent("", "trackUpdateServerUninstallToken");
        new Params().put("trackUpdateServerUninstallToken", token);
    }

    //数据收集
    private void updateCollectEvent(String collectEvent, String eventBody) {
        // "AF" marks the source of every record built here.
        collectInfo.setEm("AF");
        /*eone取值是“1”的时候表示该次支付事件是测试内购的数据，
        只在当次的支付事件中加入该字段*/
        Debugger.d("CollectUpdateEvent ep:" + collectEvent + "-eb:" + eventBody + "-eone:" + sandbox + "- au:" + proxyPool().getRoleInfo().getId());
        if (!StringUtil.isEmpty(proxyPool().getRoleInfo().getId()))
            collectInfo.setAu(proxyPool().getRoleInfo().getId());
        // Cleared on every call so the test flag lands on exactly one purchase record.
        collectInfo.setEone("");
        // Only an event point of "af_purchase" consumes the flag. Other events leave it set for
        // the next purchase report.
        if ("af_purchase".equals(collectEvent) && sandbox) {
            collectInfo.setEone("1");
            sandbox = false;
        }

        collectInfo.setEp(collectEvent);
        collectInfo.setEb(eventBody);
        CollectionHelper.collectEvent(collectInfo);
    }

    /**
     * 调用自定义事件上报
     *
     * @param params
     */
    public void gameDoAppflyerTrackSelfDefine(Params params) {
        Debugger.d("AF自定义事件:" + params.getString("selfEventName"));
        // The event name is taken from the "selfEventName" param and passed on unchanged.
        trackSelfDefine(params.getString("selfEventName"));
    }

    //cocos2d自定义事件上报
    public void getCocos2DSelfDefine(Params params) {
        Debugger.d("AF:" + params.toString());
        String reportContent = params.getString("appsflyer_report_content");
        // Null or empty content skips reporting.
        if (!TextUtils.isEmpty(reportContent)) {
            trackSelfDefine(reportContent);
        }
    }


    @Override
    public void levelChange(Params params) {
        Debugger.d("AF等级变化事件");
    }

    @Override
    public void sdkAccountRegister(ChannelInfo channelInfo) {
        Debugger.d("AF注册事件:" + "area:" + projectInfo().getArea().toLowerCase() + "-AccountsType:" + channelInfo.getAccountsType());
        trackSelfDefine("register");
    }

    @Override
    public void enterGame(Params params) {
        Debugger.d("进入游戏-地区:" + projectInfo().getArea());

        // Only the exact areas "tw" and "TW" report a login. Any other spelling or area returns
        // here.
        if (!"tw".equals(projectInfo().getArea()) && !"TW".equals(projectInfo().getArea())) {
            return;
        }
        trackSelfDefine("login");

    }

    @Override
    public void createRole(Params params) {
        Debugger.d("AF创角事件");
        trackSelfDefine("createrole");
    }


    @Override
    public void zhifuFinish(PurchaseInfo purchaseInfo) {
        Debugger.d("支付完成,即将上报支付事件.info:" + purchaseInfo.toString());
        // Stored before reporting so that updateCollectEvent can tag the purchase record with eone
        // "1".
        sandbox = purchaseInfo.isSandbox();
        boolean isproxy = true;
        try {
            // An area of "tw" in any case, together with a channel containing "pg", marks the game
            // as not proxied. Any exception here, such as a null area or channel, is ignored and
            // the proxied default stays.
            if ("tw".equals(projectInfo().getArea().toLowerCase())) {
                if (projectInfo().getChannel().contains("pg")) {
                    isproxy = false;
                }
            }
        } catch (Exception e) {
        }
        Debugger.d("是否为台湾代理游戏:" + !isproxy);

        //台湾代理游戏上报的金额乘以3
        if (!isproxy) {
            String money = "";
            try {
                // The amount is parsed as a float and tripled, so "10" becomes "30.0". Unparsable
                // text, including "", falls back to the raw amount, and the finally block reports
                // the purchase either way.
                money = String.valueOf(Float.parseFloat(purchaseInfo.getMoney()) * 3);
            } catch (Exception e) {
                money = purchaseInfo.getMoney();
            } finally {
                trackPurchaseEvent(money, purchaseInfo.getContentType(), purchaseInfo.getContentId(), purchaseInfo.getCurrency());
            }
        } else {
            trackPurchaseEvent(purchaseInfo.getMoney(), purchaseInfo.getContentType(), purchaseInfo.getContentId(), purchaseInfo.getCurrency());
        }
    }
}
