/*
 * Shows pages of jobs from GetJobListPresenter, always requested with the argument "1", and opens
 * a job's detail screen when a row is tapped. initEvents builds the list, adapter and presenter
 * and asks for the first page. initViews makes pull-to-refresh ask for page 1 again and makes
 * scrolling past the last row ask for the next page. The loading flag allows one pending request
 * at a time, and loadType tells onLoaded whether to replace or extend the rows.
 */
package com.eltenor.owner.module.worklist;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.eltenor.owner.R;
import com.eltenor.owner.base.architecture.base.BaseActivity;
import com.eltenor.owner.base.widget.PublicTitleBar;
import com.eltenor.owner.bean.JobListBean;
import com.eltenor.owner.module.worklist.adapter.JobListAdapter;
import com.eltenor.owner.module.worklist.callback.JobListCallback;
import com.eltenor.owner.module.worklist.presenter.GetJobListPresenter;
import com.eltenor.owner.view.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/App/ActivityWorkOrderJobList")
public class JobListActivity extends BaseActivity implements JobListCallback {
    private PublicTitleBar titleBar;
    @BindView(R.id.rec_v)
    RecyclerView rec_v;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mRefreshLayout;

    /**
     * Rows shown by the adapter; onLoaded changes them only through clear and addAll, never by
     * reassigning the field, and then calls notifyDataSetChanged.
     */
    private List<JobListBean.JobBean> jobs = new ArrayList<>();
    private JobListAdapter adapter;
    private GetJobListPresenter presenter;

    /**
     * Page sent with the next request. It starts at 1 and rises only after a non-empty page, so
     * once page 1 arrives it is 2; an empty load-more leaves it alone, and the next scroll asks
     * for the same page again.
     */
    private int pageNum = 1;

    /**
     * Only 2 makes onLoaded append; 0 and 1 both replace the current rows.
     */
    private int loadType = 0;// 0:第一次加载 1:下拉刷新 2：上拉加载
    /**
     * True from the moment a request is sent until onLoaded or onError runs; while it is true,
     * refresh and scroll send nothing.
     */
    private boolean loading = false;

    /**
     * Puts the paging state back to a first load; initEvents calls it before its first request.
     */
    private void init() {
        pageNum = 1;
        loadType = 0;
        loading = false;
    }


    @Override
    public void onLoaded(JobListBean bean) {
        loading = false;
        // A null or empty result leaves the rows already shown untouched. A non-empty one is
        // appended on load-more and otherwise replaces the whole list.
        if (bean != null && bean.data.size() > 0) {
            if (loadType != 2) {
                jobs.clear();
            }
            jobs.addAll(bean.data);
            // Example: refreshing after two pages (pageNum 3) sets pageNum to 1, the result
            // replaces the rows, and pageNum becomes 2.
            pageNum++;
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onError(String errorInfo) {
        // Rows and pageNum stay as they were; only the guard is released, so a later refresh or
        // scroll can retry.
        loading = false;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void initEvents() {
        init();

        // A new empty list is made before the adapter is built from it, so the screen starts with
        // no rows.
        jobs = new ArrayList<>();

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rec_v.setLayoutManager(layoutManager);

        rec_v.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL));

        adapter = new JobListAdapter(this, jobs);
        rec_v.setAdapter(adapter);

        presenter = new GetJobListPresenter(this, this);

        // Set before the call so that refresh or scroll events arriving while page 1 is pending
        // send no duplicate request.
        loading = true;
        presenter.getJobListByRuid("1", pageNum);

        adapter.setOnItemClickListener(new JobListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, JobListAdapter.ViewName viewName, int position) {
                switch (viewName) {
                    // position indexes jobs directly, so it has to follow the adapter's row order;
                    // the id becomes a string by concatenation.
                    case job_detail:
                        ARouter.getInstance().build("/App/ActivityWorkOrderJobDetail")
                                .withString("jobId", jobs.get(position).id + "")
                                .navigation(getActivity());
                        break;
                }

            }
        });
    }

    @Override
    protected void initViews() {
        titleBar = new PublicTitleBar(this);
        titleBar.setLeftIcon(R.mipmap.back).setCenterText("物业报修已缴费列表").setLeftClickListener(new PublicTitleBar.PublicTitleBarLeftListener() {
            @Override
            public void onClick(View view) {
                JobListActivity.this.finish();
            }
        })
                .setLeftClickListener(new PublicTitleBar.PublicTitleBarLeftListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                }).setListeners();

        // This listener calls presenter, which only exists once initEvents has run.
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (!loading) {
                    pageNum = 1;
                    loadType = 1;
                    loading = true;
                    presenter.getJobListByRuid("1", pageNum);
                }
                // The spinner is hidden at once, whether or not a request was sent; it does not
                // wait for the result.
                mRefreshLayout.setRefreshing(false);
            }
        });

        rec_v.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // True when the last row is fully visible: with 10 rows, a last fully visible
                // position of 9 meets 9 >= 10 - 1.
                if (manager.findLastCompletelyVisibleItemPosition() >= manager.getItemCount() - 1) {
                    // Requiring dy > 0 means only scrolling toward the end fetches; callbacks with
                    // dy 0 or upward scrolls do not.
                    if (dy > 0) {//向下滑动
                        if (!loading) {
                            loadType = 2;
                            loading = true;
                            presenter.getJobListByRuid("1", pageNum);
                        }
                    }
                }


            }
        });

    }

    @Override
    protected void initArgs() {
        // initViews and initEvents use rec_v and mRefreshLayout, so this layout has to be in place
        // and bound before they run.
        setContentView(R.layout.activity_joblist);
    }
}
