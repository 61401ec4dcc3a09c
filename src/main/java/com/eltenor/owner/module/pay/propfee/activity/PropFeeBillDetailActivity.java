package com.eltenor.owner.module.pay.propfee.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eltenor.owner.R;
import com.eltenor.owner.base.architecture.base.BaseActivity2;
import com.eltenor.owner.base.architecture.config.RefreshConfig;
import com.eltenor.owner.base.architecture.em.RefreshState;
import com.eltenor.owner.base.architecture.load.ErrorCallback;
import com.eltenor.owner.base.architecture.load.LoadingCallback;
import com.eltenor.owner.bean.property.FeeBillDetail;
import com.eltenor.owner.databinding.Propfee3ActivityFeeBillDetailBinding;
import com.eltenor.owner.module.pay.propfee.adapter.FeeBillDetailDialog;
import com.eltenor.owner.module.pay.propfee.adapter.PropFee3BillDetailAdapter;
import com.eltenor.owner.module.pay.propfee.view.DeductResultView;
import com.eltenor.owner.module.pay.propfee.view.FeeBillDetailView;
import com.eltenor.owner.propfee.presenter.BillsPresenterImpl;
import com.eltenor.owner.view.RecycleViewDivider;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.meltevel.community.init.load.LoadServiceManager;
import com.meltevel.community.init.load.core.ConvertCallback;
import com.meltevel.community.init.load.core.LoadService;
import com.meltevel.community.common.loading.callback.Callback;
import com.meltevel.community.common.loading.callback.SuccessCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages the detail rows for the punitId and billId extras, both of which default to 0.
 */
@Route(path = "/App/ActivityPropertyFeeBillDetail")
public class PropFeeBillDetailActivity extends BaseActivity2<Propfee3ActivityFeeBillDetailBinding> implements FeeBillDetailView {

    private DeductResultView presenter;
    private RefreshState refreshState;

    private int pageIndex;
    private PropFee3BillDetailAdapter adapter;
    private LoadService loadService;
    private boolean isLoading;

    private Long punitId, billId;

    /**
     * Starts on page 1 in INIT mode, so the first result replaces the list.
     */
    public PropFeeBillDetailActivity() {
        super();
        refreshState = RefreshState.INIT;
        pageIndex = 1;
        isLoading = false;
    }

    /**
     * Presenter callback. How the page is applied depends on refreshState, which is set just
     * before each request. A null page counts as empty.
     */
    @Override
    public void showBillDetails(List<FeeBillDetail> data) {
        if (data == null) {
            data = new ArrayList<>();
        }
        switch (refreshState) {
            case INIT:
                // The empty view is installed only on the first load, after the first data is set.
                adapter.setNewData(data);
                adapter.setEmptyView(R.layout.data_empty_view);
                loadService.showCallback(SuccessCallback.class);
                break;
            case REFRESH:
                adapter.setNewData(data);
                viewBinding.refreshLayout.finishRefresh();
                break;
            // An empty MORE page appends nothing and takes a different layout call than a
            // non-empty one.
            case MORE:
                if (data.size() > 0) {
                    adapter.addData(data);
                    viewBinding.refreshLayout.finishLoadMore();
                } else {
                    viewBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                }
                break;
        }
        // Both calls get true after any MORE result or any non-empty page. They get false only for
        // an empty INIT or REFRESH result.
        if (refreshState == RefreshState.MORE || data.size() != 0) {
            viewBinding.refreshLayout.setEnableLoadMore(true);
            viewBinding.refreshLayout.setEnableAutoLoadMore(true);
        } else {
            viewBinding.refreshLayout.setEnableLoadMore(false);
            viewBinding.refreshLayout.setEnableAutoLoadMore(false);
        }
        isLoading = false;
    }

    /**
     * msg is final because the INIT branch's ConvertCallback reads it when the error view is
     * built.
     */
    @Override
    public void showBillDetailError(String code, final String msg) {
        showToast(msg);
        isLoading = false;
        switch (refreshState) {
            case INIT:
                loadService.showCallback(ErrorCallback.class);
                // Puts the server message into the error view's message_text.
                loadService.setCallback(ErrorCallback.class, new ConvertCallback() {
                    @Override
                    public void convert(Context context, View onReloadView) {
                        TextView messageText = onReloadView.findViewById(R.id.message_text);
                        messageText.setText(msg);
                    }
                });
                break;
            case REFRESH:
                viewBinding.refreshLayout.finishRefresh(false);
                break;
            case MORE:
                pageIndex--;
                viewBinding.refreshLayout.finishLoadMore(false);
                break;
        }
    }

    @Override
    public void showBillDetailLoading() {
        loadService.showCallback(LoadingCallback.class);
    }

    /**
     * isInit is true only for the first load and for a reload from the error view. Pull-refresh
     * and load-more pass false.
     */
    private void requestData(boolean isInit) {
        isLoading = true;
        presenter.loadFeeBillDetails(punitId, billId, isInit, pageIndex);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        punitId = getIntent().getLongExtra("punitId", 0);
        billId = getIntent().getLongExtra("billId", 0);
        RefreshConfig.initOfList(this, viewBinding.refreshLayout, true);
        viewBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (!isLoading) {
                    // Refresh restarts at page 1 so the REFRESH branch replaces the rows instead
                    // of appending.
                    pageIndex = 1;
                    refreshState = RefreshState.REFRESH;
                    requestData(false);
                } else {
                    viewBinding.refreshLayout.finishRefresh(false);
                }
            }
        });
        viewBinding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (!isLoading) {
                    pageIndex++;
                    refreshState = RefreshState.MORE;
                    requestData(false);
                } else {
                    viewBinding.refreshLayout.finishLoadMore(false);
                }
            }
        });
        // Registered on refreshLayout. A reload repeats the request with isInit true and the
        // current pageIndex.
        loadService = LoadServiceManager.getDefault().register(viewBinding.refreshLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                requestData(true);
            }
        });
        viewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        viewBinding.recyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, R.drawable.divider));
        // With no animator, setNewData and addData redraw the rows without item animations.
        viewBinding.recyclerView.setItemAnimator(null);
        adapter = new PropFee3BillDetailAdapter(new ArrayList<FeeBillDetail>());
        // Binding here lets the later setEmptyView(int) call inflate its layout against this
        // RecyclerView.
        adapter.bindToRecyclerView(viewBinding.recyclerView);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter1, View view, int position) {
                // Only taps on item_container open the detail dialog. Other child clicks are
                // ignored.
                if (view.getId() == R.id.item_container) {
                    FeeBillDetail item = adapter.getItem(position);
                    FeeBillDetailDialog dialog = new FeeBillDetailDialog(getAppCompat(), item);
                    dialog.show();
                }
            }
        });
        // Both start as false until the first result arrives. showBillDetails sets them after
        // that.
        viewBinding.refreshLayout.setEnableLoadMore(false);
        viewBinding.refreshLayout.setEnableAutoLoadMore(false);
        // Created after loadService and the adapter exist, because its callbacks use both.
        presenter = new BillsPresenterImpl(this);
        pageIndex = 1;
        // Reset just before the first request so its result takes the INIT branch.
        refreshState = RefreshState.INIT;
        requestData(true);
    }
}
