/*
 * Shows a house's prepaid balances as a horizontal banner and, below it, the recharge records of
 * the selected balance in a pull-to-refresh list with paging. The house comes from the intent.
 * Balances are requested first, and each record request uses that house's bur id with the selected
 * balance's term id. The presenter answers through the RechargeView callbacks. refreshState, set
 * just before each record request, tells showRechargeRecord whether to replace or append the page.
 * The loading flag stops a second refresh or load-more while one is pending, and is cleared when a
 * record response or record error arrives.
 */
package com.eltenor.owner.module.property.activity.prepay;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.eltenor.owner.R;
import com.eltenor.owner.base.architecture.base.BaseActivity;
import com.eltenor.owner.base.architecture.config.RefreshConfig;
import com.eltenor.owner.base.architecture.em.RefreshState;
import com.eltenor.owner.base.architecture.load.EmptyCallback;
import com.eltenor.owner.base.architecture.load.ErrorCallback;
import com.eltenor.owner.base.widget.TitleBarBuilder;
import com.eltenor.owner.bean.property.PrepayInfo;
import com.eltenor.owner.bean.property.RechargeBalance;
import com.eltenor.owner.bean.property.RechargeRecord;
import com.eltenor.owner.feature.house.view.recharge.RechargePresenter;
import com.eltenor.owner.feature.house.view.recharge.RechargeView;
import com.eltenor.owner.module.property.adapter.prepay.PrepayRechargeRecordAdapter;
import com.eltenor.owner.view.RecycleViewDivider;
import com.eltenor.owner.view.banner.adapter.PrepayReChargeBannerAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.meltevel.community.init.load.LoadServiceManager;
import com.meltevel.community.init.load.core.ConvertCallback;
import com.meltevel.community.init.load.core.LoadService;
import com.meltevel.community.common.loading.callback.Callback;
import com.zhpan.bannerview.BannerViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * initViews reads the house from the intent extra named "house".
 */
