package com.meltevel.community.common.weiget.picker.listener;

import com.meltevel.community.common.weiget.datepicker.DatePicker;

/**
 * The date a DatePicker confirms, in epoch milliseconds.
 */
public interface OnDateChangedListener {
    void onDateChanged(DatePicker view, long mills);
}
