/*
 * Holds an hour range within a day and formats lists of ranges as "HH:mm-HH:mm" labels for
 * display.
 */
package com.meltevel.community.dialog.schedule;

import com.meltevel.community.common.util.DateUtils2;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * @describe：时间段
 */
public class TimeSlot {
    // 开始小时
    private int startHour;
    // 结束小时
    private int endHour;

    public int getStartHour() {
        return startHour;
    }

    public int getEndHour() {
        return endHour;
    }

    public void setStartHour(int startHour) {
        this.startHour = startHour;
    }

    public void setEndHour(int endHour) {
        this.endHour = endHour;
    }

    /**
     * 格式化为时间段
     * @param timeSlots
     * @return ["08:00-09:00", "09:00-10:00", "10:00-11:00"]
     */
    public static List<String> formatTimeRanges(List<TimeSlot> timeSlots) {
        // Null or empty input gives a new empty list rather than null.
        if(null == timeSlots || timeSlots.isEmpty()) {
            return new ArrayList<>();
        } else {
            List<String> texts = new ArrayList<>();
            Calendar ca = Calendar.getInstance();
            // Minutes are zeroed once before the loop, and no later step changes them, so every
            // label ends in ":00".
            ca.set(Calendar.MINUTE, 0);
            for (TimeSlot slot : timeSlots) {
                // The same Calendar is set first to the start hour and then to the end hour. For
                // example, startHour 8 and endHour 9 give "08:00-09:00".
                ca.set(Calendar.HOUR_OF_DAY, slot.getStartHour());
                String startTime = DateUtils2.format(ca.getTime(), "HH:mm");
                // Calendar is lenient by default, so an endHour of 24 rolls over to the next day
                // and is formatted as "00:00".
                ca.set(Calendar.HOUR_OF_DAY, slot.getEndHour());
                String endTime = DateUtils2.format(ca.getTime(), "HH:mm");
                texts.add(String.format("%s-%s", startTime, endTime));
            }
            return texts;
        }
    }
}
