/*
 * Opens the satisfaction survey dialog for the home screen's survey tile, using the evaluation
 * HomeFragment stored from showIndexEvaluate.
 */
package com.eltenor.owner.module.main.fragment;

import android.view.View;

import com.eltenor.owner.feature.house.dialog.SatisfactionSurvey;

class SurveyClickListener implements View.OnClickListener {

    final HomeFragment fragment;

    SurveyClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {

        // The field is null until showIndexEvaluate delivers a survey, and again after
        // showIndexTitle clears it; while null, only a toast is shown.
        if (fragment.serviceEvaluate == null) {
            fragment.showToastIfNotEmpty("暂未发布满意度调查");
            return;
        }

        SatisfactionSurvey dialog = new SatisfactionSurvey(fragment.getAppCompatActivity(),
                fragment.serviceEvaluate, new SurveyDialogCallback(this));
        dialog.show();
    }
}
