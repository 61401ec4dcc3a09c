/*
 * Shows the paged message list and lets the user enter an edit mode to select messages, mark them
 * read or delete them; the list reloads after each successful change. loadData wires up the
 * refresh layout, the loading placeholder, the adapter and the footer buttons, then creates the
 * presenter and asks for page 1. The presenter replies through the MessageView callbacks in this
 * class. refreshState records which kind of request is pending so that showMessages and
 * showLoadError apply the result correctly. The loading flag keeps pull-to-refresh and load-more
 * from overlapping.
 */
package com.eltenor.owner.module.main.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eltenor.owner.R;
import com.eltenor.owner.base.architecture.base.BaseFragment2;
import com.eltenor.owner.base.architecture.config.RefreshConfig;
import com.eltenor.owner.base.architecture.em.RefreshState;
import com.eltenor.owner.base.architecture.load.ErrorCallback;
import com.eltenor.owner.base.architecture.media.StatusBarUtil;
import com.eltenor.owner.base.architecture.media.ViewAnimator;
import com.eltenor.owner.base.widget.PublicTitleBar;
import com.eltenor.owner.base.widget.skeleton.SkeletonConfig;
import com.eltenor.owner.databinding.MainMessageFragmentBinding;
import com.eltenor.owner.model.event.MessageChangedEvent;
import com.eltenor.owner.message.contract.MessagePresenter;
import com.eltenor.owner.message.contract.MessageView;
import com.eltenor.owner.message.handler.MessageClickHandler;
import com.eltenor.owner.message.presenter.MessagePresenterImpl;
import com.eltenor.owner.module.message.adapter.MessageListAdapter;
import com.eltenor.owner.push.bean.Message;
import com.eltenor.owner.view.RecycleViewDivider;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.meltevel.community.init.load.LoadServiceManager;
import com.meltevel.community.init.load.core.LoadService;
import com.meltevel.community.common.loading.callback.Callback;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息列表
 */
public class MessageFragment extends BaseFragment2<MainMessageFragmentBinding> implements MessageView {

    /**
     * Wraps srlMain to switch between content and the error placeholder. It is created in
     * initLoadingView, so the callbacks that use it rely on loadData having run.
     */
    private LoadService loadingHolder;

    /**
     * The kind of request whose answer is awaited. It is set before each loadMessages call and
     * read by showMessages and showLoadError.
     */
    private RefreshState refreshState = RefreshState.INIT;

    /**
     * Package-private so the footer click listeners can read the selection and call
     * updateSelectAllView.
     */
    MessageListAdapter messageAdapter;

    MessagePresenter presenter;

    private PublicTitleBar titleBar;

    /**
     * Page numbers start at 1. Load-more raises the number before its request, and showLoadError
     * lowers it again if that page fails.
     */
    private int pageIndex = 1;

    /**
     * Only the refresh and load-more gestures set this flag. Initial, retry and post-change loads
     * leave it alone, while both result callbacks clear it.
     */
    private boolean loading = false;//标志是否在请求数据

    @Override
    protected SkeletonConfig getSkeletonConfig() {
        return SkeletonConfig.create(R.layout.main_message_fragment_skeleton, R.id.main_container);
    }


    public static MessageFragment newInstance() {
        return new MessageFragment();
    }


