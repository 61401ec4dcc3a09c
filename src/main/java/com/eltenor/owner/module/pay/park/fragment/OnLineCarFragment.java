/*
 * Loads the user's cars through LockCarPresenter and lists those that have a parking name, each
 * with a pay button. The fragment acts as the presenter's LockCarView. Results arrive in
 * onCarListLoaded, onCarListEmpty or onLoadFailed, which switch between the list, the no-data text
 * and the network-error layout. The shared cars list is both the adapter's data and the lookup
 * used when pay_view is tapped. A tap asks the presenter for a pay URL by plate number, and
 * onLockFailed either opens a non-empty URL or shows a toast.
 */
package com.eltenor.owner.module.pay.park.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eltenor.owner.R;
import com.eltenor.owner.base.architecture.base.BaseFragment;
import com.eltenor.owner.base.architecture.media.FormatUtils;
import com.eltenor.owner.bean.car.Car;
import com.eltenor.owner.bean.car.CarListBean;
import com.eltenor.owner.dialog.NetworkUtils;
import com.eltenor.owner.dialog.UrlOpener;
import com.eltenor.owner.module.lockcar.LockCarPresenter;
import com.eltenor.owner.module.lockcar.LockCarView;
import com.eltenor.owner.module.pay.park.adapter.OnLineCarAdapter;
import com.eltenor.owner.view.RecycleViewDivider;
import com.meltevel.community.common.util.StringUtils2;
import com.meltevel.community.dialog.PopTipHelper;

import java.util.ArrayList;
import java.util.List;

/***
 * 车牌缴费
 */
public class OnLineCarFragment extends BaseFragment implements LockCarView {

    @BindView(R.id.id_contact_rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.no_data_view)
    TextView no_data_view;
    @BindView(R.id.tv_reload)
    TextView tv_reload;
    @BindView(R.id.layout_net_err)
    LinearLayout lay_net_err;

    Unbinder unbinder;
    LockCarPresenter presenter;
    private Context context;

    private OnLineCarAdapter adapter;
    private View rootView;
    private RecycleViewDivider divider;

    /**
     * A single list instance given to the adapter and refilled in place by the load callbacks, so
     * click positions map straight onto it.
     */
    private List<Car> cars = new ArrayList<>();

    /**
     * Only toggles the RecyclerView; the callers set the no-data and error views themselves.
     */
    private void updateListVisibility(List<Car> cars) {
        if (cars.size() == 0) {
            mRecyclerView.setVisibility(View.GONE);
        } else {
            mRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Does nothing until onActivityReady has created the presenter.
     */
    public void reloadCarList() {
        if (presenter != null) {
            showProgress("");
            presenter.loadCarList(1);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // ButterKnife binds the annotated fields to this root view, and they stay null until this
        // runs.
        rootView = inflater.inflate(R.layout.fragment_car_fee, null);
        unbinder = ButterKnife.bind(this, rootView);
        context = getActivity();
        return rootView;
    }

    @Override
    public void onActivityReady() {
        // The connectivity check only decides whether to load now. With no network, the error
        // layout replaces the list and tv_reload lets the user retry.
        presenter = new LockCarPresenter(context, this);
        boolean isConnect = NetworkUtils.isConnected(getContext());
        if (isConnect) {
            presenter.loadCarList(1);
        } else {
            lay_net_err.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
            // The tip is shown only while the fragment is attached to an activity.
            if (this.isAdded()) {
                PopTipHelper.showPopTip(R.string.is_ok_network);
            }
        }

        divider = new RecycleViewDivider(context,
                LinearLayoutManager.HORIZONTAL, R.drawable.divider);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.addItemDecoration(divider);

        adapter = new OnLineCarAdapter(cars, context);
        mRecyclerView.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the fragment's cars list, which is the same list passed to the
                // adapter's constructor and to setNewData.
                Car car = cars.get(position);
                String plateNum = car.carNumber;
                presenter.requestPayUrl(null, plateNum, "4", null);
            }
        });
        this.tv_reload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OnLineCarFragment.this.showProgress("");
                OnLineCarFragment.this.presenter.loadCarList(1);
            }
        });

    }

    @Override
    public LifecycleOwner getLifecycleOwner() {
        return this;
    }

    @Override
    public void onError(String result) {

    }

    @Override
    public void onCarListLoaded(CarListBean carListBean) {
        hideProgress();
        // Clearing first makes a reload replace the previous list instead of appending to it.
        cars.clear();
        if (carListBean.data != null) {
            for (int i = 0; i < carListBean.data.size(); i++) {
                // Entries with an empty punitName are dropped, so the adapter's disabled-row style
                // is never reached from this screen. For example, three cars with one lacking a
                // parking name show two rows.
                if (!FormatUtils.isEmptyText(carListBean.data.get(i).punitName)) {
                    Car car = new Car();
                    car.id = carListBean.data.get(i).id;
                    // carNumber and plateNum both take the bean's plateNum, and sql_id repeats id.
                    car.carNumber = carListBean.data.get(i).plateNum;
                    car.plateNum = carListBean.data.get(i).plateNum;
                    car.sql_id = carListBean.data.get(i).id;
                    car.type = carListBean.data.get(i).type;
                    car.punitName = carListBean.data.get(i).punitName;
                    car.punitId = carListBean.data.get(i).punitId;
                    car.isIn = carListBean.data.get(i).isIn;
                    car.unitKey = carListBean.data.get(i).unitKey;
                    car.payMoney = carListBean.data.get(i).payMoney;
                    cars.add(car);
                }

            }

        }
        adapter.setNewData(cars);
        adapter.notifyDataSetChanged();

        updateListVisibility(cars);

        // When every car is filtered out and zero remain, the no-data text shows, just as in
        // onCarListEmpty.
        if (cars.size() == 0) {
            no_data_view.setVisibility(View.VISIBLE);
        } else {
            no_data_view.setVisibility(View.GONE);
        }
        lay_net_err.setVisibility(View.GONE);
    }

    @Override
    public void onUnlockSuccess() {

    }

    @Override
    public void onUnlockFailed(String title, String message) {
        showToast(message);
    }

    @Override
    public void onLoadFailed(String error) {
        // The error layout is shown without touching the list, so rows from an earlier load stay
        // in the RecyclerView.
        hideProgress();
        no_data_view.setVisibility(View.GONE);
        lay_net_err.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCarListEmpty(String message) {
        // Clears any previously shown cars, so only the no-data view is left.
        hideProgress();
        cars.clear();
        adapter.notifyDataSetChanged();
        updateListVisibility(cars);
        no_data_view.setVisibility(View.VISIBLE);
        lay_net_err.setVisibility(View.GONE);
    }

    @Override
    public void onLockFailed(String url) {
        // An empty URL shows a toast saying the car doesn't support payment yet; any other value
        // is handed to UrlOpener.
        if (StringUtils2.isEmpty(url)) {
            showToast("该车暂不支持缴费");
        } else {
            UrlOpener.open(getContext(), url);
        }
    }

    @Override
    public void onLockSuccess() {

    }

}
