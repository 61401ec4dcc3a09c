/*
 * Screen listing the vehicles bound to one car pool, with paged loading, pull-to-refresh, a filter
 * panel, unbinding per item and a statistics hint. initViews wires the title bar, add button,
 * refresh and scroll listeners, while initEvents reads the user, builds the presenter and adapter
 * and requests the opening page and statistics. The presenter answers through showDetail,
 * showStatistics and the error callbacks, which clear the loading flag. pageIndex, loadMode and
 * loading are shared with the refresh, scroll and search listeners, and loadMode decides whether a
 * reply replaces or extends the list.
 */
package com.eltenor.owner.module.car.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.eltenor.owner.R;
import com.eltenor.owner.base.architecture.base.BaseActivity;
import com.eltenor.owner.base.architecture.base.BaseAdapter;
import com.eltenor.owner.base.architecture.config.AppConfig;
import com.eltenor.owner.base.architecture.media.ViewAnimator;
import com.eltenor.owner.base.db.entity.User;
import com.eltenor.owner.base.widget.TitleBarBuilder;
import com.eltenor.owner.bean.carpool.CarPoolDetailBean;
import com.eltenor.owner.bean.carpool.CarPoolDetailStatistics;
import com.eltenor.owner.car.contract.CarPoolDetailView;
import com.eltenor.owner.car.presenter.CarPoolDetailPresenter;
import com.eltenor.owner.module.car.adapter.CarPoolDetailAdapter;
import com.eltenor.owner.platform.user.UserManager;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.meltevel.community.dialog.DialogFactory;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/App/ActivityCarPoolDetail")
public class CarPoolDetailActivity extends BaseActivity implements CarPoolDetailView {

    CarPoolDetailPresenter presenter;

    @BindView(R.id.car_pool_detail_rv)
    RecyclerView mRecyclerView;

