/*
 * Shows a paged list of unpaid bills for a property unit, with pull-to-refresh and load-more.
 * Tapping a bill opens that bill's own URL with the ruid appended. The tap also marks the list
 * stale, so onResume reloads page 1 and posts a CHECK_ARREARS event. initViews reads the unit id
 * from the intent, and initEvents falls back to UserManager when that id is null or 0. The
 * fallback only works if initViews runs before initEvents. Results return through onBillLoaded or
 * onLoadError, which branch on refreshState, and the loading flag blocks overlapping gesture
 * requests.
 */
package com.eltenor.owner.module.pay.propfee.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eltenor.owner.R;
import com.eltenor.owner.base.architecture.base.BaseActivity;
import com.eltenor.owner.base.architecture.config.RefreshConfig;
import com.eltenor.owner.base.architecture.em.RefreshState;
import com.eltenor.owner.base.widget.PublicTitleBar;
import com.eltenor.owner.bean.PropFeeBillBean;
import com.eltenor.owner.dialog.UrlOpener;
import com.eltenor.owner.module.pay.propfee.view.PayStatusCallback;
import com.eltenor.owner.module.pay.propfee.view.PropFeeBillLoadView;
import com.eltenor.owner.propfee.presenter.HouseListPresenterImpl;
import com.eltenor.owner.event.BaseEvent;
import com.eltenor.owner.event.BaseEventType;
import com.eltenor.owner.module.pay.propfee.adapter.PropFeeBillUnPaidAdapter;
import com.eltenor.owner.platform.user.UserManager;
import com.eltenor.owner.platform.user.util.RuidUrlUtil;
import com.eltenor.owner.view.RecycleViewDivider;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/App/ActivityPropertyFeeBillHistoryUnPaid")
public class PropFeeBillUnPaidActivity extends BaseActivity implements PropFeeBillLoadView{
    /**
     * Set from the intent extra in initViews and replaced with the user's unit id in initEvents
     * when it is null or 0.
     */
    public Long punitId;

    private PublicTitleBar titleBar;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    private RefreshState refreshState = RefreshState.INIT;
    private int pageNo = 1;
    private boolean loading = false;

    private PropFeeBillUnPaidAdapter adapter;
    private PayStatusCallback presenter;
    /**
     * Set when a bill is tapped and cleared by the next onResume, which reloads the list once.
     */
    private boolean needRefresh = false;

    @Override
    public void onBillLoaded(PropFeeBillBean bill) {
        List<PropFeeBillBean.Bill> bills = bill.data;
        // A null data list is treated as an empty page so the size checks below work.
        if (bills == null) bills = new ArrayList<>();
        switch (refreshState) {
            case INIT:
                adapter.setNewData(bills);
                // The empty view is attached only after the first load.
                adapter.setEmptyView(R.layout.data_empty_view);
                break;
            case REFRESH:
                adapter.setNewData(bills);
                mRefreshLayout.finishRefresh();
                break;
            case MORE:
                if (bills.size() > 0) {
                    adapter.addData(bills);
                    mRefreshLayout.finishLoadMore();
                } else {
                    // An empty MORE page means the end of the data.
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                }
                break;
        }
        // Load-more stays off only when a first load or refresh returns nothing; e.g. a refresh
        // with 0 bills disables it, and 4 bills or any MORE answer enables it.
        if(refreshState != RefreshState.MORE && bills.size() == 0){
            mRefreshLayout.setEnableLoadMore(false);
            mRefreshLayout.setEnableAutoLoadMore(false);
        }else{
            mRefreshLayout.setEnableLoadMore(true);
            mRefreshLayout.setEnableAutoLoadMore(true);
        }
        loading = false;
    }

    @Override
    public void onLoadError(String msg) {
        showToast(msg);
        loading = false;
        switch (refreshState) {
            case REFRESH:
                mRefreshLayout.finishRefresh(false);
                break;
            case MORE:
                // Undoes the increment from the load-more handler, so the next load-more asks for
                // the same page again.
                pageNo--;
                mRefreshLayout.finishLoadMore(false);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs only after a bill was tapped; page 1 is requested as REFRESH so its answer replaces
        // the whole list.
        if(needRefresh){
            pageNo = 1;
            refreshState = RefreshState.REFRESH;
            presenter.onPayCallback(punitId,1,"0",false);
            needRefresh = false;
            // Lets other subscribers recheck arrears after the user comes back from a bill page.
            EventBus.getDefault().post(new BaseEvent(BaseEventType.CHECK_ARREARS));
        }
    }

    @Override
    public void initEvents() {
        // getLongExtra returns 0 when the extra is absent, so both null and 0 mean no unit id was
        // passed.
        if(punitId==null || punitId.longValue()==0L) {
            punitId = UserManager.getInstance().getPunitId();
        }
        presenter = new HouseListPresenterImpl(this, this);
        // Every request passes "0" as the third argument, and only this first one passes true as
        // the last.
        presenter.onPayCallback(punitId, pageNo, "0", true);
    }

    @Override
    protected void initViews() {
        punitId = getIntent().getLongExtra("punitId", 0L);
        titleBar = new PublicTitleBar(this);
        titleBar.setLeftIcon(R.mipmap.back)
                .setCenterText("未缴账单")
                .setLeftClickListener(new PublicTitleBar.PublicTitleBarLeftListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }).setListeners();
        RefreshConfig.initOfList(this, mRefreshLayout, true);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // When a request is still pending, the pull is ended as failed instead of sending
                // a second request.
                if (!loading) {
                    loading = true;
                    pageNo = 1;
                    refreshState = RefreshState.REFRESH;
                    presenter.onPayCallback(punitId,pageNo,"0",false);
                } else {
                    mRefreshLayout.finishRefresh(false);
                }
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (!loading) {
                    loading = true;
                    // The page is raised before the request and lowered again in onLoadError if it
                    // fails.
                    pageNo++;
                    refreshState = RefreshState.MORE;
                    presenter.onPayCallback(punitId,pageNo,"0",false);
                } else {
                    mRefreshLayout.finishLoadMore(false);
                }
            }
        });
        adapter = new PropFeeBillUnPaidAdapter(new ArrayList<>());
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if(view.getId() == R.id.llContainer){
                    PropFeeBillBean.Bill bill = (PropFeeBillBean.Bill) adapter.getItem(position);
                    // The bill's own URL is opened after appending the ruid to it.
                    UrlOpener.open(getContext(),RuidUrlUtil.appendRuid(bill.url));
                    // Set after opening the page, so returning to this screen triggers the reload
                    // in onResume.
                    needRefresh = true;
                }
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, R.drawable.divider));
        adapter.bindToRecyclerView(mRecyclerView);
        // Load-more starts off and is switched on in onBillLoaded only once a load shows there is
        // data.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableAutoLoadMore(false);
    }

    @Override
    protected void initArgs() {
        setContentView(R.layout.activity_prop_fee_bill_unpaid);
    }

}
