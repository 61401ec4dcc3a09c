/*
 * Shows a paged list of push messages with pull-to-refresh, load-more and an edit mode for batch
 * delete or mark-as-read. The activity is the view side of a presenter: each trigger sets pageNum
 * and refreshState, then calls presenter.loadMessages, and the presenter answers through
 * showMessages or showLoadError, which read refreshState to decide whether to replace rows, append
 * them, or end the matching refresh animation. A successful delete or commit reloads from page 1
 * in INIT state and posts MessageChangedEvent. The adapter and loadService built in initViews, and
 * the presenter built in initEvents, must exist before any of these callbacks or click handlers
 * run.
 */
package com.eltenor.owner.module.message.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.eltenor.owner.R;
import com.eltenor.owner.base.architecture.base.BaseActivity;
import com.eltenor.owner.base.architecture.config.RefreshConfig;
import com.eltenor.owner.base.architecture.em.RefreshState;
import com.eltenor.owner.base.architecture.load.ErrorCallback;
import com.eltenor.owner.base.architecture.load.LoadingCallback;
import com.eltenor.owner.base.architecture.media.ViewAnimator;
import com.eltenor.owner.base.widget.PublicTitleBar;
import com.eltenor.owner.model.event.MessageChangedEvent;
import com.eltenor.owner.module.message.adapter.MessageListAdapter;
import com.eltenor.owner.message.contract.MessagePresenter;
import com.eltenor.owner.message.contract.MessageView;
import com.eltenor.owner.message.handler.MessageClickHandler;
import com.eltenor.owner.message.presenter.MessagePresenterImpl;
import com.eltenor.owner.push.bean.Message;
import com.eltenor.owner.view.RecycleViewDivider;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.meltevel.community.init.load.LoadServiceManager;
import com.meltevel.community.init.load.core.LoadService;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/App/ActivityMessageList")
public class MessageListActivity extends BaseActivity implements MessageView {

    /**
     * Which kind of load is in flight; showMessages and showLoadError branch on it, so it is set
     * before every loadMessages call.
     */
    private RefreshState refreshState = RefreshState.INIT;
    /**
     * Page requested by the last load, starting at 1; load-more increments it before the request
     * and showLoadError decrements it on failure, so a failed page 3 leaves it at 2 and the next
     * pull asks for page 3 again.
     */
    private int pageNum = 1;
    /**
     * Blocks pull-to-refresh and load-more from overlapping; set when either starts and cleared by
     * showMessages or showLoadError.
     */
    private boolean loading = false;
    @BindView(R.id.srlMain)
    SmartRefreshLayout srlMain;
    @BindView(R.id.rvMain)
    RecyclerView rvMain;
    private MessagePresenter presenter;
    private LoadService loadService;
    private PublicTitleBar titleBar;
    @BindView(R.id.ivAllCheck)
    ImageView ivAllCheck;
    @BindView(R.id.tvAllCheck)
    TextView tvAllCheck;
    @BindView(R.id.rlFooter)
    View rlFooter;
    private MessageListAdapter adapter;

    private void initLoadService() {
        // Registers srlMain with the load-state overlay; the retry action restarts from page 1 in
        // INIT state, so after the error screen the list is replaced and the empty view installed
        // again.
        loadService = LoadServiceManager.getDefault().register(srlMain, view -> {
            pageNum = 1;
            refreshState = RefreshState.INIT;
            presenter.loadMessages(pageNum, true);
        });
    }

    /**
     * Mirrors the adapter's all-selected flag on the footer checkbox: unselected icon and primary
     * colour until every row is selected, selected icon and subtitle colour after that.
     */
    private void updateSelectAllView() {
        if (!adapter.isAllSelected()) {
            ivAllCheck.setImageResource(R.mipmap.selected_nor);
            tvAllCheck.setText("全选");
            tvAllCheck.setTextColor(getColorOfRes(R.color.colorPrimary));
        } else {
            ivAllCheck.setImageResource(R.mipmap.selected_pre);
            tvAllCheck.setText("取消");
            tvAllCheck.setTextColor(getColorOfRes(R.color.item_subtitle));
        }
    }

    // The footer with the batch actions is only shown in edit mode.
    private void updateEditFooter() {
        if (adapter.isEditMode()) {
            // The right title-bar label switches with the mode, so the same button both enters and
            // leaves edit mode.
            titleBar.setRightText("取消");
            ViewAnimator.show(rlFooter);
        } else {
            titleBar.setRightText("编辑");
            ViewAnimator.hide(rlFooter);
        }
    }

    @Override
    public void showDeleteSuccess(String msg) {
        showToast(msg);
        // Reloads from page 1 instead of removing rows locally, so the list matches the server
        // after deletion; the event tells other subscribers that the message set changed.
        pageNum = 1;
        refreshState = RefreshState.INIT;
        presenter.loadMessages(pageNum, true);
        EventBus.getDefault().post(new MessageChangedEvent());
    }

    @Override
    public void showDeleteError(String s) {
        showToast(s);
    }

    @Override
    public void showCommitError(String msg) {
        showToast(msg);
    }

