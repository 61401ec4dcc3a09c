/*
 * Shows a paged, pull-to-refresh list of house honors, fetched page by page through a
 * HonorPresenter that reports back through the HonorView callbacks. Gestures set the shared fields
 * page and refreshState, and loadData marks a request as in flight. showHonors or showHonorError
 * then apply the outcome for that mode and clear the flag. The first load and the error-page
 * reload pass showLoading as true to the presenter, while refresh and load-more report through the
 * refresh layout. Tapping an item with a link marks it read and opens the link in a web view.
 */
package com.eltenor.owner.module.property.activity.honor;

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
import com.eltenor.owner.bean.house.HouseHonor;
import com.eltenor.owner.databinding.PropertyHonorListActivityBinding;
import com.eltenor.owner.feature.house.view.honor.HonorPresenter;
import com.eltenor.owner.feature.house.view.honor.HonorView;
import com.eltenor.owner.em.read.SetToReadType;
import com.eltenor.owner.house.honor.HouseHonorPresenter;
import com.eltenor.owner.message.read.ReadMarker;
import com.eltenor.owner.module.property.adapter.honor.HonorListAdapter;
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

@Route(path = "/App/ActivityPropertyHonorList")
public class HonorListActivity extends BaseActivity2<PropertyHonorListActivityBinding> implements HonorView {
    private TitleBarBuilder titleBar;

    private HonorListAdapter adapter;
    private HonorPresenter presenter;

    private LoadService loadService;

    /**
     * Chooses how the next outcome is applied: INIT and REFRESH replace the list, MORE appends,
     * and errors roll back the page per mode.
     */
    private RefreshState refreshState = RefreshState.INIT;
    private int page = 1;
    /**
     * Page held before a refresh reset it to 1; showHonorError restores it so a failed refresh
     * does not lose the user's position.
     */
    private int pageBeforeRefresh = 1;
    /**
     * True from loadData until a result or error; while it is set, refresh and load-more gestures
     * are ended at once as failed.
     */
    private boolean requesting = false;

    private void loadData(boolean showLoading) {
        requesting = true;
        presenter.loadHonors(showLoading, page);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is only assigned at the end of onInitView, so it may be null here.
        if (presenter != null)
            presenter.onDestroy();
    }

    @Override
    public void onHideProgress() {
        hideProgress();
    }

    @Override
    protected void onInitView(Bundle savedInstance) {
        titleBar = new TitleBarBuilder(this);
        titleBar.setLeftIcon(R.mipmap.back)
                .setCenterText("团队风采")
                .setLeftClickListener(new TitleBarBuilder.TitleBarBuilderLeftListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .setListeners();

        RefreshConfig.initOfList(this, viewBinding.refreshLayout, true);

        // A tap on the error state reloads from page 1 in INIT mode, going through the full-page
        // loading state again.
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
                if (!requesting) {
                    // Saves the current page before resetting it, so a failed refresh can restore
                    // it.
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
                if (!requesting) {
                    // Raised before the request; if it fails, showHonorError lowers it back, e.g.
                    // from 3 to 2.
                    page++;
                    refreshState = RefreshState.MORE;
                    loadData(false);
                } else {
                    viewBinding.refreshLayout.finishLoadMore(false);
                }
            }
        });

        //处理recyclerview
        viewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        viewBinding.recyclerView.addItemDecoration(new RecycleViewDivider(getAppCompat(), 0, R.drawable.divider));
        viewBinding.recyclerView.setItemAnimator(null);
        adapter = new HonorListAdapter(new ArrayList<>());
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                HouseHonor news = (HouseHonor) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.container:
                        // Items without a link are ignored and not marked read.
                        if(StringUtils2.isEmpty(news.getLink())) return;

                        ReadMarker.markRead(SetToReadType.PropertyHonor, news.getId());
                        // Marks the item read before opening its link; the title is not passed to
                        // the web view here.
                        WebViewEx.navigation(news.getLink(), true);
                        break;
                    default:
                        break;
                }
            }
        });
        adapter.bindToRecyclerView(viewBinding.recyclerView);

        // Load-more stays disabled until showHonors receives a non-empty first page.
        viewBinding.refreshLayout.setEnableLoadMore(false);
        viewBinding.refreshLayout.setEnableAutoLoadMore(false);

        // Created before the first loadData, which calls the presenter.
        presenter = new HouseHonorPresenter(this);
        page = 1;
        refreshState = RefreshState.INIT;
        loadData(true);
    }

    @Override
    public void showHonorLoading() {
        loadService.showCallback(LoadingCallback.class);
    }

    @Override
    public void hideHonorLoading() {
        loadService.showSuccess();
    }

    @Override
    public void showHonors(List<HouseHonor> honors) {
        // Null is treated as an empty page so the size checks below are safe.
        if(honors == null){
            honors = new ArrayList<>();
        }
        switch (refreshState){
            case INIT:
                adapter.setNewData(honors);
                adapter.setEmptyView(R.layout.data_empty_view);
                break;
            case REFRESH:
                adapter.setNewData(honors);
                viewBinding.refreshLayout.finishRefresh();
                break;
            case MORE:
                // An empty page in MORE mode means the end was reached, so the footer switches to
                // no-more-data.
                if(honors.size() > 0){
                    adapter.addData(honors);
                    viewBinding.refreshLayout.finishLoadMore();
                }else{
                    viewBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                }
                break;
        }

        // Only an empty INIT or REFRESH result turns load-more off; any MORE result leaves it on.
        if(refreshState != RefreshState.MORE && honors.size() == 0 ){
            viewBinding.refreshLayout.setEnableLoadMore(false);
            viewBinding.refreshLayout.setEnableAutoLoadMore(false);
        }else{
            viewBinding.refreshLayout.setEnableLoadMore(true);
            viewBinding.refreshLayout.setEnableAutoLoadMore(true);
        }
        // Reset last, so gestures stay blocked until the list reflects the result.
        requesting = false;
    }

    @Override
    public void showHonorError(String error) {
        showToast(error);
        requesting = false;
        // INIT shows the error page with its reload; REFRESH and MORE undo their page change and
        // end the layout's indicator as failed.
        switch (refreshState){
            case INIT:
                loadService.showCallback(ErrorCallback.class);
                break;
            case REFRESH:
                page = pageBeforeRefresh;
                viewBinding.refreshLayout.finishRefresh(false);
                break;
            case MORE:
                page--;
                viewBinding.refreshLayout.finishLoadMore(false);
                break;
        }
    }

    @Override
    public void onShowProgress(String message) {
        showProgress(message);
    }

    @Override
    public void onShowToast(String string) {
        showToast(string);
    }

    @Override
    public Context getViewContext() {
        return this;
    }
}