    @BindView(R.id.add_car)
    TextView add_car;
    /**
     * 更新
     */
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.layout_hint_linear)
    LinearLayout mHintLinear;
    @BindView(R.id.tipMessage)
    TextView mHintMessageText;
    @BindView(R.id.searchCarPoolLayout)
    FrameLayout mSearchCarPoolLayout;

    private CarPoolDetailAdapter adapter;
    /**
     * Passed to the adapter at creation and only ever cleared or appended to here, never
     * reassigned, so notifyDataSetChanged reflects its contents.
     */
    private List<CarPoolDetailBean.Body> items = new ArrayList<>();

    private CarPoolDetailStatistics statistics;

    Long ruid;
    String mobile;
    /**
     * Read from the "punitId" extra in initViews, defaulting to 0 when absent.
     */
    public Long punitId;
    @Autowired(name = "cardPoolId")
    public String cardPoolId;
    @Autowired(name = "cpName")
    public String cpName;

    /**
     * Filter values sent with every searchDetails call; SearchConfirmListener sets the first five,
     * while searchStatus is only ever set to empty in this code.
     */
    String searchName = "";
    String searchPhone = "";
    String searchCarNo = "";
    String searchOwner = "";
    String searchRoom = "";
    String searchStatus = "";

    private TitleBarBuilder titleBar;
    /**
     * Next page to request: it starts at 1 and advances after each accepted showDetail, so page 1
     * arriving makes it 2 for the next scroll request.
     */
    int pageIndex = 1;
    /**
     * 加载状态, 0：默认值  1：刷新  2：加载更多
     */
    int loadMode = 0;

    /**
     * Blocks overlapping detail requests: set before each searchDetails or loadDetail and cleared
     * in showDetail and showError12.
     */
    boolean loading = false;

    private void resetSearchFilters() {
        searchName = "";
        searchPhone = "";
        searchCarNo = "";
        searchOwner = "";
        searchRoom = "";
        searchStatus = "";
    }

    /**
     * Either count being positive shows the totals, e.g. 12 cars with 0 entered still shows both
     * numbers; null statistics or both zero show the no-vehicle text.
     */
    private void updateHintText() {
        if (statistics != null && (statistics.getCarNum() > 0 || statistics.getCarInNum() > 0)) {
            mHintMessageText.setText(String.format("总车辆数：%d辆，入场车辆数：%d辆", statistics.getCarNum(), statistics.getCarInNum()));
        } else {
            mHintMessageText.setText("暂无车辆信息");
        }
    }

    /**
     * Resets paging to page 1 with default mode and no request in flight; callers that then send a
     * request set loading back to true.
     */
    private void init() {
        pageIndex = 1;
        loadMode = 0;
        loading = false;
    }

    @Override
    public void showStatistics(CarPoolDetailStatistics stat) {
        this.statistics = stat;
        updateHintText();
    }

    @Override
    public void showStatisticsError(String msg) {
        showToast(msg);
        this.statistics = null;
        updateHintText();
    }

    /**
     * In load-more mode a null or empty page only shows a toast and returns before pageIndex
     * advances, so the next scroll asks for the same page again. Otherwise modes 0 and 1 replace
     * the list and mode 2 appends.
     */
    @Override
    public void showDetail(CarPoolDetailBean items) {
        onHideProgress();
        loading = false;
        if (loadMode == 2) {
            if (items == null) {
                showToast("没用更多记录");
                return;
            }
            if (items.data == null || items.data.size() <= 0) {
                showToast("没用更多记录");
                return;
            }
        }

        pageIndex++;

        if (this.items != null) {
            if (loadMode == 1 || loadMode == 0) {
                this.items.clear();
            }
            this.items.addAll(items.data);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showError12(String msg) {
        showToast(msg);
        onHideProgress();
        loading = false;
    }

    /**
     * After an unbind, reloads page 1 with the current filters plus statistics; init sets loadMode
     * 0, so the reply replaces the list.
     */
    @Override
    public void onCardRemoved() {
        onHideProgress();
        init();
        loading = true;

        presenter.searchDetails(ruid, punitId, cardPoolId, searchName, searchPhone, searchCarNo, searchOwner, searchRoom, searchStatus, pageIndex);
        presenter.loadStatistics(ruid, punitId, cardPoolId);

        adapter.notifyDataSetChanged();
    }

    /**
     * Only a successful return from the add-car screen (request 99) reloads; filters are cleared
     * and loadDetail is used instead of searchDetails.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK || requestCode != 99) return;

        init();
        resetSearchFilters();
        loading = true;
        presenter.loadDetail(ruid, punitId, cardPoolId);
        presenter.loadStatistics(ruid, punitId, cardPoolId);
    }

    /**
     * Back closes an open filter panel first and only leaves the screen when the panel is hidden
     * or absent.
     */
    @Override
    public void onBackPressed() {
        if (mSearchCarPoolLayout != null && mSearchCarPoolLayout.getVisibility() == View.VISIBLE) {
            ViewAnimator.hideWithAnim(mSearchCarPoolLayout, R.anim.slide_search_car_pool_out);
            return;
        }
        super.onBackPressed();
    }

    @OnClick(R.id.tipClose)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tipClose) {
            mHintLinear.setVisibility(View.GONE);
        }
    }

    @Override
    protected boolean enableAutoConvertDensity() {
        return false;
    }

    @Override
    protected void initArgs() {
        setContentView(R.layout.activity_car_pool_detail);
    }

    @Override
    protected void initEvents() {
        onShowProgress("");
        init();
        // With no stored user, ruid and mobile stay null and are passed to the presenter as they
        // are.
        User user = UserManager.getInstance().getUser();
        if (user != null) {
            ruid = user.getRuid();
            mobile = user.getMobile();
        }

        presenter = new CarPoolDetailPresenter(this, this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CarPoolDetailAdapter(CarPoolDetailActivity.this, items,
                R.layout.item_pool_detail);
        mRecyclerView.setAdapter(adapter);
        adapter.setItemClickListener(new BaseAdapter.OnItemClickListener2() {

            @Override
            public void onItemClick(View view, final int position) {
                // Only the delete view inside an item opens the confirmation; other clicks in the
                // item are ignored.
                if (view.getId() != R.id.delete) return;

                DialogFactory.showConfirmDialog(
                        getAppCompat(),
                        AppConfig.AppName,
                        getString(R.string.delete_confirm),
                        getString(R.string.confirm),
                        getString(R.string.text_cancel)
                ).setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog dialog, View v) {
                        // The id is read from items when OK is pressed, using the position
                        // captured when the dialog opened.
                        presenter.unbindCard(ruid, punitId, items.get(position).id);
                        onShowProgress("");
                        return false;
                    }
                });
            }
        });

        loading = true;

        presenter.searchDetails(ruid, punitId, cardPoolId, searchName, searchPhone, searchCarNo, searchOwner, searchRoom, searchStatus, pageIndex);
        presenter.loadStatistics(ruid, punitId, cardPoolId);

    }

    /**
     * 初始化视图控件
     */
    @Override
    protected void initViews() {

        punitId = getIntent().getLongExtra("punitId", 0);

        // 自定义banner
        titleBar = new TitleBarBuilder(this);
        // The right-hand filter text toggles the search panel through SearchToggleListener, and
        // the left icon closes the screen.
        titleBar.setLeftIcon(R.mipmap.back).setCenterText(cpName).setRightText("筛选").setRightClickListener(new SearchToggleListener(this))
                .setLeftClickListener(new TitleBarBuilder.TitleBarBuilderLeftListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }).setListeners();

        add_car.setOnClickListener(new AddCarClickListener(this));

        // 刷新事件
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // 当数据刷新的时候请求刷新接口
                pageIndex = 1;

                // pageIndex is reset even if a request is running, and the spinner is stopped at
                // once whether or not a request was sent.
                if (!loading) {
                    loadMode = 1;
                    loading = true;
                    presenter.searchDetails(ruid, punitId, cardPoolId, searchName, searchPhone, searchCarNo, searchOwner, searchRoom, searchStatus, pageIndex);
                    presenter.loadStatistics(ruid, punitId, cardPoolId);
                }

                mRefreshLayout.setRefreshing(false);
            }
        });
        // 触摸滚动
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int lastCompletelyVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();
                int itemCount = layoutManager.getItemCount();
                // 判断是否滚动到最后一个位置，并继续下滑
                if (lastCompletelyVisibleItemPosition >= itemCount - 1 && dy > 0) {
                    if (!loading) {
                        loadMode = 2;
                        loading = true;
                        presenter.searchDetails(ruid, punitId, cardPoolId, searchName, searchPhone, searchCarNo, searchOwner, searchRoom, searchStatus, pageIndex);

                    }
                }
            }
        });

        // Left empty until showStatistics or showStatisticsError fills it.
        mHintMessageText.setText("");
    }

}