    /**
     *绑定点击事件
     */
     private void bindClickListeners() {
        binding.llAllCheck.setOnClickListener(new SelectAllListener(MessageFragment.this));
        binding.btnSetRead.setOnClickListener(new MarkReadListener(MessageFragment.this));
        binding.btnDelete.setOnClickListener(new DeleteListener(MessageFragment.this));
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The title bar is built once per fragment instance, and later onViewCreated calls keep
        // the existing one.
        if (titleBar == null) {
            titleBar = new PublicTitleBar(getContext(), binding.getRoot());
            titleBar.setCenterText("消息")
                    .setRightText("编辑")
                    .setRightClickListener(new PublicTitleBar.PublicTitleBarRightListener() {
                        @Override
                        public void onClick(View view) {
                            // Taps that arrive before loadData has created the adapter are
                            // ignored.
                            if (messageAdapter == null) {
                                return;
                            }
                            // Flips edit mode, then brings the title text, the footer and the
                            // select-all look into line with it.
                            boolean editMode = messageAdapter.isEditMode();
                            messageAdapter.setEditMode(!editMode);
                            updateEditMode();
                            updateSelectAllView();
                        }
                    })
                    .setListeners();
            StatusBarUtil.applyPadding(getActivity(), binding.getRoot().findViewById(R.id.public_title_bar));
        }
    }

