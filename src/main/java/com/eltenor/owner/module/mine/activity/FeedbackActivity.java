/*
 * Builds and submits a feedback report: the user picks one of two feedback types, types the
 * content, attaches up to 9 images, and taps submit. The starting type comes from the int intent
 * extra "feedbackType". onInitView wires the views, the click listeners, the photo grid and the
 * presenter, in that order. The type-row and submit listeners live in separate classes in this
 * package and read or write the package-visible fields feedbackType, photoAdapter and presenter.
 * Presenter results come back through the FeedbackSubmitView callbacks, and only a successful
 * submit closes the screen.
 */
package com.eltenor.owner.module.mine.activity;

import android.Manifest;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.eltenor.owner.R;
import com.eltenor.owner.base.architecture.base.BaseActivity2;
import com.eltenor.owner.base.architecture.config.RefreshConfig;
import com.eltenor.owner.base.architecture.widget.AdapterResultCallback;
import com.eltenor.owner.base.architecture.widget.AppPicturePhotoAdapter;
import com.eltenor.owner.base.architecture.widget.PictureSelectorStyleFactory;
import com.eltenor.owner.base.widget.titlebar.TitleBar;
import com.eltenor.owner.databinding.FeedbackActivityBinding;
import com.eltenor.owner.em.common.FeedbackTypeEm;
import com.eltenor.owner.mvp.contract.FeedbackSubmitListener;
import com.eltenor.owner.mvp.contract.FeedbackSubmitView;
import com.eltenor.owner.mvp.presenter.FeedbackSubmitPresenter;
import com.eltenor.owner.platform.permission.bean.PermissionExtra;
import com.eltenor.owner.platform.permission.bean.PermissionItem;
import com.eltenor.owner.platform.permission.service.PermissionService;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.meltevel.community.common.util.DensityUtils;
import com.meltevel.community.common.util.StringUtils;
import com.meltevel.community.common.util.ViewUtils;
import com.meltevel.community.common.weiget.pictureselector.CompressEngine;
import com.meltevel.community.common.weiget.pictureselector.ImageEngine;
import com.meltevel.community.common.weiget.pictureselector.FullyGridLayoutManager;

import java.util.ArrayList;

@Route(path = "/App/ActivityCommonFeedback")
public class FeedbackActivity extends BaseActivity2<FeedbackActivityBinding> implements FeedbackSubmitView {

    /**
     * Looked up by ARouter route in initViewsAndService, which onInitView runs before the photo
     * grid exists, so the add-photo handler can use it.
     */
    private PermissionService permissionService;
    /**
     * Assigned in initPresenter; SubmitClickListener reads it to send the report.
     */
    FeedbackSubmitListener presenter;
    /**
     * SubmitClickListener reads its data as the list of files to upload.
     */
    AppPicturePhotoAdapter photoAdapter;
    /**
     * Set from the intent, then replaced by the two type-row listeners. refreshTypeSelection draws
     * it, and SubmitClickListener sends its code.
     */
    FeedbackTypeEm feedbackType;

    @Override
    public void onShowProgress(String message) {
        showProgress(message);
    }

    @Override
    public void onHideProgress() {
        hideProgress();
    }

    @Override
    public void onShowToast(String message) {
        showToast(message);
    }

    @Override
    public Context getViewContext() {
        return getContext();
    }

    @Override
    public LifecycleOwner getLifecycleOwner() {
        return this;
    }

    @Override
    public void showFeedbackSuccess(String message) {
        // A null or empty server message falls back to the default success text. The screen then
        // closes, so it closes only on success.
        showToast(StringUtils.isEmpty(message)?getString(R.string.feedback_commit_success):message);
        finish();
    }

    @Override
    public void showFeedbackError(String code, String message) {
        // On error the screen stays open, so the typed content and the chosen photos are kept for
        // a retry.
        showToast(message);
    }

    @Override
    protected void onBeforeInitView(Bundle savedInstanceState) {
        super.onBeforeInitView(savedInstanceState);

        // If the intent carries no "feedbackType" extra, the ProductDefect code is used, so the
        // product defect row starts selected.
        feedbackType = FeedbackTypeEm
                .getOfCode(
                        getIntent().getIntExtra("feedbackType", FeedbackTypeEm.ProductDefect.getCode()));
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        // initViewsAndService must run first, because it sets permissionService, which the
        // add-photo handler built in initPhotoGrid needs.
        initViewsAndService();
        initClickListeners();
        initPhotoGrid();
        initPresenter();
    }

    private void initViewsAndService() {
        RefreshConfig.initOfScroll(getContext(), viewBinding.refreshLayout);
        // Gives both type rows a visual pressed state. Their click handling is attached separately
        // in initClickListeners.
        ViewUtils.applyPressedEffect(new View[]{viewBinding.llPropertyService, viewBinding.llProductDefect});
        permissionService = (PermissionService) ARouter.getInstance()
                .build("/Permission/ServiceMain")
                .navigation();

        // Draws the initial icons from the type read in onBeforeInitView.
        refreshTypeSelection();
    }

