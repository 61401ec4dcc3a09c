/*
 * Shows the doors the user can open remotely in two lists: every authorized door, fetched through
 * the presenter, and the common-use doors, read from a local database and checked against the
 * fetched list. onInitView checks for a user, then sets up pull-to-refresh, the load views, the
 * RecyclerViews and the presenter, and finally calls loadDoors. The presenter answers through
 * showAuthDoors or showRequestError, and refreshState decides whether a result drives the
 * whole-page load views or only ends the pull header. Tapping a row asks the presenter to open
 * that door, and the outcome comes back through showOpening, showOpenSuccess and showOpenFailure.
 * The settings button hands both lists to the settings screen, and an EventMarker from that screen
 * makes this one re-read its saved common doors.
 */
package com.eltenor.owner.module.door.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eltenor.owner.R;
import com.eltenor.owner.base.architecture.base.BaseActivity2;
import com.eltenor.owner.base.architecture.config.RefreshConfig;
import com.eltenor.owner.base.architecture.em.RefreshState;
import com.eltenor.owner.base.architecture.load.EmptyCallback;
import com.eltenor.owner.base.architecture.load.ErrorCallback;
import com.eltenor.owner.base.architecture.load.LoadingCallback;
import com.eltenor.owner.base.db.dao.CommonUseDao;
import com.eltenor.owner.base.db.entity.CommonUseAuthDoor;
import com.eltenor.owner.base.db.entity.User;
import com.eltenor.owner.base.widget.TitleBarBuilder;
import com.eltenor.owner.bean.door.AuthDoor;
import com.eltenor.owner.bean.door.AuthDoorData;
import com.eltenor.owner.databinding.RemoteOpenDoorActivityBinding;
import com.eltenor.owner.event.marker.EventMarker;
import com.eltenor.owner.module.door.adapter.RemoteOpenDoorListAdapter;
import com.eltenor.owner.module.door.contract.RemoteDoorPresenter;
import com.eltenor.owner.module.door.contract.RemoteDoorView;
import com.eltenor.owner.module.door.presenter.RemoteDoorPresenterImpl;
import com.eltenor.owner.platform.door.DoorOpenDialog;
import com.eltenor.owner.platform.user.UserManager;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.meltevel.community.init.load.LoadServiceManager;
import com.meltevel.community.init.load.core.ConvertCallback;
import com.meltevel.community.init.load.core.LoadService;
import com.meltevel.community.common.loading.callback.Callback;
import com.meltevel.community.common.util.ThreadUtils;
import com.meltevel.community.common.weiget.RecyclerViewDivider;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 远程开门
 **/
