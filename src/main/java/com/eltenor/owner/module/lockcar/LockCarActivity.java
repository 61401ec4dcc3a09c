/*
 * Screen that lists the user's cars, each with a lock or unlock button, and switches between
 * network-error, empty and list states. Each onResume reloads the list through LockCarPresenter
 * when a network is connected, and results come back through the LockCarView callbacks. carList is
 * the same list instance the adapter draws, so callbacks change it in place and then notify the
 * adapter. A button tap records the row in selectedIndex before sending lockCar or unlockCar. The
 * success callbacks then flip that row's type, which the adapter turns into the other button
 * state.
 */
package com.eltenor.owner.module.lockcar;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eltenor.owner.R;
import com.eltenor.owner.base.architecture.base.BaseActivity;
import com.eltenor.owner.base.architecture.media.FormatUtils;
import com.eltenor.owner.base.widget.TitleBarBuilder;
import com.eltenor.owner.bean.car.Car;
import com.eltenor.owner.bean.car.CarListBean;
import com.eltenor.owner.dialog.NetworkUtils;
import com.eltenor.owner.view.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/App/ActivityLockCarLock")
public class LockCarActivity extends BaseActivity implements LockCarView {

    @BindView(R.id.lock_recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.empty_tip)
    LinearLayout empty_tip;
    @BindView(R.id.add_car_bt)
    Button add_car_bt;
    @BindView(R.id.curr_parking)
    TextView curr_parking;
    @BindView(R.id.layout_net_err)
    LinearLayout lay_net_err;
    @BindView(R.id.tv_reload)
    TextView tv_reload;

    private LockCarAdapter adapter;
    private RecycleViewDivider divider;
    /**
     * Row of the last lock button tap; onLockSuccess and onUnlockSuccess update this row, so it
     * must be set before a request goes out.
     */
    private int selectedIndex;

    /**
     * Shared with the adapter from initViews onward; it is cleared and refilled, never replaced,
     * so the adapter keeps seeing it.
     */
    private List<Car> carList = new ArrayList<>();

