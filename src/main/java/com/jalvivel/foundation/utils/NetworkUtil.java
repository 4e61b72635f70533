package com.jalvivel.foundation.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.CellSignalStrength;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * 网络状态与 ping
 */
public class NetworkUtil {

    /**
     * ping 域名
     *
     * @return [退出码（"0" 为通）, ping 输出]
     */
    public static List<String> pingDomain(String domain) {
        List<String> result = new ArrayList<>();
        StringBuilder output = new StringBuilder();
        String exitCode = "-1";
        try {
            Process process = new ProcessBuilder("ping", "-c", "3", "-i", "0.2", "-w", "5", domain).redirectErrorStream(true).start();
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line;
            while ((line = reader.readLine()) != null) {
                output.append(line).append("\n");
            }
            reader.close();
            exitCode = String.valueOf(process.waitFor());
        } catch (Exception e) {
            output.append(e.getMessage());
        }
        result.add(exitCode);
        result.add(output.toString());
        return result;
    }

    /**
     * 移动网络信号强度，取不到时为 ""
     */
    public static String getMobileDbm(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return "";
        }
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        SignalStrength signalStrength = tm == null ? null : tm.getSignalStrength();
        if (signalStrength != null) {
            for (CellSignalStrength cell : signalStrength.getCellSignalStrengths()) {
                return cell.getDbm() + "dBm";
            }
        }
        return "";
    }

    /**
     * 当前网络类型：WIFI、移动网络子类型名或 NONE
     */
    public static String getNetWorkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return "NONE";
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return "WIFI";
        }
        return TextUtils.isEmpty(info.getSubtypeName()) ? "MOBILE" : info.getSubtypeName();
    }
}
