/*
 * Collects a dispute report and submits it for one of the user's houses. The report holds a name,
 * a type picked from a presenter-supplied list, an event date, a description and up to three
 * photos. onInitView creates the presenter and permission service, then binds the listeners and
 * builds the photo grid; the type, date and commit actions call into the presenter, which answers
 * through the ContradictionView callbacks. Submitting takes two stages: checkInput validates the
 * form, then the presenter loads the house list, and showHouses either submits at once for a
 * single house or lets the user choose. The chosen type and date live in fields that
 * showDisputeType and showEventDate copy into their text views.
 */
package com.eltenor.owner.bundle.community.ui.activity;

import android.Manifest;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.eltenor.owner.base.architecture.base.BaseActivity2;
import com.eltenor.owner.base.architecture.bean.House;
import com.eltenor.owner.base.architecture.config.RefreshConfig;
import com.eltenor.owner.base.architecture.media.MediaUtils;
import com.eltenor.owner.base.architecture.widget.PictureSelectorStyleFactory;
import com.eltenor.owner.bundle.community.R;
import com.eltenor.owner.bundle.community.bean.DisputeType;
import com.eltenor.owner.bundle.community.contract.ContradictionSubmitView;
import com.eltenor.owner.bundle.community.contract.ContradictionView;
import com.eltenor.owner.bundle.community.databinding.CommunityActivityDisputeBinding;
import com.eltenor.owner.bundle.community.presenter.CommunityListPresenter;
import com.eltenor.owner.platform.permission.bean.PermissionExtra;
import com.eltenor.owner.platform.permission.bean.PermissionItem;
import com.eltenor.owner.platform.permission.service.PermissionService;
import com.kongzue.dialogx.dialogs.BottomMenu;
import com.kongzue.dialogx.interfaces.OnMenuItemClickListener;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.meltevel.community.common.util.DateUtils2;
import com.meltevel.community.common.util.DensityUtils;
import com.meltevel.community.common.util.StringUtils2;
import com.meltevel.community.common.util.ViewUtils;
import com.meltevel.community.common.weiget.pictureselector.FullyGridLayoutManager;
import com.meltevel.community.common.weiget.pictureselector.ResultHandler;
import com.meltevel.community.common.weiget.pictureselector.CompressEngine;
import com.meltevel.community.common.weiget.pictureselector.ImageEngine;
import com.meltevel.community.common.weiget.pictureselector.adapter.GridImageAdapter;
import com.meltevel.community.dialog.DialogFactory;
import com.meltevel.community.dialog.listener.DateCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@Route(path = "/Community/ActivityDispute")
public class CommunityDisputeActivity extends BaseActivity2<CommunityActivityDisputeBinding> implements ContradictionView {
    private PermissionService permissionService;
    private ContradictionSubmitView presenter;
    private GridImageAdapter imageAdapter;
    /**
     * Set from the type menu. It stays null until the user picks a type, and checkInput rejects
     * that state.
     */
    private DisputeType disputeType;
    /**
     * Null until a date is picked. Once set, it also seeds the date picker the next time it opens.
     */
    private Date eventDate;

