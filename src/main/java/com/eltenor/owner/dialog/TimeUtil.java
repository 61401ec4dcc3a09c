package com.eltenor.owner.dialog;

import java.util.Calendar;

/**
 * Start times of the record filters, at midnight: type 2 is one month back, 3 three months, 4 six
 * months and 5 twelve months. Any other type gives today's midnight.
 */
public class TimeUtil {

    public static long getStartTimeMillis(int type) {
        Calendar calendar = Calendar.getInstance();
        switch (type) {
            case 2:
                calendar.add(Calendar.MONTH, -1);
                break;
            case 3:
                calendar.add(Calendar.MONTH, -3);
                break;
            case 4:
                calendar.add(Calendar.MONTH, -6);
                break;
            case 5:
                calendar.add(Calendar.MONTH, -12);
                break;
            default:
                break;
        }
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
}
