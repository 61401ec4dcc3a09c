package com.eltenor.owner.base.architecture.media;

import java.util.Calendar;

/**
 * Day label for a date choice: "今天", "明天", "后天", else "MM月dd日".
 */
public class DateTextFormatter {

    public static String format(long millis) {
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(millis);
        Calendar today = Calendar.getInstance();
        int diff = dayIndex(day) - dayIndex(today);
        if (diff == 0) {
            return "今天";
        } else if (diff == 1) {
            return "明天";
        } else if (diff == 2) {
            return "后天";
        }
        return String.format("%tm月%td日", millis, millis);
    }

    private static int dayIndex(Calendar calendar) {
        // Days since the epoch in local time, so the difference is in whole calendar days.
        long local = calendar.getTimeInMillis() + calendar.get(Calendar.ZONE_OFFSET) + calendar.get(Calendar.DST_OFFSET);
        return (int) Math.floor(local / 86400000d);
    }
}
