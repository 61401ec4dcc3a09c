package com.eltenor.owner.dialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats server times, which are in seconds.
 */
public class DateUtils2 {

    /**
     * For example, 1700000000 with showYear and without seconds gives "2023-11-15 06:13" in UTC+8.
     */
    public static String formatDateTime(Long timeSeconds, boolean showYear, boolean showSeconds) {
        String pattern = (showYear ? "yyyy-MM-dd HH:mm" : "MM-dd HH:mm") + (showSeconds ? ":ss" : "");
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(timeSeconds * 1000));
    }
}
