package sdk.proxy.component;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.view.WindowManager;
import android.widget.Toast;

import com.dratetor.proxy.utils.AppUtil;
import com.dratetor.router.component.ServiceComponent;
import com.dratetor.router.helper.ToolHelper;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Locale;

import sdk.proxy.protocol.AppToolProtocol;

/**
 * APP 与设备信息工具组件
 */
public class AppToolComponent extends ServiceComponent implements AppToolProtocol {

    @Override
    public void toast(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void toastError() {
        toast("error");
    }

    @Override
    public String getNumber() {
        return "";
    }

    @Override
    public String getMac() {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                byte[] mac = ni.getHardwareAddress();
                if (mac != null && mac.length > 0 && "wlan0".equalsIgnoreCase(ni.getName())) {
                    StringBuilder sb = new StringBuilder();
                    for (byte b : mac) {
                        sb.append(String.format("%02X:", b));
                    }
                    return sb.substring(0, sb.length() - 1);
                }
            }
        } catch (Exception ignored) {
        }
        return "";
    }

    @Override
    public String getModel() {
        return Build.MODEL;
    }

    @Override
    public String getSimOperator() {
        TelephonyManager tm = (TelephonyManager) getContext().getSystemService(Context.TELEPHONY_SERVICE);
        return tm == null || tm.getSimOperator() == null ? "" : tm.getSimOperator();
    }

    @Override
    public String getSimOperatorName() {
        TelephonyManager tm = (TelephonyManager) getContext().getSystemService(Context.TELEPHONY_SERVICE);
        return tm == null || tm.getSimOperatorName() == null ? "" : tm.getSimOperatorName();
    }

    @Override
    public String getDeviceImei() {
        return AppUtil.getDeviceImei(getContext());
    }

    @Override
    public String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    @Override
    public String getSystemLanguage() {
        return Locale.getDefault().getLanguage();
    }

    @Override
    public String getSystemArea() {
        return Locale.getDefault().getCountry();
    }

    /**
     * 格式 语言-地区，如 zh-CN
     */
    @Override
    public String getSystemLanguageWithArea() {
        return getSystemLanguage() + "-" + getSystemArea();
    }

    @Override
    public String getAppName() {
        return getContext().getApplicationInfo().loadLabel(getContext().getPackageManager()).toString();
    }

    @Override
    public String getAppVersionName() {
        return AppUtil.getAppVersionName(getContext());
    }

    @Override
    public String getAppVersionCode() {
        try {
            return String.valueOf(getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0).versionCode);
        } catch (Exception e) {
            return "";
        }
    }

    @Override
    public String getUniqueId() {
        return getDeviceImei();
    }

    @Override
    public String getCurNetworkType() {
        ConnectivityManager cm = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return "none";
        }
        return info.getType() == ConnectivityManager.TYPE_WIFI ? "wifi" : info.getTypeName().toLowerCase(Locale.US);
    }

    @Override
    public boolean isEmulator() {
        return ToolHelper.projectTool().isEmulator();
    }

    @Override
    public int getTargetSdkVersion() {
        return AppUtil.getTargetSdkVersion(getContext());
    }

    @Override
    public String getStackTrace(Throwable throwable) {
        StringWriter sw = new StringWriter();
        throwable.printStackTrace(new PrintWriter(sw));
        return sw.toString();
    }

    @Override
    public boolean isServiceRunning(String ServiceName) {
        ActivityManager am = (ActivityManager) getContext().getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return false;
        }
        for (ActivityManager.RunningServiceInfo info : am.getRunningServices(Integer.MAX_VALUE)) {
            if (info.service.getClassName().equals(ServiceName)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void openHardwareAccelerated(Activity activity) {
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
    }

    @Override
    public String getCurrentAppPackageName() {
        return AppUtil.getCurrentAppPackageName(getContext());
    }

    @Override
    public String getCurProcessName() {
        ActivityManager am = (ActivityManager) getContext().getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null && am.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
                if (info.pid == android.os.Process.myPid()) {
                    return info.processName;
                }
            }
        }
        return "";
    }

    @Override
    public String getMetaData(String key) {
        return AppUtil.getMetaData(getContext(), key);
    }
}
