/*
 * Screen shown after a face check is committed; its confirm button opens the face-check record
 * list and closes this screen through ThrottleClickListener.
 */
package com.eltenor.owner.module.facecheck.activity;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.eltenor.owner.base.architecture.base.BaseActivity2;
import com.eltenor.owner.databinding.FaceCheckActivityCommitResultBinding;

@Route(path = "/App/ActivityFaceCheckCommitResult")
public class FaceCheckCommitResultActivity extends BaseActivity2<FaceCheckActivityCommitResultBinding> {
    @Override
    protected void onInitView(Bundle bundle) {
        setupButtonClick();
    }

    private void setupButtonClick() {
        // The listener holds this activity so it can finish it after navigating.
        viewBinding.confirm.setOnClickListener(new ThrottleClickListener(this));
    }
}
