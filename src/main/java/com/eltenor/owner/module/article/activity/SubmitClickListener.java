/*
 * Submits only when checkSubmitInput passes, which ensures date and house are set; the house id
 * string is parsed to an int for the presenter.
 */
package com.eltenor.owner.module.article.activity;

import android.view.View;

class SubmitClickListener implements View.OnClickListener {
    final
    Article2Activity activity;

    SubmitClickListener(Article2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.checkSubmitInput()) {
            activity.presenter.publish(activity.selectedDate, Integer.parseInt(activity.selectedHouse.getBurId()), activity.selectedHouse.getHinfo(), activity.itemAdapter.getData(), activity.selectedImages);
        }
    }
}
