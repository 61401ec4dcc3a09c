/*
 * Shows a paged list of entry and exit records, with pull-to-refresh, load-more and a full-screen
 * loading and error state. Every request goes through loadRecords to the presenter. Before each
 * request, refreshState records whether it is the first load, a refresh or a load-more, and the
 * presenter callbacks use it to update the list and stop the matching spinner. The loading flag
 * stays set from a request until its success or error callback, and a refresh or load-more gesture
 * made during that time is cancelled instead of sending a second request.
 */
package com.eltenor.owner.module.house2.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eltenor.owner.R;
import com.eltenor.owner.base.architecture.base.BaseActivity2;
import com.eltenor.owner.base.architecture.config.RefreshConfig;
import com.eltenor.owner.base.architecture.em.RefreshState;
import com.eltenor.owner.base.architecture.load.ErrorCallback;
import com.eltenor.owner.base.architecture.load.LoadingCallback;
import com.eltenor.owner.base.architecture.media.FormatUtils;
import com.eltenor.owner.base.widget.TitleBarBuilder;
import com.eltenor.owner.bean.house.HouseOpenDoorRecord;
import com.eltenor.owner.databinding.HouseOpenDoorRecordListActivityBinding;
import com.eltenor.owner.module.house.contract.HouseOpenDoorPresenter;
import com.eltenor.owner.module.house.contract.HouseOpenDoorView;
import com.eltenor.owner.house.member.presenter.OpenDoorRecordPresenter;
import com.eltenor.owner.module.house2.adapter.HouseOpenDoorRecordListAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.meltevel.community.init.load.LoadServiceManager;
import com.meltevel.community.common.loading.callback.Callback;
import com.meltevel.community.init.load.core.LoadService;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/App/ActivityHouse2OpenDoorRecordList")
public class HouseOpenDoorRecordListActivity extends BaseActivity2<HouseOpenDoorRecordListActivityBinding> implements HouseOpenDoorView{

    /**
     * Filled from the "type" extra by the generated ARouter injector, and sent unchanged with
     * every page request.
     */
    @Autowired(name = "type")
    public int recordType;

    @Autowired(name = "burId")
    public int burId;

