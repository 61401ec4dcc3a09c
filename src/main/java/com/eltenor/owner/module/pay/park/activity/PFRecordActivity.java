/*
 * Shows a list of fee history records fetched through ParkFeeHistoryPresenter, with two tabs and a
 * filter panel of four period buttons that can be shown or hidden. initViews sets up the title
 * bar, the RecyclerView, the seekViews array and the initially hidden panels. initEvents creates
 * the presenter and makes the first query with 0, but only when the network is connected. The
 * presenter answers through one of three callbacks: onHistoryLoaded fills the adapter,
 * onHistoryFinished shows the network error layout, and onError shows the empty view. Each period
 * button, and the reload text, shows progress and starts a new query.
 */
package com.eltenor.owner.module.pay.park.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.eltenor.owner.R;
import com.eltenor.owner.base.architecture.base.BaseActivity;
import com.eltenor.owner.base.widget.TitleBarBuilder;
import com.eltenor.owner.bean.ParkFeeHistoryBean;
import com.eltenor.owner.dialog.Logger;
import com.eltenor.owner.dialog.NetworkUtils;
import com.eltenor.owner.dialog.TimeUtil;
import com.eltenor.owner.module.pay.park.adapter.PFRecordAdapter;
import com.eltenor.owner.parking.contract.ParkFeeHistoryPresenter;
import com.eltenor.owner.parking.contract.ParkFeeHistoryView;
import com.eltenor.owner.parking.presenter.ParkFeeHistoryPresenterImpl;
import com.eltenor.owner.view.RecycleViewDivider;

@Route(path = "/App/ActivityParkFeeList")
public class PFRecordActivity extends BaseActivity implements ParkFeeHistoryView {

    @BindView(R.id.recycle_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.no_data_view)
    TextView no_data_view;

    @BindView(R.id.seek_ll_one)
    LinearLayout seek_ll_one;

    @BindView(R.id.seek_ll_two)
    LinearLayout seek_ll_two;

    @BindView(R.id.seek_one_month)
    TextView seek_one_month;

    @BindView(R.id.seek_three_month)
    TextView seek_three_month;

    @BindView(R.id.seek_six_month)
    TextView seek_six_month;

    @BindView(R.id.seek_twelve_months)
    TextView seek_twelve_months;

    @BindView(R.id.right_bt)
    Button right_bt;

    @BindView(R.id.view_show)
    View view_show;

    @BindView(R.id.text_auth_record)
    TextView text_auth_record;

    @BindView(R.id.text_door_record)
    TextView text_door_record;

    @BindView(R.id.tab_auth_record)
    LinearLayout mTabAuth;

    @BindView(R.id.tab_door_record)
    LinearLayout mTabDoor;

    @BindView(R.id.layout_net_err)
    LinearLayout lay_net_err;

    @BindView(R.id.tv_reload)
    TextView tv_reload;

    private RecycleViewDivider recycleDivider;
    private PFRecordAdapter adapter;
    private TitleBarBuilder titleBar;
    /**
     * Holds the last bean passed to onHistoryLoaded; cleared in onDestroy.
     */
    private ParkFeeHistoryBean feeHistory;
    /**
     * Filled by initSeekViews in button order (one, three, six, twelve months), so index i in
     * selectSeekTab matches the button clicked.
     */
    private TextView[] seekViews = new TextView[4];

    /**
     * Shows the progress indicator before the query starts, then marks only the button at index as
     * selected. For example, index 2 selects slot 2 and deselects slots 0, 1 and 3. initSeekViews
     * must fill the array first, or every slot is null.
     */
    private void selectSeekTab(int index) {
        onShowProgress("");
        for (int i = 0; i < seekViews.length; i++) {
            if (i == index) {
                seekViews[i].setSelected(true);
            } else {
                seekViews[i].setSelected(false);
            }
        }
    }

    /**
     * Only restyles the tabs: true highlights mTabAuth and plain-styles mTabDoor, and false does
     * the opposite.
     */
    private void selectTab(boolean auth) {
        if (auth) {
            mTabAuth.setBackgroundResource(R.drawable.auth_record_bg);
            text_auth_record.setTextColor(getResources().getColor(R.color.bottom_font_color_press));

            mTabDoor.setBackgroundResource(0);
            text_door_record.setTextColor(getResources().getColor(R.color.bottom_font_color));
        } else {
            mTabAuth.setBackgroundResource(0);
            text_auth_record.setTextColor(getResources().getColor(R.color.bottom_font_color));

            mTabDoor.setBackgroundResource(R.drawable.auth_record_bg);
            text_door_record.setTextColor(getResources().getColor(R.color.bottom_font_color_press));
        }
    }

    @Override
    protected void initArgs() {
        setContentView(R.layout.activity_pay_record);
    }

    private void initSeekViews() {
        seekViews[0] = seek_one_month;
        seekViews[1] = seek_three_month;
        seekViews[2] = seek_six_month;
        seekViews[3] = seek_twelve_months;
    }

