/*
 * Shows a paged vote list with pull-to-refresh and load-more, and opens a vote's page in a web
 * view when its row is tapped. onInitView wires the title bar, both pull listeners and the
 * adapter, then requests page 1 in INIT state. Each request sets refreshState and pageIndex and
 * then calls the presenter. The answer comes back through showVotes or showLoadError, which use
 * refreshState to choose between replacing and appending rows and which finish call to make. On
 * failure pageIndex is rolled back so the next pull asks for the same page again.
 */
package com.eltenor.owner.module.vote.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.eltenor.owner.R;
import com.eltenor.owner.base.architecture.base.BaseActivity2;
import com.eltenor.owner.base.architecture.config.RefreshConfig;
import com.eltenor.owner.base.architecture.em.RefreshState;
import com.eltenor.owner.base.widget.TitleBarBuilder;
import com.eltenor.owner.bean.vote.Vote;
import com.eltenor.owner.databinding.VoteListActivityBinding;
import com.eltenor.owner.platform.user.util.RuidUrlUtil;
import com.eltenor.owner.vote.contract.VotePresenter;
import com.eltenor.owner.vote.contract.VoteView;
import com.eltenor.owner.module.vote.adapter.VoteListAdapter;
import com.eltenor.owner.platform.web.ex.WebViewEx;
import com.eltenor.owner.vote.presenter.VoteTopicPresenter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.meltevel.community.common.weiget.RecyclerViewDivider;

import java.util.ArrayList;
import java.util.List;

/**
 * 投票表决列表
 * */
@Route(path = "/App/ActivityVoteList")
public class VoteListActivity extends BaseActivity2<VoteListActivityBinding> implements VoteView {

    private TitleBarBuilder titleBar;
    /**
     * Records which kind of request is in flight. The presenter's answer is applied according to
     * this value, so it must not change while loading is true.
     */
    private RefreshState refreshState = RefreshState.INIT;
    /**
     * Page number of the latest request. Load-more raises it before sending, and showLoadError
     * lowers it back on failure.
     */
    private int pageIndex = 1;//默认加载第一页
    /**
     * Holds pageIndex from just before a refresh reset it to 1. If the list held pages 1 to 3 and
     * the refresh fails, showLoadError restores 3, so the next load-more still asks for page 4.
     */
    private int pageBeforeRefresh = 1;
    /**
     * Checked by both pull listeners before they start a request; showVotes and showLoadError set it
     * back to false.
     */
    private boolean loading = false;

    private VotePresenter presenter;

    private VoteListAdapter adapter;


