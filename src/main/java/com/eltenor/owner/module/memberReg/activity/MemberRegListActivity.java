/*
 * Shows the current user's member applications as a paged list, with pull-to-refresh and load-more
 * handled by a SmartRefreshLayout. Every request goes through loadData to the ReviewListPresenter,
 * which answers with showReviewList or showLoadError. The shared fields pageIndex, refreshState
 * and loading tell those callbacks which page was requested and how to merge it into the adapter.
 * Row buttons open the edit screen, dial the applicant, or send approveMember or rejectMember
 * requests, whose callbacks show messages. A BaseEvent of type MEMBER_REG_LIST_REFRESH reloads the
 * list from page one.
 */
package com.eltenor.owner.module.memberReg.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eltenor.owner.R;
import com.eltenor.owner.base.architecture.base.BaseActivity;
import com.eltenor.owner.base.architecture.config.RefreshConfig;
import com.eltenor.owner.base.architecture.em.RefreshState;
import com.eltenor.owner.base.widget.TitleBarBuilder;
import com.eltenor.owner.bean.MemberApplyBean;
import com.eltenor.owner.member.review.contract.ReviewListPresenter;
import com.eltenor.owner.member.review.contract.ReviewListView;
import com.eltenor.owner.member.review.presenter.ReviewListPresenterImpl;
import com.eltenor.owner.event.BaseEvent;
import com.eltenor.owner.module.memberReg.adapter.MemberRegListAdapter;
import com.eltenor.owner.platform.user.UserManager;
import com.eltenor.owner.view.RecycleViewDivider;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.meltevel.community.common.util.CallUtils;
import com.meltevel.community.common.util.StringUtils2;
import com.meltevel.community.dialog.DialogFactory;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Other screens reach this activity through ARouter by this exact path string, so any caller must
 * build the same path.
 */
@Route(path = "/App/ActivityMemberRegisterList")
public class MemberRegListActivity extends BaseActivity implements ReviewListView {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    private MemberRegListAdapter adapter;
    private ReviewListPresenter presenter;

    /**
     * Says what the request in flight is for: INIT replaces the list without ending any animation,
     * REFRESH replaces it and ends the pull, and MORE appends to it.
     */
    private RefreshState refreshState = RefreshState.INIT;
    /**
     * One-based page number. It is raised before a load-more and lowered again on failure, so a
     * retry asks for the same page.
     */
    private int pageIndex = 1;
    /**
     * Set by loadData and cleared by either callback. While it is true, refresh and load-more
     * gestures are finished as failed instead of starting a second request that would share
     * pageIndex.
     */
    private boolean loading = false;
    private TitleBarBuilder titleBar;

    @Override
    protected void initArgs() {
        setContentView(R.layout.memberreg_activity_list);
    }

    @Override
    public void initViews() {
        titleBar = new TitleBarBuilder(this);
        titleBar.setLeftIcon(R.mipmap.back)
                .setCenterText("房屋申请记录")
                .setLeftClickListener(new TitleBarBuilder.TitleBarBuilderLeftListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                }).setListeners();

        // Paired with the unregister in onDestroy; without that unregister the bus would keep
        // holding the finished activity.
        EventBus.getDefault().register(this);

