/*
 * Implements the universal protocol's domain lookups and adds game-facing helpers. On init it tags
 * the crash reporter with the channel's device id and runs environment checks. On enterGame it
 * saves a JSON record of area, server and role keyed by the account uid. It also answers
 * permission queries, opens the store page and sets the language. Permission calls go through an
 * optional PermissionProtocol component; when none is registered, they immediately send a success
 * event to Unity through gameProxyTool.
 */
package com.dratetor.router.component;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;

import com.dratetor.router.model.CollectInfo;
import com.dratetor.router.pool.ComponentPool;
import com.dratetor.router.pool.ProxyPool;
import com.dratetor.router.protocol.function.CollectionProtocol;
import com.dratetor.router.protocol.function.PermissionProtocol;
import com.dratetor.router.protocol.function.UniversalComponentProtocol;
import com.dratetor.router.utils.NotFoundComponentException;
import com.dratetor.router.utils.Params;

import java.lang.reflect.Method;

public class UniversalComponent extends ExtendServiceComponent implements UniversalComponentProtocol {


    private static final String DO_CHECK_REQ_PERMISSIONS = "doCheckRequisitePermissions";
    private static final String DO_CHECK_PERMISSIONS = "doCheckPermissions";
    /**
     * Prefix for the saved proxy-info key; enterGame appends the account uid, so uid 42 gives
     * "sdk.proxy.gameinfo.42".
     */
    public static final String PROXY_INFO = "sdk.proxy.gameinfo.";
    public static final String PROXY_ROLE_ID = "roleId";
    public static final String PROXY_AREA = "area";
    public static final String PROXY_SERVER_ID = "serverId";
    public static final String PROXY_SERVER_NAME = "serverName";
    public static final String PROXY_LAST_ENTER_GAME_TIME = "";
    private CollectionProtocol collectionProtocol;
    /**
     * Service class names checked by init; the first one found running triggers a single "fengwo"
     * report.
     */
    private final String[] fengwoServices = {"com.cyjh.mq.service.IpcService", "com.cyjh.gundam.service.ScriptService.p", "com.cyjh.gundam.fengwoscript.service.ScriptService"};

    @Override
    public String getDomain() {
        return projectInfo().getProxyDomain();
    }

    @Override
    public String getNewPushDomain() {
        return projectInfo().getNewPushDomain();
    }


