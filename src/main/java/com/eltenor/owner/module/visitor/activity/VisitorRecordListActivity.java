/*
 * Shows the user's visitor invitation records as a paged list with pull-to-refresh and load-more,
 * fetching pages through a presenter that answers via the VisitorRecordView callbacks. Three
 * fields steer paging: refreshState tells showRecords and onRecordError whether to replace, append
 * or roll back; pageIndex is the page requested; and loading refuses overlapping requests. Row
 * buttons call the visitor, preview the face image, show a share-code dialog built from the
 * record, or re-issue the invitation. Re-issuing loads the user's houses, picks one, opens the
 * recreate screen for a result and shows that result as a code dialog. The presenter is created in
 * initEvents, so loadList and the row handlers need that to have run first.
 */
package com.eltenor.owner.module.visitor.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eltenor.owner.R;
import com.eltenor.owner.base.architecture.base.BaseActivity;
import com.eltenor.owner.base.architecture.config.RefreshConfig;
import com.eltenor.owner.base.architecture.em.RefreshState;
import com.eltenor.owner.base.db.entity.User;
import com.eltenor.owner.base.widget.TitleBarBuilder;
import com.eltenor.owner.bean.NewHouseBean;
import com.eltenor.owner.bean.visitor.VisitorRecord;
import com.eltenor.owner.bean.visitor.VisitorRecordResult;
import com.eltenor.owner.event.BaseEvent;
import com.eltenor.owner.module.visitor.adapter.VisitorRecordListAdapter;
import com.eltenor.owner.visitor.contract.VisitorRecordPresenter;
import com.eltenor.owner.visitor.contract.VisitorRecordView;
import com.eltenor.owner.visitor.dialog.VisitorCodeDialog;
import com.eltenor.owner.platform.user.UserManager;
import com.eltenor.owner.view.RecycleViewDivider;
import com.kongzue.dialogx.dialogs.BottomMenu;
import com.kongzue.dialogx.interfaces.OnMenuItemClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.meltevel.community.common.result.ActivityResultHelper;
import com.meltevel.community.common.util.CallUtils;
import com.meltevel.community.common.util.DateUtils2;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 邀请记录列表界面
 */
@Route(path = "/App/ActivityVisitorRecordList")
public class VisitorRecordListActivity extends BaseActivity implements VisitorRecordView {


    private TitleBarBuilder titleBar;
    private VisitorRecordListAdapter adapter;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    private VisitorRecordPresenter presenter;

    /**
     * Kind of load the pending request is: INIT replaces the data and installs the empty view,
     * REFRESH replaces the data and closes the header, MORE appends and closes the footer.
     */
    private RefreshState refreshState = RefreshState.INIT;
    /**
     * 1-based page number sent to the presenter; it is advanced before a load-more request and
     * rolled back if that request fails.
     */
    private int pageIndex = 1;
    /**
     * Page reached before pull-to-refresh reset pageIndex to 1, restored on a failed refresh. For
     * example, at page 3 a failed refresh puts pageIndex back to 3, so the next load-more asks for
     * page 4.
     */
    private int pageBeforeRefresh = 1;
    /**
     * True from loadList until showRecords or onRecordError; while set, refresh, load-more and the
     * refresh event are refused.
     */
    private boolean loading = false;

    /**
     * 加载列表
     */
    private void loadList(boolean showLoading) {
        // Set before the request so a listener firing while it is in flight is refused.
        loading = true;
        presenter.loadAuthLogList(showLoading, pageIndex);
    }

    @Override
    public void onRecordError(String code) {
        showToast(code);
        loading = false;
        // Only REFRESH and MORE roll anything back; a failed INIT load just shows the toast and
        // clears loading.
        switch (refreshState) {
            case REFRESH:
                pageIndex = pageBeforeRefresh;
                mRefreshLayout.finishRefresh(false);
                break;
            case MORE:
                // Undoes the increment made in onLoadMore so the next load-more asks for the same
                // page again.
                pageIndex--;
                mRefreshLayout.finishLoadMore(false);
                break;
        }
    }

