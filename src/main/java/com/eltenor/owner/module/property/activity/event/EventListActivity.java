/*
 * Shows a paged, pull-to-refresh list of house events, fetched page by page through an
 * EventPresenter that reports back through the EventView callbacks. The fields page, refreshState,
 * pageBeforeRefresh and requesting are shared state. Each gesture sets the page and mode, loadData
 * marks a request as in flight, and showEvents or showEventError apply the result for that mode
 * and clear the flag. The first load and the reload from the error page pass showLoading as true
 * to the presenter. Refresh and load-more pass false and report through the refresh layout's own
 * header and footer. Tapping an item that has a link marks it read and opens the link in a web
 * view.
 */
package com.eltenor.owner.module.property.activity.event;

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
import com.eltenor.owner.bean.house.HouseEvent;
import com.eltenor.owner.databinding.PropertyEventListActivityBinding;
import com.eltenor.owner.feature.house.view.event.EventPresenter;
import com.eltenor.owner.feature.house.view.event.EventView;
import com.eltenor.owner.em.read.SetToReadType;
import com.eltenor.owner.house.event.HouseEventPresenter;
import com.eltenor.owner.message.read.ReadMarker;
import com.eltenor.owner.module.property.adapter.event.EventListAdapter;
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

@Route(path = "/App/ActivityPropertyEventList")
public class EventListActivity extends BaseActivity2<PropertyEventListActivityBinding> implements EventView {

    private TitleBarBuilder titleBar;

    private EventListAdapter adapter;
    private EventPresenter presenter;

    private LoadService loadService;

    /**
     * Decides how the next result or error is applied: INIT replaces the data and uses the
     * full-page states, REFRESH replaces the data, MORE appends it.
     */
    private RefreshState refreshState = RefreshState.INIT;
    private int page = 1;
    /**
     * Set by loadData and cleared by showEvents or showEventError; while it is true, refresh and
     * load-more gestures are refused, so page is never changed by two requests at once.
     */
    private boolean requesting = false;
    /**
     * Page in effect before a pull-to-refresh reset it to 1, kept so a failed refresh can restore
     * it; e.g. on page 3, a failed refresh puts page back to 3 so the next load-more asks for page
     * 4.
     */
    private int pageBeforeRefresh = 1;

    /**
     * The flag is set before the call so a gesture arriving while the request runs is refused.
     */
    private void loadData(boolean showLoading) {
        requesting = true;
        presenter.loadEvents(showLoading, page);
    }

    @Override
    public void showEvents(List<HouseEvent> events) {
        // A null result counts as an empty page, so the size checks below never see null.
        if(events == null){
            events = new ArrayList<>();
        }
        switch (refreshState){
            case INIT:
                adapter.setNewData(events);
                adapter.setEmptyView(R.layout.data_empty_view);
                break;
            case REFRESH:
                adapter.setNewData(events);
                viewBinding.refreshLayout.finishRefresh();
                break;
            case MORE:
                // An empty page while loading more marks the end of the list, so the footer shows
                // no-more-data instead of finishing normally.
                if(events.size() > 0){
                    adapter.addData(events);
                    viewBinding.refreshLayout.finishLoadMore();
                }else{
                    viewBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                }
                break;
        }

        // Load-more stays off only after an empty first load or refresh; after any MORE result,
        // even an empty one, it is left on.
        if(refreshState != RefreshState.MORE && events.size() == 0 ){
            viewBinding.refreshLayout.setEnableLoadMore(false);
            viewBinding.refreshLayout.setEnableAutoLoadMore(false);
        }else{
            viewBinding.refreshLayout.setEnableLoadMore(true);
            viewBinding.refreshLayout.setEnableAutoLoadMore(true);
        }
        // Cleared only after the result is applied, so a new gesture cannot start before the list
        // is updated.
        requesting = false;
    }

    @Override
    public void hideEventLoading() {
        loadService.showSuccess();
    }

    @Override
    public void showEventLoading() {
        loadService.showCallback(LoadingCallback.class);
    }

    /**
     * Rolls back the page change made by the failing gesture, so the same page is asked for next
     * time; e.g. a failed load-more from page 2 to 3 sets page back to 2.
     */
    @Override
    public void showEventError(String error) {
        showToast(error);
        requesting = false;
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
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is created only at the end of onInitView, so it can still be null here.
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
                .setCenterText("活动列表")
                .setLeftClickListener(new TitleBarBuilder.TitleBarBuilderLeftListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .setListeners();

        RefreshConfig.initOfList(this, viewBinding.refreshLayout, true);

        // Registered on the refresh layout so the loading and error states cover the list; a tap
        // on the error page restarts from page 1 in INIT mode.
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
                // A refresh during another request is ended at once as failed, leaving page and
                // refreshState untouched.
                if (!requesting) {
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
                // The page is raised before the request; showEventError lowers it again if the
                // request fails.
                if (!requesting) {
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
        viewBinding.recyclerView.addItemDecoration(new RecycleViewDivider(getAppCompat(), 0, R.drawable.divider_transparent));
        viewBinding.recyclerView.setItemAnimator(null);
        adapter = new EventListAdapter(new ArrayList<>());
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Child clicks arrive for any clickable child of an item; only the R.id.container
                // child acts.
                HouseEvent event = (HouseEvent) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.container:
                        // Items without a link do nothing and are not marked read.
                        if(StringUtils2.isEmpty(event.getLink())) return;

                        ReadMarker.markRead(SetToReadType.PropertyEvent, event.getId());
                        // The third argument is always true here, since an empty link has already
                        // returned above.
                        WebViewEx.navigation(event.getTitle(), event.getLink(), !StringUtils2.isEmpty(event.getLink()), event.getLink());
                        break;
                    default:
                        break;
                }
            }
        });
        adapter.bindToRecyclerView(viewBinding.recyclerView);

        // Load-more starts off; showEvents turns it on once a first page with items arrives.
        viewBinding.refreshLayout.setEnableLoadMore(false);
        viewBinding.refreshLayout.setEnableAutoLoadMore(false);

        // The presenter must exist before the first loadData, which calls it.
        presenter = new HouseEventPresenter(this);
        page = 1;
        refreshState = RefreshState.INIT;
        loadData(true);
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