    @Override
    protected void initViews() {
        titleBar = new TitleBarBuilder(this);
        titleBar.setLeftIcon(R.mipmap.back)
                .setRightTextRes(R.string.mine_select)
                .setCenterTextRes(R.string.mine_pay_record)
                .setLeftClickListener(new TitleBarBuilder.TitleBarBuilderLeftListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .setRightClickListener(new TitleBarBuilder.TitleBarBuilderRightListener() {
                    @Override
                    public void onClick(View v) {
                        //右上角按钮点击事件
                        toggleCount++;
                        // The parity of toggleCount sets the panels' visibility. The first click
                        // makes it 1 (odd) and shows them, the second makes it 2 and hides them,
                        // and so on.
                        if (toggleCount % 2 == 0) {
                            seek_ll_one.setVisibility(View.GONE);
                            seek_ll_two.setVisibility(View.GONE);
                            view_show.setVisibility(View.GONE);

                        } else {
                            seek_ll_one.setVisibility(View.VISIBLE);
                            seek_ll_two.setVisibility(View.VISIBLE);
                            view_show.setVisibility(View.VISIBLE);
                        }
                    }
                })
                .setListeners();

        recycleDivider = new RecycleViewDivider(this, 0, R.drawable.divider);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
//设置Recyclerview 布局方式为竖向滚动
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(recycleDivider);        // 添加分割线
        adapter = new PFRecordAdapter(this);
        mRecyclerView.setAdapter(adapter);
        // Must run before any period button can be clicked, because selectSeekTab reads the array.
        initSeekViews();

        // The filter panels start hidden, so the first right title-bar click shows them.
        seek_ll_one.setVisibility(View.GONE);
        seek_ll_two.setVisibility(View.GONE);

        text_auth_record.setText("停车费");
        text_door_record.setText("物业费");

        selectTab(true);

        tv_reload.setOnClickListener(new ReloadClickListener(this));

    }


    /**
     * Counts right title-bar clicks; only its parity matters, and onDestroy resets it to 0.
     */
    private int toggleCount = 0;

    @OnClick({R.id.seek_one_month, R.id.seek_three_month, R.id.seek_six_month, R.id.seek_twelve_months, R.id.right_bt,
            R.id.tab_auth_record, R.id.tab_door_record})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.seek_one_month:
                selectSeekTab(0);
                // Period buttons 0 to 3 pass TimeUtil.getStartTimeMillis with 2, 3, 4 or 5. The
                // result is divided by 1000L with truncating long division and sent as the query
                // value.
                presenter.queryHistory(TimeUtil.getStartTimeMillis(2) / 1000L);
                break;
            case R.id.seek_three_month:
                selectSeekTab(1);
                presenter.queryHistory(TimeUtil.getStartTimeMillis(3) / 1000L);
                break;
            case R.id.seek_six_month:
                selectSeekTab(2);
                presenter.queryHistory(TimeUtil.getStartTimeMillis(4) / 1000L);
                break;
            case R.id.seek_twelve_months:
                selectSeekTab(3);
                presenter.queryHistory(TimeUtil.getStartTimeMillis(5) / 1000L);
                break;
            case R.id.tab_auth_record:
                selectTab(true);
                break;
            case R.id.tab_door_record:
                selectTab(false);
                break;
        }
    }

    /**
     * Package-visible, which ReloadClickListener relies on to call queryHistory; it stays null
     * until initEvents runs.
     */
    ParkFeeHistoryPresenter presenter;

    @Override
    protected void initEvents() {

        presenter = new ParkFeeHistoryPresenterImpl(this, this);
        // With no connection, no query is made; the network error layout and a toast appear
        // instead, and tv_reload is the way to retry.
        if (NetworkUtils.isNetworkConnected(getApplicationContext())) {
            // ReloadClickListener sends the same 0 value.
            presenter.queryHistory(0L);
            onShowProgress("");
        } else {
            lay_net_err.setVisibility(View.VISIBLE);
            showToast(getString(R.string.is_ok_network));
        }

    }

    @Override
    public void onHistoryLoaded(ParkFeeHistoryBean bean) {
        Logger.e("kai", "---> getPFRecord bean:" + bean);
        feeHistory = bean;
        onHideProgress();
        adapter.setParkFeeHistory(bean);
        adapter.notifyDataSetChanged();
        // A null or empty data list shows no_data_view, and any other list hides it. The network
        // error layout is hidden either way, because a result arrived.
        if (bean.data == null || bean.data.size() == 0) {
            no_data_view.setVisibility(View.VISIBLE);
        } else {
            no_data_view.setVisibility(View.GONE);
        }
        lay_net_err.setVisibility(View.GONE);
    }

    @Override
    public void onHistoryFinished(String errorMsg) {
        onHideProgress();
        no_data_view.setVisibility(View.GONE);
        lay_net_err.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError(String errorMsg) {
        onHideProgress();
        no_data_view.setVisibility(View.VISIBLE);
        lay_net_err.setVisibility(View.GONE);
        Logger.e("kai", "---> getPFRecord onFailure");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        toggleCount = 0;
        feeHistory = null;
    }
}
