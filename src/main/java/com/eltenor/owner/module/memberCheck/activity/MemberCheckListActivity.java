/*
 * Lists member applications for review page by page, with pull-to-refresh, load-more and per-row
 * approve, reject, call and open actions. Every request goes through loadList, which marks the
 * screen busy and asks ApprovalListPresenterImpl for page pageNo. refreshState is set just before
 * each request and tells showApprovalList whether to replace the data, finish a refresh or append
 * a page. The loading flag turns away a second refresh or load-more while a request is in flight.
 * A successful review, or a MEMBER_CHECK_LIST_REFRESH event, reloads from page 1.
 */
package com.eltenor.owner.module.memberCheck.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eltenor.owner.R;
import com.eltenor.owner.base.architecture.base.BaseActivity;
import com.eltenor.owner.base.architecture.config.RefreshConfig;
import com.eltenor.owner.base.architecture.em.RefreshState;
import com.eltenor.owner.base.widget.TitleBarBuilder;
import com.eltenor.owner.bean.MemberApplyBean;
import com.eltenor.owner.event.BaseEvent;
import com.eltenor.owner.event.BaseEventType;
import com.eltenor.owner.member.apply.contract.ApprovalListPresenter;
import com.eltenor.owner.member.apply.contract.ApprovalListView;
import com.eltenor.owner.member.apply.presenter.ApprovalListPresenterImpl;
import com.eltenor.owner.module.memberCheck.adapter.MemberCheckListAdapter;
import com.eltenor.owner.view.RecycleViewDivider;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.meltevel.community.common.util.CallUtils;
import com.meltevel.community.dialog.DialogFactory;
import com.meltevel.community.dialog.listener.InputCallback;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 住户审核列表
 */
@Route(path = "/App/ActivityMemberCheckList")
public class MemberCheckListActivity extends BaseActivity implements ApprovalListView {
    /**
     * Filled from the "burId" extra by the ARouter injector and passed unchanged with every list
     * request.
     */
    @Autowired(name = "burId")
    public String burId;
    /**
     * Read from the "punitId" long extra in initViews, with 0 when it is absent.
     */
    public Long punitId;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private TitleBarBuilder titleBar;
    private MemberCheckListAdapter adapter;
    private ApprovalListPresenter presenter;
    /**
     * INIT covers the first load and reloads after a review or event, REFRESH covers pull-down and
     * MORE covers load-more. showApprovalList and showLoadError both branch on it.
     */
    private RefreshState refreshState = RefreshState.INIT;
    /**
     * Pages start at 1. Load-more increments the page before requesting it, and a failed load-more
     * decrements it again.
     */
    private int pageNo = 1;
    /**
     * True from loadList until showApprovalList or showLoadError runs. While it is true, gestures
     * are ended as failed instead of starting another request.
     */
    private boolean loading = false;

    /**
     * The (int) cast keeps only the low 32 bits of the long item id passed to submitApproval.
     */
    private void showCheckDialog(boolean isAccept, long applyId) {
        DialogFactory.showInputDialog(getAppCompat(), isAccept ? "审核通过" : "驳回审核", false, "请输入", new InputCallback() {
            @Override
            public void onConfirm(String content) {
                presenter.submitApproval(isAccept, (int) applyId, content);
            }
        });
    }

    /**
     * The parameter is only forwarded as the presenter's loading argument, while the busy field is
     * always set to true. Only the first load in initEvents passes true.
     */
    private void loadList(boolean loading) {
        this.loading = true;
        presenter.loadApprovalList(punitId, burId, loading, pageNo);
    }

    @Override
    public void showSubmitSuccess(boolean isApprove, String message) {
        showToast(message);
        // Resetting to page 1 with INIT replaces the whole list, so the reviewed row shows its new
        // status.
        pageNo = 1;
        refreshState = RefreshState.INIT;
        loadList(false);
        // This screen's onBaseEvent ignores HOUSE_MEMBER_LIST_REFRESH, so only the reload above
        // runs here.
        EventBus.getDefault().post(new BaseEvent(BaseEventType.HOUSE_MEMBER_LIST_REFRESH));
    }

    @Override
    public void showSubmitError(boolean isApprove, String message) {
        showToast(message);
    }

