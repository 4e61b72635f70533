/*
 * Collects device details plus the public IP and local DNS lines for an info page. run sends a GET
 * to the configured tool URL. The callback pulls a second URL out of that reply and requests it,
 * and the second reply yields the text kept in s_ip and s_dns. Meanwhile run polls requestState
 * once a second for up to ten seconds. It then writes msg and a localized summary into NetWorkUtil
 * and calls listener.device. requestState is the state shared with the callback: it is 1 after the
 * first reply, and 2 after the second reply or after any error.
 */
package org.bravivia.network.task.impl;

import android.app.Activity;
import android.content.Context;
import android.net.wifi.WifiManager;

import com.obbedex.http.HttpUtility;
import com.obbedex.http.callback.StringCallback;
import com.obbedex.http.config.HttpMethod;
import okhttp3.Call;
import okhttp3.Response;

import org.bravivia.network.INetWorkCallback;
import org.bravivia.network.NetWorkUtil;
import org.bravivia.network.task.Task;
import org.bravivia.network.util.NetWorkLog;
import org.bravivia.network.util.SgUtil;

public class DeviceTask extends Task {
    /**
     * Counts replies. Reaching 2, through two replies or through an error, ends the wait loop in
     * run.
     */
    private int requestState = 0;
    private String s_ip = "",s_dns="";
    private String ipUrl;

    public DeviceTask(Activity activity, INetWorkCallback listener) {
        super(activity, listener);
    }

