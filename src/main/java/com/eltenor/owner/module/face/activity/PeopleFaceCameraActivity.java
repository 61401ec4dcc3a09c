/*
 * Shows a camera preview for taking a face photo, or lets the user pick one from the gallery, and
 * hands back the chosen image's path. A capture flows through CameraListener.onPictureTaken, which
 * saves a scaled JPEG, stores its path in photoPath and sends message 1 to photoHandler.
 * photoHandler then sets hasCapturedPhoto and swaps the capture layout for the result layout.
 * Those two fields are package-private because the four click listeners read and reset them, and
 * onResume clears both whenever the screen returns. Both the camera path and the gallery path end
 * in finishWithPhoto, which either forwards the file to the face info screen or returns it to the
 * caller.
 */
package com.eltenor.owner.module.face.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.eltenor.owner.R;
import com.eltenor.owner.base.architecture.base.BaseActivity2;
import com.eltenor.owner.base.architecture.media.MediaUtils;
import com.eltenor.owner.base.architecture.cache.CacheManager;
import com.eltenor.owner.base.architecture.widget.PictureSelectorStyleFactory;
import com.eltenor.owner.base.widget.titlebar.TitleBar;
import com.eltenor.owner.bean.house.HouseMember;
import com.eltenor.owner.databinding.PeopleFaceActivityCameraBinding;
import com.eltenor.owner.event.BaseEvent;
import com.eltenor.owner.event.BaseEventType;
import com.eltenor.owner.platform.permission.bean.PermissionExtra;
import com.eltenor.owner.platform.permission.bean.PermissionItem;
import com.eltenor.owner.platform.permission.service.PermissionService;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.otaliastudios.cameraview.CameraException;
import com.otaliastudios.cameraview.controls.Preview;
import com.otaliastudios.cameraview.CameraOptions;
import com.meltevel.community.common.util.ImageUtils;
import com.meltevel.community.common.weiget.pictureselector.CompressEngine;
import com.meltevel.community.common.weiget.pictureselector.ImageEngine;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.ScreenUtils;

@Route(path = "/App/ActivityFaceCamera")
public class PeopleFaceCameraActivity extends BaseActivity2<PeopleFaceActivityCameraBinding> {

