/*
 * Takes the picker's chosen images and uses the first path. With a house member it opens the face
 * info screen for upload; without one it posts the path as a CHOOSE_FACE_SUCCESS event. In both
 * cases the start screen then finishes.
 */
package com.eltenor.owner.module.face.activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.eltenor.owner.base.architecture.media.MediaUtils;
import com.eltenor.owner.event.BaseEvent;
import com.eltenor.owner.event.BaseEventType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

class PhotoResultListener implements OnResultCallbackListener<LocalMedia> {
    final GalleryClickListener clickListener;

    PhotoResultListener(GalleryClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onResult(ArrayList<LocalMedia> result) {
        List<String> medias = MediaUtils.getPathList(result);
        // A null or empty path list leaves the start screen open.
        if (medias != null && !medias.isEmpty()) {
            // Only the first path is used, since the picker allows a single selection.
            String path = medias.get(0);
            if (clickListener.activity.houseMember != null) {
                ARouter.getInstance().build("/App/ActivityFaceInfo")
                        .withSerializable("data", clickListener.activity.houseMember)
                        .withBoolean("initUpload", true)
                        .withString("uploadFilePath", path)
                        .navigation(clickListener.activity.getActivity());
                clickListener.activity.finish();
            } else {
                EventBus.getDefault().post(new BaseEvent(BaseEventType.CHOOSE_FACE_SUCCESS, path));
                clickListener.activity.finish();
            }
        }
    }

    @Override
    public void onCancel() {

    }

}
