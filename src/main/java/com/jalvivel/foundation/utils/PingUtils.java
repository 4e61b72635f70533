package com.jalvivel.foundation.utils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 解析 ping 输出
 */
public class PingUtils {

    private static final Pattern DNS = Pattern.compile("PING [^(]*\\(([^)]+)\\)");
    private static final Pattern TIME = Pattern.compile("time[=<]([0-9.]+) ?ms");
    private static final Pattern TOTAL_TIME = Pattern.compile("time (\\d+) ?ms");

    /**
     * 域名解析到的 IP，没有时为 ""
     */
    public static String getDomainDNS(String pingOutput) {
        Matcher matcher = DNS.matcher(pingOutput);
        return matcher.find() ? matcher.group(1) : "";
    }

    /**
     * 每次回应的耗时（毫秒）
     */
    public static List<String> getPingTime(String pingOutput) {
        List<String> times = new ArrayList<>();
        Matcher matcher = TIME.matcher(pingOutput);
        while (matcher.find()) {
            times.add(matcher.group(1));
        }
        if (times.isEmpty()) {
            times.add("");
        }
        return times;
    }

    /**
     * ping 失败时统计行的总耗时，如 "3002ms"
     */
    public static List<String> getPingFaildTime(String pingOutput) {
        List<String> times = new ArrayList<>();
        Matcher matcher = TOTAL_TIME.matcher(pingOutput);
        times.add(matcher.find() ? matcher.group(1) + "ms" : "");
        return times;
    }
}