@Route(path = "/App/ActivityPropertyFeeRecharge")
public class PrepayRechargeActivity extends BaseActivity implements RechargeView {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.house_banner_view)
    BannerViewPager mHouseBannerView;

    /**
     * House read from the intent; its bur id goes into every balance and record request.
     */
    private PrepayInfo.House house;
    private TitleBarBuilder titleBar;
    private PrepayRechargeRecordAdapter recordAdapter;
    private RechargePresenter presenter;
    /**
     * Tells showRechargeRecord how to apply the next response: INIT and REFRESH replace the list,
     * MORE appends to it.
     */
    private RefreshState refreshState = RefreshState.INIT;
    //加载中标识
    private boolean loading = false;
    /**
     * 1-based page of records last requested. It goes back to 1 on refresh or on a balance change,
     * and is taken back by one when a load-more fails.
     */
    private int pageIndex = 1;
    private LoadService stateLayout;

    /**
     * Balances last shown in the banner, indexed by banner position.
     */
    private List<RechargeBalance> balances;
    /**
     * Balance whose records are shown. It stays null until a banner page is selected, and while it
     * is null refresh and load-more send no request.
     */
    private RechargeBalance selectedBalance;
    private RechargeRecord lastRecord;

    @Override
    protected void initArgs() {
        setContentView(R.layout.prepay_activity_recharge);
    }

    @Override
    protected void initEvents() {
        // The field's type is the RechargePresenter interface from the view package; the instance
        // is the class of the same name from the presenter package. Balances are requested as soon
        // as events are set up.
        presenter = new com.eltenor.owner.feature.house.presenter.recharge.RechargePresenter(this);
        presenter.loadRechargeBalance(String.valueOf(house.getBurId()));
    }

    @Override
    protected void initViews() {
        house = (PrepayInfo.House) getIntent().getSerializableExtra("house");
        // Without a house the method returns before the title bar, refresh layout and list are set
        // up.
        if (house == null)
            return;

        titleBar = new TitleBarBuilder(this);
        titleBar.setLeftIcon(R.mipmap.back)
                .setCenterText(house.getHinfo())
                .setLeftClickListener(new TitleBarBuilder.TitleBarBuilderLeftListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .setListeners();

        RefreshConfig.initOfList(this, mRefreshLayout, true);

        // Wraps the refresh layout in a state layout that can swap in empty or error views.
        // Reloading from it asks for the balances again, which restarts the whole flow.
        stateLayout = LoadServiceManager.getDefault().register(mRefreshLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                presenter.loadRechargeBalance(String.valueOf(house.getBurId()));
            }
        });

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // While a request is pending, a second pull is ended at once as failed, so two
                // record requests are not outstanding against the same refreshState.
                if (!loading) {
                    if (selectedBalance == null) {
                        mRefreshLayout.finishRefresh(false);
                        return;
                    }
                    // A refresh restarts at page 1, and showRechargeRecord then replaces the list.
                    pageIndex = 1;
                    refreshState = RefreshState.REFRESH;
                    loading = true;
                    presenter.loadRechargeRecords(String.valueOf(house.getBurId()), selectedBalance.getTermId(), pageIndex, false);
                } else {
                    mRefreshLayout.finishRefresh(false);
                }
            }
        });

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (!loading) {
                    if (selectedBalance == null) {
                        mRefreshLayout.finishRefresh(false);
                        return;
                    }
                    // Example: with pages 1 and 2 shown, this asks for page 3. If that fails,
                    // showRechargeRecordError takes pageIndex back to 2.
                    pageIndex++;
                    refreshState = RefreshState.MORE;
                    loading = true;
                    presenter.loadRechargeRecords(String.valueOf(house.getBurId()), selectedBalance.getTermId(), pageIndex, false);
                } else {
                    mRefreshLayout.finishLoadMore(false);
                }
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.addItemDecoration(new RecycleViewDivider(this,
                0, R.drawable.divider));
        // With no item animator, replacing or appending whole pages does not animate the rows.
        mRecyclerView.setItemAnimator(null);

        // The list starts empty, so the empty layout shows until a page of records with rows
        // arrives.
        recordAdapter = new PrepayRechargeRecordAdapter(new ArrayList<RechargeRecord.Log>());
        recordAdapter.bindToRecyclerView(mRecyclerView);
        recordAdapter.setEmptyView(R.layout.data_empty_view);

        initBanner();

        //默认禁止刷新
        mRefreshLayout.setEnableLoadMore(false);
        // Load-more stays off until showRechargeRecord receives a first page that has rows.
        mRefreshLayout.setEnableAutoLoadMore(false);
    }

    /**
     * Sets up the balance banner as a manually swiped, non-looping row that reveals part of its
     * neighbouring pages. Each page selection loads that balance's records.
     */
    private void initBanner() {
        mHouseBannerView
                .setAutoPlay(false)
                .setCanLoop(false)
                .setPageMargin(getResources().getDimensionPixelOffset(R.dimen.dp_8))
                .setRevealWidth(getResources().getDimensionPixelOffset(R.dimen.dp_36))
                .setPageStyle(8)
                .setIndicatorVisibility(View.GONE)
                .setLifecycleRegistry(getLifecycle())
                .setOrientation(ViewPager2.ORIENTATION_HORIZONTAL)
                .setAdapter(new PrepayReChargeBannerAdapter())
                .registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {

                    @Override
                    public void onPageSelected(int position) {
                        super.onPageSelected(position);

                        // Any selection is ignored while no balances are held, and so is a
                        // position with no matching balance.
                        if (balances == null || balances.isEmpty())
                            return;

                        if (position >= balances.size())
                            return;

                        // Switching balance starts the record list over. It goes back to page 1,
                        // and INIT makes the response replace the list instead of appending. The
                        // presenter drops the previous response, so a refresh or load-more still
                        // running for the last balance is ended here.
                        mRefreshLayout.finishRefresh(false);
                        mRefreshLayout.finishLoadMore(false);
                        // Refresh and load-more read this balance's term id for their requests.
                        selectedBalance = balances.get(position);
                        pageIndex = 1;
                        refreshState = RefreshState.INIT;
                        lastRecord = null;
                        // The last argument is true here and in showRechargeBalances, and false
                        // for pull-to-refresh and load-more.
                        presenter.loadRechargeRecords(String.valueOf(house.getBurId()), selectedBalance.getTermId(), pageIndex, true);
                    }

                }).create();
    }

    @Override
    public void showRechargeBalances(List<RechargeBalance> balances) {
        this.balances = balances;
        mHouseBannerView.refreshData(balances);
        if (this.balances.size() > 0) {
            mHouseBannerView.setCurrentItem(0);
            stateLayout.showSuccess();
        } else {
            stateLayout.showCallback(EmptyCallback.class);
        }
        if (selectedBalance != null) {
            pageIndex = 1;
            refreshState = RefreshState.INIT;
            presenter.loadRechargeRecords(String.valueOf(house.getBurId()), selectedBalance.getTermId(), pageIndex, true);
        } else {
            onHideProgress();
        }
    }

    @Override
    public void showRechargeBalanceError(String message) {
        stateLayout.showCallback(ErrorCallback.class);
        stateLayout.setCallback(ErrorCallback.class, new ConvertCallback() {
            @Override
            public void convert(Context context, View successView) {
                TextView textView = successView.findViewById(R.id.message_text);
                textView.setText(message);
            }
        });
        showToast(message);
    }

    @Override
    public void showRechargeRecord(RechargeRecord record) {
        lastRecord = record;
        List<RechargeRecord.Log> logList = record != null ? record.getLogList() : new ArrayList<RechargeRecord.Log>();
        switch (refreshState) {
            case INIT:
                recordAdapter.setNewData(logList);
                // Clears any no-more-data mark left from the previous balance's list.
                mRefreshLayout.setNoMoreData(false);
                break;

            case REFRESH:
                recordAdapter.setNewData(logList);
                mRefreshLayout.finishRefresh();
                break;
            case MORE:
                if (logList.size() > 0) {
                    recordAdapter.addData(logList);
                    mRefreshLayout.finishLoadMore();
                } else {
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                }

                break;
        }

        // Load-more is turned off only when a first page or a refresh comes back empty; after any
        // load-more result it stays on.
        if (refreshState != RefreshState.MORE && logList.size() == 0) {
            mRefreshLayout.setEnableLoadMore(false);
            mRefreshLayout.setEnableAutoLoadMore(false);
        } else {
            mRefreshLayout.setEnableLoadMore(true);
            mRefreshLayout.setEnableAutoLoadMore(true);
        }
        // Clearing the flag last lets the next refresh or load-more through.
        loading = false;
    }

    @Override
    public void showRechargeRecordError(String message) {
        showToast(message);
        loading = false;
        switch (refreshState) {
            case REFRESH:
                mRefreshLayout.finishRefresh(false);
                break;
            case MORE:
                // Undoes the increment from onLoadMore, so the same page is requested again next
                // time.
                pageIndex--;
                mRefreshLayout.finishLoadMore(false);
                break;
        }
    }

}
