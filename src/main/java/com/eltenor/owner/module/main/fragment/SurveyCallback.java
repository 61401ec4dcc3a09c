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
        // setLoading is not called first, so the loading mode last set on the presenter applies.
        clickListener.fragment.presenter.showContent();
    }
}