    /**
     * Package-visible so ThrottledClickListener can reload the list through it.
     */
    LockCarPresenter presenter;
    private TitleBarBuilder titleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Same state as the no-network branch in onResume: of these four views, only the error panel
     * stays visible.
     */
    @Override
    public void onLoadFailed(String err) {
        onHideProgress();
        lay_net_err.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.GONE);
        empty_tip.setVisibility(View.GONE);
        add_car_bt.setVisibility(View.GONE);
    }

    @Override
    public void onError(String message) {
        showError(message);
    }

    @Override
    public void onLockSuccess() {
        showSuccess(R.string.txt_lock_success);
        // Type 1 makes the adapter draw this row's unlock button; onUnlockSuccess sets 0 to bring
        // back the lock button.
        carList.get(selectedIndex).type="1";
        adapter.setNewData(carList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onUnlockSuccess() {
        showSuccess(R.string.txt_unlock_success);
        carList.get(selectedIndex).type="0";
        adapter.setNewData(carList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onLockFailed(String err) {

    }

    @Override
    public void onUnlockFailed(String car, String err) {

    }

    /**
     * With zero cars the tip and add button replace the list; with one or more cars the list shows
     * and both are hidden.
     */
    private void refreshEmptyState(List<Car> carList) {
        if (carList.size() == 0) {
            mRecyclerView.setVisibility(View.GONE);
            empty_tip.setVisibility(View.VISIBLE);
            add_car_bt.setVisibility(View.VISIBLE);
        } else {
            mRecyclerView.setVisibility(View.VISIBLE);
            empty_tip.setVisibility(View.GONE);
            add_car_bt.setVisibility(View.GONE);
        }
    }


    @Override
    public void onCarListLoaded(CarListBean bean) {
        onHideProgress();
        carList.clear();
        // Each server entry is copied into a new Car, mapping plateNum to carNumber and id to
        // sql_id; bean.data must be non-null.
        for (int x = 0; x < bean.data.size(); x++) {
            Car car = new Car();
            car.carNumber = bean.data.get(x).plateNum;
            car.sql_id = bean.data.get(x).id;
            car.type = bean.data.get(x).type;
            car.punitId = bean.data.get(x).punitId;
            car.punitName = bean.data.get(x).punitName;
            carList.add(car);
        }
        // The title shows the loaded count over 5; for example, three entries give 3/5.
        titleBar.setRightText(carList.size() + "/5");
        adapter.setNewData(carList);
        adapter.notifyDataSetChanged();
        refreshEmptyState(carList);
        lay_net_err.setVisibility(View.GONE);
    }

    @Override
    public void onCarListEmpty(String err) {
        onHideProgress();
        // Clears rows left from an earlier load so the title reads 0/5 and the adapter shows no
        // rows.
        carList.clear();
        titleBar.setRightText(carList.size() + "/5");
        adapter.notifyDataSetChanged();
        lay_net_err.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.GONE);
        empty_tip.setVisibility(View.VISIBLE);
        add_car_bt.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each return to this screen, so a car added through toAddCar appears once the
        // user comes back.
        if (NetworkUtils.isNetworkConnected(getApplicationContext())) {
            onShowProgress("");
            presenter.loadCarList(0);
        } else { // 无网络时
            lay_net_err.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
            empty_tip.setVisibility(View.GONE);
            add_car_bt.setVisibility(View.GONE);
            showToast(getString(R.string.is_ok_network));
        }
    }

    @Override
    protected void initEvents() {
        // onResume and the reload listener call into this presenter, so it must exist before the
        // first onResume.
        presenter = new LockCarPresenter(this, this);
    }

    @Override
    protected void initArgs() {
        // ButterKnife.bind looks up its views in this layout, so the layout must be set before
        // bind runs.
        setContentView(R.layout.activity_lock_car);
    }

    @Override
    protected void initViews() {
        titleBar = new TitleBarBuilder(this);
        titleBar.setLeftIcon(R.mipmap.back).setCenterTextRes(R.string.text_car_lock).setLeftClickListener(new TitleBarBuilder.TitleBarBuilderLeftListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }).setListeners();
        divider = new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, R.drawable.divider_8);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(hostActivity));
        mRecyclerView.addItemDecoration(divider);
        // The adapter gets carList itself, not a copy, and the load and lock callbacks depend on
        // that.
        adapter = new LockCarAdapter(carList, hostActivity);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.lock_view:
                        // Saved before the request so the success callback flips the tapped row.
                        selectedIndex = position;
                        // A type of "0" (unlocked, the button says 锁车) sends lockCar and "1"
                        // (locked, 解锁) sends unlockCar; an empty or other type sends nothing.
                        if (!FormatUtils.isEmptyText(carList.get(position).type) && "0".endsWith(carList.get(position).type)) {
                            // A car with a null punitId gets a toast saying it is not inside,
                            // instead of a request; this matches the gray button and 不在场内 label
                            // the adapter draws for it.
                            if(carList.get(position).punitId!=null) {
                                // Progress is shown only when a request is actually sent.
                                onShowProgress("");
                                presenter.lockCar(carList.get(position).carNumber, carList.get(position).punitId);
                            }else{
                                showToast("该车辆不在场内！");
                            }
                        } else if (!FormatUtils.isEmptyText(carList.get(position).type) && "1".endsWith(carList.get(position).type)) {
                            if(carList.get(position).punitId!=null) {
                                onShowProgress("");
                                presenter.unlockCar(carList.get(position).carNumber, carList.get(position).punitId);
                            }else{
                                showToast("该车辆不在场内！");
                            }
                        }
                        break;
                }
            }
        });
        //重新加载
        tv_reload.setOnClickListener(new ThrottledClickListener(this));
    }

    @OnClick(R.id.add_car_bt)
    public void toAddCar() {
        // The add screen opens on top; when it returns, onResume reloads the list.
        ARouter.getInstance().build("/App/ActivityCarAdd").navigation(getActivity());
    }

    @OnClick(R.id.location_rl)
    public void onViewClicked() {
    }
}
