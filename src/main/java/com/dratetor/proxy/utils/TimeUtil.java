/*
 * Parses "yyyy-MM-dd HH:mm:ss" text into epoch milliseconds, returned as a string, or "" when the
 * text does not parse.
 */
package com.dratetor.proxy.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtil {

    private TimeUtil() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * 将时间字符串的格式： 2017-12-13 18:53:53 转换为时间戳
     */
    public static String getTime(String time) {
        String timeStamp = "";
        // A new formatter is made on each call, and parsing uses the device's default time zone,
        // so the same text gives different milliseconds in different zones.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        try {

            Date date = sdf.parse(time);
            long ts = date.getTime();
            timeStamp = String.valueOf(ts);

        } catch (ParseException e) {

            e.printStackTrace();

        }

        return timeStamp;
    }
}
