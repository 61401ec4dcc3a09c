/*
 * Shows a paged list of HouseLife entries for one menu item and serves as the LifeView that a
 * HouseLifePresenter reports to. onInitView sets up the title bar, pull-to-refresh, load-more and
 * a reload page, then requests page 1. The presenter's callbacks fill the list and settle the
 * refresh layout. pageNum, refreshState and loadingMore are shared between the listeners and those
 * callbacks: each request sets them before loadData, and the callbacks read refreshState to decide
 * how to apply the outcome. Tapping an entry that has a link marks it read and opens it in a web
 * view.
 */
package com.eltenor.owner.module.property.activity.life;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eltenor.owner.R;
import com.eltenor.owner.base.architecture.base.BaseActivity2;
import com.eltenor.owner.base.architecture.config.RefreshConfig;
import com.eltenor.owner.base.architecture.em.RefreshState;
import com.eltenor.owner.base.architecture.load.ErrorCallback;
import com.eltenor.owner.base.architecture.load.LoadingCallback;
import com.eltenor.owner.base.widget.TitleBarBuilder;
import com.eltenor.owner.bean.house.HouseLife;
import com.eltenor.owner.bean.house.HouseLifeInfo;
import com.eltenor.owner.databinding.PropertyLifeDetailActivityBinding;
import com.eltenor.owner.em.read.SetToReadType;
import com.eltenor.owner.house.life.HouseLifePresenter;
import com.eltenor.owner.feature.house.view.life.LifePresenter;
import com.eltenor.owner.feature.house.view.life.LifeView;
import com.eltenor.owner.message.read.ReadMarker;
import com.eltenor.owner.module.property.adapter.life.LifeDetailListAdapter;
import com.eltenor.owner.platform.web.ex.WebViewEx;
import com.eltenor.owner.view.RecycleViewDivider;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.meltevel.community.common.loading.callback.Callback;
import com.meltevel.community.common.util.StringUtils2;
import com.meltevel.community.init.load.LoadServiceManager;
import com.meltevel.community.init.load.core.LoadService;

import java.util.ArrayList;
import java.util.List;

/**
 * classDesc: 惠民服务 二级菜单展示页
 */
@Route(path = "/App/ActivityPropertyLifeDetail")
public class LifeDetailActivity extends BaseActivity2<PropertyLifeDetailActivityBinding> implements LifeView {
    /**
     * Filled from the route's "data" argument. When it is null, onInitView shows a toast and
     * closes. Its name becomes the title and its id scopes every page request.
     */
    @Autowired(name = "data")
    public HouseLifeInfo.Item item;
    private TitleBarBuilder titleBar;
    private LifeDetailListAdapter listAdapter;
    private LifePresenter presenter;
    //加载状态
    private RefreshState refreshState = RefreshState.INIT;
    /**
     * One-based page index sent with each request.
     */
    private int pageNum = 1;
    /**
     * True while any request is in flight. It is set in loadData and cleared in both result
     * callbacks, and it makes overlapping refresh or load-more gestures end at once as failed.
     */
    private boolean loadingMore = false;
    /**
     * Saved before a refresh so that a failed refresh can restore it. For example, on page 3 a
     * pull-down sets pageNum to 1, and a failure puts it back to 3.
     */
    private int pageBeforeRefresh = 1;
    private LoadService loadService;

    @Override
    public void onShowProgress(String msg) {
        showProgress(msg);
    }

    @Override
    public void onHideProgress() {
        hideProgress();
    }

    @Override
    public void onShowToast(String text) {
        showToast(text);
    }

    @Override
    public Context getViewContext() {
        return this;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        if (item == null) {
            showToast("加载失败");
            finish();
            return;
        }
        //标题
        titleBar = new TitleBarBuilder(this);
        titleBar.setLeftIcon(R.mipmap.back).setCenterText(item.getName()).setLeftClickListener(new TitleBarBuilder.TitleBarBuilderLeftListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                }).setListeners();