    @Override
    public void run() {
        NetWorkLog.d("start device task");
        String language = NetWorkUtil.getInstance().language;
        requestState = 0;
        WifiManager wifiManager = (WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        String deviceId = NetWorkUtil.getInstance().deviceId;
        // Kept as the label shown if SgUtil throws.
        String networkType = "未知";
        try {
            networkType = SgUtil.INSTANCE.getNetworkType(activity);
        } catch (Exception e) {
        }
        String t = System.currentTimeMillis() + "";
        // The "{t}" placeholder in the configured URL is replaced with the current time in
        // milliseconds, so each run requests a distinct URL.
        String requestUrl = NetWorkUtil.getInstance().nstoolUrl.replace("{t}", t);
        request(requestUrl);
        int waitTime = 0;

        // Waits through at most ten one-second sleeps. If neither a second reply nor an error
        // arrives, s_ip and s_dns stay empty, and getIp and getIpAddress then both yield "", so
        // the address fields print blank.
        while (requestState != 2) {
            try {
                Thread.sleep(1000);
                waitTime++;
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            if (waitTime == 10) {
                break;
            }
        }
        String deviceType = SgUtil.INSTANCE.getDeviceModel();
        String versionName = SgUtil.INSTANCE.getOsVersion();
        String screenSize = SgUtil.INSTANCE.getScreen(activity);

        // Each of s_ip and s_dns is split twice: getIp keeps the numeric address and getIpAddress
        // returns the text that follows it.
        msg = "您的设备:" + deviceType +
                "\n您的设备号:" + deviceId + "\n您的操作系统:" + versionName +
                "\n您的屏幕分辨率:" + screenSize + "\n您的Ip:" + getIp(s_ip) + " " + getIpAddress(s_ip, getIp(s_ip)) +
                "\n您的LDns:" + getIp(s_dns) + " " + getIpAddress(s_dns, getIp(s_dns)) +
                "\n网络类型:" + networkType;

        StringBuffer infoBuffer = new StringBuffer();
        String[] device_desc = null;
        try {
            // Looks up a string array named after the language, for example "en_device_desc" for
            // "en". A missing resource makes getStringArray throw, which leaves device_desc null
            // and selects the "cn" array below.
            device_desc = activity.getResources().getStringArray(activity.getResources().getIdentifier(language + "_device_desc", "array", activity.getPackageName()));
        } catch (Exception e) {
        }
        if (device_desc == null || device_desc.length < 1) {
            device_desc = activity.getResources().getStringArray(activity.getResources().getIdentifier("cn_device_desc", "array", activity.getPackageName()));
        }
        // Labels are read by fixed position: model, MAC, device id, OS version, screen and IP.
        if (device_desc.length > 1) {
            infoBuffer.append(device_desc[0] + SgUtil.INSTANCE.getDeviceModel() + "\n");
            infoBuffer.append(device_desc[1] + SgUtil.INSTANCE.getMac(activity) + "\n");
            infoBuffer.append(device_desc[2] + deviceId + "\n");
            infoBuffer.append(device_desc[3] + SgUtil.INSTANCE.getOsVersion() + "\n");
            infoBuffer.append(device_desc[4] + SgUtil.INSTANCE.getScreen(activity) + "\n");
            // Only the "cn" layout adds the text after the address; other languages show the bare
            // IP.
            if ("cn".equals(language))
                infoBuffer.append(device_desc[5] + getIp(s_ip) + " " + getIpAddress(s_ip, getIp(s_ip)) + "\n");
            else
                infoBuffer.append(device_desc[5] + getIp(s_ip) + "\n");

            NetWorkUtil.getInstance().homeDeviceInfo = infoBuffer.toString();
        } else {
            NetWorkUtil.getInstance().homeDeviceInfo = msg;
        }
        NetWorkUtil.getInstance().infoPageDevice = msg;
        // Reports true whatever the lookups produced; failures show up only as blank fields.
        listener.device(true);
    }

    /**
     * 封装请求
     *
     * @param url 请求地址
     */
    private void request(String url) {
        try {
            HttpUtility.getInstance().execute(HttpMethod.GET, url, null, new StringCallback() {
                @Override
                public void onResponse(String response) {
                    // Each reply advances the counter. The first reply (1) is read as the page
                    // carrying the next URL and the second (2) as the address page.
                    requestState++;
                    try {
                        if (requestState == 1) {
                            ipUrl = response.substring(response.indexOf("http"),
                                    response.indexOf("/'"));
                            NetWorkLog.d("IP地址解析请求:" + ipUrl);
                            request(ipUrl);
                        } else {
                            int head_begin = response.indexOf("<br>");
                            int head_end = response.indexOf("<br>", head_begin + 4);
                            int hosts_begin = head_end + 4;
                            int hosts_end = response.indexOf("<br>", hosts_begin);
                            s_ip = response.substring(head_begin + 4, head_end);
                            s_dns = response.substring(hosts_begin, hosts_end);
                        }

                    } catch (Exception e) {
                        // A parse failure is only logged. requestState is not set to 2 here, so
                        // run keeps polling until its ten-second limit.
                        e.getMessage();
                        NetWorkLog.d("IP地址请求出错:"+e.getMessage());
                    }
                }

                @Override
                public void onError(Call call, Exception e) {
                    // Forces the counter to 2 so that run stops waiting at its next check.
                    requestState = 2;
                    NetWorkLog.d("IP地址请求出错:"+e.getMessage());
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    requestState = 2;
                    NetWorkLog.d("IP地址请求出错:"+e.getMessage());
                }
            });
        } catch (Exception e) {
            // Covers execute throwing synchronously, which also ends the wait.
            requestState = 2;
            e.printStackTrace();
        }
    }

    private String getIp(String ipString) {
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < ipString.length() - 1; i++) {
            String word = ipString.substring(i, i + 1);
            if (".".equals(word)) {
                buffer.append(word);
            } else {
                try {
                    int iWord = Integer.parseInt(word);
                    buffer.append(iWord);
                } catch (Exception e) {
                }
            }
        }
        return buffer.toString();
    }

    public String getIpAddress(String ipString, String ip) {
        int point = ipString.indexOf(ip);
        if (point >= 0) {
            try {
                return ipString.substring(point + ip.length(), ipString.length());
            } catch (Exception e) {
                return "";
            }
        } else {
            return "";
        }
    }

}
