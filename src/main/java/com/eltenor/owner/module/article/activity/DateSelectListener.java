/*
 * Receives the date chosen in the dialog opened by TimeClickListener, stores it on the activity
 * and redraws the date row.
 */
package com.eltenor.owner.module.article.activity;

import com.meltevel.community.dialog.listener.DateCallback;

import java.util.Date;

class DateSelectListener implements DateCallback {
    final
    TimeClickListener owner;

    DateSelectListener(TimeClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onDateSelected(Date date) {
        owner.activity.selectedDate = date;
        owner.activity.refreshDateText();
    }
}
