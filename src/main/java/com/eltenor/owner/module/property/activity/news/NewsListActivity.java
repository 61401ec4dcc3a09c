/*
 * Shows a paged news list with pull-to-refresh and load-more, and opens an item's link in a web
 * view when its container is tapped. onInitView builds the title bar, the refresh layout, a
 * load-service overlay with a reload action and the adapter, then creates the presenter and asks
 * for page 1. The presenter answers through the NewsView callbacks: the loading callbacks switch
 * the overlay, showNews replaces or appends adapter data, and showNewsError rolls the page back.
 * The fields refreshState, page, pageBeforeRefresh and loading are shared by these callbacks so
 * each answer is applied according to the request that started it.
 */
package com.eltenor.owner.module.property.activity.news;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eltenor.owner.R;
import com.eltenor.owner.base.architecture.base.BaseActivity2;
import com.eltenor.owner.base.architecture.config.RefreshConfig;
import com.eltenor.owner.base.architecture.em.RefreshState;
import com.eltenor.owner.base.architecture.load.ErrorCallback;
import com.eltenor.owner.base.architecture.load.LoadingCallback;
import com.eltenor.owner.base.widget.TitleBarBuilder;
import com.eltenor.owner.bean.house.HouseNews;
import com.eltenor.owner.databinding.PropertyNewsListActivityBinding;
import com.eltenor.owner.house.news.HouseNewsPresenter;
import com.eltenor.owner.feature.house.view.news.NewsPresenter;
import com.eltenor.owner.feature.house.view.news.NewsView;
import com.eltenor.owner.module.property.adapter.news.NewsListAdapter;
import com.eltenor.owner.platform.web.ex.WebViewEx;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.meltevel.community.common.loading.callback.Callback;
import com.meltevel.community.init.load.LoadServiceManager;
import com.meltevel.community.init.load.core.LoadService;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/App/ActivityPropertyNewsList")
public class NewsListActivity extends BaseActivity2<PropertyNewsListActivityBinding> implements NewsView {

    /**
     * Kind of the outstanding request; showNews and showNewsError switch on it, so every caller
     * sets it before loadData.
     */
    private RefreshState refreshState = RefreshState.INIT;

    private NewsPresenter presenter;
    /**
     * One-based page that the next request asks for; load-more advances it before the request and
     * error handling moves it back.
     */
    private int page = 1;
    /**
     * Set by loadData and cleared only by showNews or showNewsError; while it is true, refresh and
     * load-more gestures are finished as failed instead of sending a second request.
     */
    private boolean loading = false;
    /**
     * Saved by a refresh so a failed refresh keeps the old position: on page 3 a refresh asks for
     * page 1, and if that fails page returns to 3.
     */
    private int pageBeforeRefresh = 1;
    private TitleBarBuilder titleBar;

    private NewsListAdapter adapter;

    private LoadService loadService;

    /**
     * The parameter shadows the field and is passed unchanged to the presenter: the first load and
     * the overlay reload pass true, while refresh and load-more pass false.
     */
    private void loadData(boolean loading) {
        this.loading = true;
        presenter.loadNews(loading, page);
    }

    @Override
    public void hideNewsLoading() {
        loadService.showSuccess();
    }

    @Override
    public void showNewsLoading() {
        loadService.showCallback(LoadingCallback.class);
    }

    @Override
    public void showNewsError(String message) {
        showToast(message);
        loading = false;
        // With no data shown yet an INIT failure puts up the error overlay, whose reload starts
        // again from page 1.
        switch (refreshState) {
            case INIT:
                loadService.showCallback(ErrorCallback.class);
                break;
            case REFRESH:
                page = pageBeforeRefresh;
                viewBinding.refreshLayout.finishRefresh(false);
                break;
            case MORE:
                // A failed load-more undoes its increment, e.g. a failed request for page 4 puts
                // page back to 3, so the next load-more asks for page 4 again.
                page--;
                viewBinding.refreshLayout.finishLoadMore(false);
                break;
        }
    }

    @Override
    public void showNews(List<HouseNews> newsList) {
        // A null result is treated as an empty page, so the switch and size checks below need no
        // null tests.
        if (newsList == null) {
            newsList = new ArrayList<>();
        }

        switch (refreshState) {
            case INIT:
                adapter.setNewData(newsList);
                // The empty view is set only on the first load, after the data.
                adapter.setEmptyView(R.layout.data_empty_view);
                break;
            case REFRESH:
                adapter.setNewData(newsList);
                viewBinding.refreshLayout.finishRefresh();
                break;
            case MORE:
                if (newsList.size() > 0) {
                    adapter.addData(newsList);
                    viewBinding.refreshLayout.finishLoadMore();
                } else {
                    // An empty load-more page marks the list as having no more data instead of
                    // adding nothing.
                    viewBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                }
                break;
        }

        // Refresh and load-more stay off while a first or refreshed page is empty
        if (refreshState == RefreshState.MORE || newsList.size() > 0) {
            viewBinding.refreshLayout.setEnableLoadMore(true);
            viewBinding.refreshLayout.setEnableAutoLoadMore(true);
        } else {
            viewBinding.refreshLayout.setEnableLoadMore(false);
            viewBinding.refreshLayout.setEnableAutoLoadMore(false);
        }

        // Cleared last, after the refresh layout has been finished, so gestures are accepted
        // again.
        loading = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The presenter is created at the end of onInitView, so it may still be null here.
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
                .setCenterText("物业快报")
                .setLeftClickListener(new TitleBarBuilder.TitleBarBuilderLeftListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .setListeners();

        RefreshConfig.initOfList(this, viewBinding.refreshLayout, true);
        // The load service wraps the refresh layout, so the loading, error and success overlays
        // cover the list; reload resets page and state before asking again.
        loadService = LoadServiceManager.getInstance().register(viewBinding.refreshLayout, new Callback.OnReloadListener() {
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
                // A refresh saves the current page and starts over from page 1 as a REFRESH
                // request.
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
                    page++;
                    refreshState = RefreshState.MORE;
                    loadData(false);
                } else {
                    viewBinding.refreshLayout.finishLoadMore(false);
                }
            }
        });

        viewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        viewBinding.recyclerView.setItemAnimator(null);
        adapter = new NewsListAdapter(new ArrayList<HouseNews>());
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only clicks on the view with id container open the item's link.
                HouseNews news = (HouseNews) adapter.getItem(position);
                if (view.getId() == R.id.container) {
                    WebViewEx.navigation(news.getLink(), true);
                }
            }
        });
        adapter.bindToRecyclerView(viewBinding.recyclerView);
        // Load-more stays off until showNews receives a non-empty page.
        viewBinding.refreshLayout.setEnableLoadMore(false);
        viewBinding.refreshLayout.setEnableAutoLoadMore(false);

        // The presenter is created last because loadData calls it; page and state are reset before
        // the first request.
        presenter = new HouseNewsPresenter(this);
        page = 1;
        refreshState = RefreshState.INIT;
        loadData(true);
    }

    @Override
    public void onShowProgress(String message) {
        showProgress(message);
    }

    @Override
    public void onShowToast(String message) {
        showToast(message);
    }

    @Override
    public Context getViewContext() {
        return this;
    }
}
