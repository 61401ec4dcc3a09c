/*
 * Lists work-order records with swipe refresh and scroll-to-bottom paging. Clicking a record row
 * opens its detail route, and the title bar's right text opens the job list route. Three fields
 * are shared across calls: pageIndex is the next page to ask for and goes up by one on each
 * success, loadMode tells onSuccess whether to clear the list first, and loading blocks
 * overlapping requests. onResume resets this state and reloads page 1 every time the screen comes
 * back. The presenter answers through onSuccess, onError or onStart, and each of them clears
 * loading.
 */
package com.eltenor.owner.module.worklist;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.eltenor.owner.R;
import com.eltenor.owner.base.architecture.base.BaseActivity;
import com.eltenor.owner.base.widget.PublicTitleBar;
import com.eltenor.owner.bean.CmpRepRecordeBean;
import com.eltenor.owner.module.worklist.adapter.CmpRepRecordeAdapter;
import com.eltenor.owner.module.worklist.callback.CmpRepRecordeCallback;
import com.eltenor.owner.module.worklist.presenter.GetCmpRepRecordePresenter;
import com.eltenor.owner.view.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/App/ActivityWorkOrderList")
public class CmpRepRecordActivity extends BaseActivity implements CmpRepRecordeCallback {

    private PublicTitleBar titleBar;
    @BindView(R.id.cmprepair_rcv)
    RecyclerView cmprepair_rcv;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mRefreshLayout;

    /**
     * The same list instance is handed to the adapter, so it is changed in place and followed by
     * notifyDataSetChanged; it is never replaced after initEvents.
     */
    private List<CmpRepRecordeBean> records;
    private CmpRepRecordeAdapter adapter;

    private GetCmpRepRecordePresenter presenter;
    /**
     * Example: the page 1 load in onResume succeeds, pageIndex becomes 2, and scrolling to the
     * bottom then sends "2".
     */
    private int pageIndex = 1;
    private int loadMode = 0;//加载模式，0：初始化，1：刷新，2：更多
    /**
     * Set true just before every getWorkList call. Refresh and scroll paging send nothing while it
     * is true.
     */
    private boolean loading = false;

    /**
     * Puts back the state of a fresh screen: page 1, initial mode, not loading.
     */
    private void init() {
        this.pageIndex = 1;
        this.loadMode = 0;
        this.loading = false;
    }


    @Override
    public void onStart(String msg) {
        loading = false;
        if (loadMode == 2) {
            showToast("没有更多记录");
        }
    }

    @Override
    public void onError(String msg) {
        loading = false;
        showToast(msg);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume starts over from page 1 in initial mode, so onSuccess replaces the list
        // rather than appending to it.
        init();
        loading = true;
        presenter.getWorkList(String.valueOf(pageIndex));
    }

    @Override
    public void onSuccess(List<CmpRepRecordeBean> list) {
        loading = false;
        // The page advances on every success, whatever the size of the list.
        pageIndex += 1;
        // records is null until initEvents has run, so a result that arrives earlier is dropped.
        if (records != null) {
            // Initial and refresh results replace the list; paging results are appended.
            if (loadMode == 1 || loadMode == 0) {
                records.clear();
            }
            records.addAll(list);

            adapter.notifyDataSetChanged();
        }

    }

    @Override
    protected void initEvents() {
        records = new ArrayList<>();
        presenter = new GetCmpRepRecordePresenter(this, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        cmprepair_rcv.setLayoutManager(layoutManager);
        cmprepair_rcv.addItemDecoration(new RecycleViewDivider(this, 0));
        cmprepair_rcv.setLayoutManager(layoutManager);
        // The adapter shares the records list, so records.get(position) below reads the same row
        // that was clicked.
        adapter = new CmpRepRecordeAdapter(this, records);
        cmprepair_rcv.setAdapter(adapter);
        adapter.setItemClickListener(new CmpRepRecordeAdapter.OnItemClickListener2() {
            @Override
            public void onItemClick(View view, CmpRepRecordeAdapter.ViewName name, int position) {
                // Only clicks on the LLRECORDE view navigate. The record's id is passed as the
                // jobId extra.
                if (name == CmpRepRecordeAdapter.ViewName.LLRECORDE) {
                    ARouter.getInstance().build("/App/ActivityWorkOrderJobDetail").withString("jobId",
                            records.get(position).getId()).navigation(getActivity());
                }
            }
        });

    }

    @Override
    protected void initViews() {
        titleBar = new PublicTitleBar(this);
        titleBar.setLeftImage(R.mipmap.back)
                .setTitle("我的报修")
                .setLeftListener(new PublicTitleBar.PublicTitleBarLeftListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }).setLeftListener(new PublicTitleBar.PublicTitleBarLeftListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }).setRightText("已缴费记录").setRightListener(new PublicTitleBar.PublicTitleBarRightListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/App/ActivityWorkOrderJobList").navigation(getActivity());
            }
        }).build();

        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts at page 1 in mode 1. While a request is in flight the pull is
                // ignored.
                if (!loading) {
                    pageIndex = 1;
                    loading = true;
                    loadMode = 1;
                    presenter.getWorkList(String.valueOf(pageIndex));
                }
                // The spinner is stopped at once whether or not a request was sent; the rows
                // change later, in onSuccess.
                mRefreshLayout.setRefreshing(false);
            }
        });

        cmprepair_rcv.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = ((LinearLayoutManager) recyclerView.getLayoutManager());
                int lastItem = layoutManager.findLastCompletelyVisibleItemPosition();
                // Fires only when the last item is fully visible and the scroll is downward. dy of
                // 0 from layout passes, or upward scrolls, do not page. Example: with 10 items,
                // lastItem 9 >= 9 and dy > 0 sends the page held in pageIndex.
                if (lastItem >= layoutManager.getItemCount() - 1 && dy > 0) {
                    if (!loading) {
                        loading = true;
                        loadMode = 2;
                        presenter.getWorkList(String.valueOf(pageIndex));
                    }
                }
            }
        });
    }

    @Override
    protected void initArgs() {
        setContentView(R.layout.activity_cmprep_record);
    }
}
