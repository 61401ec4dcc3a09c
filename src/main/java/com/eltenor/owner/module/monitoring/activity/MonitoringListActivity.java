/*
 * Lists cameras in a two-column grid, either from a list handed in through the "data" extra or,
 * when that extra is absent, from the presenter one page at a time. The activity is also the
 * presenter's view, so showVideos and showError are the callbacks that end each request. The page
 * counter, the loading flag and a nullable presenter together decide whether a further page may be
 * asked for. Tapping a camera's play button starts the web player with that camera's url and play
 * limit.
 */
package com.eltenor.owner.module.monitoring.activity;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.eltenor.owner.bean.monitoring.MonitoringVideo;
import com.eltenor.owner.module.monitoring.adapter.MonitoringListAdapter;
import com.eltenor.owner.module.monitoring.type.MonitoringListViewType;
import com.eltenor.owner.monitoring.contract.MonitoringView;
import com.eltenor.owner.monitoring.presenter.MonitoringPresenterImpl;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The community cameras ("关爱直播") given as "data", in a two-column grid; without "data" they are
 * loaded page by page from the server. A camera's play button opens its player page.
 */
@Route(path = "/App/ActivityMonitoringList")
public class MonitoringListActivity extends AppCompatActivity implements MonitoringView {

    /**
     * The same list object is handed to the adapter, so adapter positions index straight into it
     * in the click handler.
     */
    private final List<MonitoringVideo> videos = new ArrayList<>();
    private MonitoringListAdapter adapter;
    /**
     * Null both when the list came in the intent and after an empty page; each paging check tests
     * it first, so null means no more requests.
     */
    private MonitoringPresenterImpl presenter;
    private RecyclerView recyclerView;
    /**
     * Number of the next page to request; it starts at 1 and only moves on after a non-empty page
     * arrives.
     */
    private int page = 1;
    /**
     * Set just before each loadVideos call and cleared in showVideos or showError, so only one
     * request is in flight at a time.
     */
    private boolean loading;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("关爱直播");
        Serializable data = getIntent().getSerializableExtra("data");
        // An extra that is not a List is ignored; the element type is not checked, hence the
        // unchecked cast.
        if (data instanceof List) videos.addAll((List<MonitoringVideo>) data);
        recyclerView = new RecyclerView(this);
        adapter = new MonitoringListAdapter(videos, MonitoringListViewType.GRID);
        adapter.setOnItemChildClickListener((a, view, position) -> {
            MonitoringVideo video = videos.get(position);
            // The route and extra keys must match those MonitoringWebPlayActivity reads: "url",
            // and "maxPlayTime" in seconds.
            ARouter.getInstance().build("/App/ActivityMonitoringWebPlay").withString("url", video.getUrl())
                    .withInt("maxPlayTime", video.getMaxPlayTime()).navigation(this);
        });
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                // At the last row, the next page is asked for; an empty page ends the paging.
                if (presenter != null && !loading && dy > 0 && !rv.canScrollVertically(1)) {
                    loading = true;
                    presenter.loadVideos(page, false);
                }
            }
        });
        setContentView(recyclerView);
        // With a list supplied, no presenter is made, so neither the scroll listener nor
        // showVideos ever requests more.
        if (data == null) {
            presenter = new MonitoringPresenterImpl(this);
            loading = true;
            // Only this first request passes true; later pages pass false.
            presenter.loadVideos(page, true);
        }
    }

    @Override
    public void showVideos(List<MonitoringVideo> list) {
        // Cleared before the empty check so that ending the paging also leaves the flag off.
        loading = false;
        if (list == null || list.isEmpty()) {
            presenter = null;
            return;
        }
        // For example, once page 1 arrives, page becomes 2, and the next request asks for page 2.
        page++;
        videos.addAll(list);
        adapter.notifyDataSetChanged();
        // A screen the rows do not fill cannot be scrolled to its end: the next page is asked for at once.
        recyclerView.post(() -> {
            // Runs after layout, so canScrollVertically reflects the newly added rows.
            if (presenter != null && !loading && !recyclerView.canScrollVertically(1)) {
                loading = true;
                presenter.loadVideos(page, false);
            }
        });
    }

    @Override
    public void showError(String message) {
        // The page counter is not advanced, so the next scroll to the end asks for the same page
        // again.
        loading = false;
        onShowToast(message);
    }

    @Override
    public void onShowToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onShowProgress(String tip) {
    }

    @Override
    public void onHideProgress() {
    }

    @Override
    public LifecycleOwner getLifecycleOwner() {
        return this;
    }

    @Override
    public Context getViewContext() {
        return this;
    }
}
