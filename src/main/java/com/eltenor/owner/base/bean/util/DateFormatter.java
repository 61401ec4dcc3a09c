/*
 * Formats a timestamp given in seconds for display, and drops the year when isSameMinute finds
 * that it matches the year of the current time.
 */
package com.eltenor.owner.base.bean.util;

import com.meltevel.community.common.util.StringUtils2;
import com.meltevel.community.common.util.DateUtils2;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateFormatter {

    private static boolean isSameMinute(long customMillis) {
        // Both instants use one pattern, so their first five characters line up as the four-digit
        // year and its dash.
        long millis = System.currentTimeMillis();
        Date date = new Date(millis);
        String customDateStr = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(date);
        Date customDate = new Date(customMillis);
        String nowDateStr = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(customDate);
        // only the "yyyy-" prefix is compared, i.e. the year
        return (!StringUtils2.isEmpty(customDateStr)
                && !StringUtils2.isEmpty(nowDateStr)
                && customDateStr.substring(0, 5).equals(nowDateStr.substring(0, 5)));
    }

    public static String formatSmart(long millis) {
        // Callers pass seconds, and the value is scaled here, for example 90 to 90000, before
        // isSameMinute builds a Date from it.
        millis = millis * 1000L; // sec => mills
        if (isSameMinute(millis)) {
            return DateUtils2.millis2String(millis, "MM月dd日 HH:mm");
        } else {
            return DateUtils2.millis2String(millis, "yyyy年MM月dd日 HH:mm");
        }
    }


}
