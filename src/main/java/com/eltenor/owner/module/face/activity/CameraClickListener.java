/*
 * Handles taps on the collect button of PeopleFaceInfoActivity. When the activity holds a
 * non-empty action string, it launches that action and closes the activity. Otherwise it asks the
 * activity's permission service for storage and camera permissions, and once they are granted it
 * opens the face camera screen for a result. That result comes back in the activity's
 * onActivityResult, which matches it by request code 100.
 */
package com.eltenor.owner.module.face.activity;

import android.content.Intent;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.eltenor.owner.R;
import com.eltenor.owner.aop.annotation.AfterShowProtocol;
import com.eltenor.owner.base.architecture.media.FormatUtils;
import com.eltenor.owner.platform.permission.bean.PermissionExtra;
import com.eltenor.owner.platform.permission.bean.PermissionItem;

class CameraClickListener implements View.OnClickListener {

    final PeopleFaceInfoActivity activity;

    CameraClickListener(PeopleFaceInfoActivity activity) {
        this.activity = activity;
    }

    /**
     * Request code 100 must stay equal to the code checked in
     * PeopleFaceInfoActivity.onActivityResult, or the captured path is never read and nothing is
     * uploaded.
     */
    private void openCamera() {
        ARouter.getInstance().build("/App/ActivityFaceCamera").navigation(activity.getActivity(), 100);
    }

    @Override
    @AfterShowProtocol
    public void onClick(View v) {
        // A non-empty action turns the button into a hand-off: the camera is never opened and the
        // activity closes right after starting the action.
        if (!FormatUtils.isEmptyText(activity.action)) {
            activity.startActivity(new Intent(activity.action));
            activity.finish();
        } else {
            // openCamera is the callback run after the permissions are granted; the three strings
            // are the request dialog's title, explanation and confirm label.
            PermissionExtra extra = new PermissionExtra(
                    activity.getString(R.string.request_permission),
                    activity.getString(R.string.permission_camera_info),
                    activity.getString(R.string.permission_camera_confirm),
                    this::openCamera
            );

            // Both permission items go in one request, storage first, then camera.
            activity.permissionService.requestPermissions(
                    activity.getAppCompat(),
                    extra,
                    new PermissionItem(
                            activity.getString(R.string.permission_item_storage_title),
                            activity.getString(R.string.permission_item_storage_label),
                            new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}
                    ),
                    new PermissionItem(
                            activity.getString(R.string.permission_item_camera_title),
                            activity.getString(R.string.permission_item_camera_label),
                            new String[]{"android.permission.CAMERA"}
                    )
            );
        }
    }
}
