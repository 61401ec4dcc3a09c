/*
 * Click handler for the commit-result confirm button: it routes to the face-check list and then
 * finishes the owning activity, so going back does not return to the result screen.
 */
package com.eltenor.owner.module.facecheck.activity;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 点击防抖由编译期织入的点击切面处理
 */
class ThrottleClickListener implements View.OnClickListener {
    private final FaceCheckCommitResultActivity activity;

    ThrottleClickListener(FaceCheckCommitResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        navigateToList(v);
    }

    private void navigateToList(View v) {
        ARouter.getInstance().build("/App/ActivityFaceCheckList").navigation(activity.getActivity());
        activity.finish();
    }
}
