/*
 * Opens a TCP connection to each host:port entry in urlList and appends the connection state and
 * elapsed milliseconds to msg. It then stores msg under TaskUtil.SOCKET and reports isOk to
 * listener.socket.
 */
package org.bravivia.network.task.impl;

import java.io.IOException;
import java.net.Socket;
import java.util.List;

import org.bravivia.network.INetWorkCallback;
import org.bravivia.network.NetWorkUtil;
import org.bravivia.network.TaskUtil;
import org.bravivia.network.task.Task;
import org.bravivia.network.util.NetWorkLog;

/**
 * Socket连接测试
 */
public class SocketTask extends Task {

    public SocketTask(List<String> urlList, INetWorkCallback listener) {
        super(urlList, listener);
    }

    @Override
    public void run() {
        NetWorkLog.d("start socket task");
        // With no entries, the report says so and the listener is never called.
        if (urlList != null && urlList.size() > 0) {
            for (int i = 0; i < urlList.size(); i++) {
                String urlEntry = urlList.get(i);
                // Each entry must be "host:port" with a numeric port; "example.com:443" gives host
                // "example.com" and port 443.
                String host = urlEntry.split(":")[0];
                int port = Integer.parseInt(urlEntry.split(":")[1]);
                doSocketConnect(host, port);
            }
            NetWorkUtil.getInstance().info.put(TaskUtil.SOCKET,msg);
            listener.socket(isOk);
        } else {
            NetWorkUtil.getInstance().info.put(TaskUtil.SOCKET, "Socket 连接无检测项.");
        }
    }

    private void doSocketConnect(String host, int port) {
        msg += "Socket 域名:" + host + "\n";
        if (urlList == null || urlList.isEmpty()) {
            msg += "The Socket Url is Invalid or is null";
            isOk = false;
            return;
        }
        // The measured delay covers name resolution as well as the TCP handshake.
        long start = System.currentTimeMillis();
        try {
            // The constructor resolves the host and connects at once, blocking with no explicit
            // timeout. A refused or unresolvable host throws IOException, which the catch below
            // records.
            Socket s = new Socket(host, port);
            msg += "Socket 连接:" + (s.isConnected() ? "正常" : "异常");
            msg += " 延迟:" + (System.currentTimeMillis() - start) + "ms\n";
            // Once any entry fails, isOk stays false for the rest of the run.
            isOk = isOk && s.isConnected();
            try {
                s.close();
            } catch (IOException ignored) {
            }
        } catch (IOException e) {
            isOk = false;
            msg += "Socket Connect Failed:" + e.getMessage() + "\n";
        }
    }

}
