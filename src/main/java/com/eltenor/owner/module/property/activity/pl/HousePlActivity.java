/*
 * Shows a two-column staggered grid of items with pull-to-refresh and load-more, and opens an
 * item's link in a web view when its container is tapped. onInitView runs initViews, bindListeners
 * and initPresenter in that order: the adapter and load service must exist before listeners are
 * attached to them, and the first request is sent last because its callbacks use both. The
 * presenter answers through the PlView callbacks, which share refreshState, page,
 * pageBeforeRefresh and loading with the gesture listeners so each result is applied according to
 * the request that started it.
 */
package com.eltenor.owner.module.property.activity.pl;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eltenor.owner.R;
import com.eltenor.owner.base.architecture.base.BaseActivity2;
import com.eltenor.owner.base.architecture.config.RefreshConfig;
import com.eltenor.owner.base.architecture.em.RefreshState;
import com.eltenor.owner.base.architecture.load.ErrorCallback;
import com.eltenor.owner.base.architecture.load.LoadingCallback;
import com.eltenor.owner.bean.house.HousePl;
import com.eltenor.owner.databinding.PropertyActivityPlListBinding;
import com.eltenor.owner.house.overview.HouseOverviewPresenter;
import com.eltenor.owner.feature.house.view.pl.PlPresenter;
import com.eltenor.owner.feature.house.view.pl.PlView;
import com.eltenor.owner.module.main.adapter.HomePlAdapter;
import com.eltenor.owner.platform.web.ex.WebViewEx;
import com.eltenor.owner.view.StaggeredLayoutDecoration;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.meltevel.community.common.loading.callback.Callback;
import com.meltevel.community.common.util.DensityUtils;
import com.meltevel.community.init.load.LoadServiceManager;
import com.meltevel.community.init.load.core.ConvertCallback;
import com.meltevel.community.init.load.core.LoadService;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/App/ActivityPropertyHousePlList")
public class HousePlActivity extends BaseActivity2<PropertyActivityPlListBinding> implements PlView {

    private HomePlAdapter adapter;

    private PlPresenter presenter;
    private LoadService loadService;

    /**
     * Kind of the outstanding request; showPls and showPlError switch on it.
     */
    private RefreshState refreshState = RefreshState.INIT;
    private int page = 1;
    /**
     * Saved by a refresh so a failed refresh restores the earlier page, e.g. 3 becomes 1 for the
     * request and goes back to 3 on failure.
     */
    private int pageBeforeRefresh = 1;
    /**
     * Set true by loadData and cleared by showPls or showPlError; while it is true, gestures are
     * finished as failed rather than starting a second request.
     */
    private boolean loading = false;

    /**
     * Sends the first request for page 1 as an INIT load.
     */
    private void initPresenter() {
        presenter = new HouseOverviewPresenter(this);
        page = 1;
        refreshState = RefreshState.INIT;
        loadData(true);
    }

    private void bindListeners() {
        viewBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (!loading) {
                    pageBeforeRefresh = page;
                    page = 1;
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
                if (!loading) {
                    // The page advances before the request; showPlError undoes it if the request
                    // fails.
                    page++;
                    refreshState = RefreshState.MORE;
                    loadData(false);
                } else {
                    viewBinding.refreshLayout.finishLoadMore(false);
                }
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.item_container:
                        // Only clicks on the view with id item_container open the item's link.
                        HousePl item = (HousePl) adapter.getItem(position);
                        WebViewEx.navigation(item.getLink(), true);
                        break;
                }
            }
        });
    }

    private void initViews() {
        RefreshConfig.initOfList(getContext(), viewBinding.refreshLayout, true);
        // The load service wraps the refresh layout; reload resends with the current page and
        // refreshState, which it leaves unchanged.
        this.loadService = LoadServiceManager.getInstance().register(viewBinding.refreshLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadData(true);
            }
        });

        viewBinding.recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        // The decoration gets an 8 dp spacing converted to pixels.
        viewBinding.recyclerView.addItemDecoration(new StaggeredLayoutDecoration(DensityUtils.dp2px(8.0F)));
        viewBinding.recyclerView.setItemAnimator(null);

        adapter = new HomePlAdapter(new ArrayList<HousePl>());
        adapter.bindToRecyclerView(viewBinding.recyclerView);
        // Load-more stays off until showPls receives a non-empty page.
        viewBinding.refreshLayout.setEnableLoadMore(false);
        viewBinding.refreshLayout.setEnableAutoLoadMore(false);
    }

    /**
     * The parameter shadows the field and is passed to the presenter: true for the first load and
     * reload, false for gestures.
     */
    private void loadData(boolean loading) {
        this.loading = true;
        presenter.loadPls(loading, page);
    }

    @Override
    public void showPlLoading() {
        loadService.showCallback(LoadingCallback.class);
    }

    @Override
    public void showPlError(String title, final String message) {
        showToast(message);
        loading = false;
        switch (refreshState) {
            case INIT:
                // The error overlay is shown first, then its message view is set to the text the
                // presenter supplied.
                this.loadService.showCallback(ErrorCallback.class);
                this.loadService.setCallback(ErrorCallback.class, new ConvertCallback() {
                    @Override
                    public void convert(Context context, View contentView) {
                        TextView textView = contentView.findViewById(R.id.message_text);
                        textView.setText(message);
                    }
                });
                break;
            case REFRESH:
                page = pageBeforeRefresh;
                viewBinding.refreshLayout.finishRefresh(false);
                break;
            case MORE:
                // A failed load-more steps back one page, so the next attempt asks for the same
                // page again.
                page--;
                viewBinding.refreshLayout.finishLoadMore(false);
                break;
        }
    }

    @Override
    public void showPls(List<HousePl> plList) {
        // A null result counts as an empty page, so the size checks below need no null tests.
        if (plList == null) {
            plList = new ArrayList<>();
        }

        switch (refreshState) {
            case INIT:
                adapter.setNewData(plList);
                adapter.setEmptyView(R.layout.data_empty_view);
                break;
            case REFRESH:
                adapter.setNewData(plList);
                viewBinding.refreshLayout.finishRefresh();
                break;
            case MORE:
                if (plList.size() > 0) {
                    adapter.addData(plList);
                    viewBinding.refreshLayout.finishLoadMore();
                } else {
                    // An empty load-more page marks the list as having no more data.
                    viewBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                }
                break;
        }

        // Refresh and load-more stay off while a first or refreshed page is empty
        if (refreshState == RefreshState.MORE || plList.size() > 0) {
            viewBinding.refreshLayout.setEnableLoadMore(true);
            viewBinding.refreshLayout.setEnableAutoLoadMore(true);
        } else {
            viewBinding.refreshLayout.setEnableLoadMore(false);
            viewBinding.refreshLayout.setEnableAutoLoadMore(false);
        }

        // Unlike the news list, this method clears the overlay itself after applying data, then
        // clears loading.
        loadService.showSuccess();
        loading = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The presenter can be null if the activity is destroyed before initPresenter has run.
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        initViews();
        bindListeners();
        initPresenter();
    }
}
