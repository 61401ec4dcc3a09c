/*
 * Shows one door-to-door order and keeps the bottom action buttons in step with its state.
 * onInitView registers the load service, wires the tabs and button listeners, then creates the
 * presenter, which calls back into the OrderDetailView methods here. showOrderDetail stores the
 * order and work-order detail in package-visible fields, and the click listeners and dialog
 * callbacks read those fields. hideLoading and showRetry reload the order after an action and post
 * a Spacer event on EventBus.
 */
package com.eltenor.owner.bundle.dtd.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.eltenor.owner.base.architecture.base.BaseActivity2;
import com.eltenor.owner.base.architecture.config.RefreshConfig;
import com.eltenor.owner.base.architecture.load.ErrorCallback;
import com.eltenor.owner.base.architecture.load.LoadingCallback;
import com.eltenor.owner.base.bean.em.dtd.DtdOrderState;
import com.eltenor.owner.base.bean.em.workorder.WorkOrderOptType;
import com.eltenor.owner.base.bean.entity.dtd.DtdOrder;
import com.eltenor.owner.base.bean.entity.workorder.WorkOrderDetail;
import com.eltenor.owner.base.bean.entity.workorder.WorkOrderOptButton;
import com.eltenor.owner.base.widget.tablayout.listener.CustomTabEntity;
import com.eltenor.owner.base.widget.tablayout.listener.OnTabSelectListener;
import com.eltenor.owner.bundle.dtd.R;
import com.eltenor.owner.bundle.dtd.databinding.DtdActivityRecordDetailBinding;
import com.eltenor.owner.bundle.dtd.view.OrderActionView;
import com.eltenor.owner.bundle.dtd.view.OrderDetailView;
import com.eltenor.owner.bundle.dtd.presenter.DtdOrderPresenter;
import com.eltenor.owner.bundle.dtd.ui.dialog.DtdEditEvaluateDialog;
import com.eltenor.owner.bundle.dtd.ui.fragment.DtdRecordDetailFragment;
import com.eltenor.owner.bundle.dtd.ui.fragment.DtdRecordScheduleFragment;
import com.eltenor.owner.model.Spacer;
import com.meltevel.community.common.loading.callback.Callback;
import com.meltevel.community.common.util.CollectionUtils;
import com.meltevel.community.init.load.LoadServiceManager;
import com.meltevel.community.init.load.core.ConvertCallback;
import com.meltevel.community.init.load.core.LoadService;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

/**
 * 订单详情
 */
@Route(path = "/Dtd/ActivityRecordDetail")
public class DtdRecordDetailActivity extends BaseActivity2<DtdActivityRecordDetailBinding> implements OrderDetailView {

    /**
     * Read from the "orderId" intent extra in onBeforeInitView; it is 0 when the extra is absent.
     */
    private Long orderId;
    private LoadService loadService;
    /**
     * Stays null until the first showOrderDetail, and tab taps are ignored until then.
     */
    private NavController navController;

    /**
     * Package-visible so the click listeners and dialog callbacks in this package can send actions
     * through it.
     */
    OrderActionView presenter;

    /**
     * Last order passed to showOrderDetail; null before the first successful load.
     */
    DtdOrder order;

    /**
     * May be null; when it is, the title bar's right view and the evaluate button are hidden.
     */
    WorkOrderDetail workOrderDetail;
    /**
     * Set by EvaluateClickListener each time the evaluate dialog opens, so showRetry can switch
     * the open dialog to its thanks mode.
     */
    DtdEditEvaluateDialog evaluateDialog;

    /**
     * Builds a title-only tab entry, with 0 for both icon resources.
     */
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
     * The same presenter.loadOrder(orderId) call is repeated by onReload, hideLoading and
     * showRetry.
     */
    private void initPresenter() {
        presenter = new DtdOrderPresenter(this);
        presenter.loadOrder(orderId);
    }

    private void initListeners() {

        // Each tab switch re-navigates with arguments built from the current order and
        // workOrderDetail, so the fragment always shows the latest loaded data.
        viewBinding.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Guards taps made before showOrderDetail has created the NavController.
                if (navController == null) {
                    return;
                }
                if (position == 0) {
                    navController.navigate(R.id.fragment_detail, DtdRecordDetailFragment.createArguments(order, workOrderDetail));
                } else if (position == 1) {
                    navController.navigate(R.id.fragment_schedule, DtdRecordScheduleFragment.createArguments(order, workOrderDetail));
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        // Each listener keeps this activity and reads its presenter and order when clicked, not
        // when it is created.
        viewBinding.notReceivedButton.setOnClickListener(new NotReceivedClickListener(this));
        viewBinding.confirmReceiveButton.setOnClickListener(new ReceiptConfirmClickListener(this));
        viewBinding.cancelButton.setOnClickListener(new CancelOrderClickListener(this));
        viewBinding.payButton.setOnClickListener(new PaymentResultClickListener(this));
        viewBinding.evaluateButton.setOnClickListener(new EvaluateClickListener(this));
    }

    private void initTabsAndLoading() {
        // The refresh layout is both the scroll-refresh target and the view the load service wraps
        // for loading, error and success states.
        RefreshConfig.initOfScroll(getContext(), viewBinding.refreshLayout);
        loadService = LoadServiceManager.getDefault().register(viewBinding.refreshLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // Tapping retry on an error page reloads the same orderId.
                presenter.loadOrder(orderId);
            }
        });