    private void initLoadingView() {
        loadingHolder = LoadServiceManager.getInstance().register(binding.srlMain, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // Retrying from the error placeholder starts over at page 1 as an INIT load, so
                // the result replaces the list.
                pageIndex = 1;
                refreshState = RefreshState.INIT;
                presenter.loadMessages(pageIndex, true);
            }
        });
    }

    @Override
    protected void loadData() {
        RefreshConfig.initOfList(getContext() , binding.srlMain , true);
        binding.srlMain.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // While a request is in flight, the gesture ends at once as failed instead of
                // starting a second request.
                if (!loading) {
                    EventBus.getDefault().post(new MessageChangedEvent());
                    pageIndex = 1;
                    refreshState = RefreshState.REFRESH;
                    loading = true;
                    presenter.loadMessages(pageIndex, false);
                } else {
                    binding.srlMain.finishRefresh(false);
                }
            }
        });
        binding.srlMain.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (!loading) {
                    // The page advances before the request. For example, with page 2 shown a pull
                    // asks for page 3, and a failure returns the number to 2.
                    pageIndex ++;
                    refreshState = RefreshState.MORE;
                    loading = true;
                    presenter.loadMessages(pageIndex, false);
                } else {
                    binding.srlMain.finishLoadMore(false);
                }
            }
        });

        initLoadingView();

        binding.rvMain.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvMain.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL, R.drawable.divider));
        binding.rvMain.setItemAnimator(null);
        messageAdapter = new MessageListAdapter(new ArrayList<Message>());
        messageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on the row container are handled. In edit mode they toggle selection
                // instead of opening the message.
                switch (view.getId()) {
                    case R.id.llContainer:
                        Message message = (Message) adapter.getItem(position);
                        if (messageAdapter.isEditMode()) {
                            messageAdapter.toggleSelect(message);
                        } else {
                            new MessageClickHandler().onMessageClick(getActivity(), message);
                            //把消息设置为已读状态
                            message.setIsRead(1);
                            messageAdapter.notifyDataSetChanged();
                        }
                        break;
                }
            }
        });
        messageAdapter.bindToRecyclerView(binding.rvMain);
        // Both gestures stay off until a result arrives. showMessages turns them on unless the
        // first page is empty.
        binding.srlMain.setEnableRefresh(false);
        binding.srlMain.setEnableLoadMore(false);
        updateEditMode();
        bindClickListeners();

        // The presenter is created after the adapter and listeners exist, so results from the
        // first request find them ready.
        presenter = new MessagePresenterImpl(this);
        pageIndex = 1;
        refreshState = RefreshState.INIT;
        presenter.loadMessages(pageIndex, true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // presenter is still null if the view is destroyed before loadData has run.
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    @Override
    public void showRefreshing() {
        loadingHolder.showContent();
        getSkeletonScreen().show();
    }

    @Override
    public void showCommitSuccess(String msg) {
        showToastIfNotEmpty(msg);
        // After marking read succeeds, the list reloads from page 1 as an INIT load and a
        // MessageChangedEvent is posted for other subscribers.
        pageIndex = 1;
        refreshState = RefreshState.INIT;
        presenter.loadMessages(pageIndex, true);
        EventBus.getDefault().post(new MessageChangedEvent());
    }

    @Override
    public void showCommitError(String msg) {
        showToastIfNotEmpty(msg);
    }



    @Override
    public void showDeleteSuccess(String msg) {
        showToastIfNotEmpty(msg);
        // Follows the same reload-and-notify path as showCommitSuccess.
        pageIndex = 1;
        refreshState = RefreshState.INIT;
        presenter.loadMessages(pageIndex, true);
        EventBus.getDefault().post(new MessageChangedEvent());
    }

    @Override
    public void showDeleteError(String msg) {
        showToastIfNotEmpty(msg);
    }



    @Override
    public void showMessages(List<Message> messages) {
        // A null result is handled as an empty page.
        if (messages == null) {
            messages = new ArrayList<>();
        }
        switch (refreshState) {
            case INIT:
                messageAdapter.setData(messages, true);
                messageAdapter.setEmptyView(R.layout.data_empty_view);
                break;
            case REFRESH:
                messageAdapter.setData(messages, true);
                binding.srlMain.finishRefresh();
                break;
            // An empty MORE page is reported as the end of the data, and the adapter is left
            // untouched.
            case MORE:
                if (messages.size() > 0) {
                    messageAdapter.setData(messages, false);
                    binding.srlMain.finishLoadMore();
                } else {
                    binding.srlMain.finishLoadMoreWithNoMoreData();
                }
                break;
        }

        // Gestures are disabled only when an INIT or REFRESH result is empty. A REFRESH returning
        // 0 items turns both off, while an empty MORE page keeps them on.
        if (refreshState != RefreshState.MORE && messages.size() == 0 ){
            binding.srlMain.setEnableRefresh(false);
            binding.srlMain.setEnableLoadMore(false);
        } else {
            binding.srlMain.setEnableRefresh(true);
            binding.srlMain.setEnableLoadMore(true);
        }
        // Cleared after the result is applied, so the next gesture sees the updated list.
        loading = false;
    }

    @Override
    public void showLoadError(String msg) {
        showToastIfNotEmpty(msg);
        loading = false;
        // The response depends on the request kind. INIT shows the error placeholder with its
        // reload action, while REFRESH and MORE only end the gesture as failed.
        switch (refreshState) {
            case INIT:
                loadingHolder.showCallback(ErrorCallback.class);
                getSkeletonScreen().hide();
                break;
            case REFRESH:
                binding.srlMain.finishRefresh(false);
                break;
            case MORE:
                // Undoes the increment from onLoadMore so the next pull asks for the same page
                // again.
                pageIndex --;
                binding.srlMain.finishLoadMore(false);
                break;
        }
    }

    @Override
    public void finishRefreshing() {
        binding.srlMain.setVisibility(View.VISIBLE);
        loadingHolder.showContent();
        getSkeletonScreen().hide();
    }


    /**
     * Sets the select-all icon, label and colour from the adapter's all-selected state. It is
     * package-private so SelectAllListener can call it after toggling.
     */
    final void updateSelectAllView() {
        if (messageAdapter.isAllSelected()) {
            binding.ivAllCheck.setImageResource(R.mipmap.selected_nor);
            binding.tvAllCheck.setText("全选");
            binding.tvAllCheck.setTextColor(getColor(R.color.colorPrimary));
        } else {
            binding.ivAllCheck.setImageResource(R.mipmap.selected_pre);
            binding.tvAllCheck.setText("取消");
            binding.tvAllCheck.setTextColor(getColor(R.color.item_subtitle));
        }
    }

    /**
     * Shows the footer with the selection actions only in edit mode and sets the title's right
     * text to match.
     */
    private void updateEditMode() {
        if (messageAdapter.isEditMode()) {
            titleBar.setRightText("取消");
            ViewAnimator.show(binding.rlFooter);
        } else {
            titleBar.setRightText("编辑");
            ViewAnimator.hide(binding.rlFooter);
        }
    }

}
