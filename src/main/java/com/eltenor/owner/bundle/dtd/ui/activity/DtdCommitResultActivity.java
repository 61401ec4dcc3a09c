/*
 * Shows the outcome of a submitted service order and, when the order needs payment, follows it
 * through the pay page. onInitView registers a load service over the content area first, because
 * handleCommitResult immediately switches it to either a redirecting-to-pay loading state or the
 * submitted state. For orders that need payment, the pause and resume pair turns leaving for the
 * pay page into one pay-result query on return. The UserInfoView methods setSwitchState and
 * showUserInfo switch the page to the paid, not-found or error state.
 */
package com.eltenor.owner.bundle.dtd.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.eltenor.owner.base.architecture.base.BaseActivity2;
import com.eltenor.owner.base.architecture.load.ErrorCallback;
import com.eltenor.owner.base.bean.entity.dtd.DtdCommitOrderResult;
import com.eltenor.owner.bundle.dtd.R;
import com.eltenor.owner.bundle.dtd.databinding.DtdActivityEditCommitResultBinding;
import com.eltenor.owner.bundle.dtd.presenter.OrderPayPresenterImpl;
import com.eltenor.owner.bundle.dtd.view.ServiceIdView;
import com.eltenor.owner.bundle.dtd.view.UserInfoView;
import com.eltenor.owner.bundle.dtd.ui.load.DtdCommitLoadingCallback;
import com.eltenor.owner.model.Spacer;
import com.eltenor.owner.platform.web.ex.WebViewEx;
import com.meltevel.community.common.loading.callback.Callback;
import com.meltevel.community.common.util.ActivityStackUtils;
import com.meltevel.community.common.util.ThreadUtils;
import com.meltevel.community.common.util.ViewUtils;
import com.meltevel.community.init.load.builder.LoadServiceBuilder;
import com.meltevel.community.init.load.core.ConvertCallback;
import com.meltevel.community.init.load.core.LoadService;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/Dtd/ActivityCommitResult")
public class DtdCommitResultActivity extends BaseActivity2<DtdActivityEditCommitResultBinding> implements UserInfoView {

    /**
     * Created in handleCommitResult, so it stays null until onInitView has run; onDestroy checks
     * for that.
     */
    private ServiceIdView presenter;
    /**
     * Read from the intent extra result before the views are set up; package-visible because
     * RecordDetailClickListener reads its order id.
     */
    DtdCommitOrderResult orderResult;
    /**
     * Set when this screen pauses after the pay page is opened. onResume runs one pay-result query
     * when it is set, then clears it.
     */
    private boolean returningFromPay;
    /**
     * Set when the pay page is launched; onPause moves it into returningFromPay, so the pause that
     * follows the launch arms exactly one query.
     */
    private boolean payPageOpened;
    private LoadService loadService;

    private void bindClickListeners() {
        viewBinding.closeText.setOnClickListener(new CloseClickListener(this));
        viewBinding.orderText.setOnClickListener(new RecordDetailClickListener(this));
    }

    private void handleCommitResult() {
        presenter=new OrderPayPresenterImpl(this);
        // returningFromPay stays false until a pause, so a resume before leaving runs no query;
        // leaving for the pay page pauses the screen and arms it, and the next resume starts the
        // query. With needPay false, no query is started here.
        if (orderResult.isNeedPay()) {
            showRedirectingToPay();
            WebViewEx.navigation(orderResult.getPayUrl());
            // Query the pay result once the user comes back from the pay page.
            payPageOpened=true;
        }else {
            showSubmitted();
        }
    }

    private void initLoadService() {
        ViewUtils.applyPressedEffect(viewBinding.closeText);
        ViewUtils.applyPressedEffect(viewBinding.orderText);
        // The reload listener re-runs the pay-result query for the same order id and relies on
        // presenter, which handleCommitResult sets right after this registration.
        loadService=new LoadServiceBuilder().
                addCallback(new DtdCommitLoadingCallback()).
                addCallback(new ErrorCallback()).
                build().
                register(viewBinding.contentLayout, new Callback.OnReloadListener() {
                    @Override
                    public void onReload(View v) {
                        showLoading();
                        presenter.loadOrder(orderResult.getOrderId());
                    }
                });
    }

