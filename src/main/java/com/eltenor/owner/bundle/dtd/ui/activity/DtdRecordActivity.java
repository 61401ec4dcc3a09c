/*
 * Shows a paged list of DtdOrder records, filtered by a tab row made of a leading "全部" tab
 * followed by one tab per DtdOrderState value. onInitView registers with EventBus, builds the
 * views and listeners, then creates the presenter and requests page 1. The tabs, pull-to-refresh,
 * load-more and a Spacer event all set the shared page and refreshState fields before calling
 * loadOrders. The presenter reports back through showOrders, showOrdersLoading and showOrderError,
 * where refreshState decides whether results replace the list, are appended, or only close an
 * indicator. isLoadingMore is set only by a load-more request and cleared on any result or error.
 */
package com.eltenor.owner.bundle.dtd.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eltenor.owner.base.architecture.base.BaseActivity2;
import com.eltenor.owner.base.architecture.config.RefreshConfig;
import com.eltenor.owner.base.architecture.em.RefreshState;
import com.eltenor.owner.base.architecture.load.ErrorCallback;
import com.eltenor.owner.base.architecture.load.LoadingCallback;
import com.eltenor.owner.base.bean.em.dtd.DtdOrderState;
import com.eltenor.owner.base.bean.entity.dtd.DtdOrder;
import com.eltenor.owner.base.widget.tablayout.listener.CustomTabEntity;
import com.eltenor.owner.base.widget.tablayout.listener.OnTabSelectListener;
import com.eltenor.owner.bundle.dtd.R;
import com.eltenor.owner.bundle.dtd.view.OrderStateView;
import com.eltenor.owner.bundle.dtd.presenter.DtdOrderListPresenter;
import com.eltenor.owner.bundle.dtd.databinding.DtdActivityRecordBinding;
import com.eltenor.owner.bundle.dtd.ui.adapter.DtdRecordAdapter;
import com.eltenor.owner.bundle.dtd.view.OrderListView;
import com.eltenor.owner.model.Spacer;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.meltevel.community.init.load.LoadServiceManager;
import com.meltevel.community.init.load.core.ConvertCallback;
import com.meltevel.community.init.load.core.LoadService;
import com.meltevel.community.common.loading.callback.Callback;
import com.meltevel.community.common.loading.callback.SuccessCallback;
import com.meltevel.community.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/Dtd/ActivityRecord")
public class DtdRecordActivity extends BaseActivity2<DtdActivityRecordBinding> implements OrderListView {
    /**
     * Created in initPresenter and used by every loadOrders call, so loadOrders can only run after
     * initPresenter has assigned it.
     */
    private OrderStateView presenter;
    private DtdRecordAdapter adapter;
    /**
     * Tab position p > 0 maps to orderStates[p - 1], because tab 0 is the "全部" tab; for example,
     * position 2 selects orderStates[1].
     */
    private DtdOrderState[] orderStates;
    /**
     * Null means no state filter, matching the "全部" tab.
     */
    private DtdOrderState selectedState;
    /**
     * Wraps refreshLayout so it can switch between the loading, error and content views; its
     * reload listener retries with loadOrders(true) using the current page and filter.
     */
    private LoadService loadService;

    //当前刷新状态
    private RefreshState refreshState = RefreshState.INIT;
    //正在加载第几页数据
    private int page = 1;
    //是否正在加载更多
    private boolean isLoadingMore = false;

