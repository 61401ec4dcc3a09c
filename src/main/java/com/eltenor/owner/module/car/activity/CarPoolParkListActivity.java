/*
 * Lists the parks of one car pool, as passed in by CarPoolListActivity, and opens a pay page for a
 * tapped park. onInitView reads the "data" and "parkPayUrl" extras and parses data as a JSON array
 * of CarPoolPark. It then binds that list to the adapter. A tap asks the park to build its pay URL
 * from the shared parkPayUrl and opens it, or shows a toast if the result is empty.
 */
package com.eltenor.owner.module.car.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eltenor.owner.R;
import com.eltenor.owner.base.architecture.base.BaseActivity2;
import com.eltenor.owner.base.architecture.config.RefreshConfig;
import com.eltenor.owner.bean.carpool.CarPoolPark;
import com.eltenor.owner.databinding.CarPoolActivityParkListBinding;
import com.eltenor.owner.dialog.UrlOpener;
import com.eltenor.owner.module.car.adapter.CarPoolParkListAdapter;
import com.eltenor.owner.view.RecycleViewDivider;
import com.meltevel.community.common.util.StringUtils2;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe：车场列表
 */
@Route(path = "/App/ActivityCarParkList")
public class CarPoolParkListActivity extends BaseActivity2<CarPoolActivityParkListBinding> {

    private String parkPayUrl;
    private List<CarPoolPark> parks;
    private CarPoolParkListAdapter parkAdapter;

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        RefreshConfig.initOfScroll(getContext(), viewBinding.refreshLayout);

        parkPayUrl = getIntent().getStringExtra("parkPayUrl");
        String data = getIntent().getStringExtra("data");
        try {
            // Both a parse failure and a null result fall back to an empty list, so parks is never
            // null when the adapter is built and the empty view covers bad input.
            parks = JSON.parseArray(data, CarPoolPark.class);
            if (parks == null) {
                parks = new ArrayList<>();
            }
        } catch (Exception e) {
            parks = new ArrayList<>();
        }

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        viewBinding.recyclerView.setLayoutManager(manager);
        viewBinding.recyclerView.addItemDecoration(
                new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, R.drawable.divider));
        viewBinding.recyclerView.setItemAnimator(null);

        parkAdapter = new CarPoolParkListAdapter(parks);
        parkAdapter.bindToRecyclerView(viewBinding.recyclerView);
        parkAdapter.setEmptyView(R.layout.data_empty_view, viewBinding.recyclerView);
        parkAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CarPoolPark pool = (CarPoolPark) adapter.getItem(position);
                // Each park derives its own link from the base URL carried over from the pool
                // list. An empty result stops with a toast instead of opening a page.
                String payUrl = pool.buildParkPayUrl(parkPayUrl);
                if (StringUtils2.isEmpty(payUrl)) {
                    showToast("链接无效");
                    return;
                }
                UrlOpener.open(getContext(), payUrl);
            }
        });
    }

}
