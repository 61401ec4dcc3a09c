/*
 * Shows a paged list of honor entries loaded through a presenter. The first load uses full-screen
 * loading and error states, and later pages come from pull-to-refresh and load-more. Three fields
 * work together: refreshState records which kind of request is running, page is the page number
 * sent, and loading blocks a second request while one runs. Results arrive in showHonors, which
 * replaces or appends rows, and failures arrive in showHonorResult, which undoes that state's page
 * change. Tapping a row's container opens its link in a web view.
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
import com.eltenor.owner.bundle.community.contract.PageStateView;
import com.eltenor.owner.bundle.community.contract.HonorView;
import com.eltenor.owner.bundle.community.bean.CommunityHonor;
import com.eltenor.owner.bundle.community.presenter.BuildingListPresenter;
import com.eltenor.owner.bundle.community.databinding.CommunityActivityHonorListBinding;
import com.eltenor.owner.bundle.community.ui.adapter.HonorAdapter;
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

@Route(path = "/Community/ActivityHonorList")
public class CommunityHonorListActivity extends BaseActivity2<CommunityActivityHonorListBinding> implements HonorView {

    private HonorAdapter adapter;
    private LoadService loadService;
    private PageStateView presenter;

    /**
     * Chooses how the next result or failure is applied; every caller sets it just before
     * loadData.
     */
    private RefreshState refreshState = RefreshState.INIT;
    /**
     * Starts at 1. Load-more raises it before the request and showHonorResult lowers it again on
     * failure.
     */
    private int page = 1;
    /**
     * The page reached before the current refresh, kept so a failed refresh can return to it.
     */
    private int pageBeforeRefresh = 1;
    /**
     * True from loadData until showHonors or showHonorResult runs; while it is true, refresh and
     * load-more gestures are closed at once as failed.
     */
    private boolean loading = false;


    /**
     * clearState is passed through unchanged; only the first load and the error-screen reload pass
     * true.
     */
    private void loadData(boolean clearState) {
        loading = true;
        presenter.loadTeamList(clearState, page);
    }

    @Override
    public void showHonors(List<CommunityHonor> sharedOpts) {
        // A null result counts as an empty page, so the size checks below cannot throw.
        if (sharedOpts == null) {
            sharedOpts = new ArrayList<>();
        }
        switch (refreshState) {
            case INIT:
                // The empty view is set only on the first load, so an empty first page shows the
                // placeholder layout.
                adapter.setNewData(sharedOpts);
                adapter.setEmptyView(R.layout.data_empty_view);
                break;
            case REFRESH:
                adapter.setNewData(sharedOpts);
                viewBinding.refreshLayout.finishRefresh();
                break;
            case MORE:
                // An empty page during load-more ends paging with the no-more-data footer instead
                // of appending.
                if (sharedOpts.size() > 0) {
                    adapter.addData(sharedOpts);
                    viewBinding.refreshLayout.finishLoadMore();
                } else {
                    viewBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                }
                break;
        }
        // A first load or refresh that returns 0 rows turns load-more off. Any non-empty result,
        // or any MORE result even when empty, turns it back on.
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
    public void showHonorsLoading() {
        loadService.showCallback(LoadingCallback.class);
    }

    @Override
    public void hideHonorsLoading() {
        loadService.showSuccess();
    }

    @Override
    public void showHonorResult(boolean success, String message, String msg) {
        // Only msg is toasted, and loading is cleared before the page is rolled back.
        showToast(msg);
        loading = false;

        switch (refreshState) {
            case INIT:
                // A failed first load swaps in the error screen; its reload listener retries from
                // page 1.
                loadService.showCallback(ErrorCallback.class);
                break;
            case REFRESH:
                // Example: at page 3, a refresh saves 3 and asks for page 1. On failure page
                // returns to 3, so the next load-more asks for 4.
                page = pageBeforeRefresh;
                viewBinding.refreshLayout.finishRefresh(false);
                break;
            case MORE:
                // Example: load-more moved page from 3 to 4; on failure it goes back to 3, so a
                // retry asks for 4 again.
                page -= 1;
                viewBinding.refreshLayout.finishLoadMore(false);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guarded because presenter is assigned only near the end of onInitView.
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        RefreshConfig.initOfList(this, viewBinding.refreshLayout, true);
        // The load service wraps the refresh layout. Its reload resets to page 1 in INIT state and
        // clears state.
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
                    // Remembers the current page so a failed refresh can restore it.
                    pageBeforeRefresh = page;
                    page = 1;
                    refreshState = RefreshState.REFRESH;
                    loadData(false);
                } else {
                    // Passing false closes the header right away because a request is already
                    // running.
                    viewBinding.refreshLayout.finishRefresh(false);
                }
            }
        });
        viewBinding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (!loading) {
                    // Increments before the request; a failure rolls this back.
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
        // With no item animator, setNewData and addData update the rows without animation.
        viewBinding.recyclerView.setItemAnimator(null);
        adapter = new HonorAdapter(new ArrayList<CommunityHonor>());
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Uses the listener's adapter parameter, which hides the field of the same name.
                CommunityHonor item = (CommunityHonor) adapter.getItem(position);
                if (view.getId() == R.id.ll_item_container) {
                    WebViewEx.navigation(item.getLink());
                }
            }
        });
        adapter.bindToRecyclerView(viewBinding.recyclerView);
        // Load-more stays off until showHonors sees the first result.
        viewBinding.refreshLayout.setEnableLoadMore(false);
        viewBinding.refreshLayout.setEnableAutoLoadMore(false);
        // Created after the adapter and load service, because loadData just below calls it and its
        // callbacks use both.
        presenter = new BuildingListPresenter(this);

        page = 1;
        refreshState = RefreshState.INIT;
        loadData(true);
    }
}