    @Override
    protected void onInitView(Bundle savedInstanceState) {

        (titleBar = new TitleBarBuilder(this))
                .setLeftImage(R.mipmap.back)
                .setTitle("投票表决")
                .setLeftListener(new TitleBarBuilder.TitleBarBuilderLeftListener(){
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }).build();

        RefreshConfig.initOfList(this, viewBinding.refreshLayout, true);

        viewBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // While a request is pending, the refresh is refused and its spinner is stopped as
                // failed. Changing refreshState and pageIndex now would make the pending answer be
                // applied in the wrong way.
                if (!loading){
                    // Example: while on page 3, pageBeforeRefresh becomes 3 and pageIndex becomes
                    // 1.
                    pageBeforeRefresh = pageIndex;
                    pageIndex = 1;
                    refreshState = RefreshState.REFRESH;
                    loadVotes(false);
                } else {
                    viewBinding.refreshLayout.finishRefresh(false);
                }
            }
        });

        viewBinding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (!loading){
                    // After page 1 has loaded, this sends page 2. If that request fails,
                    // showLoadError brings pageIndex back to 1.
                    pageIndex ++;
                    refreshState = RefreshState.MORE;
                    loadVotes(false);
                } else {
                    viewBinding.refreshLayout.finishLoadMore(false);
                }
            }
        });

        viewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        viewBinding.recyclerView.addItemDecoration(new RecyclerViewDivider(getContext(), 1, R.drawable.divider_transparent));
        // With no item animator, setNewData and addData redraw rows without change animations.
        viewBinding.recyclerView.setItemAnimator(null);


        adapter = new VoteListAdapter(new ArrayList<>());

        // i is the adapter position, so the item is one of the adapter's Vote rows. The lambda's
        // adapter parameter hides the field of the same name.
        adapter.setOnItemChildClickListener((adapter, view, i) ->{
            Vote vote = (Vote)adapter.getItem(i);

            switch (view.getId()){
                //点击数据内容
                case R.id.container:
                    // The vote's jump URL first goes through RuidUrlUtil.appendRuid, then gets the
                    // query parameter ft=1, before it is opened.
                    WebViewEx.navigation(
                            WebViewEx.buildUrlAppendParam(
                                    RuidUrlUtil.appendRuid(vote.getJumpUrl()),
                                    "ft", "1"),
                            false
                    );
                    break;
            }
        });


        // The adapter must be bound before showVotes calls setEmptyView with a layout id, because
        // BaseQuickAdapter inflates that layout against the bound RecyclerView.
        adapter.bindToRecyclerView(viewBinding.recyclerView);

        //默认不可加载
        viewBinding.refreshLayout.setEnableLoadMore(false);
        // Load-more stays off until showVotes gets a non-empty first page.
        viewBinding.refreshLayout.setEnableAutoLoadMore(false);


        // The presenter is created before loadVotes, which calls it.
        presenter = new VoteTopicPresenter(this);

        // 加载投票表决列表
        pageIndex = 1;
        // INIT makes showVotes replace the data and install the empty view, with no refresh or
        // load-more finish call.
        refreshState = RefreshState.INIT;

        loadVotes(true);
    }


    /**
     * Sends the page held in pageIndex; the result comes back through showVotes or showLoadError.
     */
    private void loadVotes(boolean init){
        // loading is set before the request so any pull that arrives before the answer is
        // rejected.
        loading = true;
        presenter.loadTopics(init, pageIndex);
    }

    @Override
    public void showVotes(List<Vote> votes) {

        // A null result is treated as an empty page so the size checks below apply.
        if(votes == null) { votes = new ArrayList<>();}

        switch (refreshState){
            case INIT:
                adapter.setNewData(votes);
                // The empty view is installed only on the first load, and the adapter shows it
                // whenever its data is empty.
                adapter.setEmptyView(R.layout.data_empty_view);
                break;
            case REFRESH: {
                // Refresh replaces every row with page 1 alone, which drops the pages appended
                // before it.
                adapter.setNewData(votes);
                viewBinding.refreshLayout.finishRefresh();
            }break;
            case MORE: {
                // An empty MORE page appends nothing and takes the finishLoadMoreWithNoMoreData() branch instead of finishLoadMore().
                if (votes.size() > 0) {
                    adapter.addData(votes);
                    viewBinding.refreshLayout.finishLoadMore();
                } else {
                    viewBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }break;
        }

        // After INIT or REFRESH returns no votes, setEnableLoadMore and setEnableAutoLoadMore get false. Any other result, including
        // an empty MORE page, gets true.
        if(refreshState != RefreshState.MORE && votes.size() == 0){
            viewBinding.refreshLayout.setEnableLoadMore(false);
            viewBinding.refreshLayout.setEnableAutoLoadMore(false);
        } else {
            viewBinding.refreshLayout.setEnableLoadMore(true);
            viewBinding.refreshLayout.setEnableAutoLoadMore(true);
        }

        // loading is cleared only after all adapter and layout updates are done.
        loading = false;
    }

    /**
     * Keeps the current list as it is. An INIT failure only shows the toast; REFRESH and MORE also
     * call finishRefresh(false) or finishLoadMore(false).
     */
    @Override
    public void showLoadError(String errorCode, String message) {

        showToast(message);
        loading = false;
        switch (refreshState){
            case REFRESH:{
                // Puts back the page saved in onRefresh, since the list still shows the rows from
                // before the refresh.
                pageIndex = pageBeforeRefresh;
                viewBinding.refreshLayout.finishRefresh(false);
            }break;
            case MORE:{
                // If page 3 fails, pageIndex drops to 2, so the next load-more asks for page 3
                // again.
                pageIndex--;
                viewBinding.refreshLayout.finishLoadMore(false);
            }break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // presenter is set only in onInitView, hence the null check.
        if(presenter != null){
            presenter.onDestroy();
        }
    }


    /**
     * The VoteView progress and toast callbacks hand off to the BaseActivity2 helpers of the same
     * purpose.
     */
    @Override
    public void onHideProgress() {
        hideProgress();
    }

    @Override
    public void onShowProgress(String msg) {
        showProgress(msg);
    }

    @Override
    public void onShowToast(String msg) {
        showToast(msg);
    }

    /**
     * The activity serves as both lifecycle owner and context for the presenter.
     */
    @Override
    public LifecycleOwner getLifecycleOwner() {
        return this;
    }

    @Override
    public Context getViewContext() {
        return this;
    }
}
