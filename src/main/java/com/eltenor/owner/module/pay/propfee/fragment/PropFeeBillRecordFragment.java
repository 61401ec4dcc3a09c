/*
 * Lists fee bill records for a house page by page with pull-to-refresh and load-more, and opens a
 * record's detail screen when one of its child views is clicked. loadData sets up the list, the
 * load-state service and both refresh listeners, creates the presenter and requests page 1. The
 * refresh listeners set the loading flag, refreshState and pageNo before they call loadRecords.
 * The presenter answers with showRecords or showRecordError, which clear the flag and use
 * refreshState to replace rows, append them, or close the refresh header or footer.
 */
package com.eltenor.owner.module.pay.propfee.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eltenor.owner.R;
import com.eltenor.owner.base.architecture.base.BaseFragment2;
import com.eltenor.owner.base.architecture.config.RefreshConfig;
import com.eltenor.owner.base.architecture.em.RefreshState;
import com.eltenor.owner.base.architecture.load.ErrorCallback;
import com.eltenor.owner.base.architecture.load.LoadingCallback;
import com.eltenor.owner.bean.property.FeeBillRecord;
import com.eltenor.owner.databinding.Propfee3FragmentRecordListBinding;
import com.eltenor.owner.module.pay.propfee.adapter.PropFee3BillRecordAdapter;
import com.eltenor.owner.propfee.presenter.RecordsPresenterImpl;
import com.eltenor.owner.module.pay.propfee.view.FeeRecordView;
import com.eltenor.owner.module.pay.propfee.view.PaymentView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.meltevel.community.common.loading.callback.Callback;
import com.meltevel.community.common.loading.callback.SuccessCallback;
import com.meltevel.community.common.weiget.RecyclerViewDivider;
import com.meltevel.community.init.load.LoadServiceManager;
import com.meltevel.community.init.load.core.ConvertCallback;
import com.meltevel.community.init.load.core.LoadService;

import java.util.ArrayList;
import java.util.List;

public class PropFeeBillRecordFragment extends BaseFragment2<Propfee3FragmentRecordListBinding> implements FeeRecordView {
    private PropFee3BillRecordAdapter adapter;
    private Long punitId;
    private int burId;
    private PaymentView presenter;
    private LoadService loadService;
    private RefreshState refreshState = RefreshState.INIT;
    /**
     * The page number requested next, counting from 1. A refresh resets it, a load-more raises it
     * before the request, and a failed load-more lowers it again.
     */
    private int pageNo = 1;
    /**
     * Set by the refresh and load-more listeners before they call loadRecords, and cleared by
     * showRecords and showRecordError.
     */
    private boolean loading = false;

    /**
     * punitId is unboxed here, so a null value throws NullPointerException.
     */
    public static Bundle createArguments(Long punitId, int burId) {
        Bundle bundle = new Bundle();
        bundle.putLong("punitId", punitId);
        bundle.putInt("burId", burId);
        return bundle;
    }

    /**
     * Sends punitId, burId, the flag and the current pageNo. True is passed only by the first load
     * and by reload; both listeners pass false.
     */
    private void loadRecords(boolean isHidden) {
        presenter.loadFeeBills(punitId, burId, isHidden, pageNo);
    }

    @Override
    public void showRecords(List<FeeBillRecord> records) {
        if (records == null) {
            records = new ArrayList<>();
        }
        switch (refreshState) {
            case INIT:
                // INIT also sets the empty view and switches the service to content, so an empty
                // first page shows data_empty_view.
                adapter.setNewData(records);
                adapter.setEmptyView(R.layout.data_empty_view);
                loadService.showCallback(SuccessCallback.class);
                break;
            case REFRESH:
                adapter.setNewData(records);
                // A refresh replaces every row and closes the header as successful.
                binding.refreshLayout.finishRefresh();
                break;
            case MORE:
                // An empty load-more page calls finishLoadMoreWithNoMoreData() and leaves the existing rows in place, while a
                // non-empty one is appended and followed by finishLoadMore().
                if (records.size() > 0) {
                    adapter.addData(records);
                    binding.refreshLayout.finishLoadMore();
                } else {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData();
                }
                break;
        }
        // setEnableLoadMore and setEnableAutoLoadMore turn false only for an empty first page or refresh. Load-more keeps them true.
        if (refreshState == RefreshState.MORE || records.size() != 0) {
            binding.refreshLayout.setEnableLoadMore(true);
            binding.refreshLayout.setEnableAutoLoadMore(true);
        } else {
            binding.refreshLayout.setEnableLoadMore(false);
            binding.refreshLayout.setEnableAutoLoadMore(false);
        }
        loading = false;
    }

