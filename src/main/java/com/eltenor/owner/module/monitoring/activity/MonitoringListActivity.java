package com.eltenor.owner.module.monitoring.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.eltenor.owner.bean.monitoring.MonitoringVideo;
import com.eltenor.owner.module.monitoring.adapter.MonitoringListAdapter;
import com.eltenor.owner.module.monitoring.type.MonitoringListViewType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The community cameras ("关爱直播") given as "data", in a two-column grid.
 */
@Route(path = "/App/ActivityMonitoringList")
public class MonitoringListActivity extends AppCompatActivity {

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("关爱直播");
        Serializable data = getIntent().getSerializableExtra("data");
        List<MonitoringVideo> videos = data instanceof List ? (List<MonitoringVideo>) data : new ArrayList<>();
        RecyclerView recyclerView = new RecyclerView(this);
        MonitoringListAdapter adapter = new MonitoringListAdapter(videos, MonitoringListViewType.GRID);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(adapter);
        setContentView(recyclerView);
    }
}
