/*
 * Main screen for paying water and electricity fees: it loads the user's houses through a
 * presenter, shows the selected one, and wires five buttons to listener classes that read its
 * selectedHouse and houses fields. onInitView runs the setup in a fixed order: initViews creates
 * loadingManager first, because the presenter callbacks showLoading, showPunitHouses and showError
 * all use it. The presenter is built with this activity as its view, and when a list arrives the
 * first house is selected, with an error page shown if the list is empty. A reload from the error
 * page repeats the query.
 */
package com.eltenor.owner.module.meterfee.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.eltenor.owner.R;
import com.eltenor.owner.base.architecture.base.BaseActivity2;
import com.eltenor.owner.base.architecture.config.RefreshConfig;
import com.eltenor.owner.base.architecture.load.ErrorCallback;
import com.eltenor.owner.base.architecture.load.LoadingCallback;
import com.eltenor.owner.bean.PunitHouse;
import com.eltenor.owner.databinding.MeterFeeActivityMainBinding;
import com.eltenor.owner.meter.contract.PunitHousePresenter;
import com.eltenor.owner.meter.contract.PunitHouseView;
import com.eltenor.owner.meter.presenter.PunitHousePresenterImpl;
import com.meltevel.community.common.loading.callback.Callback;
import com.meltevel.community.common.util.CollectionUtils;
import com.meltevel.community.common.util.ViewUtils;
import com.meltevel.community.init.load.LoadServiceManager;
import com.meltevel.community.init.load.core.ConvertCallback;
import com.meltevel.community.init.load.core.LoadService;

import java.util.List;

/**
 * 水电费缴费 - 主界面
 */
@Route(path = "/App/ActivityMeterFeeMain")
public class MeterFeeMainActivity extends BaseActivity2<MeterFeeActivityMainBinding> implements PunitHouseView {

    private PunitHousePresenter presenter;
    /**
     * Package-private so that the click listeners can read it; it stays null until a non-empty
     * house list arrives or a menu item is picked.
     */
    PunitHouse selectedHouse;    //当前选中的房间
    /**
     * Index-aligned with the bottom menu entries built from it, and it holds whatever the
     * presenter last delivered, even an empty or null list.
     */
    List<PunitHouse> houses;     //房间列表
    private LoadService loadingManager;


    private void initPresenter() {
        // The presenter reports back through this activity's PunitHouseView methods.
        presenter = new PunitHousePresenterImpl(this);
        presenter.loadPunitHouses();
    }

    /**
     * 事件处理 等
     */
    private void bindClickListeners() {
        //点击房屋
        viewBinding.houseLayout.setOnClickListener(new HouseSelectClickListener(this));
        //点击充值
        viewBinding.rechargeButton.setOnClickListener(new RechargeClickListener(this));
        //点击我的充值
        viewBinding.chargeRecordButton.setOnClickListener(new ChargeRecordClickListener(this));
        //点击我的水电缴费
        viewBinding.deductionRecordButton.setOnClickListener(new DeductionRecordClickListener(this));
        //点击我的退款
        viewBinding.refundRecordButton.setOnClickListener(new RefundRecordClickListener(this));
    }

    private void initViews() {
        RefreshConfig.initOfScroll(getContext(), viewBinding.refreshLayout);

        ViewUtils.styleView(viewBinding.houseLayout);
        ViewUtils.styleViews(viewBinding.rechargeButton, viewBinding.chargeRecordButton,
                viewBinding.deductionRecordButton, viewBinding.refundRecordButton);

        //加载中，错误提示 管理器
        loadingManager = LoadServiceManager.getDefault().register(viewBinding.refreshLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                //重新查询房屋
                presenter.loadPunitHouses();
            }
        });
    }

    /**
     * 显示当前选中的房间信息
     */
    final void showSelectedHouse() {
        // Does nothing when no house is selected, so the text keeps its previous value.
        if (selectedHouse == null) return;

        viewBinding.houseInfoText.setText(selectedHouse.getHouseInfo());
    }

    @Override
    public void showLoading() {
        loadingManager.showCallback(LoadingCallback.class);
    }

    @Override
    public void showPunitHouses(List<PunitHouse> houses) {
        // Stored before the empty check so the house menu shows its own toast for an empty list
        // rather than using stale data.
        this.houses = houses;

        //无房屋信息
        if (CollectionUtils.isEmpty(houses)) {
            loadingManager.showCallback(ErrorCallback.class);
            // The message is set through a convert callback that edits the error view's
            // message_text, in place of the error page's default text.
            loadingManager.setCallback(ErrorCallback.class, new ConvertCallback() {
                @Override
                public void convert(Context context, final View view) {
                    ((TextView)view.findViewById(R.id.message_text)).setText("当前未查询到房屋信息");
                }
            });
        } else {
            // The first house is picked automatically, so each successful load or reload resets
            // the selection to it.
            selectedHouse = houses.get(0);
            showSelectedHouse();
            loadingManager.showSuccess();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Guards against the presenter never having been created.
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        // initViews must come before initPresenter so loadingManager exists when the presenter
        // reports loading, results or errors.
        initViews();
        bindClickListeners();
        initPresenter();
    }

    @Override
    public void showError(final String code, final String message) {
        // Shows the error page and puts the presenter's message into its message_text view.
        loadingManager.showCallback(ErrorCallback.class);
        loadingManager.setCallback(ErrorCallback.class, new ConvertCallback() {
            @Override
            public void convert(Context context, final View view) {
                ((TextView)view.findViewById(R.id.message_text)).setText(message);
            }
        });
    }
}
