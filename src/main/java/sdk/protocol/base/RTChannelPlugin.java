/*
 * Supplies pass-through or empty defaults for every channel and application callback, so a
 * concrete channel overrides only what it needs. Listener-based methods answer at once on the
 * caller's thread: the splash succeeds with empty arrays, the update lookup returns an empty URL,
 * and event interception continues with empty Params. Login and init state are two plain flags
 * that change only through their setters. Shared data comes from the RTGlobal held by RTPlugin.
 */
package sdk.protocol.base;

import android.app.Application;
import android.content.res.Resources;

import com.alibaba.fastjson.JSONObject;

import com.dratetor.proxy.utils.AppUtil;

import java.util.Map;

import sdk.protocol.IApplicationProtocol;
import sdk.protocol.IChannelProtocol;
import sdk.protocol.ICollectProtocol;
import sdk.protocol.listener.CheckVersionListener;
import sdk.protocol.listener.InterceptEventListener;
import sdk.protocol.listener.SplashListener;
import com.dratetor.router.utils.Params;
import sdk.protocol.model.RechargeInfo;

/**
 * Base class for all channel plugins.
 */
public class RTChannelPlugin extends RTPlugin implements IChannelProtocol, IApplicationProtocol {

    /**
     * Private with no synchronization; setInit and setLogin are the only writers in this class.
     */
    private boolean isInit;
    private boolean isLogin;

    @Override
    public void closeSplash() {

    }

    @Override
    public void startSplash(SplashListener listener) {
        // Reports success immediately with two empty arrays, so callers proceed as if there were
        // no splash content; the listener must be non-null.
        listener.success(new String[0], new String[0]);
    }

    @Override
    public boolean isNeedReLogin() {
        return false;
    }

    @Override
    public void exitGame() {
        // Hands off to the global event listener, which must have been registered through
        // setPluginBasicEventListener first or this call hits a null reference.
        mGlobal.getPluginBasicEventListener().exitGame();
    }

    @Override
    public String getImei(ICollectProtocol collectProtocol) {

        // Prefers the collector's identifier when one is passed; only a null collector falls back
        // to reading the device identifier from the current context.
        return collectProtocol != null ? collectProtocol.getImei() : AppUtil.getDeviceImei(getContext());

    }

    @Override
    public String adCode() {
        return projectInfo().getAdCode();
    }

    @Override
    public String omCode(ICollectProtocol collectProtocol) {
        // Returns the same value as getImei for the same argument.
        return getImei(collectProtocol);
    }

    @Override
    public boolean isSelfUpdate() {
        return false;
    }

    @Override
    public void getUpdateDownloadUrl(CheckVersionListener listener) {
        // An empty string tells the listener that there is no download URL.
        listener.callback("");
    }

    public boolean isLogin() {
        return isLogin;
    }

    public void setLogin(boolean isLogin) {
        this.isLogin = isLogin;
    }

    @Override
    public void interceptEvent(String eventName, String params, InterceptEventListener listener) {
        // Lets the event continue by handing back empty Params.
        listener.keepOn(new Params());
    }

    @Override
    public boolean isInit() {
        return isInit;
    }

    @Override
    public void setInit(boolean init) {
        this.isInit = init;
    }

    @Override
    public void useSdkExit() {
        projectInfo().setUseSdkExit(true);
    }

    @Override
    public String ext() {
        return "";
    }

    @Override
    public void setExtend(Params params) {

    }

    @Override
    public String ext(RechargeInfo rechargeInfo) {
        return "";
    }

    @Override
    public void login() {
    }

    @Override
    public void logout() {

    }

    @Override
    public void recharge(RechargeInfo rechargeInfo) {

    }

    @Override
    public void recharge() {

    }

    @Override
    public void initSuccessParams(JSONObject params) {

    }

    @Override
    public void loginRequestParams(Map<String, String> params) {
    }

    @Override
    public void loginSuccessParams(JSONObject params) {

    }

    @Override
    public void rechargeRequestParams(Map<String, String> params) {

    }

    @Override
    public boolean requestCreateOrder() {
        // Returning true lets order creation go ahead by default.
        return true;
    }

    @Override
    public void statistic(Params infoMap) {

    }

    @Override
    public Resources getResources(Application application) {
        // The three resource lookups here all go to the application's base context rather than to
        // the application object itself.
        return application.getBaseContext().getResources();
    }

    @Override
    public Resources.Theme getTheme(Application application) {
        return application.getBaseContext().getTheme();
    }

    @Override
    public Object getSystemService(Application application, String name) {
        return application.getBaseContext().getSystemService(name);
    }
}
