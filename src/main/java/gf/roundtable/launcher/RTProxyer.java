/*
 * Singleton entry point that the game calls. Each method forwards its arguments unchanged to the
 * same-named method on _RTProxyer.getInstance() and returns that result where there is one;
 * attachBaseContext also calls init first. No state is kept here besides the instance itself, and
 * no exception is caught, so any failure in the delegate reaches the caller directly.
 */
package gf.roundtable.launcher;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.alibaba.fastjson.JSONObject;

import java.util.Map;

import sdk.protocol.listener.CheckVersionListener;
import sdk.protocol.listener.InterceptEventListener;
import sdk.protocol.model.AccountInfo;
import com.dratetor.router.utils.Params;
import sdk.protocol.model.RechargeInfo;

/**
 * 代理类 用于调用插件SDK与游戏的使用方式
 */
public class RTProxyer {

    /**
     * Written under the class lock but read without it. volatile makes a thread that sees a
     * non-null value also see the fully constructed object, which the double-checked lock below
     * relies on.
     */
    private static volatile RTProxyer instance;

    public static RTProxyer getInstance() {
        // The first check lets every call after creation skip the lock.
        if (instance == null) {
            synchronized (RTProxyer.class) {
                // Checked again inside the lock because two threads can both pass the outer check
                // while the field is still null; only the first thread to enter creates the
                // instance.
                if (instance == null) {
                    instance = new RTProxyer();
                }
            }
        }
        return instance;
    }

    public void intercept(String title, Params params, InterceptEventListener listener) {

    }


    /**------------------------------------ 埋点--------------------------------------**/

    /**
     * 埋点
     */
    public void handlerEvent(String eventId) {
        // Each forward fetches the delegate singleton afresh rather than keeping a reference in
        // this class.
        _RTProxyer.getInstance().handlerEvent(eventId);
    }

    /**
     * 埋点
     */
    public void handlerEvent(String eventId, String value) {
        // handlerEvent(id, null) does not compile, because null fits both the String and the
        // Params overload; cast the null to pick one.
        _RTProxyer.getInstance().handlerEvent(eventId, value);
    }

    /**
     * 埋点
     */
    public void handlerEvent(String eventId, Params params) {
        _RTProxyer.getInstance().handlerEvent(eventId, params);
    }

    /**------------------------------------ Application声明周期 --------------------------------------**/

    /**
     * 当应用程序启动的时初始化操作
     */
    public void initApplication() {
        _RTProxyer.getInstance().initApplication();
    }

    public void attachBaseContext(Application app, Context context) {
        // Makes two delegate calls in this order: init receives the Application with the base
        // context, then attachBaseContext receives the context alone. This is the only lifecycle
        // forward that passes the Application to the delegate, apart from getResources, getTheme
        // and getSystemService, which take it on each call.
        _RTProxyer.getInstance().init(app, context);
        _RTProxyer.getInstance().attachBaseContext(context);
    }

    public void onApplicationConfigurationChanged(final Configuration newConfig) {
        _RTProxyer.getInstance().onApplicationConfigurationChanged(newConfig);
    }

    public void onLowMemory() {
        _RTProxyer.getInstance().onLowMemory();
    }

    public void onTerminate() {
        _RTProxyer.getInstance().onTerminate();
    }

    public void onTrimMemory(int level) {
        _RTProxyer.getInstance().onTrimMemory(level);
    }


    public Resources getResources(Application application) {
        // Returns whatever the delegate gives for this Application, with nothing cached here
        // between calls.
        return _RTProxyer.getInstance().getResources(application);
    }

    public Resources.Theme getTheme(Application application) {
        return _RTProxyer.getInstance().getTheme(application);
    }

    public Object getSystemService(Application application, String name) {
        return _RTProxyer.getInstance().getSystemService(application, name);
    }

    /**------------------------------------ Activity声明周期 --------------------------------------**/

    public void onCreate(Activity activity) {
        // Of the Activity callbacks, only the two onCreate overloads receive the Activity itself;
        // onPause, onResume and the others below forward no Activity argument.
        _RTProxyer.getInstance().onCreate(activity);
    }

    public void onCreate(final Activity activity, final Params params) {
        _RTProxyer.getInstance().onCreate(activity, params);
    }

    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        _RTProxyer.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    public void onNewIntent(final Intent intent) {
        _RTProxyer.getInstance().onNewIntent(intent);
    }