        RefreshConfig.initOfList(this, mRefreshLayout, true);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull during a pending load does not reset pageIndex, so the page counter of
                // the earlier request stays valid.
                if (!loading) {
                    pageIndex = 1;
                    refreshState = RefreshState.REFRESH;
                    loadData(false);
                } else {
                    mRefreshLayout.finishRefresh(false);
                }

            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (!loading) {
                    // The page is raised before the request; showLoadError lowers it again if the
                    // request fails.
                    pageIndex++;
                    refreshState = RefreshState.MORE;
                    loadData(false);
                } else {
                    mRefreshLayout.finishLoadMore(false);
                }
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayout.HORIZONTAL, R.drawable.divider_transparent));
        mRecyclerView.setItemAnimator(null);
        adapter = new MemberRegListAdapter(new ArrayList<MemberApplyBean>());
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(final BaseQuickAdapter adapter, View view, int position) {
                final MemberApplyBean bean = (MemberApplyBean) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.btnDetail:
                        // The mode depends on status and phone number. Status 2 with the same
                        // mobile as the logged-in user gives 2, status 2 with a different mobile
                        // gives 4, and any other status gives 1.
                        int opType = 1;
                        if (bean.getStatus() == 2) {
                            if (StringUtils2.isEqual(UserManager.getInstance().getMobile(), bean.getMobile()))
                                opType = 2;
                            else
                                opType = 4;
                        }
                        ARouter.getInstance()
                                .build("/App/ActivityCommonMemberEdit")
                                .withLong("punitId", bean.getPunitId())
                                .withInt("id", (int) bean.getId())
                                .withInt("mode", opType)
                                .navigation(getActivity());
                        break;
                    case R.id.btnCall:
                        startActivity(CallUtils.getCallIntent(bean.getMobile()));
                        break;
                    case R.id.btnCancel:
                        DialogFactory.showConfirmDialog(getAppCompat(), "撤销审核", "是否要撤销？", "确定", "取消").setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                            @Override
                            public boolean onClick(MessageDialog baseDialog, View v) {
                                // On confirmation this sends the presenter's approveMember request
                                // for the row; showApproveSuccess then reloads from page one.
                                presenter.approveMember(bean.getPunitId(), (int) bean.getId());
                                return false;
                            }
                        });
                        break;
                    case R.id.btnRemindCheck:
                        // On success this only shows a message; the list is not reloaded.
                        presenter.rejectMember(bean.getPunitId(), (int) bean.getId());
                        break;
                    default:
                        break;
                }
            }
        });
        adapter.bindToRecyclerView(mRecyclerView);

        // Load-more stays off until showReviewList receives a non-empty page.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableAutoLoadMore(false);
    }

    @Override
    public void initEvents() {
        // loadData and the row handlers all use presenter, so it has to be assigned before the
        // first load below.
        presenter = new ReviewListPresenterImpl(this);

        pageIndex = 1;
        refreshState = RefreshState.INIT;
        loadData(true);
    }

    /**
     * fist is passed to the presenter unchanged; only initEvents passes true.
     */
    private void loadData(boolean fist) {
        loading = true;
        presenter.loadReviewList(fist, pageIndex);
    }

    /**
     * MAIN delivery means the adapter and refresh layout are touched on the UI thread, even when
     * the event is posted from another thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBaseEvent(BaseEvent event) {
        switch (event.getType()) {
            case MEMBER_REG_LIST_REFRESH:
                pageIndex = 1;
                // INIT rather than REFRESH, so the list is replaced without calling finishRefresh
                // on a pull that never started.
                refreshState = RefreshState.INIT;
                loadData(false);
                break;
            default:
                break;
        }
    }

    @Override
    public void showReviewList(List<MemberApplyBean> beans) {
        // A null result is treated as an empty page, so the size checks below cannot throw.
        if (beans == null) {
            beans = new ArrayList<>();
        }

        switch (refreshState) {
            case INIT:
                adapter.setNewData(beans);
                adapter.setEmptyView(R.layout.data_empty_view);
                break;
            case REFRESH:
                adapter.setNewData(beans);
                mRefreshLayout.finishRefresh();
                break;
            case MORE:
                // An empty MORE page leaves the list unchanged and marks the layout as having no
                // more data.
                if (beans.size() > 0) {
                    adapter.addData(beans);
                    mRefreshLayout.finishLoadMore();
                } else
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                break;
        }

        // Example: an INIT or REFRESH page with 0 items turns load-more off. A MORE page keeps it
        // on even with 0 items, and finishLoadMoreWithNoMoreData stops further loads.
        if (refreshState == RefreshState.MORE || beans.size() != 0) {
            mRefreshLayout.setEnableLoadMore(true);
            mRefreshLayout.setEnableAutoLoadMore(true);
        } else {
            mRefreshLayout.setEnableLoadMore(false);
            mRefreshLayout.setEnableAutoLoadMore(false);
        }

        // Cleared only after the adapter and layout are updated, so a new gesture cannot start in
        // between.
        loading = false;
    }

    @Override
    public void showLoadError(String errorMsg) {
        showToast(errorMsg);

        loading = false;

        // An INIT failure only shows the toast; the list keeps whatever it showed before.
        switch (refreshState) {
            case REFRESH:
                mRefreshLayout.finishRefresh(false);
                break;
            case MORE:
                // Example: a load-more from page 2 asked for page 3 and failed, so pageIndex goes
                // back to 2 and the next attempt asks for 3 again.
                pageIndex--;
                mRefreshLayout.finishLoadMore(false);
                break;
        }
    }

    @Override
    public void showApproveSuccess(String msg) {
        showSuccess("撤销成功");
        // Reloads from page one so the changed application shows its new status.
        pageIndex = 1;
        refreshState = RefreshState.INIT;
        loadData(false);
    }

    @Override
    public void showApproveError(String errorMsg) {
        showToast(errorMsg);
    }

    @Override
    public void showRejectSuccess(String msg) {
        showSuccess("已通知审核人员，请耐心等待");
    }

    @Override
    public void showRejectError(String errorMsg) {
        showToast(errorMsg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
