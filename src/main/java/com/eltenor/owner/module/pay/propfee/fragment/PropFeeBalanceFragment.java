/*
 * Shows a house's balance and its list of recharge balances on one pull-to-refresh screen.
 * loadData sets up the refresh layout, the load-state service, the list and the presenter, then
 * starts the first load. Each load sends the presenter two requests, and the presenter answers
 * through the HouseBalanceView callbacks. The balance goes into a list footer and switches the
 * load service to content, while the recharge list replaces the adapter rows. refreshState records
 * which action started the request, so the callbacks know whether a pull-to-refresh header has to
 * be closed.
 */
package com.eltenor.owner.module.pay.propfee.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.eltenor.owner.R;
import com.eltenor.owner.base.architecture.base.BaseNoCacheFragment2;
import com.eltenor.owner.base.architecture.config.RefreshConfig;
import com.eltenor.owner.base.architecture.em.RefreshState;
import com.eltenor.owner.base.architecture.load.ErrorCallback;
import com.eltenor.owner.base.architecture.load.LoadingCallback;
import com.eltenor.owner.bean.property.HouseBalance;
import com.eltenor.owner.bean.property.RechargeBalance;
import com.eltenor.owner.databinding.Propfee3FragmentBalanceBinding;
import com.eltenor.owner.module.pay.propfee.adapter.PropFee3BalanceAdapter;
import com.eltenor.owner.propfee.presenter.HouseBalancePresenterImpl;
import com.eltenor.owner.module.pay.propfee.view.ChargeView;
import com.eltenor.owner.module.pay.propfee.view.HouseBalanceView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.meltevel.community.common.loading.callback.Callback;
import com.meltevel.community.common.weiget.RecyclerViewDivider;
import com.meltevel.community.init.load.LoadServiceManager;
import com.meltevel.community.init.load.core.ConvertCallback;
import com.meltevel.community.init.load.core.LoadService;

import java.util.ArrayList;
import java.util.List;

public class PropFeeBalanceFragment extends BaseNoCacheFragment2<Propfee3FragmentBalanceBinding> implements HouseBalanceView {

    private PropFee3BalanceAdapter adapter;
    /**
     * punitId and burId are read from the fragment arguments in onCreate and passed unchanged to
     * both presenter requests; they stay null when no arguments were set.
     */
    private Long punitId;
    private Integer burId;
    private LoadService loadService;
    private ChargeView presenter;
    /**
     * Tells the callbacks which action started the current request; only REFRESH has a header to
     * close.
     */
    private RefreshState refreshState = RefreshState.INIT;
    /**
     * Read by the refresh listener and reset to false by showBalanceError and showRechargeList.
     */
    private boolean loading = false;

    /**
     * Builds the bundle that onCreate reads back under the same keys; both boxed values are
     * unboxed here, so a null for either throws NullPointerException.
     */
    public static Bundle createArguments(Long punitId, Integer burId) {
        Bundle bundle = new Bundle();
        bundle.putLong("punitId", punitId);
        bundle.putInt("burId", burId);
        return bundle;
    }

    /**
     * Each load sends two separate presenter requests. Only the house balance request receives
     * showLoading.
     */
    public void loadBalance(boolean showLoading) {
        presenter.loadHouseBalance(showLoading, punitId, burId);
        presenter.loadRechargeBalances(punitId, burId);
    }

    @Override
    public void showBalanceLoading() {
        // Covers the refresh layout with the loading page; showBalance later swaps it for the
        // content through showSuccess.
        loadService.showCallback(LoadingCallback.class);
    }

    @Override
    public void showBalanceResult(String statusCode, String message) {
        // Switches to the error page, then fills its message_text view with the presenter's
        // message; statusCode is not used.
        loadService.showCallback(ErrorCallback.class);
        loadService.setCallBack(ErrorCallback.class, new ConvertCallback() {
            @Override
            public void convert(Context context, View view) {
                TextView tvInfo = view.findViewById(R.id.message_text);
                tvInfo.setText(message);
            }
        });
    }

