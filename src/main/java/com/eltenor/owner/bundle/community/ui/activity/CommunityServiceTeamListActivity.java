/*
 * Displays the community service team as a paged list with pull-to-refresh and load-more, sending
 * each request through ItemCountPresenter with the activity as its ServiceTeamView. Before
 * loadData, every request path sets page and refreshState. showServiceTeams and showTeamResult
 * then use refreshState to decide between replacing rows, appending them and ending the header or
 * footer. A failed request is undone by restoring page, and a failed first load shows an error
 * page that retries from page 1. The loading flag keeps the two gestures from overlapping a
 * pending request.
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
import com.eltenor.owner.bundle.community.bean.CommunityServiceTeam;
import com.eltenor.owner.bundle.community.contract.EmptyStateView;
import com.eltenor.owner.bundle.community.contract.ServiceTeamView;
import com.eltenor.owner.bundle.community.databinding.CommunityActivityServiceTeamListBinding;
import com.eltenor.owner.bundle.community.presenter.ItemCountPresenter;
import com.eltenor.owner.bundle.community.ui.adapter.ServiceTeamAdapter;
import com.eltenor.owner.platform.web.ex.WebViewEx;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.meltevel.community.common.loading.callback.Callback;
import com.meltevel.community.common.weiget.RecyclerViewDivider;
import com.meltevel.community.init.load.LoadServiceManager;
import com.meltevel.community.init.load.core.LoadService;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务团队列表页面
 */
@Route(path = "/Community/ActivityServiceTeamList")
public class CommunityServiceTeamListActivity extends BaseActivity2<CommunityActivityServiceTeamListBinding> implements ServiceTeamView {

    /**
     * Kept under this type name; it is assigned in onInitView before loadData first runs, and
     * every team request goes through it.
     */
    private EmptyStateView presenter;
    private LoadService loadService;
    private ServiceTeamAdapter adapter;

    /**
     * Records which path issued the pending request; showServiceTeams and showTeamResult must see
     * the value set just before loadData.
     */
    private RefreshState refreshState = RefreshState.INIT;

    /**
     * Current 1-based page; onLoadMore adds 1 before the request and showTeamResult subtracts it
     * again on failure.
     */
    private int page = 1;
    /**
     * Holds the page shown before a refresh so a failed refresh can go back to it: page 5 is kept
     * here, page 1 is requested, and failure restores 5.
     */
    private int pageBeforeRefresh = 1;
    /**
     * True while a request is outstanding; the refresh and load-more listeners check it and end at
     * once as failed instead of overlapping requests.
     */
    private boolean loading = false;

    /**
     * init is true only on first open and on a retry from the error page.
     */
    private void loadData(boolean init) {
        loading = true;
        presenter.loadServiceTeamList(init, page);
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        RefreshConfig.initOfList(this, viewBinding.refreshLayout, true);

        // Places refreshLayout under the load service so the loading and error pages can replace
        // it; a retry from those pages starts again at page 1 in INIT state.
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
                    pageBeforeRefresh = page;
                    page = 1;
                    refreshState = RefreshState.REFRESH;
                    loadData(false);
                } else {
                    // Refusing the pull while loading ends the header as failed and leaves page
                    // and pageBeforeRefresh untouched.
                    viewBinding.refreshLayout.finishRefresh(false);
                }
            }
        });
        viewBinding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (!loading) {
                    page += 1;
                    refreshState = RefreshState.MORE;
                    loadData(false);
                } else {
                    // A pending request makes load-more end at once, so page is not raised a
                    // second time.
                    viewBinding.refreshLayout.finishLoadMore(false);
                }
            }
        });

        viewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        viewBinding.recyclerView.addItemDecoration(
                new RecyclerViewDivider(getContext(), LinearLayoutManager.VERTICAL, R.drawable.divider));
        // Rows are swapped or appended without item animations.
        viewBinding.recyclerView.setItemAnimator(null);

        adapter = new ServiceTeamAdapter(new ArrayList<>());
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CommunityServiceTeam team = (CommunityServiceTeam) adapter.getItem(position);
                // This list's rows use ll_item_container; taps on any other child view are
                // ignored, and only that view opens the team's link.
                if (view.getId() != R.id.ll_item_container) {
                    return;
                }
                WebViewEx.navigation(team.getLink());
            }
        });
        adapter.bindToRecyclerView(viewBinding.recyclerView);

        // Load-more is off until showServiceTeams gets a first non-empty page, so no page 2 can be
        // requested before page 1 arrives.
        viewBinding.refreshLayout.setEnableLoadMore(false);
        viewBinding.refreshLayout.setEnableAutoLoadMore(false);

        presenter = new ItemCountPresenter(this);
        page = 1;
        refreshState = RefreshState.INIT;
        loadData(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showTeamLoading() {
        loadService.showCallback(LoadingCallback.class);
    }

    @Override
    public void hideTeamLoading() {
        // The rows, or the adapter's own empty view, take the place of the loading page.
        loadService.showSuccess();
    }

    @Override
    public void showTeamResult(boolean result, String code, String message) {
        // Toasts the message and rolls back by refreshState. INIT brings up the error page with
        // its retry, REFRESH restores pageBeforeRefresh, and MORE undoes onLoadMore's increment,
        // for example 2 back to 1.
        showToast(message);

        loading = false;
        switch (refreshState) {
            case INIT:
                loadService.showCallback(ErrorCallback.class);
                break;
            case REFRESH:
                page = pageBeforeRefresh;
                viewBinding.refreshLayout.finishRefresh(false);
                break;
            case MORE:
                page -= 1;
                viewBinding.refreshLayout.finishLoadMore(false);
                break;
        }
    }

    @Override
    public void showServiceTeams(List<CommunityServiceTeam> list) {
        // A null list counts as an empty page, so the size checks below do not have to test for
        // null.
        if (list == null) {
            list = new ArrayList<>();
        }

        switch (refreshState) {
            case INIT: {
                adapter.setNewData(list);
                // The empty view is added only on the first load; an empty first page then shows
                // data_empty_view.
                adapter.setEmptyView(R.layout.data_empty_view);

            }
            break;
            case REFRESH: {
                adapter.setNewData(list);
                viewBinding.refreshLayout.finishRefresh();

            }
            break;
            case MORE: {
                // A non-empty extra page is appended; an empty one marks the footer as having no
                // more data and keeps the current rows.
                if (list.size() > 0) {
                    adapter.addData(list);
                    viewBinding.refreshLayout.finishLoadMore();
                } else {
                    viewBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
            break;
        }

        // Only an empty first page or an empty refresh passes false to setEnableLoadMore and setEnableAutoLoadMore. An empty load-more
        // page still passes true: a refresh with 0 items gives false, a load-more with 0 items
        // gives true.
        if (refreshState != RefreshState.MORE && list.size() == 0) {
            viewBinding.refreshLayout.setEnableLoadMore(false);
            viewBinding.refreshLayout.setEnableAutoLoadMore(false);

        } else {
            viewBinding.refreshLayout.setEnableLoadMore(true);
            viewBinding.refreshLayout.setEnableAutoLoadMore(true);

        }

        // Cleared after the list and the header or footer are updated, which lets the next gesture
        // through.
        loading = false;
    }

}
