/*
 * Shows a paged list of notices of one type, read from the launching intent, loaded through
 * NoticePresenter, which answers through showNotices, showRequestError or showMessage. initViews
 * wires the title bar, the RecyclerView, pull-to-refresh and scroll-to-end paging. initEvents
 * creates the presenter and issues the first load, and the listeners set up in initViews depend on
 * that presenter. The shared state is page (the next page to request), loadMode and the loading
 * flag. The notices list is the same instance handed to the adapter, so a change to it shows after
 * notifyDataSetChanged.
 */
package com.eltenor.owner.module.notice.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.eltenor.owner.R;
import com.eltenor.owner.base.architecture.base.BaseActivity;
import com.eltenor.owner.base.architecture.base.BaseAdapter;
import com.eltenor.owner.base.widget.TitleBarBuilder;
import com.eltenor.owner.bean.MsgListBean;
import com.eltenor.owner.bean.notice.Notice;
import com.eltenor.owner.notice.contract.NoticeView;
import com.eltenor.owner.dialog.NetworkUtils;
import com.eltenor.owner.notice.presenter.NoticePresenter;
import com.eltenor.owner.module.notice.adapter.NoticeAdapter;
import com.eltenor.owner.platform.web.ex.WebViewEx;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/App/ActivityNoticeList")
public class NoticeActivity extends BaseActivity implements NoticeView {
    private TitleBarBuilder titleBar;
    private NoticeAdapter adapter;
    private List<Notice> notices = new ArrayList<>();
    /**
     * Package-visible so ClickThrottleListener can request a reload. It is null until initEvents
     * assigns it.
     */
    NoticePresenter presenter;
    /**
     * Used when the intent carries no "type" extra.
     */
    public static int DEFAULT_TYPE = 1;
    public static int TYPE_UNREAD = 2;
    int type;
    /**
     * Starts at 1 and is advanced after each successful response, so it always names the page to
     * request next.
     */
    int page = 1;

    @BindView(R.id.layout_net_err)
    LinearLayout mNetworkErrorLayout;
    @BindView(R.id.ctv)
    TextView ctv;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.no_data_view)
    TextView mNoDataText;
    @BindView(R.id.tv_reload)
    TextView mReloadText;

    /**
     * Only mode 1 clears the list before new data is added. Modes 0 and 2 both append.
     */
    private int loadMode = 0; // 0:首次加载 1:下拉刷新 2:上拉加载

    /**
     * Set by pull-to-refresh and by the page-end scroll, and cleared by each of the three
     * presenter callbacks. The first load and the reload button do not set it.
     */
    private boolean loading = false;


    @Override
    public void showNotices(MsgListBean msgListBean) {
        onHideProgress();
        loading = false;

        // The page advances even when the response is empty. For example, a refresh requests page
        // 1 and success leaves page at 2 for the next scroll.
        page++;
        // A refresh replaces the list only when its response arrives, so the old rows stay visible
        // while it is loading.
        if (loadMode == 1) {
            notices.clear();
        }
        notices.addAll(msgListBean.data);
        // The check counts the accumulated list, so an empty later page keeps the existing rows.
        // The empty view shows only when there are no notices at all.
        if (notices.size() == 0) {
            mRefreshLayout.setVisibility(View.GONE);
            mNoDataText.setVisibility(View.VISIBLE);
        } else {
            mRefreshLayout.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.VISIBLE);
            mNoDataText.setVisibility(View.GONE);

            adapter.notifyDataSetChanged();
        }
        mNetworkErrorLayout.setVisibility(View.GONE);
    }

    @Override
    public void showRequestError(String msg) {
        onHideProgress();
        loading = false;
        mNoDataText.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.GONE);
        mNetworkErrorLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showMessage(String msg) {
        onHideProgress();
        loading = false;
        mNoDataText.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.GONE);
        mNetworkErrorLayout.setVisibility(View.GONE);
    }

    @Override
    public void initEvents() {
        presenter=new NoticePresenter(getApplicationContext(),this);
        //开始加载数据

        if (NetworkUtils.isNetworkAvailable(getApplicationContext())) {
            onShowProgress("");
            presenter.loadNotices(type, page);
        } else {
            mRecyclerView.setVisibility(View.GONE);
            mNetworkErrorLayout.setVisibility(View.VISIBLE);
            showToast(getString(R.string.is_ok_network));
        }

    }

    @Override
    protected void initViews() {
        // Falls back to DEFAULT_TYPE (1) when the extra is missing.
        type =this.getIntent().getIntExtra("type",DEFAULT_TYPE);
        titleBar = new TitleBarBuilder(NoticeActivity.this);
        titleBar.setLeftIcon(R.mipmap.back)
                .setCenterText("公告列表")
                .setLeftClickListener(new TitleBarBuilder.TitleBarBuilderLeftListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }).setListeners();

        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        mLinearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);

        adapter = new NoticeAdapter(this, notices, R.layout.item_notice);

        mRecyclerView.setAdapter(adapter);
        adapter.setItemClickListener(new BaseAdapter.OnItemClickListener2() {
            @Override
            public void onItemClick(View v, int position) {
                switch (v.getId()){
                    case R.id.container:
                        // Marks the notice read, then opens its detail URL. Clicks on any other
                        // view id are ignored.
                        presenter.markNoticeRead(notices.get(position).getId());
                        WebViewEx.navigation(notices.get(position).getDetailUrl(),true);
                        break;
                }
            }
        });
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (!loading) //未处在下刷新状态下才能再次刷新
                {
                    // Resetting page to 1 with mode 1 makes the response replace the whole list.
                    page = 1;
                    loadMode = 1;
                    loading = true;
                    presenter.loadNotices(type, page);
                }
                // The spinner is hidden at once, whether or not a request was started.
                mRefreshLayout.setRefreshing(false);
            }
        });

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                super.onScrolled(rv, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) rv.getLayoutManager();
                //最后一个完全可见的项位置
                int lastVisiblePosition = layoutManager.findLastCompletelyVisibleItemPosition();
                // Fires when the last fully visible index reaches count minus 1 while scrolling
                // down. For example, with 20 items a last visible index of 19 meets 19 >= 19.
                if (lastVisiblePosition >= layoutManager.getItemCount() - 1 && dy > 0) //向下滑动
                {
                    if (!loading) //未处在上刷新状态下才能再次刷新
                    {
                        //滑动到最后一个的时候
                        loadMode = 2;
                        loading = true;
                        // Uses the page already advanced past the last one loaded.
                        presenter.loadNotices(type, page);
                    }
                }
            }

        });

        mReloadText.setOnClickListener(new ClickThrottleListener(this));
    }
    @Override
    protected void initArgs() {
        setContentView(R.layout.fragment_message);

    }
}
