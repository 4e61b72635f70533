package com.bravivia.push.util;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.dratetor.proxy.utils.AppUtil;
import com.dratetor.router.core.Util;
import com.dratetor.router.helper.ToolHelper;
import com.dratetor.router.launcher.Proxyer;
import com.dratetor.router.pool.ProxyPool;
import com.dratetor.router.protocol.function.UniversalComponentProtocol;
import com.dratetor.router.utils.NotFoundComponentException;
import com.dratetor.router.utils.Params;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PushTools {

    /**
     * 获取当前语言
     */
    public static String getLanguage() {
        return ProxyPool.getInstance().getCurrentLanguageName();
    }

    /**
     * 获取游戏简称
     */
    public static String getApptitle() {
        // The title is the app title followed by the extra sign. On failure the title is empty,
        // which gives a URL path of /npush//.
        String appTitle = "";
        try {
            appTitle = ProxyPool.getInstance().getProjectInfo().getAppTitle() + ProxyPool.getInstance().getProjectInfo().getExtraSign();
        } catch (Exception exception) {
            exception.printStackTrace();
            PushLog.d("Get Game Title exception");
        }
        return appTitle;
    }

    /**
     * 获取域名
     */
    public static String getUrl() {
        String url = "";
        try {
            List<String> hosts = Arrays.asList(Util.getComponent(UniversalComponentProtocol.class).getNewPushDomain().split("`"));
            url = String.format("%s://%s/npush/%s/", getSuffix(), hosts.get(0), getApptitle());
        } catch (Exception exception) {
            exception.printStackTrace();
            PushLog.d("Get domain exception");
        }
        return url;
    }

    /**
     * 获取所有域名
     */
    public static List<String> getHostList() {
        // One URL is built per host, in order. Only NotFoundComponentException is caught here, so
        // other exceptions reach the caller.
        List<String> urlList = new ArrayList<>();
        try {
            List<String> hosts = Arrays.asList(Util.getComponent(UniversalComponentProtocol.class).getNewPushDomain().split("`"));
            String suffix = getSuffix();
            String appTitle = getApptitle();
            for (int i = 0; i < hosts.size(); i++) {
                String url = String.format("%s://%s/npush/%s/", suffix, hosts.get(i), appTitle);
                urlList.add(url);
            }
        } catch (NotFoundComponentException e) {
            PushLog.d("Get domain list exception");
        }
        return urlList;
    }

    /**
     * 获取协议
     */
    private static String getSuffix() {
        // HTTPS is the default and stays in place if reading the params fails. HTTP is used only
        // when is_use_https is not "1" and the channel name does not contain vng.
        boolean isUseHttps = true;
        try {
            Params params = (Params) Util.getChannelComponent().getParams("component.params");
            String isUserHttpsvalue = params.getString("is_use_https");
            if (isUserHttpsvalue.equals("1") || ProxyPool.getInstance().getProjectInfo().getChannel().contains("vng")) {
                isUseHttps = true;
            } else {
                isUseHttps = false;
            }
        } catch (Exception exception) {
            PushLog.d("Failed to get request protocol type:" + exception.getMessage());
        }
        return isUseHttps ? "https" : "http";
    }

    /**
     * Token请求
     */
    public static Map<String, String> getRegisterTokenParams(String token) {
        // A failure stops filling the map but still returns the entries put so far, so a request
        // can go out without a sign.
        Map<String, String> params = new HashMap<String, String>();
        try {
            //渠道别名
            params.put("oprAlias", ProxyPool.getInstance().getProjectInfo().getChannel());
            //mac地址
            params.put("mac", Proxyer.getInstance().getImei());
            //Token
            params.put("token", token);
            // lang is put twice; the later put with the current language name replaces this value.
            params.put("lang", ProxyPool.getInstance().getProjectInfo().getLanguageName());
            //版本号
            params.put("version", AppUtil.getAppVersionName(Proxyer.getInstance().getContext()));
            params.put("lang", ProxyPool.getInstance().getCurrentLanguageName());
            //广点通
            PushLog.i("GDTCode:" + ProxyPool.getInstance().getProjectInfo().getGdtCode());
            PushLog.i("ADCode:" + Proxyer.getInstance().getAdCode());
            String adId = ProxyPool.getInstance().getProjectInfo().getGdtCode();
            // adId is sent only when the GDT code is non-empty.
            if (!TextUtils.isEmpty(adId)) {
                params.put("adId", adId);
            }
            //签名
            StringBuffer buffer = new StringBuffer();
            // The sign is the MD5 of the channel, app title, extra sign, version and app key,
            // concatenated in this order with no separators.
            buffer.append(ProxyPool.getInstance().getProjectInfo().getChannel());
            buffer.append(ProxyPool.getInstance().getProjectInfo().getAppTitle());
            buffer.append(ProxyPool.getInstance().getProjectInfo().getExtraSign());
            buffer.append(AppUtil.getAppVersionName(Proxyer.getInstance().getContext()));
            buffer.append(ProxyPool.getInstance().getProjectInfo().getAppKey());
            String sign = ToolHelper.stringTool().MD5(buffer.toString());
            params.put("sign", sign);
        } catch (Exception exception) {
            PushLog.i("Create token register params exception" + exception.getMessage());
        }
        PushLog.i("Request params:" + params.toString());
        return params;
    }


    /**
     * 删除绑定的Token
     */
    public static Map<String, String> getDeleteDeviceParams() {
        // Unlike the register builder, nothing here is caught, so any failure while reading
        // project info throws out to DeleteBindTokenTask.delete.
        Map<String, String> params = new HashMap<>();
        //渠道别名
        params.put("oprAlias", ProxyPool.getInstance().getProjectInfo().getChannel());
        //mac地址
        params.put("mac", Proxyer.getInstance().getImei());
        //版本号
        params.put("version", AppUtil.getAppVersionName(Proxyer.getInstance().getContext()));
        //签名
        StringBuffer buffer = new StringBuffer();
        buffer.append(ProxyPool.getInstance().getProjectInfo().getChannel());
        buffer.append(ProxyPool.getInstance().getProjectInfo().getAppTitle());
        buffer.append(ProxyPool.getInstance().getProjectInfo().getExtraSign());
        buffer.append(AppUtil.getAppVersionName(Proxyer.getInstance().getContext()));
        buffer.append(ProxyPool.getInstance().getProjectInfo().getAppKey());
        String sign = ToolHelper.stringTool().MD5(buffer.toString());
        params.put("sign", sign);
        return params;
    }

    /**
     * 判断是否开启通知权限
     *
     * @param context 上下文
     * @return true 开启 false 未开启
     */
    public static boolean notificationEnabled(Context context) {
        boolean isOpened = false;
        try {
            // Any exception is caught and treated as disabled, which
            // CheckNotificationPermissionTask turns into Fail.
            isOpened = ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).areNotificationsEnabled();
            PushLog.i("Notification Permission State:" + isOpened);
        } catch (Exception exception) {
            PushLog.i("Get Notification Permission State Failed:" + exception.getMessage());
        }
        return isOpened;
    }

    /**
     * 打开应用详情设置页面
     */
    public static void openApplicationSetting(Activity context) {
        // Opens this app's system details screen. Nothing is caught here, so startActivity throws
        // if no activity handles the intent.
        Intent localIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        localIntent.setData(Uri.parse("package:" + context.getPackageName()));
        localIntent.addCategory("android.intent.category.DEFAULT");
        context.startActivity(localIntent);
    }
}