    @Override
    public void showApprovalList(List<MemberApplyBean> list) {
        // A null result is treated as an empty page.
        if (list == null) {
            list = new ArrayList<>();
        }
        switch (refreshState) {
            case INIT:
                adapter.setNewData(list);
                // On the first load the empty view is set, so an empty result shows
                // data_empty_view.
                adapter.setEmptyView(R.layout.data_empty_view);
                break;
            case REFRESH:
                adapter.setNewData(list);
                mRefreshLayout.finishRefresh();
                break;
            case MORE:
                // An empty page during load-more means there is no more data, and the footer
                // switches to its no-more state.
                if (list.size() > 0) {
                    adapter.addData(list);
                    mRefreshLayout.finishLoadMore();
                } else {
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                }
                break;
            default:
                break;
        }
        // Load-more stays on after any load-more result or any non-empty page. For example, a
        // refresh returning 0 items turns it off, while one returning 10 items turns it on.
        if (refreshState == RefreshState.MORE || list.size() > 0) {
            mRefreshLayout.setEnableLoadMore(true);
            mRefreshLayout.setEnableAutoLoadMore(true);
        } else {
            mRefreshLayout.setEnableLoadMore(false);
            mRefreshLayout.setEnableAutoLoadMore(false);
        }
        // Clearing the flag lets the next refresh or load-more gesture go through.
        loading = false;
    }

    @Override
    public void showLoadError(String msg) {
        showToast(msg);
        loading = false;
        switch (refreshState) {
            case REFRESH:
                mRefreshLayout.finishRefresh(false);
                break;
            case MORE:
                // Rolling back means the next attempt asks for the same page. For example, if page
                // 3 fails, pageNo drops to 2 and the next load-more requests page 3 again. INIT
                // failures only show the toast.
                pageNo--;
                mRefreshLayout.finishLoadMore(false);
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBaseEvent(BaseEvent event) {
        switch (event.getType()) {
            case MEMBER_CHECK_LIST_REFRESH:
                pageNo = 1;
                refreshState = RefreshState.INIT;
                loadList(false);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // presenter is still null if initEvents never ran.
        if (presenter != null) {
            presenter.onDestroy();
        }
        // Unregistering here matches the registration in initViews.
        EventBus.getDefault().unregister(this);
    }


    @Override
    protected void initArgs() {
        setContentView(R.layout.memberreg_activity_list);
    }

    @Override
    public void initViews() {
        // Read before initEvents makes the first request that needs it.
        punitId = getIntent().getLongExtra("punitId", 0);
        titleBar = new TitleBarBuilder(this);
        titleBar.setLeftIcon(R.mipmap.back).setCenterText("审核列表").setLeftClickListener(new TitleBarBuilder.TitleBarBuilderLeftListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        }).setListeners();
        EventBus.getDefault().register(this);
        RefreshConfig.initOfList(this, mRefreshLayout, true);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull during a running request is ended as failed, so the indicator does not
                // spin waiting for a response that will never come.
                if (!loading) {
                    pageNo = 1;
                    refreshState = RefreshState.REFRESH;
                    loadList(false);
                } else {
                    mRefreshLayout.finishRefresh(false);
                }
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The same busy check applies to load-more. Because pageNo is only incremented on
                // the accepted branch, a rejected gesture leaves the page unchanged.
                if (!loading) {
                    pageNo++;
                    refreshState = RefreshState.MORE;
                    loadList(false);
                } else {
                    mRefreshLayout.finishLoadMore(false);
                }
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL, R.drawable.divider_transparent));//添加分割线
        // No item animator means replacing or appending data redraws rows without change
        // animations.
        mRecyclerView.setItemAnimator(null);


        // The adapter starts empty, and the first result replaces its data.
        adapter = new MemberCheckListAdapter(new ArrayList<>());
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The row's bean is looked up by adapter position, so each action applies to the
                // tapped application.
                MemberApplyBean item = (MemberApplyBean) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.llContainer:
                        // Opens the edit screen for this row with its own punitId and id. The mode
                        // is 3 for status 0 and 1 for any other status.
                        com.alibaba.android.arouter.launcher.ARouter.getInstance()
                                .build("/App/ActivityCommonMemberEdit")
                                .withLong("punitId", item.getPunitId())
                                .withInt("id", (int) item.getId())
                                .withInt("mode", item.getStatus() == 0 ? 3 : 1)
                                .navigation(getActivity());
                        break;
                    case R.id.btnCall:
                        // Starts the intent that CallUtils builds from the row's mobile number.
                        startActivity(CallUtils.getCallIntent(item.getMobile()));
                        break;
                    case R.id.btnAccept:
                        showCheckDialog(true, item.getId());
                        break;
                    case R.id.btnRefuse:
                        showCheckDialog(false, item.getId());
                        break;
                    default:
                        break;
                }
            }
        });
        adapter.bindToRecyclerView(mRecyclerView);
        // Load-more stays off until showApprovalList receives a non-empty page.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableAutoLoadMore(false);
    }

    @Override
    public void initEvents() {
        // Creates the presenter and starts the first page as INIT. This is the only call that
        // passes true to loadList.
        presenter = new ApprovalListPresenterImpl(this);
        pageNo = 1;
        refreshState = RefreshState.INIT;
        loadList(true);
    }
}
