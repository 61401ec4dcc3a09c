/*
 * Lists the user's cars for online monthly parking payment and turns a tap on a car into a payment
 * page. onActivityReady creates the presenter and loads the car list when the network is up;
 * otherwise it shows the network-error layout. It then builds the list, and the presenter answers
 * through onCarListLoaded or onCarListError. Paying takes two requests: a tap asks for the car's
 * monthly record, onMonthCarLoaded uses that record to request a pay URL, and onPayUrlLoaded opens
 * the URL. The cars field maps adapter positions to cars, and the reload button reaches the
 * presenter through ReloadClickListener.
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
import com.eltenor.owner.bean.MonthCar;
import com.eltenor.owner.bean.car.Car;
import com.eltenor.owner.parking.contract.MonthCarView;
import com.eltenor.owner.parking.presenter.ParkingCarPresenter;
import com.eltenor.owner.dialog.NetworkUtils;
import com.eltenor.owner.dialog.UrlOpener;
import com.eltenor.owner.module.pay.park.adapter.OnLineMonthCarAdapter;
import com.eltenor.owner.view.RecycleViewDivider;
import com.meltevel.community.common.util.StringUtils2;
import com.meltevel.community.dialog.PopTipHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 缴费-月租车缴费 - 在线缴费
 */
public class OnLineMonthFragment extends BaseFragment implements MonthCarView {

    /**
     * These view fields are filled by ButterKnife in onCreateView and set back to null by unbind,
     * so they are valid only between onCreateView and onDestroyView.
     */
    @BindView(R.id.id_contact_rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.no_data_view)
    TextView no_data_view;
    @BindView(R.id.layout_net_err)
    LinearLayout lay_net_err;
    @BindView(R.id.tv_reload)
    TextView tv_reload;
    /**
     * Returned by ButterKnife.bind and released in onDestroyView.
     */
    Unbinder unbinder;

    private View rootView;
    private RecycleViewDivider divider;
    private OnLineMonthCarAdapter adapter;
    /**
     * Local copy of the last loaded list; an item's position is looked up here to get the punitId
     * and carNumber sent to the presenter.
     */
    private List<Car> cars = new ArrayList<>();
    private Context context;

    /**
     * Package-private so ReloadClickListener can call loadCarList; it stays null until
     * onActivityReady runs.
     */
    ParkingCarPresenter presenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so layout params on the XML root are not resolved against a
        // container.
        rootView = inflater.inflate(R.layout.fragment_car_fee, null);
        unbinder = ButterKnife.bind(this, rootView);
        // The hosting activity, passed on to the presenter, the divider and the adapter.
        context = getActivity();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is still null if the view is destroyed before onActivityReady ran.
        if (presenter != null) {
            presenter.onDestroy();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onActivityReady() {
        //实例化需要的类
        presenter = new ParkingCarPresenter(context, this);
        // The presenter is created even when offline, so the reload button can load the list once
        // the network is back.
        if (NetworkUtils.isConnected(getContext())) {
            this.presenter.loadCarList();
        } else {
            lay_net_err.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
            // The tip is shown only while the fragment is attached to an activity.
            if (isAdded()) {
                PopTipHelper.showPopTip(R.string.is_ok_network);
            }
        }
        divider = new RecycleViewDivider(context, 0, R.drawable.divider);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.addItemDecoration(divider);
        // The adapter starts on the same cars list that item taps read from.
        adapter = new OnLineMonthCarAdapter(cars, context);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Ignores taps before any car has loaded; the position is used directly as an
                // index into cars.
                if (presenter != null && cars != null && cars.size() > 0) {
                    //先加载月租信息，再获取支付链接并打开
                    showProgress("");
                    // First payment step; the progress shown here is hidden in onMonthCarLoaded or
                    // onMonthCarError.
                    presenter.loadMonthCar(cars.get(position).punitId, cars.get(position).carNumber);
                }
            }
        });
        tv_reload.setOnClickListener(new ReloadClickListener(this));
    }

    /**
     * Same work as the reload button, but with a check that the presenter exists.
     */
    public void reload() {
        if (presenter != null) {
            showProgress("");
            presenter.loadCarList();
        }
    }

    /**
     * Only the list's visibility is set here; callers handle the no-data and error views.
     */
    private void updateRecyclerVisibility(List<Car> cars) {
        if (cars.size() == 0) {
            mRecyclerView.setVisibility(View.GONE);
        } else {
            mRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public LifecycleOwner getLifecycleOwner() {
        return this;
    }

    @Override
    public void onMonthCarLoaded(MonthCar.Data data, String carNumber) {
        hideProgress();
        // Second payment step: punitId, cardTypeId and cardPoolId from the monthly record, plus
        // the tapped car's number, build the pay-URL request, whose answer arrives in
        // onPayUrlLoaded.
        presenter.loadPayUrl(data.punitId, carNumber, data.cardTypeId, data.cardPoolId);
    }

    @Override
    public void onCarListError(String msg) {
        hideProgress();
        // Cars loaded earlier stay visible: if 3 cars were shown and a reload fails, the list
        // remains and the error layout appears as well.
        updateRecyclerVisibility(cars);
        no_data_view.setVisibility(View.GONE);
        lay_net_err.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError(String code, String msg) {
        showToast(msg);
    }

    @Override
    public void onCarListLoaded(List<Car> list) {
        hideProgress();
        // cars is refilled so its positions match what the adapter shows: with 2 cars loaded,
        // positions 0 and 1 map to cars.get(0) and cars.get(1).
        cars.clear();
        cars.addAll(list);
        adapter.setNewData(list);
        adapter.notifyDataSetChanged();
        updateRecyclerVisibility(cars);
        // An empty result shows the no-data text in place of the list.
        if (cars.size() == 0) {
            no_data_view.setVisibility(View.VISIBLE);
        }
        // Any successful load, empty or not, hides the network-error layout.
        lay_net_err.setVisibility(View.GONE);
    }

    @Override
    public void onPayUrlLoaded(String url) {
        // A null or empty URL means this car cannot be paid for; a toast says so.
        if (StringUtils2.isEmpty(url)) {
            showToast("该车暂不支持缴费");
            return;
        }
        UrlOpener.open(getContext(), url);
    }

    @Override
    public void onMonthCarError(String msg) {
        // Failure of the first payment step; this hides the progress that the item tap started.
        hideProgress();
        showToast(msg);
    }
}
