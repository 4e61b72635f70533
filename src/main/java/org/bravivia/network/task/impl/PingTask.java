/*
 * Pings each host name in urlList with the system ping command and appends per-reply timings, or
 * the raw output, to msg. It then stores msg under TaskUtil.PING and reports isOk to
 * listener.ping. Entries that look like IPv4 addresses are skipped. For each host, doPing starts
 * the process and waits for it on a helper thread for at most five seconds. It then reads stdout
 * or stderr depending on the exit code. waitState and state carry the helper's outcome back to the
 * task thread and are reset for each host.
 */
package org.bravivia.network.task.impl;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bravivia.network.INetWorkCallback;
import org.bravivia.network.NetWorkUtil;
import org.bravivia.network.TaskUtil;
import org.bravivia.network.task.Task;
import org.bravivia.network.util.NetWorkLog;

public class PingTask extends Task {

    public PingTask(List<String> urlList, INetWorkCallback listener) {
        super(urlList, listener);
    }

    /**
     * The helper sets this true only after waitFor returns. It is volatile because the helper
     * thread writes it and the task thread reads it.
     */
    private volatile boolean waitState = false;
    /**
     * Exit code of the ping process: -1 means still waiting and -2 means the helper was
     * interrupted.
     */
    private int state = -1;
    @Override
    public void run() {
        long s= System.currentTimeMillis();
        NetWorkLog.d("start ping task");
        // An absent or empty list is a failure here, whereas HttpTask lets an empty list pass.
        if (urlList == null || urlList.size() <= 0) {
            msg = "域名无效或者为空";
            isOk = false;
        } else {
            for (int i = 0; i < urlList.size(); i++) {
                if (!isIP(urlList.get(i))) {
                    doPing(urlList.get(i));
                } else {
                    msg += "PING 域名:" + urlList.get(i) + "为IP地址,跳过PING步骤.\n";
                }
            }
        }

        NetWorkUtil.getInstance().info.put(TaskUtil.PING,msg);
        listener.ping(isOk);
        long e= System.currentTimeMillis();
        long t=e-s;
        NetWorkLog.d("ping 耗时:" + t);


    }

    private void doPing(String url) {
        msg += "PING 域名:" + url + "\n";
        if (url == null || url.isEmpty()) {
            msg += "Ping failed,Because url is empty\n";
            return;
        }

        try {
            Runtime runtime = Runtime.getRuntime();
            // Sends four echo requests. The arguments are passed as an array, so the host reaches
            // ping as one argument without shell parsing.
            Process process = runtime.exec(new String[]{"ping", "-c", "4", url});
            final String host = url;
            final Process finalProcess = process;
            // 每个域名重新开始等待状态
            state = -1;
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        waitState = false;
                        long start = System.currentTimeMillis();
                        state = finalProcess.waitFor();
                        NetWorkLog.d("Ping任务 域名:"+host+"\n等待耗时:"+(System.currentTimeMillis()-start));
                        waitState = true;
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        msg += e.getMessage() + "\n";
                        isOk = false;
                        state = -2;
                    }
                }
            });
            thread.start();
            // Waits at most five seconds. On timeout the helper thread keeps waiting on the
            // process in the background.
            thread.join(5000);
            // Neither value changed, so the process had not exited within the limit.
            if (!waitState && state == -1) {
                msg += "连接超时\n";
                isOk = false;
                return;
            }else if(!waitState&&state==-2){
                isOk = false;
                msg += "未知错误\n";
                return;
            }

            InputStream data_cmd = null;
            // A non-zero exit, such as for an unreachable host, puts the error stream into the
            // report and clears isOk.
            if (state != 0) {
                data_cmd = process.getErrorStream();
                isOk = false;
            } else {
                data_cmd = process.getInputStream();
            }

            BufferedReader b = new BufferedReader(new InputStreamReader(data_cmd));
            StringBuffer resultBuffer = new StringBuffer();
            String str = b.readLine();
            while (str != null) {
                resultBuffer.append(str + "\n");
                str = b.readLine();
            }

            // Collects every "time=… ms" value. For replies of 10.5 and 20.1 ms, total is 30.6 and
            // num is 2, and the average prints as 15 because the int cast truncates.
            String regEx = "time=(.*?) ms";
            Pattern pattern = Pattern.compile(regEx);
            Matcher matcher = pattern.matcher(resultBuffer.toString());
            String info = "";
            int num = 0;
            float total = 0;
            while (matcher.find()) {
                num++;
                String group = matcher.group(1);
                total += Float.parseFloat(group);
                info += "第" + num + "请求,耗时:" + group + "毫秒 \n";
            }

            // With no timing lines, for example when every request timed out, the raw output is
            // kept instead.
            if (info.isEmpty()) {
                msg += resultBuffer.toString() + "\n";
            } else {
                msg = msg + info + "平均耗时:" + (int) (total / num) + "毫秒\n";
            }

        } catch (Exception e) {
            e.printStackTrace();
            msg += e.getMessage() + "\n";
            isOk = false;
        }
    }

    public boolean isIP(String addr) {
        if (addr.length() < 7 || addr.length() > 15 || "".equals(addr)) {
            return false;
        }
        String regex = "([1-9]|[1-9]\\d|1\\d{2}|2[0-4]\\d|25[0-5])(\\.(\\d|[1-9]\\d|1\\d{2}|2[0-4]\\d|25[0-5])){3}";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(addr);
        return m.find();
    }
}
