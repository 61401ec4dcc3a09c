/*
 * Shows a paged, pull-to-refresh list of temporary passes for one unit, room and person, and lets
 * the user delete an entry or call its mobile number. onInitView wires the refresh layout and
 * adapter, then requests page 1 in the INIT state. The pull-down and load-more listeners set
 * refreshState and pageNo before loadData. Results come back through the LeaveListView callbacks
 * showLeaves and onLoadFailed, which read refreshState to decide how to update the adapter and the
 * layout. The loading flag keeps a second request from starting while one is pending, and
 * pageBeforeRefresh lets a failed refresh restore the page number.
 */
package com.eltenor.owner.module.temppass.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eltenor.owner.R;
import com.eltenor.owner.base.architecture.base.BaseActivity2;
import com.eltenor.owner.base.architecture.config.RefreshConfig;
import com.eltenor.owner.base.architecture.em.RefreshState;
import com.eltenor.owner.base.widget.TitleBarBuilder;
import com.eltenor.owner.bean.temppass.TempPass;
import com.eltenor.owner.databinding.TemppassActivityListBinding;
import com.eltenor.owner.leave.contract.LeaveListPresenter;
import com.eltenor.owner.leave.contract.LeaveListView;
import com.eltenor.owner.leave.presenter.LeaveListPresenterImpl;
import com.eltenor.owner.module.temppass.adapter.TempPassListAdapter;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.meltevel.community.common.util.CallUtils;
import com.meltevel.community.common.weiget.RecyclerViewDivider;
import com.meltevel.community.dialog.DialogFactory;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/App/ActivityTempPassList")
public class TempPassListActivity extends BaseActivity2<TemppassActivityListBinding>
        implements LeaveListView {
    /**
     * Created in onInitView just before the first loadData; every later request and the delete go
     * through it.
     */
    private LeaveListPresenter presenter;
    private TitleBarBuilder titleBar;

    /**
     * These three fields are the filter sent with each list request. When the matching extra is
     * absent they keep -1, 0L and null.
     */
    @Autowired(name = "peopleId")
    public int peopleId = -1;
    @Autowired(name = "punitId")
    public Long punitId = 0L;
    @Autowired(name = "burId")
    public String burId;

    private TempPassListAdapter adapter;

    /**
     * Tells the callbacks which request is in flight: INIT for the first load, REFRESH for a
     * pull-down or the reload after a delete, MORE for the next page.
     */
    private RefreshState refreshState = RefreshState.INIT;
    /**
     * The page requested by the pending or last request. It is reset to 1 on refresh and
     * incremented before a load-more.
     */
    private int pageNo = 1;
    /**
     * The page number saved just before a refresh resets pageNo to 1, so a failed refresh can put
     * it back.
     */
    private int pageBeforeRefresh = 1;
    /**
     * True from loadData until showLeaves or onLoadFailed. While it is set, refresh and load-more
     * gestures are ended as failed.
     */
    private boolean loading = false;

    /**
     * The row's TempPass is taken from the adapter position. Delete asks for confirmation, with
     * the item name as the dialog title, before calling deleteLeave with punitId and the item id.
     * The call icon starts the intent CallUtils builds from the mobile number.
     */
    private void onChildClick(BaseQuickAdapter adapter, View view, int position) {
        TempPass mainItem = (TempPass) adapter.getItem(position);
        switch (view.getId()) {
            case R.id.delete_text:
                DialogFactory.showConfirmDialog(getAppCompat(), mainItem.getName(), "确定要删除该记录吗？", "确定", "取消")
                        .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                            @Override
                            public boolean onClick(MessageDialog dialog, View v) {
                                presenter.deleteLeave(punitId,mainItem.getId());
                                return false;
                            }
                        });
                break;
            case R.id.call_image:
                startActivity(CallUtils.getCallIntent(mainItem.getMobile()));
                break;
        }
    }

    /**
     * Sets loading before the request, and the result callbacks clear it. The caller must set
     * pageNo and refreshState first.
     */
    private void loadData(boolean showDialog) {
        loading = true;
        presenter.loadLeaves(punitId, burId, peopleId, showDialog, pageNo);
    }

    @Override
    public void onLoadFailed(String code, String msg) {
        showToast(msg);
        loading = false;
        // Undoes the page change of the failed request. A load-more from page 2 to 3 that fails
        // sets pageNo back to 2. A refresh started while on page 4 restores 4. INIT has no branch,
        // so pageNo stays 1 and nothing is finished.
        switch (refreshState) {
            case REFRESH:
                pageNo = pageBeforeRefresh;
                viewBinding.refreshLayout.finishRefresh(false);
                break;
            case MORE:
                pageNo--;
                viewBinding.refreshLayout.finishLoadMore(false);
                break;
        }
    }

    @Override
    public void showLeaves(List<TempPass> dataList) {
        // A null result is treated as an empty page, so the branches and the size check below work
        // the same way.
        if (dataList == null) {
            dataList = new ArrayList<>();
        }
        switch (refreshState) {
            case INIT:
                adapter.setNewData(dataList);
                // The empty view is attached only after the first result, so it does not show
                // while the initial load is running.
                adapter.setEmptyView(R.layout.data_empty_view);
                break;
            case REFRESH:
                adapter.setNewData(dataList);
                viewBinding.refreshLayout.finishRefresh();
                break;
            case MORE:
                // An empty page during load-more ends loading with the no-more-data state, and the
                // adapter is left unchanged.
                if (dataList.size() > 0) {
                    adapter.addData(dataList);
                    viewBinding.refreshLayout.finishLoadMore();
                } else {
                    viewBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                }
                break;
        }

        // An empty first page or refresh turns both layout flags off. Every MORE result and every
        // nonempty result turns them on. For example, a refresh returning 0 items calls setEnableLoadMore(false)
        // and setEnableAutoLoadMore(false).
        if (refreshState != RefreshState.MORE && dataList.size() == 0) {
            viewBinding.refreshLayout.setEnableLoadMore(false);
            viewBinding.refreshLayout.setEnableAutoLoadMore(false);
        } else {
            viewBinding.refreshLayout.setEnableLoadMore(true);
            viewBinding.refreshLayout.setEnableAutoLoadMore(true);
        }

        // Cleared only after the adapter and layout are updated, so a new gesture starts from the
        // final state.
        loading = false;
    }

    /**
     * The reload restarts from page 1 in the REFRESH state and shows no progress dialog. Its
     * result goes through the REFRESH branch of showLeaves.
     */
    @Override
    public void onDeleteSuccess(String msg) {
        showToast(msg);
        // Saving the current page lets onLoadFailed restore it if this reload fails.
        pageBeforeRefresh = pageNo;
        pageNo = 1;
        refreshState = RefreshState.REFRESH;
        loadData(false);
    }

    @Override
    public void onDeleteFailed(String code, String msg) {
        // Only a toast: the list and paging state stay as they were.
        showToast(msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // presenter is set only in onInitView, hence the null check before releasing it.
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    @Override
    public void onHideProgress() {
        hideProgress();
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        titleBar = new TitleBarBuilder(this);
        titleBar.setLeftIcon(R.mipmap.back)
                .setCenterText("临时通行")
                .setLeftClickListener(new TitleBarBuilder.TitleBarBuilderLeftListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }).setListeners();
        RefreshConfig.initOfList(TempPassListActivity.this, viewBinding.refreshLayout, true);
        viewBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh while a request is pending is ended as failed at once instead of
                // starting a second request.
                if (!loading) {
                    pageBeforeRefresh = pageNo;
                    pageNo = 1;
                    refreshState = RefreshState.REFRESH;
                    loadData(false);
                } else {
                    viewBinding.refreshLayout.finishRefresh(false);
                }
            }
        });
        viewBinding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Same guard as refresh. pageNo advances only when a request is actually sent, so
                // onLoadFailed can decrement it safely.
                if (!loading) {
                    pageNo++;
                    refreshState = RefreshState.MORE;
                    loadData(false);
                } else {
                    viewBinding.refreshLayout.finishLoadMore(false);
                }
            }
        });
        viewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        viewBinding.recyclerView
                .addItemDecoration(new RecyclerViewDivider(getContext(), LinearLayoutManager.VERTICAL, R.drawable.divider_transparent));
        // A null animator turns off RecyclerView item animations, so setNewData and addData redraw
        // rows without transitions.
        viewBinding.recyclerView.setItemAnimator(null);
        adapter = new TempPassListAdapter(new ArrayList<>());
        // The lambda's adapter parameter shadows the field and is the adapter that raised the
        // click.
        adapter.setOnItemChildClickListener((adapter, view, position) -> onChildClick(adapter, view, position));
        adapter.bindToRecyclerView(viewBinding.recyclerView);

        // Load-more stays off until a nonempty first page makes showLeaves turn it on.
        viewBinding.refreshLayout.setEnableLoadMore(false);
        viewBinding.refreshLayout.setEnableAutoLoadMore(false);

        presenter = new LeaveListPresenterImpl(this);

        pageNo = 1;
        refreshState = RefreshState.INIT;
        // Only the first load passes true, so only it shows the progress dialog; refresh,
        // load-more and the reload after a delete pass false.
        loadData(true);
    }

    /**
     * These view callbacks forward to the base activity's progress and toast helpers.
     */
    @Override
    public void onShowProgress(String msg) {
        showProgress(msg);
    }

    @Override
    public void onShowToast(String msg) {
        showToast(msg);
    }


    @Override
    public LifecycleOwner getLifecycleOwner() {
        return this;
    }

    @Override
    public Context getViewContext() {
        return this;
    }

}