        // 选项卡
        ArrayList<CustomTabEntity> tabs = new ArrayList<>();
        // Tab order must match onTabSelect: index 0 is the detail fragment and index 1 is the
        // schedule fragment.
        tabs.add(createTab("基础信息"));
        tabs.add(createTab("服务进度"));
        viewBinding.tabLayout.setTabData(tabs);
    }

    @Override
    public void showToast(String toast, String detailMessage) {
        // Switches to the error page first, then fills its message_text view with detailMessage
        // when that page's view is converted.
        loadService.showCallback(ErrorCallback.class);
        loadService.setCallback(ErrorCallback.class, new ConvertCallback() {
            @Override
            public void convert(Context context, View convertView) {
                TextView textView = convertView.findViewById(R.id.message_text);
                textView.setText(detailMessage);
            }
        });
    }

    @Override
    public void showOrderLoading() {
        // Covers the content with the loading page until showSuccess or an error callback replaces
        // it.
        loadService.showCallback(LoadingCallback.class);
    }

    @Override
    public void showRefundInfo(String toast, String message) {
        // Uses the single-argument showToast with message, not the error-page overload above.
        showToast(message);
    }

    @Override
    public void showContactInfo(String toast, String message) {
        showToast(message);
    }

    @Override
    protected void onBeforeInitView(Bundle savedInstanceState) {
        super.onBeforeInitView(savedInstanceState);
        // Reads the id before onInitView, which sends the first load request with it.
        orderId = getIntent().getLongExtra("orderId", 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null only if the activity is destroyed before initPresenter has run.
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        // The order matters here. loadService must exist before initPresenter sends the first
        // request, because showOrderLoading and showToast use it.
        initTabsAndLoading();
        initListeners();
        initPresenter();
    }

    @Override
    public void hideLoading() {
        // Called after an action succeeds: show the toast, reload to get the new state and
        // buttons, then post a Spacer on EventBus for other subscribers.
        showToast("操作成功");
        presenter.loadOrder(orderId);
        EventBus.getDefault().post(new Spacer());
    }

    @Override
    public void showRetry() {
        // If the evaluate dialog is still showing, it switches to its thanks view instead of
        // closing, and the order is then reloaded.
        if (evaluateDialog != null && evaluateDialog.isShow()) {
            evaluateDialog.showThanksMode();
        }
        presenter.loadOrder(orderId);
        EventBus.getDefault().post(new Spacer());
    }

    @Override
    public void showOrderDetail(DtdOrder data, WorkOrderDetail workOrderDetail) {

        this.order = data;
        this.workOrderDetail = workOrderDetail;

        // Maps the raw state value to the enum that drives which buttons appear below.
        DtdOrderState orderStatus = DtdOrderState.obtain(data.getOrderState());

        if (navController == null) {
            // The graph is set once, on the first load; later loads reuse the controller and only
            // navigate.
            NavHostFragment hostFragment = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_fragment_container);
            navController = hostFragment.getNavController();
            navController.setGraph(R.navigation.nav_dtd_record_detail);
        }

        // Every load resets to the first tab and re-shows the detail fragment with the new data,
        // even if the schedule tab was open.
        viewBinding.tabLayout.setCurrentTab(0);
        navController.navigate(R.id.fragment_detail, DtdRecordDetailFragment.createArguments(data, workOrderDetail));

        // 底部 关闭订单/立即付款
        viewBinding.remarkText.setText(data.getRemark());
        // Everything is hidden first so that buttons from a previous state never stay visible
        // after a reload.
        viewBinding.bottomLayout.setVisibility(View.GONE);

        viewBinding.cancelButton.setVisibility(View.GONE);
        viewBinding.payButton.setVisibility(View.GONE);
        viewBinding.confirmReceiveButton.setVisibility(View.GONE);

        // 操作按钮
        viewBinding.notReceivedButton.setVisibility(View.GONE);
        viewBinding.evaluateButton.setVisibility(View.GONE);

        boolean showBottom = false;
        // UnPaid shows cancel and pay; PendingService shows only cancel; PendingConfirmReceive
        // shows confirm and not-received; any other state shows none of these.
        if (orderStatus == DtdOrderState.UnPaid) {
            viewBinding.cancelButton.setVisibility(View.VISIBLE);
            viewBinding.payButton.setVisibility(View.VISIBLE);
            showBottom = true;
        } else if (orderStatus == DtdOrderState.PendingService) {
            viewBinding.cancelButton.setVisibility(View.VISIBLE);
            showBottom = true;
        } else if (orderStatus == DtdOrderState.PendingConfirmReceive) {
            viewBinding.confirmReceiveButton.setVisibility(View.VISIBLE);
            viewBinding.notReceivedButton.setVisibility(View.VISIBLE);
            showBottom = true;
        }

        // 评价按钮
        if (workOrderDetail != null) {
            getTitleBar().getRightView().setVisibility(View.VISIBLE);

            // The evaluate button is offered only when no state button is shown; for example, a
            // PendingService order with an Evaluate option shows only cancel.
            if (!showBottom) {
                if (CollectionUtils.isNotEmpty(workOrderDetail.getOptButton())) {
                    for (WorkOrderOptButton optButton : workOrderDetail.getOptButton()) {
                        // Scans every option button; one whose key maps to Evaluate is enough to
                        // show the evaluate button.
                        WorkOrderOptType optType = WorkOrderOptType.valueOfKey(optButton.getKey());
                        if (optType == WorkOrderOptType.Evaluate) {
                            viewBinding.evaluateButton.setVisibility(View.VISIBLE);
                            showBottom = true;
                        }
                    }
                }
            }
        } else {
            getTitleBar().getRightView().setVisibility(View.GONE);
        }

        // The bottom bar is visible exactly when at least one button in it was made visible above.
        viewBinding.bottomLayout.setVisibility(showBottom ? View.VISIBLE : View.GONE);

        // Swaps the loading or error page for the content after all views are filled in.
        loadService.showSuccess();
    }
}
