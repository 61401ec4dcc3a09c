/*
 * Shows the user's cars in a list, lets the user delete one after a confirmation dialog and opens
 * the add-car screen. It switches between the list, an empty tip and a network-error layout. Views
 * are bound by LikeCarActivity_ViewBinding, and initEvents creates the presenter that onResume and
 * the reload button use to fetch the list. Results come back through showCarList, showCarListError
 * and showMessage, and each of them sets which areas are visible. A deletion removes the row
 * locally at once, while onCarDeleted reports the presenter's success. The title's right text
 * shows the car count out of 5.
 */
package com.eltenor.owner.module.car.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eltenor.owner.R;
import com.eltenor.owner.base.architecture.base.BaseActivity;
import com.eltenor.owner.base.architecture.config.AppConfig;
import com.eltenor.owner.base.widget.TitleBarBuilder;
import com.eltenor.owner.bean.car.Car;
import com.eltenor.owner.bean.car.CarListBean;
import com.eltenor.owner.dialog.NetworkUtils;
import com.eltenor.owner.module.car.adapter.LikeCarAdapter;
import com.eltenor.owner.car.contract.CarListView;
import com.eltenor.owner.car.presenter.CarListPresenter;
import com.eltenor.owner.view.RecycleViewDivider;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.meltevel.community.dialog.DialogFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe: 我的车辆
 */
@Route(path = "/App/ActivityCarLike")
public class LikeCarActivity extends BaseActivity implements CarListView {

    @BindView(R.id.add_car_bt)
    TextView add_car_bt;
    private TitleBarBuilder titleBar;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.empty_tip)
    TextView empty_tip;
    @BindView(R.id.tv_loveCar_tips)
    TextView tv_loveCar_tips;
    @BindView(R.id.layout_net_err)
    LinearLayout lay_net_err;
    @BindView(R.id.tv_reload)
    TextView tv_reload;
    private RecycleViewDivider divider;
    private LikeCarAdapter carAdapter;

    /**
     * The adapter's rows; showCarList rebuilds this list in place and deleteCar removes from it by
     * position.
     */
    private List<Car> cars = new ArrayList<>();
    /**
     * Package-private so ThrottledClickListener can call loadCarList on it.
     */
    CarListPresenter presenter;

    @Override
    protected void onResume() {
        super.onResume();
        // When offline, only the network-error layout is shown and no request is made; the reload
        // button (tv_reload) is the way to retry.
        if (!NetworkUtils.isConnected(getApplicationContext())) {
            lay_net_err.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
            empty_tip.setVisibility(View.GONE);
            add_car_bt.setVisibility(View.GONE);
            showToast(getString(R.string.is_ok_network));
            return;
        }
        // Progress shown here is hidden again by showCarList, showCarListError and showMessage.
        onShowProgress("");
        presenter.loadCarList();
    }

    @Override
    protected void initEvents() {
        presenter = new CarListPresenter(this, this);
    }

    @Override
    protected void initViews() {
        titleBar = new TitleBarBuilder(this);
        titleBar.setLeftIcon(R.mipmap.back).setCenterTextRes(R.string.home_my_car)
                .setLeftClickListener(new TitleBarBuilder.TitleBarBuilderLeftListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .setRightText("0/5")
                .setListeners();

        divider = new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, R.drawable.divider);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(hostActivity));
        mRecyclerView.addItemDecoration(divider);

        carAdapter = new LikeCarAdapter(cars, hostActivity);
        mRecyclerView.setAdapter(carAdapter);

        carAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseAdapter, View view, int position) {
                // The listener does not check which child view was tapped, so any child click of a
                // row opens the delete confirmation for that position.
                DialogFactory.showConfirmDialog(getAppCompat(), AppConfig.AppName,
                        getString(R.string.text_confirm_del_car), getString(R.string.confirm),
                        getString(R.string.text_cancel)).setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog dialog, View v) {
                        // Connectivity is checked again when OK is pressed; when offline only a
                        // toast is shown and the car is kept.
                        if (NetworkUtils.isConnected(getApplicationContext())) {
                            deleteCar(position);
                        } else {
                            showToast(getString(R.string.is_ok_network));
                        }
                        // Returning false lets DialogX close the dialog after the OK handling.
                        return false;
                    }
                });

            }
        });

        // Retries the same load as onResume, with progress shown, but without the connectivity
        // check.
        tv_reload.setOnClickListener(new ThrottledClickListener(this));

    }

    @Override
    protected void initArgs() {
        setContentView(R.layout.activity_like_car);
    }

    /**
     * The id is read before the row is removed, so pos still points at the tapped car. The local
     * row goes right away without waiting for the server, for example 3 cars with pos 1 leave 2
     * and the title reads "2/5".
     */
    private void deleteCar(int pos) {
        presenter.deleteCar(cars.get(pos).id);
        cars.remove(pos);
        titleBar.setRightText(cars.size() + "/5");

        updateEmptyView(cars);
        this.carAdapter.setNewData(cars);
        carAdapter.notifyDataSetChanged();
    }

    private void updateEmptyView(List<Car> cars) {
        if (cars.size() == 0) {
            mRecyclerView.setVisibility(View.GONE);
            empty_tip.setVisibility(View.VISIBLE);
        } else {
            mRecyclerView.setVisibility(View.VISIBLE);
            empty_tip.setVisibility(View.GONE);
        }
    }

    @Override
    public void showMessage(String message) {
        onHideProgress();
        lay_net_err.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
        add_car_bt.setVisibility(View.GONE);
        empty_tip.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.add_car_bt)
    public void toAddCar() {
        ARouter.getInstance().build("/App/ActivityCarAdd").navigation(getActivity());
    }

    @Override
    public void showCarList(final CarListBean carList) {
        // runOnUiThread makes the view updates run on the main thread whichever thread delivers
        // the result.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                onHideProgress();
                // Null data keeps the previous rows and visibility, with only the progress hidden.
                if (carList.data == null) return;
                cars.clear();
                // Only plate number and id are copied into new Car items; for example two entries
                // give a title of "2/5" and hide the empty tip.
                for (int i = 0; i < carList.data.size(); i++) {
                    Car car = new Car();
                    car.carNumber = carList.data.get(i).plateNum;
                    car.id = carList.data.get(i).id;
                    cars.add(car);
                }

                carAdapter.setNewData(cars);
                carAdapter.notifyDataSetChanged();

                titleBar.setRightText(cars.size() + "/5");
                if (cars.size() == 0) {
                    empty_tip.setVisibility(View.VISIBLE);
                } else {
                    empty_tip.setVisibility(View.GONE);
                }
                lay_net_err.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
                // The add button appears only after a successful load; the error and offline paths
                // hide it.
                add_car_bt.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void showCarListError(String errmsg) {
        onHideProgress();
        lay_net_err.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.GONE);
        add_car_bt.setVisibility(View.GONE);
        empty_tip.setVisibility(View.GONE);
    }

    @Override
    public void onCarDeleted() {
        showSuccess(R.string.txt_del_success);
    }

}
