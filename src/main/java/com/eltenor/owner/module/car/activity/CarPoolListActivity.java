/*
 * Shows the user's car pools in a pull-to-refresh list and sends taps on each row's two buttons to
 * either a pool detail screen or that pool's park list. onInitView sets up the refresh and reload
 * listeners and builds the adapter over carPools. It then creates the presenter and starts a first
 * load with the loading page shown. The presenter answers through showCarPools, onLoadFinished and
 * showLoadError. A true error flag swaps the page for an error view, while a false one keeps the
 * list, shows a toast and ends the refresh as failed. The presenter is released in onDestroy.
 */
package com.eltenor.owner.module.car.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.eltenor.owner.R;
import com.eltenor.owner.base.architecture.base.BaseActivity2;
import com.eltenor.owner.base.architecture.config.RefreshConfig;
import com.eltenor.owner.base.architecture.load.ErrorCallback;
import com.eltenor.owner.bean.carpool.CarPool;
import com.eltenor.owner.databinding.CarPoolActivityListBinding;
import com.eltenor.owner.module.car.adapter.CarPoolListAdapter;
import com.eltenor.owner.car.contract.CarPoolListPresenter;
import com.eltenor.owner.car.contract.CarPoolListView;
import com.eltenor.owner.car.presenter.CarPoolListPresenterImpl;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.meltevel.community.common.loading.callback.Callback;
import com.meltevel.community.common.weiget.RecyclerViewDivider;
import com.meltevel.community.init.load.LoadServiceManager;
import com.meltevel.community.init.load.core.ConvertCallback;
import com.meltevel.community.init.load.core.LoadService;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/App/ActivityCarPoolList")
public class CarPoolListActivity extends BaseActivity2<CarPoolActivityListBinding> implements CarPoolListView {

    /**
     * Filled in place by showCarPools, which clears it and adds the new rows rather than assigning
     * a new list, and the adapter is then told the data changed.
     */
    private List<CarPool> carPools;
    private CarPoolListAdapter carPoolAdapter;

    private CarPoolListPresenter presenter;
    private LoadService loadService;

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        RefreshConfig.initOfList(this, viewBinding.refreshLayout, false);
        // Both listeners set here call loadData, which dereferences presenter, so nothing may
        // trigger them before the presenter is assigned further down.
        initListeners();

        viewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        viewBinding.recyclerView.addItemDecoration(new RecyclerViewDivider(getAppCompat(), LinearLayoutManager.VERTICAL, R.drawable.divider_1dp));
        // With no item animator, notifyDataSetChanged redraws rows without the default change
        // animation.
        viewBinding.recyclerView.setItemAnimator(null);
        carPools = new ArrayList<>();
        carPoolAdapter = new CarPoolListAdapter(carPools);
        //车辆清单
        carPoolAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // One listener serves both child buttons, and view.getId() picks the branch; taps on
            // any other child view do nothing.
            CarPool item = (CarPool) adapter.getItem(position);
            if (view.getId() == R.id.tv_car_list) {
                // The cars-list button only works for pools whose isCardPool is true; otherwise a
                // toast is shown and no screen opens.
                if (!item.isCardPool()) {
                    showToast("此停车场暂不支持该功能");
                    return;
                }
                ARouter.getInstance().build("/App/ActivityCarPoolDetail")
                        .withLong("punitId", item.getPunitId())
                        .withString("cardPoolId", item.getCardPoolId())
                        .withString("cpName", item.getCpName())
                        .navigation(getActivity());
            } else if (view.getId() == R.id.tv_car_port_list) {
                // The pool's parks travel as the "data" string, which CarPoolParkListActivity
                // parses as a JSON array, and parkPayUrl is passed on as the base for each park's
                // pay link.
                ARouter.getInstance().build("/App/ActivityCarParkList")
                        .withString("data", item.getCardPoolParks())
                        .withString("parkPayUrl", item.getParkPayUrl())
                        .navigation(getActivity());
            }
        });
        carPoolAdapter.setEmptyView(R.layout.data_empty_view, viewBinding.recyclerView);
        carPoolAdapter.bindToRecyclerView(viewBinding.recyclerView);
        // Only pull-down refresh is used, since loadCarPools takes no page argument and returns
        // the whole list in one call.
        viewBinding.refreshLayout.setEnableLoadMore(false);
        viewBinding.refreshLayout.setEnableAutoLoadMore(false);

        // Must be assigned before loadData just below, because loadData calls presenter directly.
        presenter = new CarPoolListPresenterImpl(this);
        loadData(true);
    }

    private void initListeners() {
        //下拉刷新
        viewBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadData(false);
            }
        });

        // loadService wraps the refresh layout so it can be swapped for loading or error pages; a
        // reload from the error page loads again with the loading page shown.
        loadService = LoadServiceManager.getInstance().register(viewBinding.refreshLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View view) {
                loadData(true);
            }
        });

    }

    /**
     * showLoading is true for the first load and for reloads from the error page, and false for
     * pull-to-refresh, where the refresh header already shows progress.
     */
    private void loadData(boolean showLoading) {
        presenter.loadCarPools(showLoading);
    }

    @Override
    public void showCarPools(List<CarPool> carPools) {
        // Rows are replaced, not appended: for example 4 old rows and 2 new ones leave exactly 2.
        // An empty result leaves the list empty, so the adapter's empty view is shown.
        if (this.carPools == null) {
            this.carPools = new ArrayList<>();
        } else {
            this.carPools.clear();
        }
        this.carPools.addAll(carPools);
        carPoolAdapter.notifyDataSetChanged();
        viewBinding.refreshLayout.finishRefresh();
    }

    @Override
    public void onLoadFinished() {
        loadService.showSuccess();
    }

    @Override
    public void showLoadError(final boolean flag, final String code, final String message) {
        // With a true flag the whole page becomes ErrorCallback, and its message_text view is set
        // to the given message.
        if (flag) {
            loadService.showCallback(ErrorCallback.class);
            loadService.setCallback(ErrorCallback.class, new ConvertCallback() {
                @Override
                public void convert(Context context, View view) {
                    ((TextView) view.findViewById(R.id.message_text)).setText(message);
                }
            });
        } else {
            // With a false flag the current rows stay, the message is toasted, and
            // finishRefresh(false) ends the pull animation marked as failed.
            showToast(message);
            viewBinding.refreshLayout.finishRefresh(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers an onDestroy that runs without onInitView having assigned the
        // presenter.
        if (presenter != null) presenter.onDestroy();
    }

}
