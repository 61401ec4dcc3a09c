package com.eltenor.owner.module.main.fragment;

import com.eltenor.owner.feature.house.dialog.SatisfactionSurvey;

/**
 * Reloads the page after a survey is submitted.
 */
class SurveyCallback implements SatisfactionSurvey.OnSubmitListener {

    final SatisfactionSurveyClickListener clickListener;

    SurveyCallback(SatisfactionSurveyClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onSurveySubmitted() {
        // loadPunitCommonInfo is not called first, so only the service evaluation is reloaded.
        clickListener.fragment.presenter.loadServiceEvaluate();
    }
}
