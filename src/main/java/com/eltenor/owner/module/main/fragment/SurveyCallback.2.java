package com.eltenor.owner.module.main.fragment;

import com.eltenor.owner.feature.home.dialog.SurveyDialog;

/**
 * Requests the evaluation again after a survey finishes, so the next click sees current data.
 */
class SurveyCallback implements SurveyDialog.Callback {

    final SurveyClickListener listener;

    SurveyCallback(SurveyClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onFinish() {
        //重置日常调查数据
        listener.fragment.presenter.getServiceEvaluate();
    }
}
