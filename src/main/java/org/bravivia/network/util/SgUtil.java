package org.bravivia.network.util;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.dratetor.proxy.utils.AppUtil;
import com.dratetor.proxy.utils.ScreenUtil;
import com.dratetor.router.helper.ToolHelper;

/**
 * 网络检测用到的设备信息，取自 SDK 的工具组件
 */
public enum SgUtil {
    INSTANCE;

    public String getAppVersionName(Context context) {
        return AppUtil.getAppVersionName(context);
    }

    public String getImei(Context context) {
        return AppUtil.getDeviceImei(context);
    }

    public String getDeviceModel() {
        return ToolHelper.appTool().getModel();
    }

    public String getOsVersion() {
        return ToolHelper.appTool().getSystemVersion();
    }

    /**
     * 网络类型，如 wifi、mobile，无网络时为 none
     */
    public String getNetworkType(Context context) {
        return ToolHelper.appTool().getCurNetworkType();
    }

    /**
     * 分辨率，格式 宽*高
     */
    public String getScreen(Context context) {
        return ScreenUtil.getScreen(context);
    }

    public String getMac(Context context) {
        return ToolHelper.appTool().getMac();
    }

    public boolean isOrientationPortrait(Activity activity) {
        return !ToolHelper.screenTool().screenOrientation();
    }

    public boolean netWorkIsConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
