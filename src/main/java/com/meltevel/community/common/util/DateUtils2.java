package com.meltevel.community.common.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats and parses times with SimpleDateFormat patterns. Millis are epoch milliseconds.
 */
public class DateUtils2 {

    public static long getCurrentMillis() {
        return System.currentTimeMillis();
    }

    public static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    public static String format(long millis, String pattern) {
        return format(new Date(millis), pattern);
    }

    public static String formatMillis(long millis, String pattern) {
        return format(millis, pattern);
    }

    public static String formatDate(long millis, String pattern) {
        return format(millis, pattern);
    }

    public static String formatDate(Date date, String pattern) {
        return format(date, pattern);
    }

    public static String millis2String(long millis, String pattern) {
        return format(millis, pattern);
    }

    /**
     * @return the date, or null when the text does not fit the pattern
     */
    public static Date parseDate(String text, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * @return the millis, or -1 when the text does not fit the pattern
     */
    public static long string2Millis(String text, String pattern) {
        Date date = parseDate(text, pattern);
        return date == null ? -1 : date.getTime();
    }

    public static long parseMillis(String text, String pattern) {
        return string2Millis(text, pattern);
    }
}