    /**
     * 初始化View
     */
    private void initViews() {
        //列表数据刷新设置
        RefreshConfig.initOfList(getContext(), viewBinding.refreshLayout, true);

        //初始化Tab
        orderStates = DtdOrderState.values();
        ArrayList<CustomTabEntity> tabs = new ArrayList<>();
        tabs.add(createTab("全部"));
        for (DtdOrderState state : orderStates) {
            tabs.add(createTab(state.getDescs()));
        }
        viewBinding.tabLayout.setTabData(tabs);
        viewBinding.tabLayout.setCurrentTab(0);
        // Kept in step with tab 0 so the first request is unfiltered.
        selectedState = null;

        //切换加载状态管理
        loadService = LoadServiceManager.getDefault()
                .register(viewBinding.refreshLayout, new Callback.OnReloadListener() {
                    @Override
                    public void onReload(View v) {
                        // After an initial-load error, refreshState is still INIT and page is
                        // still 1, so a retry repeats that first request.
                        loadOrders(true);
                    }
                });

        //列表设置
        adapter = new DtdRecordAdapter(new ArrayList<>());

        // Load-more stays off until showOrders receives a non-empty first or refreshed page.
        viewBinding.refreshLayout.setEnableLoadMore(false);
        viewBinding.refreshLayout.setEnableAutoLoadMore(false);
        viewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        viewBinding.recyclerView.setItemAnimator(null);
        adapter.bindToRecyclerView(viewBinding.recyclerView);
    }

    /**
     * 按当前页码和筛选状态获取数据
     */
    private void loadOrders(boolean clearOriginData) {
        // The initial, tab and event paths pass true; pull-to-refresh and load-more pass false.
        presenter.loadOrderPage(clearOriginData, page, selectedState);
    }

    //创建Tabentity
    private CustomTabEntity createTab(String title) {
        return new CustomTabEntity() {
            @Override
            public String getTabTitle() {
                return title;
            }

            @Override
            public int getTabSelectedIcon() {
                return 0;
            }

            @Override
            public int getTabUnselectedIcon() {
                return 0;
            }
        };
    }

    /**
     * 初始化Presenter，入口、加载第一页数据
     */
    private void initPresenter() {
        presenter = new DtdOrderListPresenter(this);

        //初始获取数据
        page = 1;
        refreshState = RefreshState.INIT;
        loadOrders(true);
    }

    /**
     * 配置监听器
     */
    private void initListeners() {
        //订单状态筛选
        viewBinding.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // A newly chosen state loads its orders as a reselect reloads them.
                onTabReselect(position);
            }

