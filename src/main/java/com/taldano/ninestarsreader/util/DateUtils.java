package com.taldano.ninestarsreader.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats the server's times, epoch milliseconds as text, for display.
 */
public class DateUtils {

    /**
     * "yyyy-MM-dd", split on "-" by the message list.
     */
    public static String timesTwo(String millis) {
        return format("yyyy-MM-dd", millis);
    }

    /**
     * A comment's date and time.
     */
    public static String timedate(String millis) {
        return format("yyyy-MM-dd HH:mm", millis);
    }

    /**
     * A borrowed book's deadline.
     */
    public static String getDate(String millis) {
        return format("yyyy-MM-dd", millis);
    }

    private static String format(String pattern, String millis) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(Long.parseLong(millis)));
    }
}
