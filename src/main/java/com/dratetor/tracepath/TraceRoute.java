package com.dratetor.tracepath;

import bjm.traceroute.TraceInfo;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 路由跟踪：以逐步增大的 TTL 执行 ping，记录每一跳回应的地址和耗时，到达目标主机或超过最大跳数为止
 */
public class TraceRoute {

    private static final int MAX_TTL = 30;
    private static final Pattern FROM = Pattern.compile("[Ff]rom ([0-9a-fA-F.:]*[0-9a-fA-F])");
    private static final Pattern TIME = Pattern.compile("time[=<]([0-9.]+) ?ms");

    public interface TracepathListener {
        void end(List<TraceInfo> list);
    }

    public List<TraceInfo> trace(String host) {
        List<TraceInfo> list = new ArrayList<>();
        for (int ttl = 1; ttl <= MAX_TTL; ttl++) {
            String output;
            long start = System.currentTimeMillis();
            try {
                Process process = new ProcessBuilder("ping", "-n", "-c", "1", "-W", "1", "-t", String.valueOf(ttl), host)
                        .redirectErrorStream(true).start();
                BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
                StringBuilder sb = new StringBuilder();
                String line;
                while ((line = reader.readLine()) != null) {
                    sb.append(line).append("\n");
                }
                reader.close();
                process.waitFor();
                output = sb.toString();
            } catch (Exception e) {
                break;
            }
            Matcher from = FROM.matcher(output);
            if (!from.find()) {
                list.add(new TraceInfo("*", "*"));
                continue;
            }
            Matcher time = TIME.matcher(output);
            list.add(new TraceInfo(from.group(1), time.find() ? time.group(1) + "ms" : (System.currentTimeMillis() - start) + "ms"));
            if (output.contains("bytes from")) {
                break;
            }
        }
        return list;
    }
}