    @Override
    public void onHousesError(String message) {
        showToast(message);
    }

    @Override
    public void showRecords(List<VisitorRecord> records) {
        // A null result is treated as an empty page so the size checks below work.
        if (records == null) {
            records = new ArrayList<>();
        }
        switch (refreshState) {
            case INIT:
                adapter.setNewData(records);
                adapter.setEmptyView(R.layout.data_empty_view);
                break;
            case REFRESH:
                adapter.setNewData(records);
                mRefreshLayout.finishRefresh();
                break;
            case MORE:
                // An empty page during load-more marks the end: the footer switches to
                // no-more-data and pageIndex stays on the empty page.
                if (records.size() > 0) {
                    adapter.addData(records);
                    mRefreshLayout.finishLoadMore();
                } else {
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                }
                break;
        }
        // After an INIT or REFRESH that returned nothing there is no first page to extend, so
        // load-more is switched off. Any non-empty result, and any MORE result, turns it back on.
        if (refreshState != RefreshState.MORE && records.size() == 0) {
            mRefreshLayout.setEnableLoadMore(false);
            mRefreshLayout.setEnableAutoLoadMore(false);
        } else {
            mRefreshLayout.setEnableLoadMore(true);
            mRefreshLayout.setEnableAutoLoadMore(true);
        }
        loading = false;
    }

    @Override
    public void showRecordHouses(VisitorRecord record, List<NewHouseBean.House> houses) {
        // Answer to presenter.loadHouseList from the re-issue button; the record is carried
        // through unchanged.
        if (houses == null || houses.isEmpty()) {
            showToast("当前用户没有房屋");
            return;
        }
        // With one house the menu is skipped and that house is used directly.
        if (houses.size() == 1) {
            startRecreate(record, houses.get(0));
        } else {
            List<CharSequence> items = new ArrayList<>();
            for (NewHouseBean.House house : houses) {
                // Menu labels are built in list order, so the clicked index "which" maps straight
                // back to houses.
                items.add(house.hinfo);
            }
            BottomMenu.show(items, new OnMenuItemClickListener<BottomMenu>() {
                @Override
                public boolean onClick(BottomMenu baseDialog, CharSequence text, int which) {
                    startRecreate(record, houses.get(which));
                    return false;
                }
            }).setCancelButton(R.string.close);
        }
    }

    private void startRecreate(VisitorRecord record, NewHouseBean.House house) {
        // Builds the route with the record and the house's buId and burId.
        // LogisticsCenter.completion resolves it into a destination class and extras, so a plain
        // Intent can be launched through ActivityResultHelper with a result callback.
        Postcard postcard = ARouter.getInstance().build("/App/ActivityVisitorRecreate")
                .withSerializable("data", record)
                .withString("buId", house.buId)
                .withString("burId", house.burId);
        LogisticsCenter.completion(postcard);
        Intent intent = new Intent(getContext(), postcard.getDestination());
        intent.putExtras(postcard.getExtras());

        ActivityResultHelper.startForResult(getAppCompat(), intent, new ActivityResultHelper.ResultCallback() {
            @Override
            public void onResult(int resultCode, Intent data) {
                // VisitorRecreateActivity.showRecordResult finishes with RESULT_OK and the
                // VisitorRecordResult under "data"; any other result code, such as back, shows
                // nothing.
                if (resultCode != Activity.RESULT_OK) return;
                VisitorRecordResult result = (VisitorRecordResult) data.getSerializableExtra("data");
                VisitorCodeDialog.show(getAppCompat(), result);
            }
        });
    }