    private void initClickListeners() {
        viewBinding.llPropertyService.setOnClickListener(new PropertyServiceClickListener(this));
        viewBinding.llProductDefect.setOnClickListener(new ProductDefectClickListener(this));
        viewBinding.btnSubmit.setOnClickListener(new SubmitClickListener(this));
    }

    private void initPresenter() {
        presenter = new FeedbackSubmitPresenter(this);
    }

    private void initPhotoGrid() {
        // The grid has 4 columns with 8dp gaps and no outer edge spacing, so the 9-image limit
        // fills at most three rows.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(getContext(), 4, GridLayoutManager.VERTICAL, false);
        viewBinding.rvPicture.setLayoutManager(manager);
        viewBinding.rvPicture.addItemDecoration(new GridSpacingItemDecoration(4, DensityUtils.dp2px(8.0F), false));

        photoAdapter = new AppPicturePhotoAdapter(getContext());
        photoAdapter.setAddListener(new AppPicturePhotoAdapter.AddPhotoListener() {
            @Override
            public void onAddClick() {
                // Asks for storage and camera access, with explanatory texts. The lambda given to
                // PermissionExtra opens the gallery with a limit of 9.
                permissionService.requestPermissions(getAppCompat(), new PermissionExtra(
                                getString(R.string.request_permission),
                                getString(R.string.permission_add_pic_info),
                                getString(R.string.permission_add_pic_confirm),
                                () -> openGalleryPicker(9)),
                        new PermissionItem(getString(R.string.permission_item_storage_title),
                                getString(R.string.permission_item_storage_label),
                                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}),
                        new PermissionItem(getString(R.string.permission_item_camera_title),
                                getString(R.string.permission_item_camera_label),
                                new String[]{Manifest.permission.CAMERA})
                );
            }

            // Opens a multi-select image picker without GIFs, with a camera tile, locked to
            // portrait, needing 1 to maxNum images. The adapter's current list is passed as the
            // selected data, so images already chosen stay ticked. The result goes to an
            // AdapterResultCallback built around photoAdapter.
            private void openGalleryPicker(int maxNum) {
                PictureSelector.create(getActivity())
                        .openGallery(SelectMimeType.ofImage())
                        .setImageEngine(ImageEngine.getInstance())
                        .setCompressEngine(new CompressEngine())
                        .setSelectorUIStyle(PictureSelectorStyleFactory.createStyle(getContext()))
                        .setRecyclerAnimationMode(2)
                        .isMaxSelectEnabledMask(true)
                        .setMaxSelectNum(maxNum)
                        .setMinSelectNum(1)
                        .setImageSpanCount(4)
                        .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                        .setSelectionMode(SelectModeConfig.MULTIPLE)
                        .isPreviewImage(true)
                        .isDisplayCamera(true)
                        .isGif(false)
                        .setSelectedData(photoAdapter.getData())
                        .forResult(new AdapterResultCallback(photoAdapter, null));
            }
        });
        // Matches the 9 passed to openGalleryPicker, so the grid and the picker agree on the cap.
        photoAdapter.setMaxSelectNum(9);
        viewBinding.rvPicture.setAdapter(photoAdapter);

        // Tapping a thumbnail opens the full-screen preview at that position.
        photoAdapter.setItemClickListener((v, position) -> previewPhoto(v, position));
    }

    private void previewPhoto(View v, int position) {
        ArrayList<LocalMedia> selectedList = photoAdapter.getData();
        // With an empty list there is nothing to preview, so the tap does nothing.
        if (selectedList.size() > 0) {
            PictureSelector.create(getActivity())
                    .openPreview()
                    .setImageEngine(ImageEngine.getInstance())
                    .setSelectorUIStyle(PictureSelectorStyleFactory.createStyle(getContext()))
                    .isPreviewFullScreenMode(true)
                    .startActivityPreview(position, true, selectedList);
        }
    }

    /**
     * Package-visible so the type-row listeners can call it after they change feedbackType. Only
     * PropertyService marks the property-service icon. Every other value, including null, marks
     * product defect. For example, ProductDefect gives ivProductDefect selected_pre and
     * ivPropertyService selected_nor.
     */
    final void refreshTypeSelection() {
        if (feedbackType == FeedbackTypeEm.PropertyService) {
            viewBinding.ivProductDefect.setImageResource(R.mipmap.selected_nor);
            viewBinding.ivPropertyService.setImageResource(R.mipmap.selected_pre);
        } else {
            viewBinding.ivProductDefect.setImageResource(R.mipmap.selected_pre);
            viewBinding.ivPropertyService.setImageResource(R.mipmap.selected_nor);
        }
    }

    @Override
    public void onRightClick(TitleBar bar) {
        super.onRightClick(bar);
        // The title bar's right action opens the feedback history list route.
        ARouter.getInstance()
                .build("/App/ActivityCommonFeedbackList")
                .navigation(getActivity());
    }
}