        //刷新
        RefreshConfig.initOfList(this, viewBinding.refreshLayout, true);
        // The error page's reload starts over at page 1 in INIT mode and passes init=true, as the
        // first load does.
        loadService = LoadServiceManager.getDefault().register(viewBinding.refreshLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                pageNum = 1;
                refreshState = RefreshState.INIT;
                loadData(true);
            }
        });
        viewBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (!loadingMore) {
                    pageBeforeRefresh = pageNum;
                    pageNum = 1;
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
                if (!loadingMore) {
                    // The page advances before the request is sent. For example, 2 becomes 3, and
                    // a failure in showLifeError brings it back to 2.
                    pageNum++;
                    refreshState = RefreshState.MORE;
                    loadData(false);
                } else {
                    viewBinding.refreshLayout.finishLoadMore(false);
                }
            }
        });
        viewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        viewBinding.recyclerView.addItemDecoration(new RecycleViewDivider(getContext(), LinearLayoutManager.HORIZONTAL, R.drawable.divider_transparent));
        viewBinding.recyclerView.setItemAnimator(null);
        listAdapter = new LifeDetailListAdapter(new ArrayList<HouseLife>());
        listAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                HouseLife item = (HouseLife) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.container:
                        if (StringUtils2.isEmpty(item.getLink())) {
                            return;
                        }
                        //记录已读
                        ReadMarker.markRead(SetToReadType.PropertyLifeMenu, item.getId());
                        WebViewEx.navigation(item.getLink(), true);
                        break;
                }
            }
        });
        listAdapter.bindToRecyclerView(viewBinding.recyclerView);
        //关闭
        viewBinding.refreshLayout.setEnableLoadMore(false);
        viewBinding.refreshLayout.setEnableAutoLoadMore(false);

        presenter = new HouseLifePresenter(this);
        pageNum = 1;
        refreshState = RefreshState.INIT;
        loadData(true);
    }

    /**
     * loadingMore is raised before the call so that gestures made while the request runs are
     * turned away. The init flag is passed through to the presenter unchanged.
     */
    private void loadData(boolean init) {
        loadingMore = true;
        presenter.loadLives(init, item.getId(), pageNum);
    }

    @Override
    public void showLives(List<HouseLife> lives) {
        // A null result is treated as an empty page.
        if (lives == null) {
            lives = new ArrayList<>();
        }
        switch (refreshState) {
            case INIT:
                listAdapter.setNewData(lives);
                // The empty view appears while the adapter holds no entries.
                listAdapter.setEmptyView(R.layout.data_empty_view);
                break;
            case REFRESH:
                listAdapter.setNewData(lives);
                viewBinding.refreshLayout.finishRefresh();
                break;
            case MORE:
                if (lives.size() > 0) {
                    listAdapter.addData(lives);
                    viewBinding.refreshLayout.finishLoadMore();
                } else {
                    // An empty load-more page marks the end of the list instead of appending
                    // nothing.
                    viewBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                }
                break;
        }
        // Load-more turns off only when a first or refreshed page comes back empty. After any
        // load-more result it stays on, so reaching the end is signalled by the no-more-data state
        // rather than by disabling it.
        if (refreshState != RefreshState.MORE && lives.size() == 0) {
            //关闭
            viewBinding.refreshLayout.setEnableLoadMore(false);
            viewBinding.refreshLayout.setEnableAutoLoadMore(false);
        } else {
            viewBinding.refreshLayout.setEnableLoadMore(true);
            viewBinding.refreshLayout.setEnableAutoLoadMore(true);
        }
        // Cleared last, after the layout has been settled, so the next gesture may start a
        // request.
        loadingMore = false;
    }

    @Override
    public void showLifeError(String message) {
        showToast(message);
        loadingMore = false;
        // Only a failed first load or reload swaps in the error page, whose reload restarts at
        // page 1. A failed refresh or load-more leaves the current list shown. The page number is
        // rolled back.
        switch (refreshState) {
            case INIT:
                loadService.showCallback(ErrorCallback.class);
                break;
            case REFRESH:
                pageNum = pageBeforeRefresh;
                viewBinding.refreshLayout.finishRefresh(false);
                break;
            case MORE:
                pageNum--;
                viewBinding.refreshLayout.finishLoadMore(false);
                break;
        }
    }

    @Override
    public void hideLifeLoading() {
        // Swaps the wrapped refresh layout back in place of the loading or error page.
        loadService.showSuccess();
    }

    @Override
    public void showLifeLoading() {
        // Covers the refresh layout with the loading page until hideLifeLoading or an error page
        // replaces it.
        loadService.showCallback(LoadingCallback.class);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //释放资源
        if (presenter != null) {
            presenter.onDestroy();
        }
    }
}
