package com.lorrovik.core;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    public static long nowMillis() {
        return System.currentTimeMillis();
    }

    public static long getCurrentTime() {
        return System.currentTimeMillis();
    }

    /**
     * (endMillis - now) in whole units of unitMillis; negative once endMillis has passed.
     */
    public static long diffDays(long endMillis, int unitMillis) {
        return (endMillis - System.currentTimeMillis()) / unitMillis;
    }

    public static long getTimeSpan(long endMillis, int unitMillis) {
        return diffDays(endMillis, unitMillis);
    }

    /**
     * Millis of the date text read with pattern, or -1 when it does not parse.
     */
    public static long parseDate(String text, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(text).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return -1;
        }
    }

    public static String formatTime(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }
}
