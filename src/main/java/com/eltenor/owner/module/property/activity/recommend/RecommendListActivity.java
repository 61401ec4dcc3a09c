/*
 * Shows a paged, pull-to-refresh list of house recommendations under a fixed title, and opens an
 * item's link in a web view when its container is tapped. Every request goes through loadPage,
 * which sets the loading flag and asks the presenter for pageIndex. refreshState, set just before
 * the request, tells showRecommends whether to replace or append, and tells showRecommendError how
 * to roll back. The presenter drives the state layout through the loading, error and progress
 * callbacks, and is released in onDestroy.
 */
package com.eltenor.owner.module.property.activity.recommend;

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
import com.eltenor.owner.bean.house.HouseRecommend;
import com.eltenor.owner.databinding.PropertyRecommendListActivityBinding;
import com.eltenor.owner.house.recommend.HouseRecommendPresenterImpl;
import com.eltenor.owner.feature.house.view.recommend.RecommendPresenter;
import com.eltenor.owner.feature.house.view.recommend.RecommendView;
import com.eltenor.owner.module.property.adapter.recommend.RecommendListAdapter;
import com.eltenor.owner.platform.web.ex.WebViewEx;
import com.eltenor.owner.view.RecycleViewDivider;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.meltevel.community.init.load.LoadServiceManager;
import com.meltevel.community.init.load.core.LoadService;
import com.meltevel.community.common.loading.callback.Callback;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/App/ActivityPropertyRecommendList")
public class RecommendListActivity extends BaseActivity2<PropertyRecommendListActivityBinding> implements RecommendView {

    private TitleBarBuilder titleBar;
    private RefreshState refreshState = RefreshState.INIT;
    private LoadService stateLayout;
    private RecommendListAdapter adapter;
    private RecommendPresenter presenter;
    private int pageIndex = 1;
    /**
     * pageIndex as it was before the last refresh, kept so that a failed refresh can put it back.
     */
    private int pageBeforeRefresh = 1;

    //加载中标识
    private boolean loading = false;

    @Override
    protected void onInitView(Bundle savedInstanceState) {

        titleBar = new TitleBarBuilder(this);
        titleBar.setLeftIcon(R.mipmap.back)
                .setCenterText("社区信息")
                .setLeftClickListener(new TitleBarBuilder.TitleBarBuilderLeftListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .setListeners();

        RefreshConfig.initOfList(this, viewBinding.srlMain, true);

        stateLayout = LoadServiceManager.getDefault().register(viewBinding.srlMain, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // Reloading from the error view starts over from page 1 as a first load.
                pageIndex = 1;
                refreshState = RefreshState.INIT;
                loadPage(true);
            }
        });

        viewBinding.srlMain.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (!loading) {
                    // Example: after pages 1 to 3 are loaded, a refresh saves 3 here and asks for
                    // page 1. If that fails, showRecommendError restores 3, so the next load-more
                    // asks for page 4.
                    pageBeforeRefresh = pageIndex;
                    pageIndex = 1;
                    refreshState = RefreshState.REFRESH;
                    loadPage(false);
                } else {
                    viewBinding.srlMain.finishRefresh(false);
                }
            }
        });

        viewBinding.srlMain.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (!loading) {
                    // If this page fails, showRecommendError takes pageIndex back by one.
                    pageIndex++;
                    refreshState = RefreshState.MORE;
                    loadPage(false);
                } else {
                    viewBinding.srlMain.finishLoadMore(false);
                }
            }
        });

        viewBinding.rvMain.setLayoutManager(new LinearLayoutManager(this));
        viewBinding.rvMain.addItemDecoration(new RecycleViewDivider(getAppCompat(),
                0, R.drawable.divider));
        viewBinding.rvMain.setItemAnimator(null);

        adapter = new RecommendListAdapter(new ArrayList<HouseRecommend>(), false);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                HouseRecommend item = (HouseRecommend) adapter.getItem(i);
                // Only taps on an item's container view open its link; other child clicks are
                // ignored.
                if (view.getId() == R.id.container) {
                    WebViewEx.navigation(item.getLink(), true);
                }
            }
        });
        adapter.bindToRecyclerView(viewBinding.rvMain);
        //默认禁止刷新
        viewBinding.srlMain.setEnableLoadMore(false);
        // Load-more stays off until showRecommends gets a first page that has rows.
        viewBinding.srlMain.setEnableAutoLoadMore(false);

        // The first page is requested as an INIT load as soon as the view is set up.
        presenter = new HouseRecommendPresenterImpl(this);
        pageIndex = 1;
        refreshState = RefreshState.INIT;
        loadPage(true);
    }

    private void loadPage(boolean isInit) {
        // Every request passes through here, so loading is set before the presenter is called. It
        // is cleared only in showRecommends or showRecommendError.
        loading = true;
        presenter.loadRecommends(isInit, pageIndex);
    }

    @Override
    public void hideRecommendLoading() {
        stateLayout.showSuccess();
    }

    @Override
    public void showRecommendLoading() {
        stateLayout.showCallback(LoadingCallback.class);
    }

    @Override
    public void showRecommendError(String message) {
        showToast(message);
        loading = false;
        switch (refreshState) {
            case INIT:
                stateLayout.showCallback(ErrorCallback.class);
                break;
            case REFRESH:
                pageIndex = pageBeforeRefresh;
                viewBinding.srlMain.finishRefresh(false);
                break;
            case MORE:
                // Undoes the increment made in onLoadMore.
                pageIndex--;
                viewBinding.srlMain.finishLoadMore(false);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // presenter is null until onInitView creates it.
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    @Override
    public void showRecommends(List<HouseRecommend> list) {
        if (list == null)
            list = new ArrayList<>();
        switch (refreshState) {
            case INIT:
                adapter.setNewData(list);
                // The empty layout is attached only once the first page has arrived, so it does
                // not show while that page is still loading.
                adapter.setEmptyView(R.layout.data_empty_view);
                break;

            case REFRESH:
                adapter.setNewData(list);
                viewBinding.srlMain.finishRefresh();
                break;
            case MORE:
                if (list.size() > 0) {
                    adapter.addData(list);
                    viewBinding.srlMain.finishLoadMore();
                } else {
                    viewBinding.srlMain.finishLoadMoreWithNoMoreData();
                }

                break;
        }

        // An empty INIT or REFRESH result turns load-more off. After a MORE result it stays on,
        // and the footer is marked as having no more data when that page was empty.
        if (refreshState != RefreshState.MORE && list.size() == 0) {
            viewBinding.srlMain.setEnableLoadMore(false);
            viewBinding.srlMain.setEnableAutoLoadMore(false);
        } else {
            viewBinding.srlMain.setEnableLoadMore(true);
            viewBinding.srlMain.setEnableAutoLoadMore(true);
        }
        loading = false;
    }

    @Override
    public Context getViewContext() {
        return this;
    }

    @Override
    public void onShowProgress(String message) {
        showProgress(message);
    }

    @Override
    public void onHideProgress() {
        hideProgress();
    }

    @Override
    public void onShowToast(String message) {
        showToast(message);
    }
}
