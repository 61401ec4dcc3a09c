/*
 * Lets the user choose which doors are common-use, starting from the two lists the main screen
 * passes in as AuthDoorData. The action icon in the all-doors list asks the presenter to add a
 * door, and the one in the common list asks it to remove one. The presenter reports back through
 * onCommonUseAdded or onCommonUseRemoved, which update the common list and post an EventMarker so
 * the main screen re-reads its saved common doors. The presenter is created right away in
 * onInitView, while the RecyclerViews and their listeners are set up 200 ms later, so the
 * presenter always exists before any tap can reach it.
 */
package com.eltenor.owner.module.door.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eltenor.owner.R;
import com.eltenor.owner.base.architecture.base.BaseActivity2;
import com.eltenor.owner.base.architecture.config.RefreshConfig;
import com.eltenor.owner.base.db.entity.User;
import com.eltenor.owner.base.widget.TitleBarBuilder;
import com.eltenor.owner.bean.door.AuthDoor;
import com.eltenor.owner.bean.door.AuthDoorData;
import com.eltenor.owner.databinding.RemoteOpenDoorSettingActivityBinding;
import com.eltenor.owner.event.marker.EventMarker;
import com.eltenor.owner.module.door.adapter.RemoteOpenDoorMenuListAdapter;
import com.eltenor.owner.module.door.contract.AuthDoorPresenter;
import com.eltenor.owner.module.door.contract.AuthDoorView;
import com.eltenor.owner.module.door.presenter.AuthDoorPresenterImpl;
import com.eltenor.owner.platform.user.UserManager;
import com.meltevel.community.init.load.LoadServiceManager;
import com.meltevel.community.init.load.core.LoadService;
import com.meltevel.community.common.loading.callback.Callback;
import com.meltevel.community.common.loading.callback.SuccessCallback;
import com.meltevel.community.common.weiget.RecyclerViewDivider;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 远程开门设置
 **/
@Route(path = "/App/ActivityRemoteDoorRemoteOpenDoorSetting")
public class RemoteOpenDoorSettingActivity
        extends BaseActivity2<RemoteOpenDoorSettingActivityBinding>
        implements AuthDoorView {
    private TitleBarBuilder titleBar;
    // p层
    private AuthDoorPresenter presenter;
    // 适配器
    private RemoteOpenDoorMenuListAdapter commonUseAdapter;
    private RemoteOpenDoorMenuListAdapter allDoorsAdapter;
    // 加载状态
    private LoadService loadService;

    private User user;
    // 数据
    @Autowired(name = "data")
    public AuthDoorData data;
    /**
     * Both lists are taken from data in initLists and passed to the adapters.
     */
    private List<AuthDoor> commonUseDoors;
    private List<AuthDoor> allDoors;

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        titleBar = new TitleBarBuilder(this)
                .setLeftIcon(R.mipmap.back)
                .setCenterText("设置")
                .setLeftClickListener(new TitleBarBuilder.TitleBarBuilderLeftListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                })
                .setListeners();
        // 初始化用户
        user = UserManager.getInstance().getUser();
        // Returns before presenter is created, so onDestroy checks it for null.
        if (user == null) {
            showToast("加载错误");
            finish();
            return;
        }
        // 刷新初始化
        RefreshConfig.initOfScroll(this, viewBinding.refreshLayout);
        // 初始化加载状态
        initLoadService();
        // 初始化
        initLists();
        // 初始化P
        presenter = new AuthDoorPresenterImpl(this);
    }

    private void initLoadService() {
        // 页面加载状态
        loadService = LoadServiceManager.getInstance()
                .register(viewBinding.refreshLayout, new Callback.OnReloadListener() {
                    @Override
                    public void onReload(View v) {
                    }
                });
    }

    /**
     * data must already be injected, because both getters are called on it straight away. The
     * lists are bound on a Handler of the current thread 200 ms later, and only then does
     * loadService switch to its success view.
     */
    private void initLists() {
        // 常用门禁列表
        commonUseDoors = data.getCommonUseAuthDoorList();
        // 所有门禁列表
        allDoors = data.getAllAuthDoorList();
        // 延迟加载
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                viewBinding.commonUseRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
                viewBinding.commonUseRecycler.addItemDecoration(
                        new RecyclerViewDivider(getContext(), 0, R.drawable.divider)
                );
                viewBinding.commonUseRecycler.setItemAnimator(null);
                viewBinding.commonUseRecycler.getLayoutManager().setAutoMeasureEnabled(false);
                commonUseAdapter = new RemoteOpenDoorMenuListAdapter(commonUseDoors);
                commonUseAdapter.bindToRecyclerView(viewBinding.commonUseRecycler);
                // 所有门禁列表
                viewBinding.allRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
                viewBinding.allRecycler.addItemDecoration(
                        new RecyclerViewDivider(getContext(), 0, R.drawable.divider)
                );
                viewBinding.allRecycler.setItemAnimator(null);
                viewBinding.allRecycler.getLayoutManager().setAutoMeasureEnabled(false);
                allDoorsAdapter = new RemoteOpenDoorMenuListAdapter(allDoors);
                allDoorsAdapter.bindToRecyclerView(viewBinding.allRecycler);
                // Only the all-doors list gets an empty view.
                allDoorsAdapter.setEmptyView(R.layout.data_empty_view, viewBinding.allRecycler);
                // 添加事件监听
                commonUseAdapter.setOnItemChildClickListener(new ActionClickListener(false));
                allDoorsAdapter.setOnItemChildClickListener(new ActionClickListener(true));
                // 显示内容
                loadService.showCallback(SuccessCallback.class);
            }
        }, 200);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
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

    /**
     * The presenter calls this after an add. position refers to the all-doors list and is not used
     * here; the door is appended to the end of the common list.
     */
    @Override
    public void onCommonUseAdded(int position, AuthDoor removedAuthDoor) {
        // 设为常用
        removedAuthDoor.setCommonUse(true);
        // 通知刷新常用门禁
        EventBus.getDefault().post(new EventMarker());
        // 添加到常用门禁列表
        commonUseAdapter.addData(removedAuthDoor);
    }

    /**
     * position is the common-list row that was tapped, so remove(position) drops that same row.
     */
    @Override
    public void onCommonUseRemoved(int position, AuthDoor removedAuthDoor) {
        // 取消常用标记
        removedAuthDoor.setCommonUse(false);
        // 通知刷新常用门禁
        EventBus.getDefault().post(new EventMarker());
        // 从常用门禁列表移除
        commonUseAdapter.remove(position);
    }

    private class ActionClickListener implements BaseQuickAdapter.OnItemChildClickListener {
        private boolean commonUse;

        public ActionClickListener(boolean commonUse) {
            this.commonUse = commonUse;
        }

        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            // Only the action icon reacts; taps on other child views fall through the switch.
            switch (view.getId()) {
                case R.id.iv_action:
                    AuthDoor authDoor = (AuthDoor) adapter.getItem(position);
                    // true asks to add the door and false asks to remove it; the result comes back
                    // through onCommonUseAdded or onCommonUseRemoved.
                    if (commonUse) {
                        // 设为常用门禁
                        presenter.addCommonUseDoor(position, authDoor);
                    } else {
                        // 取消常用门禁
                        presenter.removeCommonUseDoor(position, authDoor);
                    }
                    break;

            }
        }
    }
}
