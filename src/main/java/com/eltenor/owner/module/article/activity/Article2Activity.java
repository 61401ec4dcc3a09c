/*
 * Form screen for listing articles as rows of name and count, choosing a date and a house,
 * attaching up to nine images, and submitting them through the presenter. The state lives in
 * package-private fields (selectedDate, selectedHouse, selectedImages, houseList, itemAdapter,
 * presenter). The listener classes in this package read and write those fields directly, then call
 * refreshDateText or refreshHouseText to redraw the matching form row. The presenter loads houses
 * into showHouses and reports publish outcomes through showPublishSuccess or showPublishError.
 */
package com.eltenor.owner.module.article.activity;

import android.Manifest;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.eltenor.owner.R;
import com.eltenor.owner.base.architecture.base.BaseActivity2;
import com.eltenor.owner.base.architecture.config.RefreshConfig;
import com.eltenor.owner.base.architecture.media.MediaUtils;
import com.eltenor.owner.base.widget.TitleBarBuilder;
import com.eltenor.owner.bean.ArticleItem;
import com.eltenor.owner.base.architecture.bean.House;
import com.eltenor.owner.databinding.ArticleActivityAddBinding;
import com.eltenor.owner.module.article.adapter.ArticleItemEditAdapter;
import com.eltenor.owner.module.article.contract.HouseListView;
import com.eltenor.owner.module.article.contract.ArticlePublishView;
import com.eltenor.owner.module.article.presenter.ArticlePresenter;
import com.eltenor.owner.platform.permission.bean.PermissionExtra;
import com.eltenor.owner.platform.permission.bean.PermissionItem;
import com.eltenor.owner.platform.permission.service.PermissionService;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.meltevel.community.common.util.PermissionUtils;
import com.meltevel.community.common.util.StringUtils2;
import com.meltevel.community.common.util.DateUtils2;
import com.meltevel.community.common.util.ViewUtils;
import com.meltevel.community.common.weiget.RecyclerViewDivider;
import com.meltevel.community.common.weiget.bottomsubmit.BottomSubmitHelper;
import com.meltevel.community.common.weiget.form.FormContainer;
import com.meltevel.community.common.weiget.form.item.CustomItem;
import com.meltevel.community.common.weiget.form.item.FormItem;
import com.meltevel.community.common.weiget.form.item.ImageFormItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@Route(path = "/App/ActivityArticleAdd2")
public class Article2Activity extends BaseActivity2<ArticleActivityAddBinding> implements HouseListView {
    /**
     * Holds the editable rows; its data list is what checkSubmitInput validates and what
     * SubmitClickListener sends to the presenter.
     */
    ArticleItemEditAdapter itemAdapter;
    /**
     * Stays null until DateSelectListener stores a picked date.
     */
    Date selectedDate;
    /**
     * Set either by showHouses (first house) or by HouseSelectListener (menu choice).
     */
    House selectedHouse;
    /**
     * Remains null until the image picker returns a result, and is passed to publish as it stands.
     */
    List<File> selectedImages;
    /**
     * Index order must match the menu rows built by HouseClickListener, because
     * HouseSelectListener indexes this list by row position.
     */
    List<House> houseList;
    /**
     * Typed as the contract interface; it is only assigned in initActions.
     */
    ArticlePublishView presenter;
    private TitleBarBuilder titleBar;
    private PermissionService permissionService;

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        // Looked up first so it is ready before the gallery interceptor can call
        // requestPermissions.
        permissionService = (PermissionService) ARouter.getInstance().build("/Permission/ServiceMain").navigation();
        RefreshConfig.initOfScroll(getContext(), viewBinding.refreshLayout);
        initTitleBar();
        initRecyclerView();
        // Must run before initActions, because initActions calls refreshHouseText, which casts and
        // reads the form widget keyed 2.
        initFormContainer();
        initActions();
    }

    /**
     * Checks in a fixed order and stops at the first failure with a toast: the item list, then
     * each row's name and count, then the date, then the house. For example, with rows (A, 3) and
     * (B, 0) the second row fails the count check and the message uses i + 1 = 2. A true result
     * guarantees that selectedDate and selectedHouse are non-null for SubmitClickListener.
     */
    final boolean checkSubmitInput() {
        if (itemAdapter.getData() == null || itemAdapter.getData().isEmpty()) {
            showToast("请填写要搬运的物品");
            return false;
        }
        List<ArticleItem> items = itemAdapter.getData();
        for (int i = 0; i < items.size(); i++) {
            ArticleItem item = items.get(i);
            if (StringUtils2.isEmpty(item.getName())) {
                showToast(String.format("请填写第%d项物品的名称", i + 1));
                return false;
            }
            // A null count and a zero count are both treated as not filled in.
            if (item.getCount() == null || item.getCount() == 0) {
                showToast(String.format("请填写第%d项物品的数量", i + 1));
                return false;
            }
        }
        if (selectedDate == null) {
            showToast("请选择搬运日期");
            return false;
        }
        if (selectedHouse == null) {
            showToast("请选择房间");
            return false;
        }
        return true;
    }

    private void initFormContainer() {
        // The keys 1, 2 and 3 are looked up again by refreshDateText, refreshHouseText and
        // retryPhotoPicker, so a key changed here must be changed there too.
        FormItem time = new CustomItem(getLayoutInflater().inflate(R.layout.article_view_add_time, null));
        time.getView().findViewById(R.id.time_layout).setOnClickListener(new TimeClickListener(this));

        FormItem house = new CustomItem(getLayoutInflater().inflate(R.layout.article_view_add_house, null));
        house.getView().findViewById(R.id.house_layout).setOnClickListener(new HouseClickListener(this));
        viewBinding.formContainer.addWidget(1, time)
            .addWidget(2, house)
            .addWidget(3, new ImageFormItem(this,
                new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // Each result replaces the previous selection rather than appending to it;
                        // a cancel leaves the last selection in place.
                        selectedImages = MediaUtils.toFiles(result);
                    }

                    @Override
                    public void onCancel() {

                    }
                }).setTitle("图片").setMaxCount(9))
            .setActivity(this);
        // The picker only opens once storage and camera are granted; otherwise ask and reopen it afterwards
        viewBinding.formContainer.setInterceptor(new FormContainer.GalleryInterceptor() {
            // Runs as the permission grant callback and reopens the picker on the image widget
            // keyed 3.
            private void retryPhotoPicker() {
                viewBinding.formContainer.openPhotoPicker((ImageFormItem) viewBinding.formContainer.getWidget(3));
            }

            @Override
            public boolean canOpenGallery(boolean selectFromCamera) {
                // Both permissions are required whatever the value of selectFromCamera.
                if (PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE
                    , Manifest.permission.CAMERA)) {
                    return true;
                }
                permissionService.requestPermissions(getAppCompat(),
                    new PermissionExtra(getString(R.string.request_permission),
                        getString(R.string.permission_add_pic_info),
                        getString(R.string.permission_add_pic_confirm),
                        () -> retryPhotoPicker()),
                    new PermissionItem(getString(R.string.permission_item_storage_title),
                        getString(R.string.permission_item_storage_label),
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}),
                    new PermissionItem(getString(R.string.permission_item_camera_title),
                        getString(R.string.permission_item_camera_label),
                        new String[]{Manifest.permission.CAMERA}));
                // Returning false stops this opening; the picker comes back only through the
                // retryPhotoPicker callback.
                return false;
            }
        });

        // Validation and publishing happen in SubmitClickListener.
        viewBinding.submitView.addItem(BottomSubmitHelper.create("提交",
            new SubmitClickListener(this)))
            .build();
    }

    private void initRecyclerView() {
        itemAdapter = new ArticleItemEditAdapter(new ArrayList<>());
        viewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        viewBinding.recyclerView.addItemDecoration(new RecyclerViewDivider(getContext(), LinearLayoutManager.VERTICAL, R.drawable.divider));
        viewBinding.recyclerView.setItemAnimator(null);
        itemAdapter.setEmptyView(R.layout.data_empty_view, this.viewBinding.recyclerView);
        itemAdapter.bindToRecyclerView(viewBinding.recyclerView);
        // Starts with one blank row, so the list is never empty at first display.
        itemAdapter.addItem();
    }

    private void initActions() {
        // Shows empty text here, since houses arrive later through showHouses.
        refreshHouseText();
        viewBinding.addButton.setOnClickListener(new ViewUtils.OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // With five rows, a sixth tap only shows the limit toast; the limit 5 appears both
                // in the check and in the message.
                if (itemAdapter.getItemCount() >= 5) {
                    showToast(String.format("最多只能添加%d条", 5));
                    return;
                }
                itemAdapter.addItem();
            }
        });
        presenter = new ArticlePresenter(this);
        // Answers arrive asynchronously through showHouses or showLoadError.
        presenter.loadHouses();
    }

    final void refreshHouseText() {
        CustomItem house = (CustomItem) viewBinding.formContainer.getWidget(2);
        TextView houseText = house.getView().findViewById(R.id.house);
        if (selectedHouse != null) {
            // Uses the same getHinfo text that the house menu lists and that is passed to publish.
            houseText.setText(selectedHouse.getHinfo());
        } else {
            houseText.setText("");
        }
    }

    final void refreshDateText() {
        CustomItem time = (CustomItem) viewBinding.formContainer.getWidget(1);
        TextView timeText = time.getView().findViewById(R.id.time);
        if (selectedDate != null) {
            // Formatted to minute precision.
            timeText.setText(DateUtils2.format(selectedDate, "yyyy-MM-dd HH:mm"));
        } else {
            timeText.setText("");
        }
    }

    private void initTitleBar() {
        (titleBar = new TitleBarBuilder(this))
            .setLeftIcon(R.mipmap.back)
            .setCenterText("物品放行")
            .setLeftClickListener(new TitleBarBuilder.TitleBarBuilderLeftListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            })
            .setRightText("申请记录")
            .setRightClickListener(new TitleBarBuilder.TitleBarBuilderRightListener() {
                @Override
                public void onClick(View v) {
                    // The right-hand title action opens the request list screen.
                    ARouter.getInstance().build("/App/ActivityArticleList")
                        .navigation(getActivity());
                }
            })
            .setListeners();
    }

    @Override
    public void showHouses(List<House> list) {
        this.houseList = list;
        // Preselects the first house; a null or empty list leaves selectedHouse as it was (null
        // unless the user already picked one).
        if (houseList != null && houseList.size() > 0) {
            selectedHouse = houseList.get(0);
        }
        refreshHouseText();
    }

    @Override
    public void showLoadError(String label, String msg) {
        // The label is ignored; only the message is shown.
        showError(msg);
    }

    @Override
    public void showPublishSuccess(String info) {
        showToast("提交成功");
        // Opens the list screen and finishes this one, so the submitted form is removed from the
        // back stack.
        ARouter.getInstance().build("/App/ActivityArticleList").navigation();
        finish();
    }

    @Override
    public void showPublishError(String label, String msg) {
        // Publish errors appear only as a toast, and the form keeps its contents for another
        // attempt.
        showToast(msg);
    }
}
