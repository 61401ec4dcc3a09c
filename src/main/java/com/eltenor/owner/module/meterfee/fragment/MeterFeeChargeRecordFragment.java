/*
 * Shows a building's charge records as a paged list with pull-to-refresh and load-more. onCreate
 * reads the building id from arguments; loadData then builds the views, binds the refresh
 * listeners, creates the presenter and asks for page 1 with the loading screen. The presenter
 * answers through showLoading, showChargeRecords or showError. refreshState records which kind of
 * request is outstanding, so each answer knows whether to replace the list, append to it or undo a
 * page step. The loading flag keeps a second request from starting while one is pending.
 */
package com.eltenor.owner.module.meterfee.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.eltenor.owner.R;
import com.eltenor.owner.base.architecture.base.BaseFragment2;
import com.eltenor.owner.base.architecture.config.RefreshConfig;
import com.eltenor.owner.base.architecture.em.RefreshState;
import com.eltenor.owner.base.architecture.load.ErrorCallback;
import com.eltenor.owner.base.architecture.load.LoadingCallback;
import com.eltenor.owner.bean.meter.MeterFeeChargeRecord;
import com.eltenor.owner.databinding.MeterFeeFragmentRecordBinding;
import com.eltenor.owner.meter.contract.MeterFeeChargePresenter;
import com.eltenor.owner.meter.contract.MeterFeeChargeView;
import com.eltenor.owner.meter.presenter.MeterFeeChargePresenterImpl;
import com.eltenor.owner.module.meterfee.adapter.MeterFeeChargeRecordAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.meltevel.community.init.load.core.LoadService;
import com.meltevel.community.init.load.core.ConvertCallback;
import com.meltevel.community.init.load.LoadServiceManager;
import com.meltevel.community.common.loading.callback.Callback;
import com.meltevel.community.common.weiget.RecyclerViewDivider;

import java.util.ArrayList;
import java.util.List;

public class MeterFeeChargeRecordFragment extends BaseFragment2<MeterFeeFragmentRecordBinding> implements MeterFeeChargeView {
    private Long buildingId;
    /**
     * Kind of the request in flight; INIT covers the first load and any reload from the error
     * screen, which reuses the current state.
     */
    private RefreshState refreshState = RefreshState.INIT;
    /**
     * One-based page number sent to the presenter; raised before a load-more and lowered again if
     * that load fails.
     */
    private int pageIndex = 1;
    private MeterFeeChargePresenter presenter;
    private MeterFeeChargeRecordAdapter adapter;
    private LoadService loadService;
    /**
     * True from requestData until showChargeRecords or showError runs.
     */
    private boolean loading = false;

    /**
     * The id is unboxed by putLong, so it must not be null; onCreate reads it back under the same
     * "burId" key.
     */
    public static Bundle createArguments(Long buildingId) {
        Bundle bundle = new Bundle();
        bundle.putLong("burId", buildingId);
        return bundle;
    }

    /**
     * The presenter is created here, after the views, so requestData must not run before loadData.
     */
    private void initData() {
        presenter = new MeterFeeChargePresenterImpl(this);
        pageIndex = 1;
        refreshState = RefreshState.INIT;
        requestData(true);
    }

    private void bindRefreshListeners() {
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh that arrives while a request is pending is ended as failed instead of
                // sending a second request that would overwrite the shared page and state.
                if (!loading) {
                    pageIndex = 1;
                    refreshState = RefreshState.REFRESH;
                    requestData(false);
                } else {
                    binding.refreshLayout.finishRefresh(false);
                }
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (!loading) {
                    // The page is raised before the request; showError lowers it if the load
                    // fails.
                    pageIndex++;
                    refreshState = RefreshState.MORE;
                    requestData(false);
                } else {
                    binding.refreshLayout.finishLoadMore(false);
                }
            }
        });
    }

    private void initViews() {
        RefreshConfig.initOfList(getContext(), binding.refreshLayout, true);
        // The load service wraps the refresh layout so the loading and error screens cover the
        // list; a reload asks again with the current page and state.
        loadService = LoadServiceManager.getDefault().register(binding.refreshLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                requestData(true);
            }
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.addItemDecoration(new RecyclerViewDivider(getContext(), LinearLayoutManager.VERTICAL, R.drawable.divider_transparent));
        binding.recyclerView.setItemAnimator(null);
        adapter = new MeterFeeChargeRecordAdapter(new ArrayList<>());
        adapter.bindToRecyclerView(binding.recyclerView);
        // Load-more stays off until the first page arrives; showChargeRecords turns it on once
        // there is data.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setEnableAutoLoadMore(false);
    }

    private void requestData(boolean showLoading) {
        loading = true;
        presenter.loadChargeRecords(buildingId, pageIndex, showLoading);
    }

    @Override
    public void showLoading() {
        loadService.showCallback(LoadingCallback.class);
    }

    @Override
    public void showChargeRecords(List<MeterFeeChargeRecord> records) {
        // A null result is treated as an empty page.
        if (records == null) records = new ArrayList<>();
        switch (refreshState) {
            case INIT:
                adapter.setNewData(records);
                // The empty view is set only once a first result has come in, so it does not show
                // before loading has finished.
                adapter.setEmptyView(R.layout.data_empty_view);
                break;
            case REFRESH:
                adapter.setNewData(records);
                binding.refreshLayout.finishRefresh();
                break;
            case MORE:
                // An empty load-more page means the end of the data, so the footer switches to its
                // no-more-data state.
                if (records.size() > 0) {
                    adapter.addData(records);
                    binding.refreshLayout.finishLoadMore();
                } else {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData();
                }
                break;
        }
        // After any load-more result, load-more stays on; after a first load or refresh, it is on
        // only if rows came back, so a refresh returning 0 rows turns it off.
        if (refreshState == RefreshState.MORE || records.size() != 0) {
            binding.refreshLayout.setEnableLoadMore(true);
            binding.refreshLayout.setEnableAutoLoadMore(true);
        } else {
            binding.refreshLayout.setEnableLoadMore(false);
            binding.refreshLayout.setEnableAutoLoadMore(false);
        }
        // Replaces the loading or error screen with the list before the flag is cleared.
        loadService.showSuccess();
        loading = false;
    }

    @Override
    public void showError(String code, final String message) {
        showToastIfNotEmpty(message);
        // Cleared first so the user can retry from any branch below.
        loading = false;
        switch (refreshState) {
            case INIT:
                loadService.showCallback(ErrorCallback.class);
                // After the error screen is shown, its message_text view is filled with the
                // message the presenter passed in.
                loadService.setCallback(ErrorCallback.class, new ConvertCallback() {
                    @Override
                    public void convert(Context context, View view) {
                        ((TextView) view.findViewById(R.id.message_text))
                                .setText(message);
                    }
                });
                break;
            case REFRESH:
                binding.refreshLayout.finishRefresh(false);
                break;
            case MORE:
                // Undoes the step taken for load-more: page 2 went to 3, the request failed, so it
                // goes back to 2 and the next load-more asks for 3 again.
                pageIndex--;
                binding.refreshLayout.finishLoadMore(false);
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // If arguments are missing, buildingId stays null; if the key is missing, getLong
            // gives 0.
            buildingId = getArguments().getLong("burId");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is made only in loadData, hence the null check before releasing it.
        if (presenter != null) presenter.onDestroy();
    }

    @Override
    protected void loadData() {
        initViews();
        bindRefreshListeners();
        initData();
    }
}
