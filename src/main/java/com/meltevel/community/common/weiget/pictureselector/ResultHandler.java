package com.meltevel.community.common.weiget.pictureselector;

import com.eltenor.owner.base.architecture.widget.AdapterResultCallback;
import com.eltenor.owner.base.architecture.widget.AppPicturePhotoAdapter;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

/**
 * Picker result for an image grid: the grid shows the picked images, then the callback (if any)
 * gets them.
 */
public class ResultHandler extends AdapterResultCallback {

    public ResultHandler(AppPicturePhotoAdapter adapter, OnResultCallbackListener callback) {
        super(adapter, callback);
    }
}