    /**
     * Message 1 is the only one acted on: it marks a photo as captured and shows the result
     * layout.
     */
    private Handler photoHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                hasCapturedPhoto = true;
                updateVisibility();
            }
        }
    };
    private PermissionService permissionService;
    /**
     * Path of the last saved capture. "" means none; the confirm listener reads it, and onResume
     * and retake reset it.
     */
    String photoPath;
    /**
     * Read by updateVisibility: true shows the result layout, false the capture layout.
     */
    boolean hasCapturedPhoto;
    /**
     * Taken from the "data" extra. When non-null, finishWithPhoto routes to the face info screen
     * instead of setting a result.
     */
    private HouseMember houseMember;

    /**
     * One listener per button; each wraps its action in the same click throttle.
     */
    private void bindClickListeners() {
        viewBinding.shutterButton.setOnClickListener(new ShutterClickListener(this));
        viewBinding.takePictureButton.setOnClickListener(new TakePictureClickListener(this));
        viewBinding.retakeButton.setOnClickListener(new RetakeClickListener(this));
        viewBinding.confirmButton.setOnClickListener(new ConfirmClickListener(this));
    }

    private void initCamera() {
        // Both selectors must hold, so the biggest picture size whose width is at most the screen
        // width is chosen.
        viewBinding.cameraView.setPictureSize(com.otaliastudios.cameraview.size.SizeSelectors.and(com.otaliastudios.cameraview.size.SizeSelectors.maxWidth(ScreenUtils.getScreenSize(this)[0]), com.otaliastudios.cameraview.size.SizeSelectors.biggest()));
        // Ties opening and closing of the camera to this activity's lifecycle.
        viewBinding.cameraView.setLifecycleOwner(this);
        viewBinding.cameraView.addCameraListener(new CameraListener());
    }

    /**
     * Keeps exactly one of the two layouts visible; call it after every change to
     * hasCapturedPhoto.
     */
    final void updateVisibility() {
        if (hasCapturedPhoto) {
            viewBinding.resultLayout.setVisibility(View.VISIBLE);
            viewBinding.captureLayout.setVisibility(View.GONE);
        } else {
            viewBinding.resultLayout.setVisibility(View.GONE);
            viewBinding.captureLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Single-image picker with no camera entry and no GIFs. Only the first returned path is used;
     * a null or empty list, or a cancel, leaves the activity open.
     */
    private void openGallery() {
        PictureSelector.create(getActivity())
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(ImageEngine.getInstance())
                .setCompressEngine(new CompressEngine())
                .setSelectorUIStyle(PictureSelectorStyleFactory.createStyle(getContext()))
                .setRecyclerAnimationMode(2)
                .isMaxSelectEnabledMask(true)
                .setImageSpanCount(4)
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .setSelectionMode(1)
                .isPreviewImage(true)
                .isDisplayCamera(false)
                .isGif(false)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        List<String> paths = MediaUtils.getPathList(result);
                        if (paths != null && !paths.isEmpty()) {
                            finishWithPhoto(paths.get(0));
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * Exit for both the camera and the gallery. With a HouseMember, the face info screen opens
     * with the path as "uploadFilePath" and "initUpload" set to true. Without one, the path is
     * posted as a CHOOSE_FACE_SUCCESS event and also returned under "path" with RESULT_OK. Either
     * branch finishes this activity.
     */
    final void finishWithPhoto(String path) {
        if (houseMember != null) {
            ARouter.getInstance().build("/App/ActivityFaceInfo")
                    .withSerializable("data", houseMember)
                    .withBoolean("initUpload", true)
                    .withString("uploadFilePath", path)
                    .navigation(getActivity());
            finish();
        } else {
            org.greenrobot.eventbus.EventBus.getDefault().post(new BaseEvent(BaseEventType.CHOOSE_FACE_SUCCESS, path));
            Intent data = new Intent();
            data.putExtra("path", path);
            setResult(RESULT_OK, data);
            finish();
        }
    }

    final void takePicture() {
        // Ignored while a picture or video is in progress, so repeated requests don't stack
        // captures.
        if (!viewBinding.cameraView.isTakingPicture() && !viewBinding.cameraView.isTakingVideo()) {
            viewBinding.cameraView.takePicture();
        }
    }

    // Only taken when the preview is backed by a GL surface
    final void restartPreview() {
        if (viewBinding.cameraView.isTakingPicture()) {
            return;
        }
        if (viewBinding.cameraView.getPreview() != Preview.GL_SURFACE) {
            return;
        }
        // A snapshot result arrives through the same onPictureTaken as a full picture, so it is
        // saved and shown the same way.
        viewBinding.cameraView.takePictureSnapshot();
    }

    @Override
    protected void onBeforeInitView(Bundle savedInstanceState) {
        super.onBeforeInitView(savedInstanceState);
        // Runs before onInitView; the field stays null when the caller passed no member.
        houseMember = (HouseMember) getIntent().getSerializableExtra("data");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending message so the handler does not touch views after destruction.
        if (photoHandler != null) {
            photoHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        // Resolved here and used by onRightClick.
        permissionService = (PermissionService) ARouter.getInstance().build("/Permission/ServiceMain").navigation();
        initCamera();
        bindClickListeners();
        updateVisibility();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the screen discards the previous capture state and shows the capture
        // layout; a file already written stays on disk.
        photoPath = "";
        hasCapturedPhoto = false;
        updateVisibility();
    }

    @Override
    public void onRightClick(TitleBar titleBar) {
        super.onRightClick(titleBar);
        // The gallery opens only from the permission callback; the request covers storage and
        // camera.
        permissionService.requestPermissions(getAppCompat(), new PermissionExtra(getString(R.string.request_permission), getString(R.string.permission_choose_photo_info), getString(R.string.permission_choose_photo_confirm), () -> openGallery()), new PermissionItem(getString(R.string.permission_item_storage_title), getString(R.string.permission_item_storage_label), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}), new PermissionItem(getString(R.string.permission_item_camera_title), getString(R.string.permission_item_camera_label), new String[]{Manifest.permission.CAMERA}));
    }

    /**
     * Only errors and finished pictures are handled; every other override just calls the base
     * class.
     */
    private class CameraListener extends com.otaliastudios.cameraview.CameraListener {
        @Override
        public void onCameraError(@NonNull CameraException exception) {
            super.onCameraError(exception);
            showToast("拍摄失败");
        }

        @Override
        public void onCameraOpened(@NonNull CameraOptions options) {
            super.onCameraOpened(options);
        }

        @Override
        public void onExposureCorrectionChanged(float newValue, @NonNull float[] bounds, @Nullable PointF[] fingers) {
            super.onExposureCorrectionChanged(newValue, bounds, fingers);
        }

        @Override
        public void onPictureTaken(@NonNull com.otaliastudios.cameraview.PictureResult result) {
            super.onPictureTaken(result);
            // A picture delivered while video is recording is dropped.
            if (viewBinding.cameraView.isTakingVideo()) {
                return;
            }
            // Decoding is asynchronous and bounded to 1000 by 1000. Saving, the handler message
            // and closing the camera all wait until the bitmap is ready.
            result.toBitmap(1000, 1000, new com.otaliastudios.cameraview.BitmapCallback() {
                @Override
                public void onBitmapReady(Bitmap result) {
                    // The millisecond timestamp gives each capture its own file name under the
                    // cache image directory.
                    photoPath = CacheManager.getImageDir(getActivity()).getAbsolutePath() + "/face_" + System.currentTimeMillis() + ".jpg";
                    ImageUtils.save(result, photoPath, Bitmap.CompressFormat.JPEG, true);
                    photoHandler.sendEmptyMessage(1);
                    // Closes the camera so the preview stops behind the result layout; the retake
                    // action reopens it.
                    viewBinding.cameraView.close();
                }
            });
            if (result.isSnapshot()) {
                // Reads only the image bounds; the decoded result is not used
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeByteArray(result.getData(), 0, result.getData().length, options);
            }
        }

        @Override
        public void onVideoRecordingEnd() {
            super.onVideoRecordingEnd();
        }

        @Override
        public void onVideoRecordingStart() {
            super.onVideoRecordingStart();
        }

        @Override
        public void onVideoTaken(@NonNull com.otaliastudios.cameraview.VideoResult result) {
            super.onVideoTaken(result);
        }

        @Override
        public void onZoomChanged(float newValue, @NonNull float[] bounds, @Nullable PointF[] fingers) {
            super.onZoomChanged(newValue, bounds, fingers);
        }
    }
}