    @Override
    public void showRecordsLoading() {
        // Covers the list with the loading page until the first result or error arrives.
        loadService.showCallback(LoadingCallback.class);
    }

    @Override
    public void showRecordError(String statusCode, String message) {
        // The toast appears in every state; only a failed first load replaces the list with the
        // error page, whose message_text shows the message.
        showToastIfNotEmpty(message);
        loading = false;
        switch (refreshState) {
            case INIT:
                loadService.showCallback(ErrorCallback.class);
                loadService.setCallBack(ErrorCallback.class, new ConvertCallback() {
                    @Override
                    public void convert(Context context, View view) {
                        TextView tvInfo = view.findViewById(R.id.message_text);
                        tvInfo.setText(message);
                    }
                });
                break;
            case REFRESH:
                binding.refreshLayout.finishRefresh(false);
                break;
            case MORE:
                // Rolls back the increment from onLoadMore. Page 1 became 2 for the request, and
                // failure returns it to 1, so the next scroll asks for page 2 again.
                pageNo--;
                binding.refreshLayout.finishLoadMore(false);
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Bundle.getLong and getInt return 0 when a key is missing.
            punitId = getArguments().getLong("punitId");
            burId = getArguments().getInt("burId");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            // Releases the presenter with the view; the null check covers a view destroyed before
            // loadData created it.
            presenter.onDestroy();
        }
    }

    @Override
    protected void loadData() {
        RefreshConfig.initOfList(getContext(), binding.refreshLayout, true);
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh while loading closes immediately with finishRefresh(false) instead of sending a
                // second request.
                if (!loading) {
                    loading = true;
                    // A refresh starts again at page 1, and showRecords then replaces every row.
                    pageNo = 1;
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
                if (!loading) {
                    loading = true;
                    // Raised before the request; showRecordError lowers it again on failure.
                    pageNo++;
                    refreshState = RefreshState.MORE;
                    loadRecords(false);
                } else {
                    binding.refreshLayout.finishLoadMore(false);
                }
            }
        });

        // Reload repeats the request with the loading page shown and keeps the current pageNo and
        // refreshState.
        loadService = LoadServiceManager.getDefault().register(binding.refreshLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadRecords(true);
            }
        });

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.addItemDecoration(new RecyclerViewDivider(getContext(), LinearLayoutManager.VERTICAL, R.drawable.divider_transparent));
        binding.recyclerView.setItemAnimator(null);

        adapter = new PropFee3BillRecordAdapter(new ArrayList<>());
        // Every child click the adapter reports opens the bill detail route; the clicked view's id
        // is not checked. punitId is unboxed for withLong, so a null value throws
        // NullPointerException.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ARouter.getInstance().build("/App/ActivityPropertyFeeBillDetail").withLong("billId", ((FeeBillRecord) adapter.getItem(position)).getId()).withLong("punitId", punitId).navigation();
            }
        });
        adapter.bindToRecyclerView(binding.recyclerView);
        // Load-more stays off until showRecords receives a non-empty page.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setEnableAutoLoadMore(false);

        presenter = new RecordsPresenterImpl(this);
        // Both are reset before the first request, so its result is handled as the initial page.
        pageNo = 1;
        refreshState = RefreshState.INIT;
        loadRecords(true);
    }
}
