/*
 * Base component that implements the application, activity and component lifecycle protocols with
 * empty bodies, so a subclass overrides only the callbacks it needs. It also offers public
 * shortcuts to shared state held by the ProxyPool and ComponentPool singletons: account, role and
 * project data, the context and application, string lookups and the global listener. Each shortcut
 * queries its pool on every call and stores nothing in this object.
 */
package com.dratetor.router.component;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

import com.alibaba.fastjson.JSONObject;

import com.dratetor.router.listener.GlobalListener;
import com.dratetor.router.model.AccountInfo;
import com.dratetor.router.model.ChannelInfo;
import com.dratetor.router.model.ProjectInfo;
import com.dratetor.router.model.RoleInfo;
import com.dratetor.router.pool.ComponentPool;
import com.dratetor.router.pool.ProxyPool;
import com.dratetor.router.protocol.lifecycle.ActivityLifecycleProtocol;
import com.dratetor.router.protocol.lifecycle.ApplicationLifecycleProtocol;
import com.dratetor.router.protocol.lifecycle.ComponentLifecycleProtocol;
import com.dratetor.router.utils.Params;

import java.util.Map;

/**
 * 提供一些便利调用和配置标准接口，方便添加组件。
 */
public class ServiceComponent extends BaseComponent implements ApplicationLifecycleProtocol, ActivityLifecycleProtocol,
    ComponentLifecycleProtocol {


    public AccountInfo accountInfo() {
        // When no channel component is registered, this returns a fresh empty AccountInfo so that
        // case does not throw. Changes made to that placeholder are not stored anywhere.
        return ComponentPool.getInstance().getChannelComponent()==null? new AccountInfo():ComponentPool.getInstance().getChannelComponent().getAccountInfo();
    }

    public RoleInfo roleInfo(){
        return ProxyPool.getInstance().getRoleInfo();
    }

    public ProjectInfo projectInfo(){
        return ProxyPool.getInstance().getProjectInfo();
    }

    public ProxyPool proxyPool(){
        return ProxyPool.getInstance();
    }

    public Context getContext(){
        return ProxyPool.getInstance().getContext();
    }

    public Activity getActivity(){
        // Returns null instead of throwing when the pooled context is not an Activity, for example
        // while only an application context is set. Callers must check for null.
        return ProxyPool.getInstance().getContext() instanceof Activity? (Activity) ProxyPool.getInstance().getContext():null;
    }

    public Application getApplication(){
        return ProxyPool.getInstance().getApplication();
    }

    public String getString(String key) {
        return ProxyPool.getInstance().getString(key);
    }

    public String getString(String key, String defaultString) {
        // Passes the default through to ProxyPool, which decides when the default applies.
        return ProxyPool.getInstance().getString(key,defaultString);
    }

    public GlobalListener getGlobalListener() {
        return ProxyPool.getInstance().getGlobalListener();
    }

    /**
     * The lifecycle methods below all have empty bodies, so skipping super in a direct subclass
     * loses nothing here. ExtendServiceComponent still calls super before emitting its event code.
     */
    @Override
    public void initApplication(Params params) {

    }

    @Override
    public void attachBaseContext(Context base) {

    }

    @Override
    public void onCreate(Activity activity, Params params) {

    }

    @Override
    public void init(Params params) {

    }

    /**
     * This hook and the other request and success hooks that take a map or a JSONObject do nothing
     * here. A subclass may override them to read or change those values.
     */
    @Override
    public void initSuccessParams(JSONObject jsonObject) {

    }

    @Override
    public void sdkLoginFinish(ChannelInfo channelInfo) {

    }

    @Override
    public void loginRequestParams(Map<String, String> map) {

    }

    @Override
    public void loginSuccessParams(JSONObject jsonObject) {

    }

    @Override
    public void zhifuRequestParams(Map<String, String> map) {

    }


    @Override
    public void enterGame(Params params) {

    }

    @Override
    public void levelChange(Params params) {

    }

    @Override
    public void createRole(Params params) {

    }

    @Override
    public void onBackPressed() {

    }

    @Override
    public void onApplicationConfigurationChanged(Configuration newConfig) {

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

    }

    @Override
    public void onTrimMemory(int level) {

    }

    @Override
    public void onLowMemory() {

    }

    @Override
    public void onTerminate() {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onRestart() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onActivityResult(final int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onDestroy() {

    }

}
