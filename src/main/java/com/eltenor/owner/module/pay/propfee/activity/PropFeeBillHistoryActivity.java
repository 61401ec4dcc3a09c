package com.eltenor.owner.module.pay.propfee.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eltenor.owner.R;
import com.eltenor.owner.base.architecture.base.BaseActivity2;
import com.eltenor.owner.base.architecture.config.RefreshConfig;
import com.eltenor.owner.base.architecture.em.RefreshState;
import com.eltenor.owner.base.architecture.load.ErrorCallback;
import com.eltenor.owner.base.architecture.load.LoadingCallback;
import com.eltenor.owner.base.widget.PublicTitleBar;
import com.eltenor.owner.bean.Bill;
import com.eltenor.owner.bean.PropFeeInvoiceState;
import com.eltenor.owner.databinding.ActivityPropFeeBillHistoryBinding;
import com.eltenor.owner.dialog.UrlOpener;
import com.eltenor.owner.module.pay.propfee.adapter.PropFeeBillHistoryAdapter;
import com.eltenor.owner.module.pay.propfee.view.InvoiceView;
import com.eltenor.owner.module.pay.propfee.view.ReceiptView;
import com.eltenor.owner.propfee.presenter.InvoicePresenterImpl;
import com.eltenor.owner.platform.user.UserManager;
import com.eltenor.owner.platform.user.util.RuidUrlUtil;
import com.eltenor.owner.view.RecycleViewDivider;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.meltevel.community.init.load.LoadServiceManager;
import com.meltevel.community.init.load.core.ConvertCallback;
import com.meltevel.community.init.load.core.LoadService;
import com.meltevel.community.common.loading.callback.Callback;
import com.meltevel.community.common.loading.callback.SuccessCallback;
import com.meltevel.community.common.util.StringUtils2;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the bills for one property unit. The title comes from the "title" extra, and punitId comes
 * from the extra or else from the signed-in user.
 */
@Route(path = "/App/ActivityPropertyFeeBillHistoryList")
public class PropFeeBillHistoryActivity extends BaseActivity2<ActivityPropFeeBillHistoryBinding> implements InvoiceView {

    private ReceiptView presenter;
    private RefreshState refreshState;
    private int pageIndex;
    private PropFeeBillHistoryAdapter adapter;
    private LoadService loadService;
    private boolean isLoading;

    private Long punitId;
    private PublicTitleBar titleBar;
    private String title;

    /**
     * Starts on page 1 in INIT mode, so the first result replaces the list.
     */
    public PropFeeBillHistoryActivity() {
        super();
        refreshState = RefreshState.INIT;
        pageIndex = 1;
        isLoading = false;
    }

    /**
     * Presenter callback for the bill list. It handles pages the same way as the detail screen:
     * INIT and REFRESH replace the rows, MORE appends, and null counts as an empty page.
     */
    @Override
    public void showInvoiceBills(List<Bill> data) {
        if (data == null) {
            data = new ArrayList<>();
        }
        switch (refreshState) {
            case INIT:
                // The empty view is installed only on the first load.
                adapter.setNewData(data);
                adapter.setEmptyView(R.layout.data_empty_view);
                loadService.showCallback(SuccessCallback.class);
                break;
            case REFRESH:
                adapter.setNewData(data);
                viewBinding.refreshLayout.finishRefresh();
                break;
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
    public void showInvoiceResult(String code, final String msg) {
        showToast(msg);
        isLoading = false;
        switch (refreshState) {
            case INIT:
                loadService.showCallback(ErrorCallback.class);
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

    /**
     * The right title-bar action is shown only when getState() returns 1. A null result hides it.
     */
    @Override
    public void showInvoiceState(PropFeeInvoiceState result) {
        if (result == null) {
            titleBar.setRightVisible(false);
        } else {
            titleBar.setRightVisible(result.getState() == 1);
        }
    }

    @Override
    public void showInvoiceLoading() {
        loadService.showCallback(LoadingCallback.class);
    }

    /**
     * Only shows a toast. The loading service and refresh layout are left as they are.
     */
    @Override
    public void showInvoiceError(String code, String msg) {
        showToast(msg);
    }

    private void requestData(boolean isInit) {
        isLoading = true;
        presenter.loadBills(punitId, isInit, pageIndex);
    }

    /**
     * Only taps on llContainer open a bill. The bill's url goes through RuidUrlUtil.appendRuid
     * before it is opened.
     */
    private void openBillUrl(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.llContainer) {
            Bill item = (Bill) adapter.getItem(position);
            String url = RuidUrlUtil.appendRuid(item.url);
            UrlOpener.open(getContext(), url);
        }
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
        // A missing or empty title falls back to the default centre text.
        title = getIntent().getStringExtra("title");
        titleBar = new PublicTitleBar(this);
        titleBar.setLeftIcon(R.mipmap.back).setCenterText(StringUtils2.isEmpty(title) ? "历史账单" : title).setLeftClickListener(new PublicTitleBar.PublicTitleBarLeftListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }).setRightText("开票").setRightVisible(false).setRightClickListener(new PublicTitleBar.PublicTitleBarRightListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/App/ActivityPropertyFeeBillHistoryOnlinePay").navigation(getActivity());
            }
        }).setListeners();
        // The extra is read only when present, so otherwise punitId stays null.
        if (getIntent().hasExtra("punitId")) {
            punitId = getIntent().getLongExtra("punitId", 0);
        }
        // The null test must come first, because comparing a null Long with 0 unboxes it and
        // throws. Both null and 0 fall back to the user's punitId.
        if (punitId == null || punitId == 0) {
            punitId = UserManager.getInstance().getPunitId();
        }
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
        // A reload from the error view repeats the request with isInit true and the current
        // pageIndex.
        loadService = LoadServiceManager.getDefault().register(viewBinding.refreshLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                requestData(true);
            }
        });
        viewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        viewBinding.recyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, R.drawable.divider));
        viewBinding.recyclerView.setItemAnimator(null);
        adapter = new PropFeeBillHistoryAdapter(new ArrayList<Bill>());
        // The lambda's adapter parameter shadows the field, so openBillUrl receives the adapter
        // that was clicked.
        adapter.setOnItemChildClickListener((adapter, view, position) -> openBillUrl(adapter, view, position));
        // Binding here lets the later setEmptyView(int) call inflate its layout against this
        // RecyclerView.
        adapter.bindToRecyclerView(viewBinding.recyclerView);
        // Both start as false until the first result arrives. showInvoiceBills sets them after
        // that.
        viewBinding.refreshLayout.setEnableLoadMore(false);
        viewBinding.refreshLayout.setEnableAutoLoadMore(false);
        // Created after loadService, the adapter and titleBar exist, because its callbacks use all
        // three.
        presenter = new InvoicePresenterImpl(this);
        pageIndex = 1;
        refreshState = RefreshState.INIT;
        // The first page loads in INIT mode. The invoice state is requested on its own straight
        // after, and its result only toggles the title bar's right action.
        requestData(true);
        // 请求发票状态
        presenter.loadInvoiceState(punitId);
    }
}