    /**
     * Runs on the main thread. MEMBER_REG_LIST_REFRESH reloads page 1 as an INIT load without a
     * spinner. If a load is in flight, the event is dropped rather than queued.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBaseEvent(BaseEvent event) {
        switch (event.getType()) {
            case MEMBER_REG_LIST_REFRESH:
                if (loading) {
                    break;
                }
                pageIndex = 1;
                refreshState = RefreshState.INIT;
                loadList(false);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initViews.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initArgs() {
        setContentView(R.layout.visitor_activity_record_list);
    }

    @Override
    public void initViews() {

        titleBar = new TitleBarBuilder(this);
        titleBar.setLeftIcon(R.mipmap.back)
                .setCenterText("邀请记录")
                .setLeftClickListener(new TitleBarBuilder.TitleBarBuilderLeftListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }).setListeners();

        // Registered here and unregistered in onDestroy.
        EventBus.getDefault().register(this);

        RefreshConfig.initOfList(this, mRefreshLayout, true);

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (!loading) {
                    // Remembers the current page so onRecordError can restore it if this refresh
                    // fails.
                    pageBeforeRefresh = pageIndex;
                    pageIndex = 1;
                    refreshState = RefreshState.REFRESH;
                    loadList(false);
                } else {
                    // Refused while another load runs; finishing with false stops the header from
                    // spinning.
                    mRefreshLayout.finishRefresh(false);
                }
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (!loading) {
                    // Incremented before the request; onRecordError decrements it on failure.
                    pageIndex++;
                    refreshState = RefreshState.MORE;
                    loadList(false);
                } else {
                    mRefreshLayout.finishLoadMore(false);
                }
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new RecycleViewDivider(getActivity(), 0, R.drawable.divider_transparent));
        mRecyclerView.setItemAnimator(null);

        adapter = new VisitorRecordListAdapter(new ArrayList<VisitorRecord>());
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                VisitorRecord record = (VisitorRecord) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.btnCall:
                        startActivity(CallUtils.getCallIntent(record.getVmobile()));
                        break;
                    case R.id.btnCreate:
                        // The presenter answers through showRecordHouses, or through onHousesError
                        // on failure.
                        presenter.loadHouseList(record);
                        break;
                    case R.id.btnSelectImage:
                        // The preview screen takes a list and a start position; here it is the
                        // single face image at index 0.
                        ArrayList<String> urls = new ArrayList<>();
                        urls.add(record.getFaceImg());
                        ARouter.getInstance().build("/App/ActivityCommonPhotoPreview")
                                .withSerializable("url", urls)
                                .withInt("position", 0)
                                .withBoolean("fileModel", false)
                                .navigation(getActivity());
                        break;
                    case R.id.btnShare:
                        // The share dialog is filled locally from the row's record, with
                        // setShowRecord(false), instead of coming from a request.
                        VisitorRecordResult result = new VisitorRecordResult();
                        result.setShowRecord(false);
                        result.setCarPlate(record.getVplateNum());
                        result.setMobile(record.getVmobile());
                        User user = UserManager.getInstance().getUser();
                        // An empty unit name is used when no user is logged in.
                        result.setPunitName(user != null ? user.getPunitName() : "");
                        // beginDate and validDate are seconds, turned into milliseconds as a long.
                        // 1,700,000,000 s × 1000 = 1.7×10¹² ms, far beyond the int range.
                        result.setBeginDate(DateUtils2.formatMillis(record.getBeginDate() * 1000L, "yyyy-MM-dd HH:mm"));
                        result.setValidDate(DateUtils2.formatMillis(record.getValidDate() * 1000L, "yyyy-MM-dd HH:mm"));
                        result.setCode(record.getCode());
                        result.setQRCodeMsg(record.getQrcodeMsg());
                        result.setQRCodeUrl(record.getQrcodeUrl());
                        result.setSMSMsg(record.getSmsMsg());

                        VisitorCodeDialog.show(getAppCompat(), result);
                        break;
                }
            }
        });
        adapter.bindToRecyclerView(mRecyclerView);
        // Load-more stays off until the first showRecords decides from its result.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableAutoLoadMore(false);
    }

    @Override
    public void initEvents() {
        // The field is typed by the contract interface; the instance is the concrete presenter
        // from the presenter package.
        presenter = new com.eltenor.owner.visitor.presenter.VisitorRecordPresenter(this);
        pageIndex = 1;
        refreshState = RefreshState.INIT;
        // Only the first load passes true to show the presenter's loading indicator; refreshes and
        // the refresh event pass false.
        loadList(true);
    }
}
