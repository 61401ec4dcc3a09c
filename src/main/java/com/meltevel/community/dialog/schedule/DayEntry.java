/*
 * Pairs one day, stored as epoch milliseconds, with its list of TimeSlot hour ranges. It also
 * turns a list of days into display labels in the pattern "yyyy-MM-dd E", which is a date followed
 * by the day of the week.
 */
package com.meltevel.community.dialog.schedule;

import com.meltevel.community.common.util.DateUtils2;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 日期项
 */
public class DayEntry {
    // 时间的毫秒数
    private long timeMillis;
    // 对应的时间段
    private List<TimeSlot> slots;

    /**
     * Leaves timeMillis at 0 and slots null until they are set.
     */
    public DayEntry() {
    }

    public DayEntry(long timeMillis) {
        this.timeMillis = timeMillis;
    }

    public List<TimeSlot> getSlots() {
        return slots;
    }

    public long getTimeMillis() {
        return timeMillis;
    }

    public void setSlots(List<TimeSlot> slots) {
        this.slots = slots;
    }

    /**
     * 格式化为日期
     */
    public static List<String> formatDayLabels(List<DayEntry> days) {
        List<String> labels;

        // Null or empty input gives a new empty list, so callers never receive null.
        if(null == days || days.isEmpty()) {
            labels = new ArrayList<>();
        } else {
            labels = new ArrayList<>();
            // One Calendar is reused for every entry; each iteration overwrites its time with that
            // entry's milliseconds.
            Calendar ca = Calendar.getInstance();
            for(DayEntry dayEntry : days) {
                ca.setTimeInMillis(dayEntry.getTimeMillis());
                labels.add(DateUtils2.format(ca.getTime(), "yyyy-MM-dd E"));
            }
        }

        return labels;
    }
}