    public void onConfigurationChanged(final Configuration newConfig) {
        _RTProxyer.getInstance().onConfigurationChanged(newConfig);
    }

    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        _RTProxyer.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public void onDestroy() {
        _RTProxyer.getInstance().onDestroy();
    }

    public void onBackPressed() {
        _RTProxyer.getInstance().onBackPressed();
    }

    public void onPause() {
        _RTProxyer.getInstance().onPause();
    }

    public void onStart() {
        _RTProxyer.getInstance().onStart();
    }

    public void onStop() {
        _RTProxyer.getInstance().onStop();
    }

    public void onRestart() {
        _RTProxyer.getInstance().onRestart();
    }

    public void onResume() {
        _RTProxyer.getInstance().onResume();
    }

    public void init(String data) {
        // As with handlerEvent, init(null) does not compile, because null fits both the String and
        // the Map overload.
        _RTProxyer.getInstance().init(data);
    }

    public void init(Map<String, Object> map) {
        _RTProxyer.getInstance().init(map);
    }

    public void login(String data) {
        _RTProxyer.getInstance().login(data);
    }

    public void sdkLoginFinish() {
        _RTProxyer.getInstance().sdkLoginFinish();
    }

    public void sdkLoginFinish(AccountInfo accountInfo) {
        _RTProxyer.getInstance().sdkLoginFinish(accountInfo);
    }

    public void sdkLogoutFinish() {
        _RTProxyer.getInstance().sdkLogoutFinish();
    }

    public void logout() {
        _RTProxyer.getInstance().logout();
    }

    public void recharge() {
        _RTProxyer.getInstance().recharge();
    }

    public void recharge(RechargeInfo rechargeInfo) {
        _RTProxyer.getInstance().recharge(rechargeInfo);
    }

    public void levelChange() {
        _RTProxyer.getInstance().levelChange();
    }

    public void createRole() {
        _RTProxyer.getInstance().createRole();
    }

    public void enterGame() {
        _RTProxyer.getInstance().enterGame();
    }

    public void statistic(String eventId) {
        _RTProxyer.getInstance().statistic(eventId);
    }

    public void setExtend(String extend) {
        _RTProxyer.getInstance().setExtend(extend);
    }

    public void exitGame() {
        _RTProxyer.getInstance().exitGame();
    }

    public void interceptEvent(final String title, final String event, final InterceptEventListener listener) {
        // title, event and listener are passed through with no null check here; the delegate
        // decides what the listener receives.
        _RTProxyer.getInstance().interceptEvent(title, event, listener);
    }

    public void initSuccessParams(JSONObject argJson) {
        // The parameter is the fastjson JSONObject, so callers must pass
        // com.alibaba.fastjson.JSONObject, not org.json.JSONObject.
        _RTProxyer.getInstance().initSuccessParams(argJson);
    }

    public void loginRequestParams(Map<String, String> params) {
        // The caller's Map object itself is handed on; no copy is made in this class.
        _RTProxyer.getInstance().loginRequestParams(params);
    }

    public void loginSuccessParams(JSONObject argJson) {
        _RTProxyer.getInstance().loginSuccessParams(argJson);
    }

    public void rechargeRequestParams(Map<String, String> params) {
        _RTProxyer.getInstance().rechargeRequestParams(params);
    }

    public void getUpdateDownloadUrl(CheckVersionListener listener) {
        _RTProxyer.getInstance().getUpdateDownloadUrl(listener);
    }

    public String ext() {
        // ext, isLogin, getImei and the other getters below return the delegate's answer on each
        // call; nothing is stored here.
        return _RTProxyer.getInstance().ext();
    }

    public String ext(RechargeInfo info) {
        return _RTProxyer.getInstance().ext(info);
    }

    public boolean isLogin(){
        return _RTProxyer.getInstance().isLogin();
    }

    public String getImei() {
        return _RTProxyer.getInstance().getImei();
    }

    public boolean isSelfUpdate() {
        return _RTProxyer.getInstance().isSelfUpdate();
    }

    public boolean isRequestCreateOrder() {
        return _RTProxyer.getInstance().isRequestCreateOrder();
    }

    public String getAdCode() {
        return _RTProxyer.getInstance().getAdCode();
    }

    public String getOmCode() {
        return _RTProxyer.getInstance().getOmCode();
    }
}
