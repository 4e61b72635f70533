/*
 * Opens each URL in urlList with HttpURLConnection and records the status code and reported
 * content length in a text report. The report is stored under TaskUtil.HTTP_HTTPS and the overall
 * result goes to listener.http_https.
 */
package org.bravivia.network.task.impl;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import org.bravivia.network.INetWorkCallback;
import org.bravivia.network.NetWorkUtil;
import org.bravivia.network.TaskUtil;
import org.bravivia.network.task.Task;
import org.bravivia.network.util.NetWorkLog;

/**
 * http/https检测
 */
public class HttpTask extends Task {
    public HttpTask(List<String> urlList, INetWorkCallback listener) {
        super(urlList, listener);
    }


    @Override
    public void run() {
        NetWorkLog.d("start http task");
        // A null list counts as a failure, while an empty list below counts as success with
        // nothing checked.
        if (urlList == null) {
            NetWorkUtil.getInstance().info.put(TaskUtil.HTTP_HTTPS, "The http/https request url is invalid");
            listener.http_https(false);
            NetWorkLog.d("The http/https request url is invalid");
            return;
        }
        if (urlList.size() == 0) {
            NetWorkUtil.getInstance().info.put(TaskUtil.HTTP_HTTPS, "http/https url size is 0");
            listener.http_https(true);
            return;
        }
        String info = "";
        // This local flag shadows the inherited isOk field, which is left untouched.
        boolean isOk = true;
        for (int i = 0; i < urlList.size(); i++) {

            try {
                URL url = new URL(urlList.get(i));

                HttpURLConnection con = (HttpURLConnection) url.openConnection();
                // getResponseCode sends the request (a GET by default) and blocks until the status
                // line arrives.
                int state = con.getResponseCode();
                // -1 when the server sends no Content-Length.
                int length = con.getContentLength();
                // Only exactly 200 passes; redirects and other 2xx codes clear isOk, even though
                // both branches write the same report line.
                if (state == 200) {
                    info += "URL:" + urlList.get(i) + "\n状态:" + state + "\n文件长度:" + length + "\n";
                } else {
                    info += "URL:" + urlList.get(i) + "\n状态:" + state + "\n文件长度:" + length + "\n";
                    isOk = false;
                }
            } catch (Exception e) {
                isOk = false;
                // Failures also record the list index, for example "URL: 2 ..." for the third
                // entry.
                info += "URL: " + i + " " + urlList.get(i) + "\n错误信息: " + e.getMessage() + "\n";
            }

        }
        NetWorkUtil.getInstance().info.put(TaskUtil.HTTP_HTTPS, info);
        listener.http_https(isOk);
    }
}