@Route(path = "/App/ActivityRemoteDoorRemoteOpenDoor")
public class RemoteOpenDoorActivity
        extends BaseActivity2<RemoteOpenDoorActivityBinding>
        implements RemoteDoorView {
    private TitleBarBuilder titleBar;
    // p层
    private RemoteDoorPresenter presenter;
    // 适配器
    private RemoteOpenDoorListAdapter commonUseAdapter;
    private RemoteOpenDoorListAdapter allDoorsAdapter;
    // 加载状态
    private LoadService loadService;
    private LoadService emptyLoadService;
    // 加载状态变量
    private boolean dataLoaded;
    /**
     * Set just before each loadDoors call. INIT makes the presenter callbacks use the whole-page
     * loading and error views, while REFRESH only ends the pull-to-refresh header.
     */
    private RefreshState refreshState = RefreshState.INIT;
    /**
     * Cleared by both presenter callbacks; while it is true, the refresh listener ends a pull at
     * once instead of starting a second request.
     */
    private boolean loading = false;

    /**
     * Checked for null before anything else in onInitView; its punit and ru ids select the local
     * common-door rows read in loadCommonUseDoors.
     */
    private User user;
    // 数据
    private List<AuthDoor> commonUseDoors;
    /**
     * Null until the first successful response, which loadCommonUseDoors treats as having no
     * common doors. After that it is never null, because showAuthDoors turns a null response into
     * an empty list.
     */
    private List<AuthDoor> allDoors;

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        // Registered before the user check, so the unregister in onDestroy always has a matching
        // registration, even when the activity finishes early.
        EventBus.getDefault().register(this);
        titleBar = new TitleBarBuilder(this)
                .setLeftIcon(R.mipmap.back)
                .setCenterText("远程开门")
                .setLeftClickListener(new TitleBarBuilder.TitleBarBuilderLeftListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                })
                .setRightText("设置")
                .setRightClickListener(new TitleBarBuilder.TitleBarBuilderRightListener() {
                    @Override
                    public void onClick(View view) {
                        // The settings screen is built only from the lists held here, so it stays
                        // closed until the first request has answered; after a failed first
                        // request, allDoors can still be null.
                        if (!dataLoaded) {
                            return;
                        }
                        AuthDoorData data = new AuthDoorData();
                        data.setCommonUseAuthDoorList(commonUseDoors);
                        data.setAllAuthDoorList(allDoors);
                        // The "data" key is the one the settings screen's injector reads back into
                        // its data field.
                        ARouter.getInstance()
                                .build("/App/ActivityRemoteDoorRemoteOpenDoorSetting")
                                .withParcelable("data", data)
                                .navigation(getContext());
                    }
                })
                .setListeners();
        // 初始化用户
        user = UserManager.getInstance().getUser();
        // Without a user there are no ids for the local query, so the screen closes before the
        // refresh, load views and presenter are set up; onDestroy therefore checks presenter for
        // null.
        if (user == null) {
            showToast("加载错误");
            finish();
            return;
        }
        // 刷新初始化
        initRefresh();
        // 初始化加载状态
        initLoadService();
        // 初始化适配器
        initRecyclerViews();
        // 初始化P
        presenter = new RemoteDoorPresenterImpl(this);
        // 加载开门列表
        refreshState = RefreshState.INIT;
        loadDoors(true);
    }

    private void initLoadService() {
        // 页面加载状态
        loadService = LoadServiceManager.getInstance()
                .register(viewBinding.refreshLayout, new Callback.OnReloadListener() {
                    @Override
                    public void onReload(View v) {
                        // A reload from the error view restarts as an initial load, so its result
                        // goes through the INIT branches again.
                        refreshState = RefreshState.INIT;
                        loadDoors(true);
                    }
                });
        // 初始化常用门禁视图加载
        emptyLoadService = LoadServiceManager.getInstance()
                .register(viewBinding.commonUseContainerLayout);
    }

    private void initRecyclerViews() {
        // 常用门禁列表
        viewBinding.commonUseRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        viewBinding.commonUseRecycler.addItemDecoration(
                new RecyclerViewDivider(getContext(), 0, R.drawable.divider)
        );
        // Animations are off on both lists, and setNewData replaces their whole content on each
        // load.
        viewBinding.commonUseRecycler.setItemAnimator(null);
        commonUseAdapter = new RemoteOpenDoorListAdapter(new ArrayList<AuthDoor>());
        commonUseAdapter.bindToRecyclerView(viewBinding.commonUseRecycler);
        // 所有门禁列表
        viewBinding.allRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        viewBinding.allRecycler.addItemDecoration(
                new RecyclerViewDivider(getContext(), 0, R.drawable.divider)
        );
        viewBinding.allRecycler.setItemAnimator(null);
        allDoorsAdapter = new RemoteOpenDoorListAdapter(new ArrayList<AuthDoor>());
        allDoorsAdapter.bindToRecyclerView(viewBinding.allRecycler);
        // 添加事件监听
        BaseQuickAdapter.OnItemChildClickListener onItemChildClickListener =
                new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        // Both lists share this listener, and the adapter argument gives the
                        // tapped list's row. The door's device name, channel name and serial go to
                        // the presenter, which reports back through showOpening and the result
                        // methods.
                        AuthDoor authDoor = (AuthDoor) adapter.getItem(position);
                        presenter.openRemoteDoor(authDoor.getDname(), authDoor.getDcName(), authDoor.getSn());
                    }
                };
        commonUseAdapter.setOnItemChildClickListener(onItemChildClickListener);
        allDoorsAdapter.setOnItemChildClickListener(onItemChildClickListener);
    }

    private void initRefresh() {
        RefreshConfig.initOfList(this, viewBinding.refreshLayout, false);
        viewBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (!loading) {
                    refreshState = RefreshState.REFRESH;
                    loadDoors(false);
                } else {
                    // false ends the header as a failed refresh and leaves the shown rows
                    // untouched.
                    viewBinding.refreshLayout.finishRefresh(false);
                }
            }
        });
    }

    /**
     * Builds the common list from saved rows whose door is still in allDoors and deletes the stale
     * rows. It then shows the result, or an empty message, in the common-door container.
     */
    private void loadCommonUseDoors() {
        // 所有门禁列表优先于常用门禁列表加载
        if (allDoors == null) {
            // Before any door list has arrived, for example when an event comes in early, there is
            // nothing to check saved rows against, so only the empty message is shown and the
            // database is left alone.
            emptyLoadService.showCallback(EmptyCallback.class);
            emptyLoadService.setCallBack(EmptyCallback.class, new ConvertCallback() {
                @Override
                public void convert(Context context, View view) {
                    ((TextView) view.findViewById(R.id.message_text)).setText("暂未设置常用门禁");
                }
            });
            return;
        }
        // 立即读取常用门禁
        ThreadUtils.execute(new ThreadUtils.ThreadTask<List<AuthDoor>>() {
            @Override
            public void onError(Throwable t) {
                emptyLoadService.showCallback(ErrorCallback.class);
            }

            @Override
            public List<AuthDoor> doInBackground() throws Throwable {
                Long uPunitId = user.getPunitId();
                Long uRuId = user.getRuid();
                CommonUseDao dao = new CommonUseDao(getContext());
                List<CommonUseAuthDoor> list = dao.query(uPunitId, uRuId);
                // No saved rows gives an empty result, which onSuccess shows as the empty message.
                if ((list == null) || list.isEmpty()) {
                    return new ArrayList<>();
                }
                // 所有门禁列表
                if ((allDoors == null) || allDoors.isEmpty()) {
                    // 所有门禁列表为空时，本地常用门禁列表无效
                    dao.delete(list);
                    // With no authorized doors, every saved row is stale; they were all just
                    // deleted, so the common list is empty too.
                    return new ArrayList<>();
                }
                List<AuthDoor> validList = new ArrayList<>();
                List<CommonUseAuthDoor> invalidList = new ArrayList<>();
                for (CommonUseAuthDoor commonUseAuthDoor : list) {
                    AuthDoor authDoor = new AuthDoor(commonUseAuthDoor.getSn(),
                            commonUseAuthDoor.getDeviceName(),
                            commonUseAuthDoor.getChannelName(),
                            true);
                    // Membership is decided by List.contains, that is by AuthDoor.equals, against
                    // a door rebuilt from the saved serial, device name and channel name. Example:
                    // saved rows A and B with allDoors holding A and C keeps A in the list and
                    // deletes B's row.
                    if (allDoors.contains(authDoor)) {
                        validList.add(authDoor);
                    } else {
                        invalidList.add(commonUseAuthDoor);
                    }
                }
                // 删除无效的常用门禁
                dao.delete(invalidList);
                return validList;
            }

            @Override
            public void onSuccess(final List<AuthDoor> result) {
                // runOnUiThread keeps the adapter and load-view updates on the main thread,
                // whatever thread onSuccess is called on.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // 保存数据
                        commonUseDoors = result;
                        // 更新UI
                        commonUseAdapter.setNewData(result);
                        // A null or empty result shows the same empty message as the early return
                        // at the top of the method.
                        if ((result != null) && (result.size() > 0)) {
                            emptyLoadService.showSuccess();
                        } else {
                            emptyLoadService.showCallback(EmptyCallback.class);
                            emptyLoadService.setCallBack(EmptyCallback.class, new ConvertCallback() {
                                @Override
                                public void convert(Context context, View view) {
                                    ((TextView) view.findViewById(R.id.message_text)).setText("暂未设置常用门禁");
                                }
                            });
                        }
                    }
                });
            }
        });
    }

    /**
     * allDoors is assigned before loadCommonUseDoors because the background filter reads it. The
     * common list fills in later, when that task finishes, while the all-doors adapter updates at
     * once.
     */
    private void updateAllDoors(List<AuthDoor> doors) {
        // 更新所有门禁
        // 保存数据
        allDoors = doors;
        // 加载常用门禁
        loadCommonUseDoors();
        // 更新UI
        allDoorsAdapter.setNewData(doors);
    }

    private void loadDoors(boolean showLoading) {
        // The flag is passed on unchanged: the first load and the error view's reload pass true,
        // and pull-to-refresh passes false.
        presenter.requestAuthDoors(showLoading);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // presenter is still null when onInitView returned early for a missing user.
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    @Override
    public Context getViewContext() {
        return this;
    }

    @Override
    public void onShowProgress(String content) {
        showProgress(content);
    }

    @Override
    public void onHideProgress() {
        hideProgress();
    }

    @Override
    public void onShowToast(String message) {
        showToast(message);
    }

    @Override
    public void showLoading() {
        // 加载中
        loadService.showCallback(LoadingCallback.class);
    }

    @Override
    public void hideLoading() {
        // 关闭加载视图
        loadService.showSuccess();
    }

    @Override
    public void showAuthDoors(List<AuthDoor> doors) {
        // From here on, the settings button opens the settings screen, even after a failed
        // request.
        dataLoaded = true;
        if (doors == null) {
            doors = new ArrayList<AuthDoor>();
        }
        // Both branches replace the lists. INIT also attaches the empty view, and REFRESH ends the
        // pull header; any other state only clears the loading flag.
        switch (refreshState) {
            case INIT:
                // 加载数据
                updateAllDoors(doors);
                // The empty view is attached only once the first result is in, so the list shows
                // no placeholder before that.
                allDoorsAdapter.setEmptyView(R.layout.data_empty_view);
                break;
            case REFRESH:
                // 加载数据
                updateAllDoors(doors);
                // 关闭加载视图
                viewBinding.refreshLayout.finishRefresh();
                break;
        }
        loading = false;
    }

    @Override
    public void showRequestError(String message) {
        dataLoaded = true;
        showToast(message);
        loading = false;
        switch (refreshState) {
            case INIT:
                // 显示请求失败状态视图
                loadService.showCallback(ErrorCallback.class);
                break;
            case REFRESH:
                // 关闭加载视图
                viewBinding.refreshLayout.finishRefresh(false);
                break;
        }
    }

    @Override
    public void showOpening(String imgUrl, String name) {
        // DoorOpenDialog is a shared instance: this call opens it in its loading state with the
        // door image and name, and the two result methods update that same instance.
        DoorOpenDialog.getInstance().showLoading(
                getContext(),
                true,
                R.mipmap.m_stairs_open_loading,
                R.mipmap.m_stairs_success,
                imgUrl,
                name,
                "开门中...",
                false,
                "",
                0,
                false,
                null,
                null
        );
    }

    @Override
    public void showOpenSuccess(String imgUrl, String name, String sn) {
        DoorOpenDialog.getInstance().showResult(
                imgUrl,
                false,
                R.mipmap.m_stairs_open_loading,
                R.mipmap.m_stairs_success,
                name,
                "开门成功",
                false,
                "",
                0,
                false,
                null,
                null
        );
    }

    @Override
    public void showOpenFailure(String imgUrl, String name, String sn) {
        // Same call as showOpenSuccess apart from the failure image and the failure text.
        DoorOpenDialog.getInstance().showResult(
                imgUrl,
                false,
                R.mipmap.m_stairs_open_loading,
                R.mipmap.m_open_failure,
                name,
                "开门异常",
                false,
                "",
                0,
                false,
                null,
                null
        );
    }

    /**
     * The settings screen posts EventMarker after a door is added to or removed from common use;
     * the saved rows are then filtered again against the current allDoors.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshCommonUseAuthDoorEvent(EventMarker marker) {
        // 重新加载常用门禁
        loadCommonUseDoors();
    }
}
