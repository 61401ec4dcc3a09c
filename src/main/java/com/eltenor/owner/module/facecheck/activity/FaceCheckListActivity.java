/*
 * Lists face check records with pull-to-refresh and a status page for loading, empty and error
 * states, acting as the view side of FaceCheckPresenter. onInitView builds the list and attaches
 * listeners, and only then creates the presenter and requests the first load, because loading
 * needs both the adapter and loadService. The presenter answers through the FaceCheckView
 * callbacks, which fill the adapter and switch the status page. Item buttons open the face image
 * preview or, after confirmation, call presenter.startFaceCheck, and its success reloads the list.
 */
package com.eltenor.owner.module.facecheck.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import anet.channel.util.StringUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eltenor.owner.R;
import com.eltenor.owner.base.architecture.base.BaseActivity2;
import com.eltenor.owner.base.architecture.config.RefreshConfig;
import com.eltenor.owner.base.architecture.load.EmptyCallback;
import com.eltenor.owner.base.architecture.load.ErrorCallback;
import com.eltenor.owner.base.architecture.load.LoadingCallback;
import com.eltenor.owner.bean.facecheck.FaceCheckRecord;
import com.eltenor.owner.databinding.FaceCheckActivityListBinding;
import com.eltenor.owner.module.facecheck.adapter.FaceCheckListAdapter;
import com.eltenor.owner.module.facecheck.contract.FaceCheckPresenter;
import com.eltenor.owner.module.facecheck.contract.FaceCheckView;
import com.eltenor.owner.module.facecheck.presenter.FaceCheckPresenterImpl;
import com.eltenor.owner.view.RecycleViewDivider;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.meltevel.community.common.loading.callback.Callback;
import com.meltevel.community.common.util.CollectionUtils;
import com.meltevel.community.dialog.DialogFactory;
import com.meltevel.community.init.load.LoadServiceManager;
import com.meltevel.community.init.load.core.LoadService;
import com.meltevel.community.init.load.core.ConvertCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 人脸申请记录列表
 */
@Route(path = "/App/ActivityFaceCheckList")
public class FaceCheckListActivity extends BaseActivity2<FaceCheckActivityListBinding> implements FaceCheckView {
    /**
     * Status-page wrapper around srlMain; it is created in initViews and used by every load
     * callback, so it must exist before any load starts.
     */
    private LoadService loadService;
    private FaceCheckPresenter presenter;
    private FaceCheckListAdapter adapter;

    private void initViews() {
        RefreshConfig.initOfList(this, viewBinding.srlMain, false);
        // Retrying from the status page reloads with isReset true, the same as the first load,
        // while pull-to-refresh passes false.
        loadService = LoadServiceManager.getInstance().register(viewBinding.srlMain, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadData(true);
            }
        });

        viewBinding.rvMain.setLayoutManager(new LinearLayoutManager(this));
        viewBinding.rvMain.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL, R.drawable.divider_transparent));
        // With no item animator, replacing the whole data set does not animate each row.
        viewBinding.rvMain.setItemAnimator(null);

        // Starts empty; showFaceCheckRecords later replaces the list with setNewData.
        adapter = new FaceCheckListAdapter(new ArrayList<>());
        adapter.bindToRecyclerView(viewBinding.rvMain);
    }

    private void initPresenter() {
        presenter = new FaceCheckPresenterImpl(this);
        loadData(true);
    }

    private void initListeners() {
        viewBinding.srlMain.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadData(false);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Child clicks come from btnDetail and btnCancel, which the adapter registers on
                // each row.
                FaceCheckRecord record = (FaceCheckRecord) adapter.getItem(position);
                if (view.getId() == R.id.btnDetail) {
                    // A record without a face image URL gets a toast instead of opening the
                    // preview.
                    if (StringUtils.isBlank(record.getFaceImg())) {
                        showToast("图片地址为空");
                        return;
                    }
                    // The preview takes a list of URLs, so the single image is wrapped in a
                    // one-element list and shown at position 0.
                    List list = new ArrayList();
                    list.add(record.getFaceImg());
                    ARouter.getInstance().build("/App/ActivityCommonPhotoPreview")
                            .withSerializable("url", (ArrayList) list)
                            .withInt("position", 0)
                            .withBoolean("fileModel", false)
                            .navigation(getActivity());
                } else if (view.getId() == R.id.btnCancel) {
                    DialogFactory.showConfirmDialog(getAppCompat(), "撤销申请", "是否要撤销？", "确定", "取消")
                            .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                                @Override
                                public boolean onClick(MessageDialog dialog, View v) {
                                    // Passes the record's punit, record and people IDs; on success
                                    // the presenter calls onFaceCheckStarted, which reloads the
                                    // list.
                                    presenter.startFaceCheck(record.getPunitId(), record.getId(), record.getPeopleId());
                                    // Returning false lets the dialog close after the click.
                                    return false;
                                }
                            });
                }
            }
        });
    }

    private void loadData(boolean isReset) {
        presenter.loadFaceCheckRecords(isReset);
    }

    @Override
    public void showFaceCheckRecordsLoading() {
        loadService.showCallback(LoadingCallback.class);
    }

    @Override
    public void showFaceCheckRecords(List<FaceCheckRecord> content) {
        // Replaces all rows and ends any running refresh before choosing between the content page
        // and the empty page.
        adapter.setNewData(content);
        viewBinding.srlMain.finishRefresh();
        if (CollectionUtils.isNotEmpty(content)) {
            loadService.showSuccess();
        } else {
            loadService.showCallback(EmptyCallback.class);
        }
    }

    @Override
    public void onRecordsError(boolean loadmore, String code, final String message) {
        // With loadmore true, the error page is shown and a converter writes the message into its
        // message_text view; otherwise the current rows stay, a toast shows the message and the
        // refresh is ended as failed.
        if (loadmore) {
            loadService.showCallback(ErrorCallback.class);
            loadService.setCallback(ErrorCallback.class, new ConvertCallback() {
                @Override
                public void convert(Context context, View view) {
                    ((TextView) view.findViewById(R.id.message_text)).setText(message);
                }
            });
        } else {
            showToast(message);
            viewBinding.srlMain.finishRefresh(false);
        }
    }

    @Override
    public void onError(String code, String message) {
        showToast(message);
    }

    @Override
    public void onFaceCheckStarted(String punitId) {
        showToast("操作成功");
        // Reloads with isReset true so the list reflects the operation.
        loadData(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // presenter is set only in initPresenter, so it can still be null if the screen is
        // destroyed before onInitView runs.
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    @Override
    protected void onInitView(Bundle bundle) {
        // Order matters: initListeners uses the adapter made in initViews, and initPresenter
        // starts loading, which needs loadService and the presenter.
        initViews();
        initListeners();
        initPresenter();
    }
}