    @Override
    public void showUserInfo(String serviceId, final String message) {
        // Error state: the message argument is toasted, and the error view's message_text gets a
        // fixed text saying the order status query failed.
        loadService.showCallback(ErrorCallback.class);
        loadService.setCallback(ErrorCallback.class, new ConvertCallback() {
            @Override
            public void convert(Context context, View view) {
                showToast(message);
                TextView messageText=view.findViewById(R.id.message_text);
                messageText.setText("查询订单状态失败");
            }
        });
    }

    @Override
    public void setSwitchState(boolean state) {
        // true shows the paid page; false shows the not-found page that points the user to the
        // order details.
        if (state){
            showPaySuccess();
        }else {
            showPayNotQueried();
        }
    }

    private void showLoading() {
        loadService.showCallback(DtdCommitLoadingCallback.class);
        loadService.setCallback(DtdCommitLoadingCallback.class, new ConvertCallback() {
            @Override
            public void convert(Context context, View view) {
                TextView messageText=view.findViewById(R.id.message_text);
                messageText.setText("正在查询支付结果...");
            }
        });
    }

    @Override
    protected void onBeforeInitView(Bundle savedInstanceState) {
        super.onBeforeInitView(savedInstanceState);
        // The intent must carry a DtdCommitOrderResult under the key result, because
        // handleCommitResult and both click listeners dereference it.
        orderResult=getIntent().getParcelableExtra("result");
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hands the launch flag over to returningFromPay so the query waits for the resume that
        // follows this pause.
        if (payPageOpened){
            returningFromPay=true;
            payPageOpened=false;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null only if onInitView never ran.
        if (presenter!=null){
            presenter.onDestroy();
        }
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        initLoadService();
        bindClickListeners();
        handleCommitResult();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Cleared after the query starts, so later resumes, for example after a dialog or an app
        // switch, do not query again.
        if (returningFromPay){
            showLoading();
            presenter.loadOrder(orderResult.getOrderId());
            returningFromPay=false;
        }
    }

    private void showPayNotQueried() {
        loadService.showSuccess();
        viewBinding.successAnimation.setVisibility(View.GONE);
        viewBinding.failureImage.setVisibility(View.VISIBLE);
        viewBinding.closeText.setText("关闭");
        viewBinding.orderText.setVisibility(View.VISIBLE);
        viewBinding.labelText.setText("未查询到支付成功状态，如已支付或需继续支付可前往订单详情查看。");
    }

    private void showPaySuccess() {
        loadService.showSuccess();
        viewBinding.successAnimation.setVisibility(View.VISIBLE);
        viewBinding.failureImage.setVisibility(View.GONE);
        viewBinding.closeText.setText("关闭");
        viewBinding.orderText.setVisibility(View.VISIBLE);
        viewBinding.labelText.setText("支付成功，您的服务诉求我们已收到，我们将尽快为您服务。");
        // Only the paid path calls ActivityStackUtils.finishActivity for DtdRecordDetailActivity;
        // both success paths post a Spacer on the default EventBus for its subscribers.
        ActivityStackUtils.finishActivity(DtdRecordDetailActivity.class);
        EventBus.getDefault().post(new Spacer());
    }

    private void showRedirectingToPay() {
        loadService.showCallback(DtdCommitLoadingCallback.class);
        loadService.setCallback(DtdCommitLoadingCallback.class, new ConvertCallback() {
            @Override
            public void convert(Context context, View view) {
                TextView messageText=view.findViewById(R.id.message_text);
                messageText.setText("正在跳转到支付页面...");
            }
        });
    }

    private void showSubmitted() {
        loadService.showSuccess();
        viewBinding.successAnimation.setVisibility(View.VISIBLE);
        viewBinding.failureImage.setVisibility(View.GONE);
        viewBinding.closeText.setText("关闭");
        viewBinding.orderText.setVisibility(View.VISIBLE);
        viewBinding.labelText.setText("您的服务诉求我们已收到，我们将尽快为您服务。");
        EventBus.getDefault().post(new Spacer());
    }

}