    private TitleBarBuilder titleBar;
    private LoadService loadService;
    private HouseOpenDoorPresenter presenter;
    private HouseOpenDoorRecordListAdapter adapter;
    /**
     * Must be set before each loadRecords call, because the two presenter callbacks branch on it
     * to decide how to apply the response.
     */
    private RefreshState refreshState = RefreshState.INIT;
    /**
     * Read from the "punitId" extra in onInitView, with 0 when the extra is absent.
     */
    public Long punitId;
    /**
     * One-based page number. It is reset to 1 for a first load or refresh and incremented before a
     * load-more.
     */
    private int pageIndex = 1;
    /**
     * Blocks overlapping requests, so a response for one page cannot land under another state.
     */
    private boolean loading = false;
    @Override
    protected void onInitView(Bundle savedInstanceState) {

        punitId = getIntent().getLongExtra("punitId", 0);
        titleBar = new TitleBarBuilder(this);
        titleBar.setLeftIcon(R.mipmap.back)
                .setCenterText("进出记录")
                .setLeftClickListener(new TitleBarBuilder.TitleBarBuilderLeftListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }).setListeners();
        RefreshConfig.initOfList(this,viewBinding.refreshLayout,true);
        // The retry on the error overlay restarts from page 1 in INIT state with the loading
        // overlay shown, the same as the first load.
        loadService = LoadServiceManager.getDefault().register(viewBinding.refreshLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                pageIndex = 1;
                refreshState = RefreshState.INIT;
                loadRecords(true);
            }
        });
        viewBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (!loading) {
                    pageIndex = 1;
                    refreshState = RefreshState.REFRESH;
                    loadRecords(false);
                } else {
                    // No request is made while one is pending, so the refresh spinner is ended as
                    // failed rather than left running.
                    viewBinding.refreshLayout.finishRefresh(false);
                }
            }
        });

        viewBinding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (!loading) {
                    // The page is advanced before the request. If the request fails,
                    // showOpenDoorError steps it back, so a failed page 3 leaves pageIndex at 2
                    // and the next load-more asks for page 3 again.
                    pageIndex++;
                    refreshState = RefreshState.MORE;
                    loadRecords(false);
                } else {
                    viewBinding.refreshLayout.finishLoadMore(false);
                }
            }
        });

        viewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        viewBinding.recyclerView.setItemAnimator(null);
        adapter = new HouseOpenDoorRecordListAdapter(new ArrayList<>());
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                HouseOpenDoorRecord record = (HouseOpenDoorRecord) adapter.getItem(position);
                // Only taps on the image child react, and a record without a picture URL is
                // ignored.
                if (view.getId()==R.id.image){
                    if (FormatUtils.isEmptyText(record.getPicUrl())) return;
                    ArrayList<String> list = new ArrayList<>();
                    list.add(record.getPicUrl());
                    // The preview screen gets a one-element list holding the record picture,
                    // opened at index 0.
                    ARouter.getInstance().build("/App/ActivityCommonPhotoPreview").withSerializable("url", list)
                            .withInt("position",0)
                            .withBoolean("fileModel",false)
                            .navigation(getActivity());
                }
            }
        });
        adapter.bindToRecyclerView(viewBinding.recyclerView);
        // Load-more stays off until the first response, and showOpenDoorRecords enables it when
        // that response is non-empty.
        viewBinding.refreshLayout.setEnableLoadMore(false);
        viewBinding.refreshLayout.setEnableAutoLoadMore(false);
        presenter = new OpenDoorRecordPresenter(this);
        pageIndex=1;
        refreshState = RefreshState.INIT;
        loadRecords(true);
    }

    private void loadRecords(boolean showLoading) {
        // Cleared again only in showOpenDoorRecords or showOpenDoorError.
        loading = true;
        presenter.openDoor(showLoading,punitId,pageIndex,recordType,burId);
    }

    @Override
    public void hideRecordsLoading() {
        loadService.showSuccess();
    }

    @Override
    public void showRecordsLoading() {
        loadService.showCallback(LoadingCallback.class);
    }

    @Override
    public void showOpenDoorError(String error) {
        // Releases the request lock and undoes the visible effect of the failed request according
        // to its kind.
        showToast(error);
        loading = false;
        switch (refreshState){
            case INIT:
                // A failed first load has no list to fall back on, so the error overlay is shown,
                // and its reload restarts the first load.
                loadService.showCallback(ErrorCallback.class);
                break;
            case REFRESH:
                viewBinding.refreshLayout.finishRefresh(false);
                break;
            case MORE:
                pageIndex--;
                viewBinding.refreshLayout.finishLoadMore(false);
                break;
        }
    }

    @Override
    public void showOpenDoorRecords(List<HouseOpenDoorRecord> records) {
        // A null response is treated as an empty page, so the branches below never see null.
        if (records==null)records = new ArrayList<>();
        switch (refreshState){
            case INIT:
                adapter.setNewData(records);
                // The empty view is set only on the first load, so a first load with no records
                // shows the empty layout.
                adapter.setEmptyView(R.layout.data_empty_view);
                break;
            case REFRESH:
                adapter.setNewData(records);
                viewBinding.refreshLayout.finishRefresh();
                break;
            case MORE:
                if (records.size()>0) {
                    adapter.addData(records);
                    viewBinding.refreshLayout.finishLoadMore();
                } else {
                    // An empty load-more page marks the list as ended and does not add rows.
                    viewBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                }
                break;
        }
        // setEnableLoadMore and setEnableAutoLoadMore get false only when a first load or refresh returns zero records. An empty
        // load-more page still gets true.
        if(refreshState != RefreshState.MORE && records.size() == 0){
            viewBinding.refreshLayout.setEnableLoadMore(false);
            viewBinding.refreshLayout.setEnableAutoLoadMore(false);
        }else{
            viewBinding.refreshLayout.setEnableLoadMore(true);
            viewBinding.refreshLayout.setEnableAutoLoadMore(true);
        }
        loading = false;
    }

    @Override
    public Context getViewContext() {
        return this;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter!=null)presenter.onDestroy();
    }

    @Override
    public void onShowProgress(String pMsg) {
        showProgress(pMsg);
    }

    @Override
    public void onHideProgress() {
        hideProgress();
    }

    @Override
    public void onShowToast(String pMsg) {
        showToast(pMsg);
    }
}
