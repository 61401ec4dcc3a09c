/*
 * Renders millisecond timestamps as short display strings, and replaces the date with a today,
 * tomorrow or yesterday label when the time falls in that day in the default time zone. Day bounds
 * come from startOfToday and endOfToday, shifted by 86400000 ms for the neighbouring days. Null or
 * zero inputs count as missing and give an empty string or false.
 */
package com.eltenor.owner.base.bean.util;

import java.util.Calendar;
import java.util.Objects;
import java.util.TimeZone;

public class DayUtils {

    /**
     * Works on a clone so the caller's Calendar keeps its zone; the new zone keeps the instant but
     * changes the field values read afterwards.
     */
    private static Calendar cloneWithZone(Calendar calendar, TimeZone timezone) {
        calendar = (Calendar) calendar.clone();
        calendar.setTimeZone(timezone);
        return calendar;
    }
    /**
     * 格式化函数
     */
    public static String formatShortTime(Long time){
        // For example, 09:05 today gives "今天09:05", and any other day gives the %tF date, a space,
        // then 09:05.
        if(time == null || time == 0){
            return "";
        }
        long today = startOfToday();
        long todayEnd = endOfToday();
        if(time >= today && time <= todayEnd){
            return String.format("今天%tR",time);
        }
        return String.format("%tF",time) + " " + String.format("%tR",time);
    }

    /**
     * 格式化函数
     */
    public static String formatRange(Long time,Long endTime){
        if(time == null || time == 0 || endTime == null || endTime == 0){
            return "";
        }
        boolean isSame = isSameDayMillis(time, endTime);
        if(isSame){
            long today = startOfToday();
            long todayEnd = endOfToday();
            // The trailing space in "%tF " separates an absolute date from the times, while the
            // relative labels replace it and sit directly before them, as in "明天09:00-10:30".
            String yyyymmdd = String.format("%tF ",time);
            if(time >= today + 86400000 && time <= todayEnd + 86400000){
                yyyymmdd = "明天";
            }else if(time >= today && time <= todayEnd){
                yyyymmdd = "今天";
            }else if(time >= today - 86400000 && time <= todayEnd - 86400000){
                yyyymmdd = "昨天";
            }
            String hhmmss = String.format("%tR",time) + "-" + String.format("%tR",endTime);
            return yyyymmdd + hhmmss;
        }else{
            // When the range spans days, both ends keep their full dates, with " ~ " between them.
            return String.format("%tF",time) + " " + String.format("%tR",time) + " ~ " + String.format("%tF",endTime) + " " + String.format("%tR",endTime);
        }
    }
    /**
     * 格式化相对日函数
     */
    public static String formatRelativeDay(Long time){
        if(time == null || time == 0){
            return "";
        }
        long today = startOfToday();
        long todayEnd = endOfToday();
        // Each window runs from 00:00:00.000 to 23:59:59.999, so a time at exactly midnight
        // belongs to the later day.
        if(time >= today + 86400000 && time <= todayEnd + 86400000){
            return String.format("明天%tR",time);
        }else if(time >= today && time <= todayEnd){
            return String.format("今天%tR",time);
        }else if(time >= today - 86400000 && time <= todayEnd - 86400000){
            return String.format("昨天%tR",time);
        }
        return String.format("%tF",time) + " " + String.format("%tR",time);
    }

    private static long startOfToday() {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTimeInMillis();
    }

    private static long endOfToday() {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 23);
        cal.set(Calendar.SECOND, 59);
        cal.set(Calendar.MINUTE, 59);
        cal.set(Calendar.MILLISECOND, 999);
        return cal.getTimeInMillis();
    }

    public static boolean isSameDayMillis(Long time0, Long time1) {
        // Zero counts as unset just like null, so isSameDayMillis(0L, 0L) returns false.
        if (time0 == null || time0 == 0 || time1 == null || time1 == 0) {
            return false;
        }
        Calendar c0 = Calendar.getInstance();
        c0.setTimeInMillis(time0);
        Calendar c1 = Calendar.getInstance();
        c1.setTimeInMillis(time1);
        return isSameDay(c0,c1);
    }

    public static boolean isSameDay(Calendar cal1, Calendar cal2) {
        if (cal1 == null || cal2 == null)
            return false;
        // Converting cal2 into cal1's zone makes the year, month and day fields read on the same
        // clock, so two calendars in different zones are compared consistently.
        if (!Objects.equals(cal1.getTimeZone(), cal2.getTimeZone()))
            cal2 = cloneWithZone(cal2, cal1.getTimeZone());
        return (cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR)
                && cal1.get(Calendar.MONTH) == cal2.get(Calendar.MONTH)
                && cal1.get(Calendar.DAY_OF_MONTH) == cal2.get(Calendar.DAY_OF_MONTH));
    }

}
