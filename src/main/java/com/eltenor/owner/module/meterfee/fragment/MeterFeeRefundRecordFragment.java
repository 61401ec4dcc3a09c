/*
 * Shows a paged list of refund records for the burId passed in the fragment arguments, loaded
 * through a presenter that calls back into this fragment as its view. loadData wires the list, the
 * pull-to-refresh and load-more gestures and the presenter, then asks for page 1. The
 * refreshState, pageIndex and requesting fields are shared by the gesture listeners and the two
 * callbacks: a request sets them, and showStatistics or showError reads them to decide how to
 * apply the result and then clears requesting.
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
import com.eltenor.owner.meter.contract.MeterFeeStatisticsPresenter;
import com.eltenor.owner.meter.contract.MeterFeeStatisticsView;
import com.eltenor.owner.meter.presenter.MeterFeeStatisticsPresenterImpl;
import com.eltenor.owner.module.meterfee.adapter.MeterFeeRefundRecordAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.meltevel.community.init.load.LoadServiceManager;
import com.meltevel.community.init.load.core.LoadService;
import com.meltevel.community.init.load.core.ConvertCallback;
import com.meltevel.community.common.loading.callback.Callback;
import com.meltevel.community.common.weiget.RecyclerViewDivider;

import java.util.ArrayList;
import java.util.List;

public class MeterFeeRefundRecordFragment extends BaseFragment2<MeterFeeFragmentRecordBinding>
    implements MeterFeeStatisticsView {

  /**
   * burId must not be null, because putLong takes a primitive and the value is unboxed.
   */
  public static Bundle buildArguments(Long burId) {
    Bundle args = new Bundle();
    args.putLong("burId", burId);
    return args;
  }

  /**
   * Stays null if the fragment was created without arguments; it is passed to the presenter as is.
   */
  private Long burId;

  private MeterFeeStatisticsPresenter presenter;

  private MeterFeeRefundRecordAdapter adapter;

  private LoadService loadService;

  /**
   * Tells the callbacks which kind of request is in flight: INIT for the first or reloaded load,
   * REFRESH for pull-down, MORE for load-more.
   */
  private RefreshState refreshState = RefreshState.INIT;

  /**
   * 1-based page number sent with each request.
   */
  private int pageIndex = 1;

  /**
   * Set in loadRecords and cleared in both callbacks, so only one request runs at a time.
   */
  private boolean requesting = false;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getArguments() != null) {
      burId = getArguments().getLong("burId");
    }

  }

  @Override
  public void onDestroyView() {
    // The presenter is released with the view because loadData builds a new one each time the view
    // is loaded.
    super.onDestroyView();
    if (presenter != null) {
      presenter.onDestroy();
    }
  }

  @Override
  protected void loadData() {
    // The order matters: the adapter and loadService must exist before initPresenter starts a
    // request whose callbacks use them.
    initRecyclerView();
    setRefreshListeners();
    initPresenter();
  }

  private void initPresenter() {
    presenter = new MeterFeeStatisticsPresenterImpl(this);
    pageIndex = 1;
    refreshState = RefreshState.INIT;
    loadRecords(true);
  }

  private void setRefreshListeners() {
    // A pull-down while another request is running is ended at once as failed, so the spinner does
    // not hang and the running request keeps its state.
    binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        if (!requesting) {
          pageIndex = 1;
          refreshState = RefreshState.REFRESH;
          loadRecords(false);
        } else {
          binding.refreshLayout.finishRefresh(false);
        }
      }
    });
    binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override
      public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        if (!requesting) {
          // The page is advanced before the request; showError undoes this if it fails.
          pageIndex++;
          refreshState = RefreshState.MORE;
          loadRecords(false);
        } else {
          binding.refreshLayout.finishLoadMore(false);
        }
      }
    });
  }

  private void initRecyclerView() {
    RefreshConfig.initOfList(getContext(), binding.refreshLayout, true);
    // The load service wraps refreshLayout so it can swap in the loading and error pages. Reload
    // keeps the current pageIndex and refreshState, which are still page 1 and INIT when the error
    // page is visible.
    loadService = LoadServiceManager.getDefault().register(binding.refreshLayout, new Callback.OnReloadListener() {
      @Override
      public void onReload(View v) {
        loadRecords(true);
      }
    });

    binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    binding.recyclerView
        .addItemDecoration(new RecyclerViewDivider(getContext(), LinearLayoutManager.VERTICAL, R.drawable.divider_transparent));
    // With no item animator, a full data swap does not animate.
    binding.recyclerView.setItemAnimator(null);

    adapter = new MeterFeeRefundRecordAdapter(new ArrayList<>());
    adapter.bindToRecyclerView(binding.recyclerView);

    // Both gestures stay off until showStatistics receives a non-empty first page.
    binding.refreshLayout.setEnableRefresh(false);
    binding.refreshLayout.setEnableLoadMore(false);
  }

  private void loadRecords(boolean showLoading) {
    requesting = true;
    presenter.loadStatistics(burId, pageIndex, showLoading);
  }

  @Override
  public void showError(String code, final String message) {
    // Clears the busy flag before state-specific handling so the next gesture can start a request.
    showToastIfNotEmpty(message);
    requesting = false;
    switch (refreshState) {
      case INIT: {
        loadService.showCallback(ErrorCallback.class);
        loadService.setCallBack(ErrorCallback.class, new ConvertCallback() {
          @Override
          public void convert(Context context, View view) {
            ((TextView) view.findViewById(R.id.message_text)).setText(message);
          }
        });
        break;
      }
      case REFRESH: {
        binding.refreshLayout.finishRefresh(false);
        break;
      }
      case MORE: {
        // The page rolls back so the next load-more asks for the same page again: if page 3 fails,
        // pageIndex returns to 2 and the retry bumps it back to 3.
        pageIndex--;
        binding.refreshLayout.finishLoadMore(false);
        break;
      }
    }
  }

  @Override
  public void showLoading() {
    loadService.showCallback(LoadingCallback.class);
  }

  @Override
  public void showStatistics(List<MeterFeeChargeRecord> list) {
    // A null result is treated as an empty page.
    if (list == null) list = new ArrayList<>();
    switch (refreshState) {
      case INIT: {
        adapter.setNewData(list);
        // The empty view is set after the data, so it appears only when the first page is empty.
        adapter.setEmptyView(R.layout.data_empty_view);
        break;
      }
      case REFRESH: {
        adapter.setNewData(list);
        binding.refreshLayout.finishRefresh();
        break;
      }
      case MORE: {
        if (list.size() > 0) {
          adapter.addData(list);
          binding.refreshLayout.finishLoadMore();
        } else {
          // An empty later page marks the list as complete instead of adding rows.
          binding.refreshLayout.finishLoadMoreWithNoMoreData();
        }
        break;
      }
    }
    // An empty first page turns off both gestures. For example, a refresh that returns 0 rows
    // disables pull-down and load-more, while an empty MORE page leaves them on.
    if (refreshState != RefreshState.MORE && list.size() == 0) {
      binding.refreshLayout.setEnableRefresh(false);
      binding.refreshLayout.setEnableLoadMore(false);
    } else {
      binding.refreshLayout.setEnableRefresh(true);
      binding.refreshLayout.setEnableLoadMore(true);
    }
    loadService.showSuccess();
    requesting = false;
  }

}
