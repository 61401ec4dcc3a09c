/*
 * Shows door-open records as a paged list with pull-to-refresh and load-more. Each refresh or
 * load-more gesture records its kind in refreshState, changes pageIndex and asks the presenter for
 * that page. The presenter replies through showRecords or showRecordsError, which use refreshState
 * to decide whether to replace or append data and which refresh-layout call ends the gesture. The
 * loading flag allows only one gesture-driven request at a time.
 */
package com.eltenor.owner.module.door.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eltenor.owner.R;
import com.eltenor.owner.base.architecture.base.BaseActivity;
import com.eltenor.owner.base.architecture.config.RefreshConfig;
import com.eltenor.owner.base.architecture.em.RefreshState;
import com.eltenor.owner.base.widget.PublicTitleBar;
import com.eltenor.owner.bean.OpenDoorRecord;
import com.eltenor.owner.module.door.adapter.OpenDoorRecordListAdapter;
import com.eltenor.owner.module.door.contract.OpenDoorRecordPresenter;
import com.eltenor.owner.module.door.contract.OpenDoorRecordView;
import com.eltenor.owner.module.door.presenter.OpenDoorRecordPresenterImpl;
import com.eltenor.owner.platform.web.ex.WebViewEx;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.meltevel.community.common.util.StringUtils2;

import java.util.ArrayList;
import java.util.List;

/**
 * 门禁记录列表
 */
@Route(path = "/App/ActivityRemoteDoorOpenDoorRecordList")
public class OpenDoorRecordListActivity extends BaseActivity implements OpenDoorRecordView {

    /**
     * Created in initEvents; showRecords and onDestroy use it afterwards.
     */
    private OpenDoorRecordPresenter presenter;
    private OpenDoorRecordListAdapter adapter;
    /**
     * Set from the intent extra "title" before the views are built, and shown as the title bar's
     * center text.
     */
    @Autowired(name = "title")
    public String title;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private PublicTitleBar titleBar;

    /**
     * Tells showRecords and showRecordsError which kind of request a reply belongs to: INIT for the
     * first load, REFRESH, or MORE.
     */
    private RefreshState refreshState = RefreshState.INIT;
    /**
     * Page counter: refresh resets it to 1, load-more raises it before the request, and a failed
     * load-more lowers it again. For example, page 2 goes to 3, the request fails, and it returns
     * to 2 so the same page is asked for next time.
     */
    private int pageIndex = 1;
    /**
     * Set when a refresh or load-more gesture starts and cleared by either reply, which ends a
     * gesture that arrives in between.
     */
    private boolean loading = false;

    @Override
    public void showRecords(List<OpenDoorRecord> list) {
        // Each reply also triggers a common-doors load; its callback, onCommonDoorsLoaded, does
        // nothing in this class.
        presenter.loadCommonDoors();
        // A null list is handled as an empty page.
        if (list == null) list = new ArrayList<>();
        switch (refreshState) {
            case INIT:
                adapter.setNewData(list);
                break;
            case REFRESH:
                adapter.setNewData(list);
                mRefreshLayout.finishRefresh();
                break;
            case MORE:
                // An empty load-more page adds nothing and calls finishLoadMoreWithNoMoreData() instead of finishLoadMore().
                if (list.size() > 0) {
                    adapter.addData(list);
                    mRefreshLayout.finishLoadMore();
                } else {
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                }
                break;
        }
        // Load-more stays on after any MORE reply or any non-empty page. It is turned off only
        // when an INIT or REFRESH reply is empty, for example a refresh that returns 0 records.
        if (refreshState == RefreshState.MORE || list.size() != 0) {
            mRefreshLayout.setEnableLoadMore(true);
            mRefreshLayout.setEnableAutoLoadMore(true);
        } else {
            mRefreshLayout.setEnableLoadMore(false);
            mRefreshLayout.setEnableAutoLoadMore(false);
        }
        loading = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    @Override
    protected void initEvents() {
        presenter = new OpenDoorRecordPresenterImpl(this);
        // The first page is loaded while refreshState is still INIT, so its reply replaces the
        // adapter's data without ending a refresh gesture.
        presenter.loadRecords(pageIndex, true);
    }

    @Override
    protected void initViews() {
        titleBar = new PublicTitleBar(this);
        titleBar.setLeftIcon(R.mipmap.back).setCenterText(title)
                .setLeftClickListener(new PublicTitleBar.PublicTitleBarLeftListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                }).setListeners();

        RefreshConfig.initOfList(this, mRefreshLayout, true);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (!loading) {
                    loading = true;
                    pageIndex = 1;
                    refreshState = RefreshState.REFRESH;
                    presenter.loadRecords(pageIndex, false);
                } else {
                    // A pull during a running request is ended as failed, not queued.
                    mRefreshLayout.finishRefresh(false);
                }
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (!loading) {
                    loading = true;
                    pageIndex++;
                    refreshState = RefreshState.MORE;
                    presenter.loadRecords(pageIndex, false);
                } else {
                    // Same guard as refresh: the gesture ends as failed and pageIndex is left
                    // unchanged.
                    mRefreshLayout.finishLoadMore(false);
                }
            }
        });

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        ((LinearLayoutManager) layoutManager).setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        // With no item animator, setNewData and addData redraw rows without change animations.
        mRecyclerView.setItemAnimator(null);

        adapter = new OpenDoorRecordListAdapter(R.layout.opendoor_item_record_list, new ArrayList<>());
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on the row's container view open the detail page, and a record with an
                // empty detail URL does nothing.
                if (view.getId() == R.id.container) {
                    String url = OpenDoorRecordListActivity.this.adapter.getItem(position).getDetailUrl();
                    if (StringUtils2.isEmpty(url)) return;
                    WebViewEx.navigation("详情", url, false);
                }
            }
        });
        // The adapter is bound before setEmptyView, because the empty layout is inflated with the
        // bound RecyclerView as its parent.
        adapter.bindToRecyclerView(mRecyclerView);
        adapter.setEmptyView(R.layout.data_empty_view);
        // Load-more stays off until the first reply decides whether to turn it on.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableAutoLoadMore(false);
    }

    @Override
    protected void initArgs() {
        // The content view is set here, so the @BindView fields refer to views in this layout.
        setContentView(R.layout.opendoor_activity_record_list);
    }

    @Override
    public void onCommonDoorsLoaded() {
    }

    @Override
    public void showRecordsError(String s) {
        showToast(s);
        loading = false;
        // An INIT failure has no case, so it only shows the toast and load-more stays disabled.
        switch (refreshState) {
            case REFRESH:
                mRefreshLayout.finishRefresh(false);
                break;
            case MORE:
                // The page number is stepped back so the next load-more asks for the page that
                // failed again.
                pageIndex--;
                mRefreshLayout.finishLoadMore(false);
                break;
        }
    }

}
