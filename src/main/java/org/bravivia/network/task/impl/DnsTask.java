/*
 * Resolves each host in the inherited list through the system resolver and builds a text report of
 * the addresses and elapsed times. It stores the report in the shared NetWorkUtil info map under
 * the DNS key, then passes the overall result to the listener. Any failed host sets the inherited
 * isOk flag to false; run never sets it to true itself.
 */
package org.bravivia.network.task.impl;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

import org.bravivia.network.INetWorkCallback;
import org.bravivia.network.NetWorkUtil;
import org.bravivia.network.TaskUtil;
import org.bravivia.network.task.Task;
import org.bravivia.network.util.NetWorkLog;

/**
 * 本地dns检测
 */
public class DnsTask extends Task {
    public DnsTask(List<String> urlList, INetWorkCallback listener) {
        super(urlList, listener);
    }

    @Override
    public void run() {
        NetWorkLog.d("start dns task");
        long start = System.currentTimeMillis();
        String info = "";

        for (int i = 0; i < urlList.size(); i++) {
            info += "\nDNS 域名:" + urlList.get(i) + "\n";
            try {
                InetAddress[] addresses = InetAddress.getAllByName(urlList.get(i));
                if (addresses == null || addresses.length <= 0) {
                    info += "dns resolve failed\n";
                    isOk = false;
                } else {
                    String ipStr = "";
                    for (int j = 0; j < addresses.length; j++) {
                        InetAddress inetAddress = addresses[j];
                        ipStr += inetAddress.getHostAddress() + ",";
                    }
                    // Elapsed time counts from the task's start, not from this lookup, so each
                    // later host includes the earlier hosts' time; every address is followed by a
                    // comma.
                    info += ipStr + " 耗时:" + (System.currentTimeMillis() - start) + " ms\n";
                }
            } catch (UnknownHostException e) {
                // An unresolvable host adds the exception message, and the loop goes on to the
                // next host.
                info += e.getMessage() + "\n";
                isOk = false;
            }
        }
        // The report is stored before dns is called, so it is already in the map when the listener
        // runs.
        NetWorkUtil.getInstance().info.put(TaskUtil.DNS,info);
        listener.dns(isOk);
    }
}
