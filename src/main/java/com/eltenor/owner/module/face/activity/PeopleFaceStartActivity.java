/*
 * Starts face capture at route /App/ActivityFaceStart: it reads an optional house member from the
 * "data" extra, fetches the permission service through ARouter, and wires the camera and gallery
 * buttons. The listeners read houseMember and permissionService straight from this activity.
 */
package com.eltenor.owner.module.face.activity;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.eltenor.owner.App;
import com.eltenor.owner.base.architecture.base.BaseActivity2;
import com.eltenor.owner.bean.house.HouseMember;
import com.eltenor.owner.databinding.PeopleFaceActivityStartBinding;
import com.eltenor.owner.platform.permission.service.PermissionService;

@Route(path = "/App/ActivityFaceStart")
public class PeopleFaceStartActivity extends BaseActivity2<PeopleFaceActivityStartBinding> {
    HouseMember houseMember;
    PermissionService permissionService;
    @Override
    public void finish() {
        super.finish();
        // Every close, including one after a photo is picked, turns the face acquisition protocol
        // prompt back on.
        App.getInstance().getAppData().setShowReadFaceAcquisitionProtocol(true);
    }

    @Override
    protected void onBeforeInitView(Bundle savedInstanceState) {
        super.onBeforeInitView(savedInstanceState);
        houseMember = (HouseMember) getIntent().getSerializableExtra("data");
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        // Fetched before the listeners are bound, since their permission requests go through it.
        permissionService = (PermissionService) ARouter.getInstance().build("/Permission/ServiceMain").navigation();
        bindClickListeners();
    }
    private void bindClickListeners() {
        viewBinding.cameraButton.setOnClickListener(new PeopleFaceStartActivityCameraClickListener(this));
        viewBinding.galleryButton.setOnClickListener(new GalleryClickListener(this));
    }

}
