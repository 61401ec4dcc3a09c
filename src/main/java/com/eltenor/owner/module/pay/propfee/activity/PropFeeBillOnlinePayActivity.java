/*
 * Shows a paged list of the current property unit's bills. Tapping a bill opens an invoice page
 * for it. initArgs sets the layout, and initViews wires the title bar, notice, pull-to-refresh and
 * load-more listeners and the adapter. initEvents gets the unit id and presenter and requests page
 * 1. The presenter answers through showBillList or showBillError, and both branch on refreshState,
 * which the gesture that started the request has set. The adapter is created in initViews, so
 * initViews must have run before the first result arrives. The loading flag stops a gesture from
 * starting a second request while one is pending.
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
import com.eltenor.owner.base.db.entity.User;
import com.eltenor.owner.base.widget.PublicTitleBar;
import com.eltenor.owner.bean.PropFeeBillBean;
import com.eltenor.owner.dialog.UrlOpener;
import com.eltenor.owner.module.pay.propfee.adapter.PropFeeBillOnlinePayAdapter;
import com.eltenor.owner.propfee.presenter.PropFeeBillPresenterImpl;
import com.eltenor.owner.module.pay.propfee.view.PropFeeBillListView;
import com.eltenor.owner.module.pay.propfee.view.RefundView;
import com.eltenor.owner.platform.user.UserManager;
import com.eltenor.owner.request.FeeApi;
import com.eltenor.owner.view.MarqueeView;
import com.eltenor.owner.view.RecycleViewDivider;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/App/ActivityPropertyFeeBillHistoryOnlinePay")
public class PropFeeBillOnlinePayActivity extends BaseActivity implements PropFeeBillListView{
    private PublicTitleBar titleBar;
    @BindView(R.id.mvNotice)
    MarqueeView mvNotice;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Tells the result callbacks what kind of load the answer belongs to: INIT for the first
     * request, REFRESH for a pull, MORE for the next page.
     */
    private RefreshState refreshState = RefreshState.INIT;
    /**
     * Page number of the last request, counted from 1; the load-more handler raises it before
     * asking, and the error callback lowers it again.
     */
    private int pageNo = 1;
    /**
     * Set by the gesture handlers just before they request and cleared by both result callbacks.
     */
    private boolean loading = false;

    private Long punitId;
    private PropFeeBillOnlinePayAdapter adapter;
    /**
     * Built in initEvents; only loadOnlinePayBills is ever called on it.
     */
    private RefundView presenter;

    @Override
    public void showBillList(List<PropFeeBillBean.Bill> bills) {
        // A null answer is treated as an empty page so the size checks below work.
        if (bills == null) bills = new ArrayList<>();
        switch (refreshState) {
            case INIT:
                adapter.setNewData(bills);
                // The empty view is attached only after the first load, so an empty unit shows the
                // placeholder instead of a blank list.
                adapter.setEmptyView(R.layout.data_empty_view);
                break;
            case REFRESH:
                adapter.setNewData(bills);
                mRefreshLayout.finishRefresh();
                break;
            case MORE:
                // An empty MORE page means the end of the data, so the footer is closed with its
                // no-more-data state rather than a normal finish.
                if (bills.size() > 0) {
                    adapter.addData(bills);
                    mRefreshLayout.finishLoadMore();
                } else {
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                }
                break;
        }
        // Load-more stays off only when a first load or refresh returns nothing; e.g. a refresh
        // with 0 bills disables it, one with 5 bills enables it, and any MORE answer leaves it
        // enabled.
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
    public void showBillError(String msg) {
        showToast(msg);
        loading = false;
        switch (refreshState) {
            case REFRESH:
                // A failed first load has no case here and only shows the toast.
                mRefreshLayout.finishRefresh(false);
                break;
            case MORE:
                // Undoes the increment from the load-more handler, so after a failed request for
                // page 3 the next load-more asks for page 3 again.
                pageNo--;
                mRefreshLayout.finishLoadMore(false);
                break;
        }
    }

    @Override
    public void initEvents() {
        // This unit id is used for every list request and for every invoice URL.
        punitId = UserManager.getInstance().getPunitId();
        presenter = new PropFeeBillPresenterImpl(this);
        // The third argument is true only for this first request; both gesture handlers pass
        // false.
        presenter.loadOnlinePayBills(punitId,pageNo,true);
    }

    @Override
    protected void initViews() {
        titleBar = new PublicTitleBar(this);
        titleBar.setLeftIcon(R.mipmap.back)
                .setCenterText("开票账单")
                .setLeftClickListener(new PublicTitleBar.PublicTitleBarLeftListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }).setListeners();
        mvNotice.showText("只有物业已经开通了电子发票功能，且本人通过线上支付的账单才能开取电子发票");
        RefreshConfig.initOfList(this, mRefreshLayout, true);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // When a request is still pending, the pull is ended at once as failed instead of
                // sending a second overlapping request.
                if (!loading) {
                    pageNo = 1;
                    refreshState = RefreshState.REFRESH;
                    loading = true;
                    presenter.loadOnlinePayBills(punitId,pageNo,false);
                } else {
                    mRefreshLayout.finishRefresh(false);
                }
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (!loading) {
                    // The page is raised before the request and lowered again in showBillError if
                    // it fails.
                    pageNo++;
                    refreshState = RefreshState.MORE;
                    loading = true;
                    presenter.loadOnlinePayBills(punitId,pageNo,false);
                } else {
                    mRefreshLayout.finishLoadMore(false);
                }
            }
        });
        adapter = new PropFeeBillOnlinePayAdapter(new ArrayList<>());
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on the row container open an invoice.
                if(view.getId() == R.id.llContainer){
                    PropFeeBillBean.Bill bill = (PropFeeBillBean.Bill) adapter.getItem(position);
                    User user = UserManager.getInstance().getUser();
                    // The invoice URL needs the user's ruid, so a tap is ignored when no user is
                    // available.
                    if(user==null){
                        return;
                    }
                    // The URL combines the unit id, the user's ruid and the tapped bill's id.
                    String url = FeeApi.getInstance().buildInvoiceUrl(punitId,user.getRuid(),bill.billId);
                    UrlOpener.open(getContext(),url);
                }
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, R.drawable.divider));
        adapter.bindToRecyclerView(mRecyclerView);
        // Load-more starts off and is switched on in showBillList only once a load shows there is
        // data.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableAutoLoadMore(false);
    }

    @Override
    protected void initArgs() {
        setContentView(R.layout.activity_prop_fee_bill_online_pay);
    }

}