    @Override
    public void showMessages(List<Message> datas) {
        if (datas == null) {
            datas = new ArrayList<>();
        }
        // REFRESH replaces rows and stops the header, MORE appends or marks no more data when the
        // page is empty, INIT replaces rows and installs the empty-state layout.
        switch (refreshState) {
            case REFRESH: {
                adapter.setData(datas, true);
                srlMain.finishRefresh();
                break;
            }
            case MORE: {
                if (datas.size() > 0) {
                    adapter.setData(datas, false);
                    srlMain.finishLoadMore();
                } else {
                    srlMain.finishLoadMoreWithNoMoreData();
                }
                break;
            }
            case INIT: {
                adapter.setData(datas, true);
                adapter.setEmptyView(R.layout.data_empty_view);
                break;
            }
        }
        // Load-more is turned off after an empty INIT or REFRESH page and on otherwise; an empty
        // MORE page keeps it on because the no-more-data footer covers that case. E.g. INIT with 0
        // rows disables it, REFRESH with 10 rows enables it.
        if (refreshState != RefreshState.MORE && datas.size() == 0) {
            srlMain.setEnableLoadMore(false);
            srlMain.setEnableAutoLoadMore(false);
        } else {
            srlMain.setEnableLoadMore(true);
            srlMain.setEnableAutoLoadMore(true);
        }
        loading = false;
    }

    @Override
    public void showLoadError(String msg) {
        showToast(msg);
        loading = false;
        // A failed refresh or load-more only ends its animation as failed; a failed INIT has no
        // list to fall back on, so the error overlay is shown and its retry goes through
        // initLoadService.
        switch (refreshState) {
            case REFRESH: {
                srlMain.finishRefresh(false);
                break;
            }
            case MORE: {
                // Undoes the increment from the load-more listener so the same page is asked for
                // again.
                pageNum--;
                srlMain.finishLoadMore(false);
                break;
            }
            case INIT: {
                loadService.showCallback(ErrorCallback.class);
                break;
            }
        }
    }

    @Override
    public void showCommitSuccess(String msg) {
        showToast(msg);
        // Same reload as after deletion: read state comes back from the server rather than being
        // patched row by row.
        pageNum = 1;
        refreshState = RefreshState.INIT;
        presenter.loadMessages(pageNum, true);
        EventBus.getDefault().post(new MessageChangedEvent());
    }

    @OnClick({R.id.btnDelete, R.id.btnSetRead, R.id.llAllCheck})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnDelete:
                // Both batch actions send the selected ids together with the all-selected flag to
                // the presenter.
                presenter.deleteMessage(adapter.getSelectedIds(), adapter.isAllSelected());
                break;
            case R.id.btnSetRead:
                presenter.markMessagesRead(adapter.getSelectedIds(), adapter.isAllSelected());
                break;
            case R.id.llAllCheck:
                // Flips the whole selection, then updates the footer checkbox to match.
                adapter.setAllSelected(!adapter.isAllSelected());
                updateSelectAllView();
                break;
        }
    }

    @Override
    public void initEvents() {
        // The presenter is created here, so every path that calls presenter depends on initEvents
        // having run.
        presenter = new MessagePresenterImpl(this);
        pageNum = 1;
        refreshState = RefreshState.INIT;
        presenter.loadMessages(pageNum, true);
    }

    @Override
    public void initViews() {
        titleBar = new PublicTitleBar(this);
        titleBar
                .setLeftIcon(R.mipmap.back)
                .setCenterText("消息中心")
                .setLeftClickListener(view -> finish())
                .setRightText("编辑")
                .setRightClickListener(view -> {
                    // Ignores taps that arrive before the adapter exists.
                    if (adapter == null) {
                        return;
                    }
                    // Toggling edit mode refreshes both the footer visibility and the select-all
                    // indicator.
                    adapter.setEditMode(!adapter.isEditMode());
                    updateEditFooter();
                    updateSelectAllView();
                })
                .setListeners();
        RefreshConfig.initOfList(this, srlMain, true);
        srlMain.setOnRefreshListener(refreshLayout -> {
            // While another load is pending, the new gesture is ended at once as failed rather
            // than queued.
            if (!loading) {
                loading = true;
                pageNum = 1;
                refreshState = RefreshState.REFRESH;
                // The second argument is true only for INIT loads (start, retry, after delete or
                // commit) and false for these user gestures.
                presenter.loadMessages(pageNum, false);
            } else {
                srlMain.finishRefresh(false);
            }
        });
        srlMain.setOnLoadMoreListener(refreshLayout -> {
            if (!loading) {
                loading = true;
                pageNum++;
                refreshState = RefreshState.MORE;
                presenter.loadMessages(pageNum, false);
            } else {
                srlMain.finishLoadMore(false);
            }
        });
        initLoadService();

        rvMain.setLayoutManager(new LinearLayoutManager(this));
        rvMain.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.VERTICAL, R.drawable.divider));
        // No item animator, so toggling selection or read state redraws rows without change
        // animations.
        rvMain.setItemAnimator(null);
        adapter = new MessageListAdapter(new ArrayList<>());
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.llContainer:
                    // In edit mode a tap on a row's container toggles its selection; otherwise it
                    // opens the message through MessageClickHandler, marks it read locally and
                    // redraws the list.
                    Message message = (Message) adapter.getItem(position);
                    if (this.adapter.isEditMode()) {
                        this.adapter.toggleSelect(message);
                    } else {
                        new MessageClickHandler().onMessageClick(getActivity(), message);
                        message.setIsRead(1);
                        this.adapter.notifyDataSetChanged();
                    }
                    break;
            }
        });
        adapter.bindToRecyclerView(rvMain);
        // Load-more starts disabled until showMessages sees a non-empty page.
        srlMain.setEnableLoadMore(false);
        srlMain.setEnableAutoLoadMore(false);
        updateEditFooter();
    }

    @Override
    protected void initArgs() {
        setContentView(R.layout.message_activity_list);
    }


    @Override
    public void finishRefreshing() {
        // Makes the list visible and removes the loading or error overlay.
        srlMain.setVisibility(View.VISIBLE);
        loadService.showSuccess();
    }

    @Override
    public void showRefreshing() {
        // Covers srlMain with the loading overlay.
        loadService.showCallback(LoadingCallback.class);
    }
}
