/*
 * Opens the common photo preview when the face image is tapped. The activity's local filePath is
 * preferred; if it is empty and a member is present, the member's stored image URL is used instead
 * and the preview is told it is not a file. When neither gives a non-empty string, the tap does
 * nothing.
 */
package com.eltenor.owner.module.face.activity;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.eltenor.owner.base.architecture.media.FormatUtils;

import java.util.ArrayList;

class PhotoPreviewClickListener implements View.OnClickListener {

    final PeopleFaceInfoActivity activity;

    PhotoPreviewClickListener(PeopleFaceInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String fileUrl = activity.filePath;
        // True marks fileUrl as a local path; it stays true only while filePath is the source.
        boolean fileType = true;
        if (FormatUtils.isEmptyText(fileUrl) && activity.houseMember != null) {
            fileUrl = activity.houseMember.getFaceImg();
            fileType = false;
        }

        if (!FormatUtils.isEmptyText(fileUrl)) {
            ArrayList<String> images = new ArrayList<>();
            images.add(fileUrl);
            // The list holds a single image, so position 0 selects it.
            ARouter.getInstance().build("/App/ActivityCommonPhotoPreview")
                    .withSerializable("url", images)
                    .withInt("position", 0)
                    .withBoolean("fileModel", fileType)
                    .navigation(activity.getActivity());
        }
    }
}
