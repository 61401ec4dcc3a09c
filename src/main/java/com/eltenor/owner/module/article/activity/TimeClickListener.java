/*
 * Opens the date dialog from the time row, passing new Date() (the current time) and a
 * DateSelectListener that receives the chosen value.
 */
package com.eltenor.owner.module.article.activity;

import android.view.View;

import com.meltevel.community.dialog.DialogFactory;

import java.util.Date;

class TimeClickListener implements View.OnClickListener {
    final Article2Activity activity;

    TimeClickListener(Article2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        DialogFactory.showDateRange(activity.getAppCompat(),
            new Date(), null,
            null, new DateSelectListener(this));
    }
}