    @Override
    public void showBalanceError(String statusCode, String message) {
        // Only the toast and the refresh header react here; loadService is not touched, so the
        // page it currently shows stays in place.
        showToastIfNotEmpty(message);
        loading = false;
        switch (refreshState) {
            case INIT:
                break;
            case REFRESH:
                // The false argument marks the pull-to-refresh as failed, so the header closes
                // instead of spinning.
                binding.refreshLayout.finishRefresh(false);
                break;
            case MORE:
                break;
        }
    }

    @Override
    public void showBalance(HouseBalance data) {
        View footerView;
        // The footer is inflated once and kept on the adapter, so later loads only update its text
        // and do not stack another footer.
        if (adapter.getFooterLayout() != null) {
            footerView = adapter.getFooterLayout();
        } else {
            footerView = LayoutInflater.from(getContext()).inflate(R.layout.propfee3_view_balance_footer, null, false);
            adapter.setFooterView(footerView);
        }
        TextView tvMoney = footerView.findViewById(R.id.tv_money);
        // A null balance clears the amount, so the value from an earlier load does not stay on
        // screen.
        if (data != null) {
            tvMoney.setText(data.getBalanceStr());
        } else {
            tvMoney.setText("");
        }
        // Shows the content once the footer text is set; the recharge rows arrive separately
        // through showRechargeList.
        loadService.showSuccess();
    }

    @Override
    public void showRechargeList(List<RechargeBalance> rechargeBalances) {
        // A null list is treated as empty, so neither the adapter nor the size check below gets
        // null.
        if (rechargeBalances == null) {
            rechargeBalances = new ArrayList<RechargeBalance>();
        }
        // INIT and REFRESH both replace every row; only REFRESH also has a header to close.
        switch (refreshState) {
            case INIT:
                adapter.setNewData(rechargeBalances);
                break;
            case REFRESH:
                adapter.setNewData(rechargeBalances);
                binding.refreshLayout.finishRefresh();
                break;
        }
        // A non-empty list sets setEnableLoadMore and setEnableAutoLoadMore to true, and an empty one sets them to false.
        if (refreshState == RefreshState.MORE || rechargeBalances.size() != 0) {
            binding.refreshLayout.setEnableLoadMore(true);
            binding.refreshLayout.setEnableAutoLoadMore(true);
        } else {
            binding.refreshLayout.setEnableLoadMore(false);
            binding.refreshLayout.setEnableAutoLoadMore(false);
        }
        loading = false;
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
            // Releases the presenter together with the view; the null check covers a view that is
            // destroyed before loadData created the presenter.
            presenter.onDestroy();
        }
    }

    @Override
    protected void loadData() {
        RefreshConfig.initOfList(getContext(), binding.refreshLayout, false);
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh during an in-flight request is closed at once with finishRefresh(false) rather
                // than sending a duplicate request.
                if (!loading) {
                    refreshState = RefreshState.REFRESH;
                    loadBalance(false);
                } else {
                    binding.refreshLayout.finishRefresh(false);
                }
            }
        });

        // Registering around refreshLayout lets the service swap it for the loading, error or
        // content page; reload from those pages repeats the load with the loading page shown.
        loadService = LoadServiceManager.getDefault().register(binding.refreshLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadBalance(true);
            }
        });

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.addItemDecoration(new RecyclerViewDivider(getContext(), LinearLayoutManager.VERTICAL, R.drawable.divider_1dp));
        // With no item animator, rows that are replaced are not animated.
        binding.recyclerView.setItemAnimator(null);

        // The adapter starts empty and must exist before the first load, because showBalance and
        // showRechargeList write into it.
        adapter = new PropFee3BalanceAdapter(new ArrayList<RechargeBalance>());
        adapter.bindToRecyclerView(binding.recyclerView);
        // setEnableLoadMore and setEnableAutoLoadMore start false and become true only once a non-empty list arrives.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setEnableAutoLoadMore(false);

        // Created after loadService and adapter, so any callback from it finds both ready.
        presenter = new HouseBalancePresenterImpl(this);
        refreshState = RefreshState.INIT;
        // The first load shows the loading page, which showBalance turns into content.
        loadBalance(true);
    }
}
