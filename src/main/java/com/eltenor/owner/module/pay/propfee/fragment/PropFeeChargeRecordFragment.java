/*
 * Shows a paged list of prepay charge records for one unit, with pull-to-refresh and load-more,
 * using the type, unit and burId read from the fragment arguments. loadData wires the refresh
 * layout, builds the adapter and presenter, then requests page 1. Replies arrive through
 * showPrepayRecords or showPrepayError. refreshState tells those callbacks whether a reply is the
 * first page, a refresh or a further page. The loading flag stops a second request from starting
 * until the pending one is answered, and pageIndex is shared by both listeners and the error path.
 */
package com.eltenor.owner.module.pay.propfee.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.eltenor.owner.R;
import com.eltenor.owner.base.architecture.base.BaseFragment2;
import com.eltenor.owner.base.architecture.config.RefreshConfig;
import com.eltenor.owner.base.architecture.em.RefreshState;
import com.eltenor.owner.bean.property.PrepayRecord;
import com.eltenor.owner.databinding.Propfee3FragmentRecordListBinding;
import com.eltenor.owner.module.pay.propfee.view.ChargeTypeView;
import com.eltenor.owner.module.pay.propfee.view.PrepayRecordView;
import com.eltenor.owner.propfee.presenter.ChargePresenterImpl;
import com.eltenor.owner.em.propfee.PropFeeChargeType;
import com.eltenor.owner.module.pay.propfee.adapter.PropFee3ChargeRecordAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.meltevel.community.common.weiget.RecyclerViewDivider;

import java.util.ArrayList;
import java.util.List;

public class PropFeeChargeRecordFragment extends BaseFragment2<Propfee3FragmentRecordListBinding> implements PrepayRecordView {

    /**
     * Created in loadData and null until then, which is why onDestroyView checks it before calling
     * onDestroy.
     */
    private ChargeTypeView presenter;

    /**
     * Kind of request in flight: INIT for the first load from loadData, REFRESH from a pull-down
     * and MORE from load-more. Each reply is handled according to this value.
     */
    private RefreshState refreshState = RefreshState.INIT;

    /**
     * Page number sent with each request, counted from 1. It is reset to 1 on the first load and
     * on refresh.
     */
    private int pageIndex = 1;

    /**
     * True from loadRecords until a record or error reply arrives. While it is true, a new refresh
     * or load-more gesture is ended at once as failed.
     */
    private boolean loading = false;

    private PropFee3ChargeRecordAdapter adapter;

    private PropFeeChargeType chargeType;

    private Long punitId;

    private int burId;

    /**
     * Builds the bundle that onCreate reads back. punitId is unboxed by putLong, so it must not be
     * null.
     */
    public static Bundle newArguments(PropFeeChargeType type, Long punitId, int burId) {
        Bundle args = new Bundle();
        args.putInt("type", type.getVal());
        args.putLong("punitId", punitId);
        args.putInt("burId", burId);
        return args;
    }

    @Override
    public void showPrepayRecords(List<PrepayRecord> list) {
        // A null reply is treated as an empty page so the size checks below work the same way.
        if (list == null) list = new ArrayList<>();
        switch (refreshState) {
            case INIT:
                adapter.setNewData(list);
                // The empty-data layout is attached here, and only on the reply to the first load.
                adapter.setEmptyView(R.layout.data_empty_view);
                break;
            case REFRESH:
                adapter.setNewData(list);
                binding.refreshLayout.finishRefresh();
                break;
            // An empty load-more page keeps the existing rows and ends with finishLoadMoreWithNoMoreData() instead of finishLoadMore().
            case MORE:
                if (list.size() > 0) {
                    adapter.addData(list);
                    binding.refreshLayout.finishLoadMore();
                } else {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData();
                }
                break;
        }
        // An empty first page or an empty refresh passes false to setEnableLoadMore and setEnableAutoLoadMore. Any non-empty page, and
        // every load-more result, passes true.
        if (refreshState != RefreshState.MORE && list.size() == 0) {
            binding.refreshLayout.setEnableLoadMore(false);
            binding.refreshLayout.setEnableAutoLoadMore(false);
        } else {
            binding.refreshLayout.setEnableLoadMore(true);
            binding.refreshLayout.setEnableAutoLoadMore(true);
        }
        loading = false;
    }

    @Override
    public void showPrepayError(String errorCode, String message) {
        // An INIT error only shows the toast and clears loading; the refresh and load-more cases
        // also close their gesture as failed.
        showToastIfNotEmpty(message);
        loading = false;
        switch (refreshState) {
            case REFRESH:
                binding.refreshLayout.finishRefresh(false);
                break;
            case MORE:
                // Undoes the increment from onLoadMore so a retry asks for the same page. For
                // example, a failure on page 3 leaves pageIndex at 2, and the next load-more
                // requests page 3 again.
                pageIndex--;
                binding.refreshLayout.finishLoadMore(false);
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // A missing type falls back to Recharge. Missing punitId and burId read as 0.
            chargeType = PropFeeChargeType.getOfVal(getArguments().getInt("type", PropFeeChargeType.Recharge.getVal()));
            punitId = getArguments().getLong("punitId");
            burId = getArguments().getInt("burId");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    @Override
    protected void loadData() {
        RefreshConfig.initOfList(getContext(), binding.refreshLayout, true);
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Refresh is refused while a request is pending, and the gesture is closed as
                // failed so its indicator stops.
                if (!loading) {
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
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                if (!loading) {
                    // pageIndex goes up before the request, and an error rolls it back.
                    pageIndex++;
                    refreshState = RefreshState.MORE;
                    loadRecords(false);
                } else {
                    binding.refreshLayout.finishLoadMore(false);
                }
            }
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.addItemDecoration(new RecyclerViewDivider(getContext(), LinearLayoutManager.VERTICAL, R.drawable.divider_transparent));
        binding.recyclerView.setItemAnimator(null);
        adapter = new PropFee3ChargeRecordAdapter(new ArrayList<>());
        adapter.bindToRecyclerView(binding.recyclerView);

        // Load-more stays off until showPrepayRecords turns it on after a non-empty page.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setEnableAutoLoadMore(false);

        // Built before the first loadRecords call, which needs it.
        presenter = new ChargePresenterImpl(this);
        pageIndex = 1;
        refreshState = RefreshState.INIT;
        // Only this first load asks the presenter to show loading; refresh and load-more pass
        // false.
        loadRecords(true);
    }

    private void loadRecords(boolean showLoading) {
        // Set before the presenter call, so a reply delivered during that call still clears it
        // afterwards.
        loading = true;
        presenter.loadPrepayRecords(pageIndex, showLoading, punitId, burId, chargeType);
    }
}
