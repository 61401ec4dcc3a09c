/*
 * Shows the user's feedback records as a paged list with pull-to-refresh and load-more. onInitView
 * builds the title bar, refresh listeners and adapter, then asks the presenter for page 1. The
 * presenter answers through showFeedbackRecords or showFeedbackListError. The listeners and these
 * callbacks share pageIndex, refreshState and loading: refreshState tells a callback whether to
 * replace the list or append to it, and loading blocks a second request while one is pending.
 * Tapping a row's container opens the detail route with the record passed as a parcelable.
 */
package com.eltenor.owner.module.mine.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eltenor.owner.R;
import com.eltenor.owner.base.architecture.base.BaseActivity2;
import com.eltenor.owner.base.architecture.config.RefreshConfig;
import com.eltenor.owner.base.architecture.em.RefreshState;
import com.eltenor.owner.base.widget.TitleBarBuilder;
import com.eltenor.owner.bean.feedback.FeedbackRecord;
import com.eltenor.owner.databinding.FeedbackActivityRecordBinding;
import com.eltenor.owner.module.mine.adapter.FeedbackRecordAdapter;
import com.eltenor.owner.mvp.contract.FeedbackListContract;
import com.eltenor.owner.mvp.contract.FeedbackListView;
import com.eltenor.owner.mvp.presenter.FeedbackListPresenter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.meltevel.community.common.weiget.RecyclerViewDivider;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/App/ActivityCommonFeedbackList")
public class FeedbackRecordListActivity extends BaseActivity2<FeedbackActivityRecordBinding> implements FeedbackListView {

    private TitleBarBuilder titleBar;
    private FeedbackListContract presenter;

    /**
     * Kind of request in flight; it is set before every loadData call so the result callbacks can
     * tell the first load, a refresh and a next page apart.
     */
    private RefreshState refreshState = RefreshState.INIT;
    /**
     * One-based page number: a refresh resets it to 1, load-more raises it before the request, and
     * a failed load-more lowers it again.
     */
    private int pageIndex = 1;
    private FeedbackRecordAdapter adapter;
    /**
     * True from loadData until either result callback runs; while it is set, refresh and load-more
     * gestures are finished as failed instead of starting another request.
     */
    private boolean loading = false;

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        FeedbackRecord item = (FeedbackRecord) adapter.getItem(position);
        // Only a click on the container view opens the detail page; other child clicks are
        // ignored.
        if(view.getId() == R.id.llContainer){
            ARouter.getInstance().build("/App/ActivityCommonFeedbackDetail")
                    .withParcelable("data",item)
                    .navigation(getActivity());
        }
    }

    /**
     * The showToast flag goes straight to the presenter: only the first load passes true, and the
     * gestures pass false.
     */
    private void loadData(boolean showToast){
        loading = true;
        presenter.loadFeedbackList(showToast,pageIndex);
    }

    @Override
    public void showFeedbackRecords(List<FeedbackRecord> list) {
        // A null result is handled as an empty page, so the size checks below never see null.
        if(list == null){
            list = new ArrayList<>();
        }
        switch (refreshState){
            case INIT:
                adapter.setNewData(list);
                adapter.setEmptyView(R.layout.data_empty_view);
                break;
            case REFRESH:
                adapter.setNewData(list);
                viewBinding.refreshLayout.finishRefresh();
                break;
            // An empty next page means there are no further records, so the footer switches to its
            // no-more-data state instead of finishing normally.
            case MORE:
                if(list.size()>0){
                    adapter.addData(list);
                    viewBinding.refreshLayout.finishLoadMore();
                }else{
                    viewBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                }
                break;
        }
        // An empty first page disables pull-to-refresh and load-more
        if(refreshState==RefreshState.MORE || list.size()!=0){
            // Example: a first load or refresh with 0 records takes the else branch and turns
            // load-more off, while a MORE result with 0 records leaves it on.
            viewBinding.refreshLayout.setEnableLoadMore(true);
            viewBinding.refreshLayout.setEnableAutoLoadMore(true);
        }else{
            viewBinding.refreshLayout.setEnableLoadMore(false);
            viewBinding.refreshLayout.setEnableAutoLoadMore(false);
        }
        loading = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is only created in onInitView, hence the null check.
        if(presenter!=null) presenter.onDestroy();
    }

    @Override
    public void onHideProgress() {
        hideProgress();
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        titleBar = new TitleBarBuilder(this);
        titleBar.setLeftIcon(R.mipmap.back)
                .setCenterText("反馈记录")
                .setLeftClickListener(new TitleBarBuilder.TitleBarBuilderLeftListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .setListeners();


        RefreshConfig.initOfList(this, viewBinding.refreshLayout,true);
        viewBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if(!loading){
                    pageIndex = 1;
                    refreshState = RefreshState.REFRESH;
                    loadData(false);
                }else{
                    // A refresh gesture during a pending request is closed as failed, not queued;
                    // page and state stay as they are.
                    viewBinding.refreshLayout.finishRefresh(false);
                }
            }
        });
        viewBinding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if(!loading){
                    // The page is advanced before the request, and showFeedbackListError rolls it
                    // back if the request fails.
                    pageIndex++;
                    refreshState = RefreshState.MORE;
                    loadData(false);
                }else{
                    viewBinding.refreshLayout.finishLoadMore(false);
                }
            }
        });
        viewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        viewBinding.recyclerView.addItemDecoration(new RecyclerViewDivider(getContext(), LinearLayoutManager.VERTICAL, R.drawable.divider_transparent));
        viewBinding.recyclerView.setItemAnimator(null);
        adapter = new FeedbackRecordAdapter(new ArrayList());
        // The lambda's adapter parameter shadows the field; it is the adapter that received the
        // click.
        adapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(adapter,view,position));
        adapter.bindToRecyclerView(viewBinding.recyclerView);

        // Load-more stays off until the first result arrives, and showFeedbackRecords turns it on
        // only for a non-empty first page.
        viewBinding.refreshLayout.setEnableLoadMore(false);
        viewBinding.refreshLayout.setEnableAutoLoadMore(false);

        presenter = new FeedbackListPresenter(this);
        pageIndex = 1;
        refreshState = RefreshState.INIT;
        // The first load is the only call that passes showToast as true.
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
    public void showFeedbackListError(String code, String error) {
        // For every state the error is shown and loading is released; an INIT failure has no
        // gesture to finish and leaves the list as it was.
        showToast(error);
        loading = false;
        switch (refreshState){
            case REFRESH:
                viewBinding.refreshLayout.finishRefresh(false);
                break;
            case MORE:
                // Example: if page 3 fails, pageIndex returns to 2, so the next load-more asks for
                // page 3 again.
                pageIndex--;
                viewBinding.refreshLayout.finishLoadMore(false);
                break;
        }
    }

    @Override
    public LifecycleOwner getLifecycleOwner() {
        return this;
    }


    @Override
    public Context getViewContext() {
        return this;
    }
}