    private void setupPictureGrid() {
        // Four columns with 8dp gaps. The adapter caps the grid at three photos, the same limit
        // the gallery is opened with.
        FullyGridLayoutManager gridLayoutManager = new FullyGridLayoutManager(getContext(), 4, GridLayoutManager.VERTICAL, false);
        viewBinding.rvPhoto.setLayoutManager(gridLayoutManager);
        int spacing = DensityUtils.dipToPx(8.0F);
        viewBinding.rvPhoto.addItemDecoration(new GridSpacingItemDecoration(4, spacing, false));
        imageAdapter = new GridImageAdapter(getContext(), new GridImageAdapter.AddClickListener() {

            @Override
            public void onAddClick() {
                // Requests storage and camera permission together. The lambda passed in
                // PermissionExtra opens the gallery allowing at most 3 images.
                permissionService.requestPermissions(getAppCompat(), new PermissionExtra(
                                getString(R.string.request_permission),
                                getString(R.string.permission_add_pic_info),
                                getString(R.string.permission_add_pic_confirm), () -> openGallery(3)),
                        new PermissionItem(
                                getString(R.string.permission_item_storage_title),
                                getString(R.string.permission_item_storage_label),
                                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}),
                        new PermissionItem(
                                getString(R.string.permission_item_camera_title),
                                getString(R.string.permission_item_camera_label),
                                new String[]{Manifest.permission.CAMERA}));
            }

            private void openGallery(int max) {
                // Opens an image-only, multi-select, portrait gallery that shows a camera entry,
                // excludes GIFs and needs at least one pick. Passing the adapter's data as the
                // selected set makes the gallery start with the photos already chosen.
                // ResultHandler receives the adapter so the new selection can reach the grid.
                PictureSelector.create(getActivity())
                        .openGallery(SelectMimeType.ofImage())
                        .setImageEngine(ImageEngine.create())
                        .setCompressEngine(new CompressEngine())
                        .setSelectorUIStyle(PictureSelectorStyleFactory.createStyle(getContext()))
                        .setRecyclerAnimationMode(2)
                        .isMaxSelectEnabledMask(true)
                        .setMaxSelectNum(max)
                        .setMinSelectNum(1)
                        .setImageSpanCount(4)
                        .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                        .setSelectionMode(SelectModeConfig.MULTIPLE)
                        .isPreviewImage(true)
                        .isDisplayCamera(true)
                        .isGif(false)
                        .setSelectedData(imageAdapter.getData())
                        .forResult(new ResultHandler(imageAdapter, null));
            }
        });
        imageAdapter.setSelectMax(3);
        viewBinding.rvPhoto.setAdapter(imageAdapter);
        // Tapping a photo opens a full-screen preview starting at the tapped position.
        imageAdapter.setOnItemClickListener(this::previewPicture);
    }

    private void showEventDate() {
        // A chosen date is shown in yyyy-MM-dd form. A null date clears the text, which is the
        // state shown on first display.
        if (eventDate != null) {
            viewBinding.tvTime.setText(DateUtils2.format(eventDate, "yyyy-MM-dd"));
        } else {
            viewBinding.tvTime.setText("");
        }
    }

    private void showDisputeType() {
        if (disputeType != null) {
            viewBinding.tvType.setText(disputeType.getTitle());
        } else {
            viewBinding.tvType.setText("");
        }
    }

    private void previewPicture(View v, int position) {
        ArrayList<LocalMedia> selectList = imageAdapter.getData();
        // Preview is skipped when no photos are selected.
        if (selectList.size() > 0) {
            PictureSelector.create(getActivity())
                    .openPreview().setImageEngine(ImageEngine.create())
                    .setSelectorUIStyle(PictureSelectorStyleFactory.createStyle(getContext()))
                    .isPreviewFullScreenMode(true)
                    .startActivityPreview(position, true, selectList);
        }
    }

    private void bindListeners() {
        viewBinding.llType.setOnClickListener(new ViewUtils.OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Types are requested on every tap. The presenter answers through
                // showDisputeTypes, which opens the menu.
                presenter.loadContradictionTypes();
            }
        });
        viewBinding.llTime.setOnClickListener(new ViewUtils.OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The picker opens on the previously chosen date, or on the current date when none
                // has been picked.
                Date initialDate = eventDate != null ? eventDate : new Date();
                DialogFactory.showDatePicker((AppCompatActivity) getActivity(), initialDate, new DateCallback() {
                    @Override
                    public void onDateSelected(Date now) {
                        eventDate = now;
                        showEventDate();
                    }
                });
            }
        });
        viewBinding.tvCommit.setOnClickListener(new ViewUtils.OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The house list is requested only after validation passes. The actual submission
                // happens later, in showHouses.
                if (checkInput()) {
                    presenter.loadHouseList();
                }
            }
        });
    }

    /**
     * Relies on checkInput having passed, because disputeType is dereferenced here without a null
     * check. The selected media are converted to files before being sent.
     */
    private void submit(House house) {
        String title = viewBinding.etName.getText().toString();
        String content = viewBinding.etContent.getText().toString();
        List<File> files = MediaUtils.toFiles(imageAdapter.getData());
        presenter.submitContradiction(house.getBuId(), house.getBurId(), disputeType.getId(), title, eventDate, content, files);
    }

    /**
     * Checks the fields in order (name, type, date, then details) and stops at the first problem
     * with a matching toast.
     */
    private boolean checkInput() {
        String title = viewBinding.etName.getText().toString();
        String content = viewBinding.etContent.getText().toString();
        if (StringUtils2.isEmpty(title)) {
            showToast("请输入事件名称");
            return false;
        }
        if (disputeType == null) {
            showToast("请选择事件类型");
            return false;
        }
        if (eventDate == null) {
            showToast("请选择发生时间");
            return false;
        }
        if (StringUtils2.isEmpty(content)) {
            showToast("请输入事件详情");
            return false;
        }
        return true;
    }

    @Override
    public void showSubmitSuccess(String title, String msg) {
        showToast(msg);
    }

    @Override
    public void showDisputeTypes(List<DisputeType> types) {
        // which indexes types directly. The labels from DisputeType.toList must therefore line up
        // with types one to one and in the same order.
        BottomMenu.show("请选择事件类型", null, DisputeType.toList(types), new OnMenuItemClickListener<BottomMenu>() {
            @Override
            public boolean onClick(BottomMenu dialog, CharSequence text, int which) {
                disputeType = types.get(which);
                showDisputeType();
                return false;
            }
        }).setCancelButton(R.string.close);
    }

    @Override
    public void showError2(String msg) {
        // Shows msg, or a default text when msg is empty, then closes the screen.
        showToast(StringUtils2.isEmpty(msg) ? "提交成功" : msg);
        finish();
    }

    @Override
    public void showHouses(List<House> houses) {
        // With zero houses, a toast appears and nothing is sent. With one house, the report is
        // submitted at once. With three houses, a menu of their hinfo labels opens, built in list
        // order, so picking index 2 submits houses.get(2).
        if (houses == null || houses.isEmpty()) {
            showToast("当前用户无房间信息");
            return;
        }
        if (houses.size() == 1) {
            submit(houses.get(0));
            return;
        }
        List<CharSequence> names = new ArrayList<>();
        for (House item : houses) {
            names.add(item.getHinfo());
        }
        BottomMenu.show(names, new OnMenuItemClickListener<BottomMenu>() {
            @Override
            public boolean onClick(BottomMenu dialog, CharSequence text, int which) {
                submit(houses.get(which));
                return false;
            }
        }).setCancelButton(R.string.close);
    }

    @Override
    public void showCallResult(String title, String msg) {
        // Falls back to a fixed house-list failure text when msg is empty.
        showToast(StringUtils2.isEmpty(msg) ? "获取房间列表失败" : msg);
    }

    @Override
    public void showPhoneResult(String title, String msg) {
        showToast(msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // presenter can be null if the activity is destroyed before onInitView assigns it.
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        presenter = new CommunityListPresenter(this);
        // Looked up through ARouter by path and cast. It is needed when the add-photo cell is
        // tapped.
        permissionService = (PermissionService) ARouter.getInstance().build("/Permission/ServiceMain").navigation();
        RefreshConfig.initOfScroll(getContext(), viewBinding.srlMain);
        bindListeners();
        setupPictureGrid();
        // Draws the initial empty type and date text from the still-null fields.
        showDisputeType();
        showEventDate();
    }

}
