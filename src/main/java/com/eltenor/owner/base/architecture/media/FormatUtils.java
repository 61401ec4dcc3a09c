/*
 * Formats epoch-second timestamps into Chinese relative or absolute date strings, and checks or
 * masks phone numbers and blank text. The time formatters multiply seconds by 1000, then choose a
 * pattern by comparing against local midnight from getTodayStartMillis and against the current
 * year through isSameYear. DateUtils2.formatMillis does the final formatting. isEmpty, isMobile
 * and getMmkv only forward to other methods, and no state is shared beyond reading the clock.
 */
package com.eltenor.owner.base.architecture.media;

import android.text.TextUtils;

import com.meltevel.community.common.util.DateUtils2;
import com.tencent.mmkv.MMKV;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FormatUtils {
    private static final Pattern EMAIL_PATTERN = Pattern.compile("\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*");
    private static final Pattern PHONE_PATTERN = Pattern.compile("^((13[0-9])|170|(15[^4,\\D])|(18[0,2,5-9]))\\d{8}$");

    /**
     * Drops the final character, so "abc" gives "ab"; null or empty input gives an empty string
     * instead of throwing.
     */
    public static String removeLastChar(String content) {
        if (content != null && content.length() > 0)
            return content.substring(0, content.length() - 1);
        return "";
    }

    public static String maskPhoneNumber(String phoneNumber) {
        // Only 11-character input is masked: the regex keeps the first three and last four digits,
        // so "12345678901" becomes "123****8901". Other lengths, null, or 11 characters that are
        // not all digits come back unchanged.
        return phoneNumber != null && phoneNumber.length() == 11 ? phoneNumber.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2") : phoneNumber;
    }


    /**
     * 获取当前日期开始毫秒数
     */
    private static long getTodayStartMillis() {
        // Midnight of the current day in the device's default time zone; every field below the
        // hour is zeroed as well.
        Calendar start = Calendar.getInstance();
        start.set(Calendar.HOUR_OF_DAY, 0);
        start.set(Calendar.SECOND, 0);
        start.set(Calendar.MINUTE, 0);
        start.set(Calendar.MILLISECOND, 0);
        return start.getTimeInMillis();
    }

    /**
     * 是否为空字符串
     */
    public static boolean isEmptyText(String s) {
        boolean result = false;
        // Null, "", the literal strings "null" and "NULL", and whitespace-only text all count as
        // empty. TextUtils.isEmpty runs first, so the later calls never see null.
        if (TextUtils.isEmpty(s) || "null".equals(s) || "NULL".equals(s) || s.equals(" ") || s.trim().equals("")) {
            result = true;
        }
        return result;
    }

    public static boolean isValidPhone(String phoneNumber) {
        // Accepts exactly 11 digits with a leading 1 and a second digit from 3 to 9; a null
        // argument makes Pattern.matcher throw.
        String PHONE = "^[1][3-9][0-9]{9}$";
        Pattern pattern = Pattern.compile(PHONE);
        Matcher match = pattern.matcher(phoneNumber);
        return match.matches();
    }

    // Compares the "yyyy-" prefix of the current time and the given time
    private static boolean isSameYear(long timeMillis) {
        long currentTimeMillis = System.currentTimeMillis();
        Date dstDate = new Date(currentTimeMillis);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String dstString = format.format(dstDate);


        Date date = new Date(timeMillis);
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String mString = sf.format(date);

        return !(isEmptyText(dstString) || isEmptyText(mString)) && dstString.substring(0, 5).equals(mString.substring(0, 5));
    }

    public static String formatRelativeTime(long timeSeconds) {
        long timeMillis = timeSeconds * 1000;
        // A time later than now skips the today and yesterday labels and always shows a date, with
        // the year only when it differs from the current one.
        if (System.currentTimeMillis() - timeMillis < 0) {
            return isSameYear(timeMillis) ? DateUtils2.formatMillis(timeMillis, "MM-dd HH:mm") : DateUtils2.formatMillis(timeMillis, "yyyy-MM-dd HH:mm");
        }

        long todayStart = getTodayStartMillis();
        // Today covers midnight onward and yesterday the 24 hours before it. At 10:00, a time of
        // 23:30 the previous evening lies between todayStart minus 86,400,000 ms and todayStart,
        // giving "昨天 23:30"; anything earlier falls to the date branch.
        if (timeMillis >= todayStart) {
            return String.format("今天 %tR", timeMillis);
        } else if (timeMillis >= todayStart - 1000 * 60 * 60 * 24) {
            return String.format("昨天 %tR", timeMillis);
        } else {
            return isSameYear(timeMillis) ? DateUtils2.formatMillis(timeMillis, "MM-dd HH:mm") : DateUtils2.formatMillis(timeMillis, "yyyy-MM-dd HH:mm");
        }
    }

    public static String formatRelativeTimeFromString(String timeSeconds) {
        // A null or non-numeric string throws NumberFormatException here, because this method does
        // not catch it the way formatDateOnly does.
        return formatRelativeTime(Long.parseLong(timeSeconds));
    }

    public static String formatMonthDayTime(long timeSeconds) {
        long timeMillis = timeSeconds * 1000;
        return isSameYear(timeMillis) ? DateUtils2.formatMillis(timeMillis, "MM月dd日 HH:mm") : DateUtils2.formatMillis(timeMillis, "yyyy年MM月dd日 HH:mm");
    }

    public static String formatFullChineseDateTime(long timeSeconds) {
        long timeMillis = timeSeconds * 1000;
        return DateUtils2.formatMillis(timeMillis, "yyyy年MM月dd日 HH:mm");
    }

    public static String formatDateOnly(String timeSeconds) {
        try {
            // Long.parseLong throws NumberFormatException for null as well as for non-numeric
            // text, so both end in the catch and return an empty string.
            long timeMillis = Long.parseLong(timeSeconds) * 1000;
            Date date = new Date(timeMillis);
            SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
            return sf.format(date);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return "";
        }
    }

    public static boolean isEmpty(String s) {
        return isEmptyText(s);
    }

    public static boolean isMobile(String phoneNumber) {
        return isValidPhone(phoneNumber);
    }

    /**
     * Epoch seconds as "yyyy-MM-dd HH:mm".
     */
    public static String formatDateTime(long timeSeconds) {
        return DateUtils2.formatMillis(timeSeconds * 1000, "yyyy-MM-dd HH:mm");
    }

    /**
     * Epoch seconds as "yyyy-MM-dd".
     */
    public static String formatDate(long timeSeconds) {
        return DateUtils2.formatMillis(timeSeconds * 1000, "yyyy-MM-dd");
    }

    /**
     * The app's default key-value store (see MediaUtils).
     */
    public static MMKV getMmkv() {
        return MediaUtils.getMmkv();
    }
}