    @Override
    public void init(Params params) {
        super.init(params);
        try {
            // The class is looked up by name through reflection, so it is used only if present at
            // runtime. Any failure, including its absence, is caught and printed, and init
            // continues with the checks below.
            Class cs = Class.forName("com.tencent.bugly.crashreport.CrashReport");
            Method method = cs.getMethod("putUserData", Context.class, String.class, String.class);
            // putUserData is static, so invoke receives null as its target.
            method.invoke(null, getContext(), "sdkUniqueId", ComponentPool.getInstance().getChannelComponent().getImei());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Root takes priority: on a rooted device the service scan is skipped. The message adds
        // "xposed" when that framework is found, giving "root,xposed".
        if (checkTool().checkIsRoot()) {
            assistCheck(checkTool().checkIsXposedExist() ? "root" + "," + "xposed" : "root");
        } else {
            for (String s : fengwoServices) {
                if (appTool().isServiceRunning(s)) {
                    assistCheck("fengwo");
                    // Returns after the first match, so at most one report is sent.
                    return;
                }
            }
        }
    }

    /**
     * This override does not call super, so no event code is emitted into the behavior flow for
     * enterGame.
     */
    @Override
    public void enterGame(Params params) {
        JSONObject jsonObject = new JSONObject();
        // mArea holds whatever gameArea last set, and is empty if gameArea was never called.
        jsonObject.put(PROXY_AREA, mArea);
        jsonObject.put(PROXY_SERVER_ID, roleInfo().getServerId());
        jsonObject.put(PROXY_SERVER_NAME, roleInfo().getServerName());
        jsonObject.put(PROXY_ROLE_ID, roleInfo().getId());
        // Time is stored in whole seconds, so 12345678 ms becomes "12345".
        jsonObject.put(PROXY_LAST_ENTER_GAME_TIME,String.valueOf(System.currentTimeMillis()/1000L));
        // The record is saved as a JSON string, and a later enterGame for the same uid writes
        // under the same key.
        projectTool().saveProxyInfo(PROXY_INFO + accountInfo().getUid(), jsonObject.toString());
    }

    public void checkRequisitePermissions() {
        try{
            // This is a presence check only. If a PermissionProtocol component exists nothing
            // happens here; otherwise Unity receives an immediate success event.
            ComponentPool.getInstance().getComponent(PermissionProtocol.class);
        }catch (NotFoundComponentException e){
            gameProxyTool().callUnity(gameProxyTool().createEventWithSuccess(DO_CHECK_REQ_PERMISSIONS, "").toString());
        }
    }

    public void doCheckPermissions(Params params) {
        try{
            ComponentPool.getInstance().getComponent(PermissionProtocol.class);
        }catch (NotFoundComponentException e){
            gameProxyTool().callUnity(gameProxyTool().createEventWithSuccess(DO_CHECK_PERMISSIONS, "").toString());
        }
    }

    public String gameHasRequisiteSelfPermissions() {
        // The result is "0" when permissions are granted or there is nothing to check, and "1"
        // when something is missing. The bjm_permission meta-data is split on backticks, so "A`B"
        // checks A and B.
        String json = "0";
        try{
            PermissionProtocol permissionProtocol=ComponentPool.getInstance().getComponent(PermissionProtocol.class);
            String metaData=appTool().getMetaData("bjm_permission");

            if (!stringTool().isEmpty(metaData)){
                json= permissionProtocol.hasSelfPermissions(metaData.split("`"))?"0":"1";
            }else {
                json="0";
            }

            // Unity is told of success whenever the answer is "0", and also on the
            // missing-component path below. It is not told when permissions are lacking.
            if ("0".equals(json)) {
                gameProxyTool().callUnity(gameProxyTool().createEventWithSuccess(DO_CHECK_REQ_PERMISSIONS, "").toString());
            }
        }catch (NotFoundComponentException e){
            gameProxyTool().callUnity(gameProxyTool().createEventWithSuccess(DO_CHECK_REQ_PERMISSIONS, "").toString());
        }
        return json;
    }

    public String gameHasSelfPermissions(String permiString) {
        try{
            PermissionProtocol permissionProtocol=ComponentPool.getInstance().getComponent(PermissionProtocol.class);
            // A missing permission component counts as granted and returns "0"; otherwise the
            // string is split on backticks as above.
            return permissionProtocol.hasSelfPermissions(permiString.split("`"))?"0":"1";
        }catch (NotFoundComponentException e){
            return "0";
        }
    }

    public void setLanguage(Params params) {
        // Reads the "language" param, passing "game_language" as its default.
        ProxyPool.getInstance().setCurrentLanguageName(params.getString("language", "game_language"));
    }

    private String mArea = "";

    public void gameArea(String area) {
        mArea = area;
    }

    public void openAppStore(String packageName) {
        try {
            // A null or empty package name falls back to this app's own package. NEW_TASK is added
            // because the context may not be an Activity. Any failure, such as no app handling
            // market links, is caught and printed.
            Uri uri = Uri.parse("market://details?id=" + (TextUtils.isEmpty(packageName) ? appTool().getCurrentAppPackageName() : packageName));
            Intent it = new Intent(Intent.ACTION_VIEW, uri);
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getContext().startActivity(it);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void sendMessage(Params params) {

    }

    private void assistCheck(String msg) {
        CollectInfo info = new CollectInfo();
        info.setAskType("127");
        info.setErrorInfo(msg);
        // The report is sent only while collectionProtocol is non-null; otherwise the message is
        // dropped.
        if (collectionProtocol != null) {
            collectionProtocol.networkError(info);
        }
    }

}
