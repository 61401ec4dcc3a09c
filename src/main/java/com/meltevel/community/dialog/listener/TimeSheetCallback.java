package com.meltevel.community.dialog.listener;

/**
 * 时间选取完成的回调
 */
public interface TimeSheetCallback {
    /**
     * 选中时间
     */
    void onTimeSelected(long startDate, long endDate, int startHour, int endHour);
}
