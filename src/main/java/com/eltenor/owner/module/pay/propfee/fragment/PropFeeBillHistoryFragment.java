/*
 * Lists a house's bill history page by page with pull-to-refresh and load-more, and opens a tapped
 * bill's link. loadData builds the list, registers the load-state service and both refresh
 * listeners, creates the presenter and requests page 1. Every request goes through loadBills,
 * which sets the loading flag. The presenter answers with showInvoiceBills or showInvoiceError,
 * both of which clear the flag and use refreshState to replace rows, append them, or close the
 * refresh header or footer. pageNo is advanced before a load-more request and moved back when that
 * request fails.
 */
package com.eltenor.owner.module.pay.propfee.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eltenor.owner.R;
import com.eltenor.owner.base.architecture.base.BaseFragment2;
import com.eltenor.owner.base.architecture.config.RefreshConfig;
import com.eltenor.owner.base.architecture.em.RefreshState;
import com.eltenor.owner.base.architecture.load.ErrorCallback;
import com.eltenor.owner.base.architecture.load.LoadingCallback;
import com.eltenor.owner.bean.Bill;
import com.eltenor.owner.bean.PropFeeInvoiceState;
import com.eltenor.owner.databinding.Propfee3FragmentRecordListBinding;
import com.eltenor.owner.dialog.UrlOpener;
import com.eltenor.owner.module.pay.propfee.adapter.PropFeeBillHistoryAdapter;
import com.eltenor.owner.propfee.presenter.InvoicePresenterImpl;
import com.eltenor.owner.module.pay.propfee.view.InvoiceView;
import com.eltenor.owner.module.pay.propfee.view.ReceiptView;
import com.eltenor.owner.platform.user.util.RuidUrlUtil;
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

public class PropFeeBillHistoryFragment extends BaseFragment2<Propfee3FragmentRecordListBinding> implements InvoiceView {
    private PropFeeBillHistoryAdapter adapter;
    private Long punitId;
    private int burId;
    private ReceiptView presenter;
    private LoadService loadService;
    private RefreshState refreshState = RefreshState.INIT;
    /**
     * The page number requested next, counting from 1. A refresh resets it to 1, a load-more
     * raises it before sending, and a failed load-more lowers it again.
     */
    private int pageNo = 1;
    /**
     * Set by loadBills and cleared by both result callbacks; the listeners turn gestures away
     * while it is true.
     */
    private boolean loading = false;

    /**
     * punitId is unboxed here, so a null value throws NullPointerException; burId is already
     * primitive.
     */
    public static Bundle createArguments(Long punitId, int burId) {
        Bundle bundle = new Bundle();
        bundle.putLong("punitId", punitId);
        bundle.putInt("burId", burId);
        return bundle;
    }

    /**
     * Ignores child clicks on any view other than llContainer. It reads the row's Bill by position
     * and hands its url, after appendRuid, to UrlOpener.
     */
    private void onBillClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.llContainer) {
            Bill item = (Bill) adapter.getItem(position);
            UrlOpener.open(getContext(), RuidUrlUtil.appendRuid(item.url));
        }
    }

    /**
     * The parameter shadows the loading field, so the field is set through this. true is passed
     * only for the first load and the reload page.
     */
    private void loadBills(boolean loading) {
        this.loading = true;
        // The request carries punitId, the loading-page flag and the current pageNo.
        presenter.loadBills(punitId, loading, pageNo);
    }

    @Override
    public void showInvoiceError(String title, String message) {
        // The message is shown as a toast in every state; the error page appears only for the
        // first load, when no rows exist yet.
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
                // Undoes the increment from onLoadMore. From page 2, a load-more asks for page 3;
                // on failure pageNo drops back to 2, so the next scroll asks for page 3 again.
                pageNo--;
                binding.refreshLayout.finishLoadMore(false);
                break;
        }
    }

    @Override
    public void showInvoiceResult(String title, String message) {
        // A result message gets the same handling as an error, including the page rollback for
        // load-more.
        showInvoiceError(title, message);
    }

    @Override
    public void showInvoiceLoading() {
        // Covers the list with the loading page; the first result or error replaces it.
        loadService.showCallback(LoadingCallback.class);
    }

    @Override
    public void showInvoiceState(PropFeeInvoiceState state) {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            punitId = getArguments().getLong("punitId");
            burId = getArguments().getInt("burId");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the presenter with the view; the null check covers a view destroyed before
        // loadData ran.
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    @Override
    public void showInvoiceBills(List<Bill> bills) {
        if (bills == null) {
            bills = new ArrayList<>();
        }
        switch (refreshState) {
            case INIT:
                adapter.setNewData(bills);
                // The empty view is set with the first page, so an empty history shows
                // data_empty_view inside the list while the service switches from loading to
                // content.
                adapter.setEmptyView(R.layout.data_empty_view);
                loadService.showCallback(SuccessCallback.class);
                break;
            case REFRESH:
                adapter.setNewData(bills);
                // A refresh replaces every row, including rows added by earlier load-more pages.
                binding.refreshLayout.finishRefresh();
                break;
            case MORE:
                // An empty later page calls finishLoadMoreWithNoMoreData() instead of finishLoadMore() and keeps the rows already shown.
                if (bills.size() > 0) {
                    adapter.addData(bills);
                    binding.refreshLayout.finishLoadMore();
                } else {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData();
                }
                break;
        }
        // An empty first page or refresh sets setEnableLoadMore and setEnableAutoLoadMore to false. An empty load-more page leaves
        // them true.
        if (refreshState == RefreshState.MORE || bills.size() != 0) {
            binding.refreshLayout.setEnableLoadMore(true);
            binding.refreshLayout.setEnableAutoLoadMore(true);
        } else {
            binding.refreshLayout.setEnableLoadMore(false);
            binding.refreshLayout.setEnableAutoLoadMore(false);
        }
        loading = false;
    }

    @Override
    protected void loadData() {
        RefreshConfig.initOfList(getContext(), binding.refreshLayout, true);
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (!loading) {
                    // A refresh starts again at page 1.
                    pageNo = 1;
                    refreshState = RefreshState.REFRESH;
                    loadBills(false);
                } else {
                    binding.refreshLayout.finishRefresh(false);
                }
            }
        });

        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (!loading) {
                    // The page is raised before the request; showInvoiceError lowers it again if
                    // the request fails.
                    pageNo++;
                    refreshState = RefreshState.MORE;
                    loadBills(false);
                } else {
                    binding.refreshLayout.finishLoadMore(false);
                }
            }
        });

        // Reload repeats the request with the loading page shown and keeps the current pageNo and
        // refreshState as they are.
        loadService = LoadServiceManager.getDefault().register(binding.refreshLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadBills(true);
            }
        });

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.addItemDecoration(new RecyclerViewDivider(getContext(), LinearLayoutManager.VERTICAL, R.drawable.divider_transparent));
        binding.recyclerView.setItemAnimator(null);
        adapter = new PropFeeBillHistoryAdapter(new ArrayList<>());
        // Every child click goes to onBillClick, which filters by view id.
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            onBillClick(adapter1, view, position);
        });
        adapter.bindToRecyclerView(binding.recyclerView);
        // Load-more stays off until showInvoiceBills receives a non-empty page.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setEnableAutoLoadMore(false);

        presenter = new InvoicePresenterImpl(this);
        // pageNo and refreshState are reset before the first request, so its result is handled as
        // the initial page.
        pageNo = 1;
        refreshState = RefreshState.INIT;
        loadBills(true);
    }
}