            @Override
            public void onTabReselect(int position) {
                // Shifts by one to skip the "全部" tab; position 0 clears the filter.
                if (position > 0) {
                    selectedState = orderStates[position - 1];
                } else {
                    selectedState = null;
                }

                //开始获取数据
                page = 1;
                refreshState = RefreshState.INIT;
                loadOrders(true);
            }
        });

        //下拉刷新
        viewBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull is refused while a load-more is in flight, and finishRefresh(false)
                // closes the pull indicator as failed, so two requests never race on page.
                if (!isLoadingMore) {
                    //开始获取数据
                    page = 1;
                    refreshState = RefreshState.REFRESH;
                    loadOrders(false);
                } else {
                    viewBinding.refreshLayout.finishRefresh(false);
                }
            }
        });

        //上拉加载
        viewBinding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (!isLoadingMore) {
                    //开始获取数据
                    isLoadingMore = true;
                    // page is advanced before the request; showOrderError moves it back if the
                    // request fails. For example, 3 becomes 4 and returns to 3 on error.
                    page++;
                    refreshState = RefreshState.MORE;
                    loadOrders(false);
                } else {
                    viewBinding.refreshLayout.finishLoadMore(false);
                }
            }
        });

        //列表点击事件
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on the item_container child open the detail screen.
                if (view.getId() != R.id.item_container) {
                    return;
                }
                DtdOrder item = (DtdOrder) adapter.getItem(position);
                // Passes the order's id as "orderId" to the detail route.
                ARouter.getInstance()
                        .build("/Dtd/ActivityRecordDetail")
                        .withLong("orderId", item.getId())
                        .navigation(getActivity());
            }
        });
    }

    /**
     * 显示订单列表
     */
    @Override
    public void showOrders(List<DtdOrder> allOrders) {
        // A null result is handled as an empty page, so the branches below never see null.
        if (allOrders == null) {
            allOrders = new ArrayList<>();
        }

        // INIT replaces the data, sets the empty view, resets the no-more flag and shows the
        // content view; REFRESH replaces the data and closes the pull indicator; MORE appends, or
        // marks the end when the page is empty.
        switch (refreshState) {
            case INIT:
                adapter.setNewData(allOrders);
                adapter.setEmptyView(R.layout.data_empty_view);
                viewBinding.refreshLayout.setNoMoreData(false);
                loadService.showCallback(SuccessCallback.class);
                break;
            case REFRESH:
                adapter.setNewData(allOrders);
                viewBinding.refreshLayout.finishRefresh();
                break;
            case MORE:
                if (CollectionUtils.isNotEmpty(allOrders)) {
                    adapter.addData(allOrders);
                    viewBinding.refreshLayout.finishLoadMore();
                } else {
                    //没有更多数据了
                    viewBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                }
                break;
        }
        // After an INIT or REFRESH that returns nothing, load-more is switched off; in every other
        // case it is enabled. After an empty MORE page it is still enabled, but the no-more-data
        // state set above ends further paging. For example, an initial result of 0 orders disables
        // it, and 10 orders enables it.
        if (refreshState != RefreshState.MORE && CollectionUtils.isEmpty(allOrders)) {
            viewBinding.refreshLayout.setEnableLoadMore(false);
            viewBinding.refreshLayout.setEnableAutoLoadMore(false);
        } else {
            viewBinding.refreshLayout.setEnableLoadMore(true);
            viewBinding.refreshLayout.setEnableAutoLoadMore(true);
        }
        // Cleared for every outcome so the next refresh or load-more is accepted.
        isLoadingMore = false;
    }

    /**
     * 显示加载中
     */
    @Override
    public void showOrdersLoading() {
        // Swaps the wrapped layout for the loading view.
        loadService.showCallback(LoadingCallback.class);
    }

    /**
     * 当出错时，提示信息
     */
    @Override
    public void showOrderError(String s, String message) {
        showToast(message);

        // Cleared on failure too, otherwise every later pull or load-more would be refused.
        isLoadingMore = false;
        switch (refreshState) {
            case INIT:
                // Only a failed initial load replaces the list with the error view; the
                // ConvertCallback writes the message into its message_text view.
                loadService.showCallback(ErrorCallback.class);
                final String tempMsg = message;
                loadService.setCallBack(ErrorCallback.class, new ConvertCallback() {
                    @Override
                    public void convert(Context context, View v) {
                        ((TextView) v.findViewById(R.id.message_text))
                                .setText(tempMsg);

                    }
                });
                break;
            case REFRESH:
                //加载刷新失败
                viewBinding.refreshLayout.finishRefresh(false);
                break;
            // Undoes the page++ from onLoadMore so the next load-more asks for the same page
            // again.
            case MORE:
                //加载更多失败
                page--;
                viewBinding.refreshLayout.finishLoadMore(false);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onInitView.
        EventBus.getDefault().unregister(this);
        if (presenter != null)
            presenter.onDestroy();
    }

    /**
     * 根布局初始化执行
     */
    @Override
    protected void onInitView(Bundle savedInstanceState) {
        // Registered first so a Spacer event can trigger onRefreshDtdRecordListEvent for as long
        // as the activity lives.
        EventBus.getDefault().register(this);
        // Order matters: the views and adapter must exist before the listeners attach to them, and
        // the presenter's first request comes last.
        initViews();
        initListeners();
        initPresenter();
    }

    /**
     * 刷新订单记录列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshDtdRecordListEvent(Spacer spacer) {
        //开始获取数据
        page = 1;
        // Reloads from page 1 with the current tab filter, going through the INIT path like a tab
        // reselect.
        refreshState = RefreshState.INIT;
        loadOrders(true);
    }
}
