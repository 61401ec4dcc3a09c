/*
 * Receives the picture selector's final choice and applies it to a photo adapter before passing it
 * on. On a result, the adapter (held weakly) gets the list as its backing data and is fully
 * refreshed. The same list then goes to the optional outer listener. A cancel only reaches the
 * outer listener.
 */
package com.eltenor.owner.base.architecture.widget;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.meltevel.community.common.weiget.pictureselector.ResultHandler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

public class AdapterResultCallback implements OnResultCallbackListener<LocalMedia> {
    private static final String TAG = ResultHandler.class.getSimpleName();
    /**
     * The weak reference keeps this pending callback from holding the adapter alive. If the
     * adapter has been collected, the refresh is skipped, but the outer listener is still called.
     */
    private WeakReference<AppPicturePhotoAdapter> adapterRef;
    private OnResultCallbackListener callback;

    public AdapterResultCallback(AppPicturePhotoAdapter adapter, OnResultCallbackListener callback) {
        this.adapterRef = new WeakReference(adapter);
        this.callback = callback;
    }

    public void onCancel() {
        if (this.callback != null) {
            this.callback.onCancel();
        }

    }

    public void onResult(ArrayList<LocalMedia> result) {
        Iterator iterator = result.iterator();

        while(iterator.hasNext()) {
            LocalMedia media = (LocalMedia)iterator.next();
            String compressedInfo = "是否压缩:" + media.isCompressed();
            String compressPathInfo = "压缩:" + media.getCompressPath();
            String pathInfo = "原图:" + media.getPath();
            String realPathInfo = "绝对路径:" + media.getRealPath();
            String cutInfo = "是否裁剪:" + media.isCut();
            String cutPathInfo = "裁剪:" + media.getCutPath();
            String originalInfo = "是否开启原图:" + media.isOriginal();
            String originalPathInfo = "原图路径:" + media.getOriginalPath();
            String dimensionInfo = "宽高: " + media.getWidth() + "x" + media.getHeight();
            String sizeInfo = "Size: " + media.getSize();
        }

        // setMediaList stores this exact list object. Later deletions made in the adapter
        // therefore change the same list the outer listener receives. notifyDataSetChanged is
        // needed because setMediaList itself sends no change notification.
        if (this.adapterRef.get() != null) {
            this.adapterRef.get().setMediaList(result);
            this.adapterRef.get().notifyDataSetChanged();
        }

        // The outer listener is called only after the adapter is updated, so it sees the grid
        // already refreshed.
        if (this.callback != null) {
            this.callback.onResult(result);
        }

    }
}
