/*
 * When the satisfaction survey is submitted, this asks the fragment's presenter, reached through
 * the wrapped SurveyClickListener, to reload the service evaluation.
 */
package com.eltenor.owner.module.main.fragment;

import com.eltenor.owner.feature.house.dialog.SatisfactionSurvey;

class SurveyDialogCallback implements SatisfactionSurvey.OnSubmitListener {

    final SurveyClickListener listener;

    SurveyDialogCallback(SurveyClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSurveySubmitted() {
        //重置日常调查数据
        listener.fragment.presenter.loadServiceEvaluate();
    }
}
