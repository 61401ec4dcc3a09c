/*
 * Shows a paged list of keeper entries fetched through a presenter. A full-screen loading or error
 * state covers the first request, while pull-to-refresh reloads page 1 and load-more appends the
 * next page. refreshState, page and loading are shared by the gesture listeners and the two
 * presenter callbacks: refreshState tells a callback which case it is finishing, and loading stops
 * overlapping requests. Tapping a row's container opens the entry's link in a web view.
 */
package com.eltenor.owner.bundle.community.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eltenor.owner.base.architecture.base.BaseActivity2;
import com.eltenor.owner.base.architecture.config.RefreshConfig;
import com.eltenor.owner.base.architecture.em.RefreshState;
import com.eltenor.owner.base.architecture.load.ErrorCallback;
import com.eltenor.owner.base.architecture.load.LoadingCallback;
import com.eltenor.owner.bundle.community.R;
import com.eltenor.owner.bundle.community.contract.LoadStateView;
import com.eltenor.owner.bundle.community.contract.KeeperView;
import com.eltenor.owner.bundle.community.bean.CommunityKeeper;
import com.eltenor.owner.bundle.community.presenter.RoomListPresenter;
import com.eltenor.owner.bundle.community.databinding.CommunityActivityKeeperListBinding;
import com.eltenor.owner.bundle.community.ui.adapter.KeeperAdapter;
import com.eltenor.owner.platform.web.ex.WebViewEx;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.meltevel.community.init.load.core.LoadService;
import com.meltevel.community.init.load.LoadServiceManager;
import com.meltevel.community.common.loading.callback.Callback;
import com.meltevel.community.common.weiget.RecyclerViewDivider;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/Community/ActivityKeeperList")
public class CommunityKeeperListActivity extends BaseActivity2<CommunityActivityKeeperListBinding> implements KeeperView {

    private KeeperAdapter adapter;
    private LoadService loadService;
    private LoadStateView presenter;

    /**
     * Set just before each loadData call; showKeepers and showKeeperResult branch on it.
     */
    private RefreshState refreshState = RefreshState.INIT;
    /**
     * Counts from 1. Load-more raises it before asking and a failure lowers it again.
     */
    private int page = 1;
    /**
     * Page reached before the current refresh, restored if that refresh fails.
     */
    private int pageBeforeRefresh = 1;
    /**
     * Set in loadData and cleared by either presenter callback. While it is set, new gestures are
     * closed at once as failed.
     */
    private boolean loading = false;


    /**
     * clearState is true only for the first load and the error-screen reload.
     */
    private void loadData(boolean clearState) {
        loading = true;
        presenter.loadCelebrityList(clearState, page);
    }

    @Override
    public void showKeepers(List<CommunityKeeper> sharedOpts) {
        // A null list is treated as empty so the size checks cannot throw.
        if (sharedOpts == null) {
            sharedOpts = new ArrayList<>();
        }
        switch (refreshState) {
            case INIT:
                adapter.setNewData(sharedOpts);
                // The empty placeholder is attached only on the first load.
                adapter.setEmptyView(R.layout.data_empty_view);
                break;
            case REFRESH:
                adapter.setNewData(sharedOpts);
                viewBinding.refreshLayout.finishRefresh();
                break;
            case MORE:
                // Load-more with an empty page closes with the no-more-data footer and adds
                // nothing.
                if (sharedOpts.size() > 0) {
                    adapter.addData(sharedOpts);
                    viewBinding.refreshLayout.finishLoadMore();
                } else {
                    viewBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                }
                break;
        }
        // Example: a refresh returning 0 rows disables load-more. A refresh returning 5 rows, or
        // any load-more result, enables it again.
        if (refreshState != RefreshState.MORE && sharedOpts.size() == 0) {
            viewBinding.refreshLayout.setEnableLoadMore(false);
            viewBinding.refreshLayout.setEnableAutoLoadMore(false);
        } else {
            viewBinding.refreshLayout.setEnableLoadMore(true);
            viewBinding.refreshLayout.setEnableAutoLoadMore(true);
        }
        loading = false;
    }

    @Override
    public void showKeepersLoading() {
        loadService.showCallback(LoadingCallback.class);
    }

    @Override
    public void hideKeepersLoading() {
        loadService.showSuccess();
    }

    @Override
    public void showKeeperResult(boolean success, String message, String msg) {
        // Toasts msg and clears loading so the next gesture is accepted.
        showToast(msg);
        loading = false;

        switch (refreshState) {
            case INIT:
                // The first-load failure shows the error screen, whose reload starts again from
                // page 1.
                loadService.showCallback(ErrorCallback.class);
                break;
            case REFRESH:
                // Example: the list was at page 2 and a refresh asked for page 1. On failure page
                // goes back to 2, so load-more next requests 3.
                page = pageBeforeRefresh;
                viewBinding.refreshLayout.finishRefresh(false);
                break;
            case MORE:
                // Example: load-more asked for page 5 after page 4. On failure page is 4 again, so
                // retrying asks for 5.
                page -= 1;
                viewBinding.refreshLayout.finishLoadMore(false);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // presenter is only set late in onInitView, hence the null check.
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        RefreshConfig.initOfList(this, viewBinding.refreshLayout, true);
        // The reload listener restarts from page 1 in INIT state with clearState true.
        loadService = LoadServiceManager.getDefault().register(viewBinding.refreshLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                page = 1;
                refreshState = RefreshState.INIT;
                loadData(true);
            }
        });
        viewBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (!loading) {
                    // Saves the current page before resetting to 1.
                    pageBeforeRefresh = page;
                    page = 1;
                    refreshState = RefreshState.REFRESH;
                    loadData(false);
                } else {
                    // A request is already running, so the header is closed as failed instead of
                    // sending another.
                    viewBinding.refreshLayout.finishRefresh(false);
                }
            }
        });
        viewBinding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (!loading) {
                    // The page is advanced first and undone in showKeeperResult on failure.
                    page += 1;
                    refreshState = RefreshState.MORE;
                    loadData(false);
                } else {
                    viewBinding.refreshLayout.finishLoadMore(false);
                }
            }
        });
        viewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        viewBinding.recyclerView.addItemDecoration(new RecyclerViewDivider(getContext(), 1, R.drawable.divider));
        // Without an item animator, row updates from setNewData and addData appear without
        // animation.
        viewBinding.recyclerView.setItemAnimator(null);
        adapter = new KeeperAdapter(new ArrayList<CommunityKeeper>());
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter parameter here hides the field; both refer to the bound adapter.
                CommunityKeeper item = (CommunityKeeper) adapter.getItem(position);
                if (view.getId() == R.id.ll_item_container) {
                    WebViewEx.navigation(item.getLink());
                }
            }
        });
        adapter.bindToRecyclerView(viewBinding.recyclerView);
        // Disabled until the first result decides whether more pages exist.
        viewBinding.refreshLayout.setEnableLoadMore(false);
        viewBinding.refreshLayout.setEnableAutoLoadMore(false);
        // Must exist before loadData below, which calls it immediately.
        presenter = new RoomListPresenter(this);

        page = 1;
        refreshState = RefreshState.INIT;
        loadData(true);
    }
}
