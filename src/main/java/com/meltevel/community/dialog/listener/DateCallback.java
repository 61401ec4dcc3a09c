/*
 * Called with the date chosen in DialogFactory's date pickers.
 */
package com.meltevel.community.dialog.listener;

import java.util.Date;

/**
 * 日期选取完成的回调
 */
public interface DateCallback {
    void onDateSelected(Date date);
}
