/*
 * Builds a profile screen with a toolbar that fades in on scroll, three four-column menu grids and
 * pull-to-refresh, and shows the user and store data that the presenter sends back through the
 * StoreView callbacks. loadData wires everything up and creates the presenter last. onResume and
 * the refresh gesture ask that presenter to reload the user info and store configs. showUser fills
 * the header and ends the refresh, while showStoreConfig and showStoreAddress switch the service
 * grid between its shop and normal item sets. The storeConfig field links those callbacks to the
 * Order menu click, which can only open the store when a config is held.
 */
package com.eltenor.owner.module.main.fragment;

import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltenor.owner.R;
import com.eltenor.owner.base.architecture.base.BaseFragment2;
import com.eltenor.owner.base.architecture.config.RefreshConfig;
import com.eltenor.owner.base.architecture.media.FormatUtils;
import com.eltenor.owner.base.architecture.media.StatusBarUtil;
import com.eltenor.owner.base.db.entity.User;
import com.eltenor.owner.bean.goods.StoreConfig;
import com.eltenor.owner.databinding.MainMineFragmentBinding;
import com.eltenor.owner.module.house2.HouseVerifyDialog;
import com.eltenor.owner.house.view.ActionView;
import com.eltenor.owner.house.view.StoreView;
import com.eltenor.owner.presenter.ProfilePresenter;
import com.eltenor.owner.em.common.FeedbackTypeEm;
import com.eltenor.owner.em.main.MineHelpEm;
import com.eltenor.owner.em.main.MineRecordEm;
import com.eltenor.owner.em.main.MineServiceEm;
import com.eltenor.owner.platform.user.UserManager;
import com.eltenor.owner.platform.web.ex.WebViewEx;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.meltevel.community.common.util.DensityUtils;
import com.meltevel.community.common.util.ViewUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的
 */
public class MineFragment extends BaseFragment2<MainMineFragmentBinding> implements StoreView {

    /**
     * Null until the end of loadData, which is why onResume and onDestroyView check it before use.
     */
    private ActionView presenter;
    /**
     * Set by showStoreConfig and cleared by showStoreAddress; the Order click reads it and does
     * nothing while it is null.
     */
    private StoreConfig storeConfig;
    /**
     * Kept as a field because showStoreConfig and showStoreAddress replace its data, so
     * initServiceMenu must run before either callback arrives.
     */
    private BaseQuickAdapter<MineServiceEm, BaseViewHolder> serviceAdapter;

    public static MineFragment newInstance() {
        MineFragment fragment = new MineFragment();
        return fragment;
    }

    /**
     * init help
     */
    private void initHelpMenu() {
        // The click listener below captures this fixed list and looks items up by adapter
        // position, which works because this grid's data is never replaced.
        List<MineHelpEm> items = java.util.Arrays.asList(MineHelpEm.getTabItems());
        binding.rvHelp.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        binding.rvHelp.setItemAnimator(null);
        BaseQuickAdapter<MineHelpEm, BaseViewHolder> adapter = new BaseQuickAdapter<MineHelpEm, BaseViewHolder>(R.layout.main_mine_item_menu, items) {
            @Override
            protected void convert(BaseViewHolder helper, MineHelpEm item) {
                //文字和图标
                helper.setText(R.id.tv_title, item.getTitle());
                helper.setImageResource(R.id.iv_icon, item.getIcon());
            }
        };


        //点击事件
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MineHelpEm item = items.get(position);
                // Only these three constants navigate; any other item does nothing when clicked.
                switch (item) {
                    case Feedback:
                        // The feedback screen receives the ProductDefect code as an int extra
                        // under the key "feedbackType".
                        ARouter.getInstance().build("/App/ActivityCommonFeedback").withInt("feedbackType", FeedbackTypeEm.ProductDefect.getCode()).navigation(getActivity());
                        break;
                    case Setting:
                        ARouter.getInstance().build("/App/ActivityCommonSetting").navigation(getActivity());
                        break;
                    case SystemTip:
                        ARouter.getInstance().build("/Setting/ActivityAppNotification").navigation(getActivity());
                        break;
                }
            }
        });
        binding.rvHelp.setAdapter(adapter);
    }

    /**
     * init record
     */
    private void initRecordMenu() {
        // As with the help grid, this list is captured by the click listener and indexed by
        // position.
        List<MineRecordEm> items = Arrays.asList(MineRecordEm.getTabItems());
        binding.rvRecord.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        binding.rvRecord.setItemAnimator(null);
        BaseQuickAdapter<MineRecordEm, BaseViewHolder> adapter = new BaseQuickAdapter<MineRecordEm, BaseViewHolder>(R.layout.main_mine_item_menu, items) {
            @Override
            protected void convert(BaseViewHolder helper, MineRecordEm item) {
                //文字和图标
                helper.setText(R.id.tv_title, item.getTitle());
                helper.setImageResource(R.id.iv_icon, item.getIcon());
            }
        };
        //事件
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MineRecordEm item = items.get(position);

                // Items flagged for house auth need a cached user who has a house. With no user
                // the click does nothing. A user without a house gets the verify dialog, and the
                // return stops the switch from routing anywhere.
                if (item.isHouseAuth()) {
                    User user = UserManager.getInstance().getUser();
                    if (user == null) return;

                    if (!user.isHasHouse()) {
                        new HouseVerifyDialog().showVerifyDialog(getAppCompatActivity());
                        return;
                    }
                }

                switch (item) {
                    case HouseApply:
                        ARouter.getInstance().build("/App/ActivityMemberRegisterList").navigation(getActivity());
                        break;
                    case Release:
                        ARouter.getInstance().build("/App/ActivityArticleList").navigation(getActivity());
                        break;
                    case Visitor:
                        ARouter.getInstance().build("/App/ActivityVisitorRecordList").navigation(getActivity());
                        break;
                    case Repair:
                        ARouter.getInstance().build("/App/ActivityWorkOrderList").navigation(getActivity());
                        break;
                    case PropertyFee:
                        ARouter.getInstance().build("/App/ActivityPropertyFeeBillHistoryList").navigation(getActivity());
                        break;
                    case ParkingFee:
                        ARouter.getInstance().build("/App/ActivityParkFeeList").navigation(getActivity());
                        break;
                    case Face:
                        ARouter.getInstance().build("/App/ActivityFaceCheckList").navigation(getActivity());
                        break;
                }
            }
        });
        binding.rvRecord.setAdapter(adapter);
    }

    /**
     * 滚动监听
     */
    private void initScrollListener() {
        // The toolbar starts fully transparent with hidden content, which matches the scrollY 0
        // state before the first scroll event arrives.
        binding.scrollView.setOnScrollChangeListener(new ToolbarScrollListener());
        setToolbarColor(Color.argb(0, 0, 0, 0));
        setToolbarAlpha(0);
    }

    /* 滑动监听 */
    private class ToolbarScrollListener implements NestedScrollView.OnScrollChangeListener {

        // 滑动临界点
        int threshold = DensityUtils.dp2px(160.0F);

        // 上次滑动 y 位置
        private int lastScrollY = 0;

        // 颜色渐变的 ARGB 值
        private int argbAlpha = 0;
        private int textAlpha = 0;

        // 透明度渐变的百分比
        private float progressPercent = 0;

        /**
         * Maps the vertical offset to a colour and a percent for the toolbar. Example with
         * threshold 480 px (160 dp at 3x): scrollY 240 gives argbAlpha 240*255/480 = 127 (integer
         * division), progressPercent 50, colour argb(127,127,127,127) and content alpha 0.5.
         */
        @Override
        public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
            // 上次滑动位置小于临界点时, 当前 y 不超过临界点
            if (lastScrollY < threshold) {
                // While the last position was below the threshold, a jump past it is clamped to
                // exactly threshold. The else branch then yields 255 and 100, the same values as
                // the over-threshold branch. Only a later event, once lastScrollY has reached the
                // threshold, goes unclamped.
                scrollY = Math.min(threshold, scrollY);
            }
            // 记录本次滑动位置
            lastScrollY = scrollY;
            // 滑动y位置不大于0, 则变量为0
            if (scrollY <= 0) {
                argbAlpha = 0;
                textAlpha = 0;
                progressPercent = 0;
                //滑动y位置滑动超过阈值,则是255;
            } else if (scrollY > threshold) {
                argbAlpha = 255;
                textAlpha = 255;
                progressPercent = 100;
                // 其它则在0~255之间, 滑动距离越大, 值越大;
            } else {
                argbAlpha = scrollY * 255 / threshold;
                textAlpha = scrollY * 255 / threshold;
                // The division is done in int before the result is stored in the float, so the
                // percent moves in whole steps from 0 to 100.
                progressPercent = scrollY * 100 / threshold;
                //防止转换为负数;
                if (textAlpha < 0) textAlpha = 0;
            }
            // 顶部标题栏颜色渐变
            int color;
            // argbAlpha and textAlpha always hold the same value, so this branch gives a fully
            // transparent colour and the middle branch gives a translucent grey that lightens as
            // the user scrolls.
            if (argbAlpha <= 0) {
                color = Color.argb(textAlpha, 0, 0, 0);
            } else if (argbAlpha >= 255) {
                // At full scroll the white colour resource is used instead of a computed argb
                // value.
                color = getColor(R.color.white);
            } else {
                color = Color.argb(textAlpha, argbAlpha, argbAlpha, argbAlpha);
            }
            // 设置顶部标题栏颜色
            setToolbarColor(color);
            // 设置顶部标题栏内容的透明度
            setToolbarAlpha(progressPercent);
        }
    }

    /**
     * init service
     * 服务菜单
     */
    private void initServiceMenu() {
        binding.rvService.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        binding.rvService.setItemAnimator(null);
        // The grid starts with the normal item set; showStoreConfig later swaps it for the shop
        // set when a config arrives.
        serviceAdapter = new BaseQuickAdapter<MineServiceEm, BaseViewHolder>(R.layout.main_mine_item_menu, Arrays.asList(MineServiceEm.getTabItemsOfNormal())) {
            @Override
            protected void convert(BaseViewHolder helper, MineServiceEm item) {
                //文字和图标
                helper.setText(R.id.tv_title, item.getTitle());
                helper.setImageResource(R.id.iv_icon, item.getIcon());
            }
        };

        //点击事件
        serviceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is read from the adapter rather than a captured list because setNewData
                // can replace the data after setup.
                MineServiceEm item = (MineServiceEm) adapter.getItem(position);
                // The user is read on every click, but only VisitorReservation checks it. That
                // case applies the same no-user and no-house rules as the record grid.
                User user_no_cb = UserManager.getInstance().getUser();

                switch (item) {
                    case Member:
                        // Member and Car navigate without any user or house check.
                        ARouter.getInstance().build("/App/ActivityHouse2Main").navigation(getContext());
                        break;
                    case Car:
                        ARouter.getInstance().build("/App/ActivityCarLike").navigation(getContext());
                        break;
                    case VisitorReservation:
                        if (user_no_cb == null) return;
                        if (!user_no_cb.isHasHouse()) {
                            new HouseVerifyDialog().showVerifyDialog(getAppCompatActivity());
                            return;
                        }
                        ARouter.getInstance().build("/App/ActivityVisitorReservationList").navigation(getActivity());
                        break;
                    case Order:
                        // Without a store config there is nothing to open, so the click is
                        // ignored.
                        if (storeConfig == null) return;
                        // The mini-program receives punitKey from the config plus fixed values for
                        // toback, punitForm, isfx and an empty fatherId.
                        Map<String, String> params = new HashMap<>();
                        params.put("punitKey", storeConfig.getPunitKey());
                        params.put("toback", "false");
                        params.put("punitForm", "1");
                        params.put("isfx", "true");
                        params.put("fatherId", "");
                        // The store is opened through the app id and URL carried by the current
                        // config.
                        WebViewEx.navigationMiniProgram(storeConfig.getAppRawId(), storeConfig.getAppUrl(), params);
                        break;
                }
            }
        });
        binding.rvService.setAdapter(serviceAdapter);
    }

    /**
     * 刷新和点击监听
     */
    private void initRefreshAndClick() {
        //下拉刷新
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener(){
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // The refresh indicator is stopped only in showUser, so it stays visible until the
                // user reload reports back.
                presenter.loadRegUserInfo();    //用户信息更新
                presenter.loadStoreConfigs();    //店铺信息更新
            }

        });
        //头像点击事件
        binding.ivAvatar.setOnClickListener(new ViewUtils.OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                ARouter.getInstance().build("/App/ActivityCommonUserInfo2").navigation(getActivity());
            }
        });
    }

    /**
     * 设置顶部标题栏的颜色
     */
    private void setToolbarColor(int color) {
        binding.toolbar.setBackgroundColor(color);
    }

    /**
     * 设置顶部标题栏内容的透明度
     */
    private void setToolbarAlpha(float alpha) {
        // Callers pass a percent from 0 to 100, which is scaled to a View alpha of 0 to 1. For
        // example, 50 becomes 0.5.
        binding.ivToolbarAvatar.setAlpha((float) (alpha * 0.01));
        binding.toolbarUser.setAlpha((float) (alpha * 0.01));
    }

    /**
     * 绑定用户用户数据
     */
    private void bindUserInfo(User user) {
        // The real name is shown only when both the name and the mobile are non-empty; otherwise
        // the name views keep their previous text. The unit name falls back to "未绑定小区". Each
        // toolbar copy is taken from its header view so the two always match.
        if (user != null) {
            if (!FormatUtils.isEmptyText(user.getRealName()) && !FormatUtils.isEmptyText(user.getMobile())) {
                binding.tvName.setText(user.getRealName());
                binding.tvToolbarName.setText(binding.tvName.getText());
            }
            if (!FormatUtils.isEmptyText(user.getPunitName())) {
                binding.tvPunitName.setText(user.getPunitName());
                binding.tvToolbarPunitName.setText(binding.tvPunitName.getText());
            } else {
                binding.tvPunitName.setText("未绑定小区");
                binding.tvToolbarPunitName.setText(binding.tvPunitName.getText());
            }


            //头像
            Glide.with(getActivity()).asBitmap().load(user.getHeadUrl()).centerCrop().error(R.mipmap.ic_default_head).placeholder(R.mipmap.ic_default_head).into(binding.ivAvatar);
            // The toolbar avatar loads the same URL in a separate request, with the default head
            // as both placeholder and error image.
            Glide.with(getActivity()).asBitmap().load(user.getHeadUrl()).centerCrop().error(R.mipmap.ic_default_head).placeholder(R.mipmap.ic_default_head).into(binding.ivToolbarAvatar);

        } else {
            binding.tvName.setText("请完善信息");
            binding.tvToolbarName.setText(binding.tvName.getText());

            binding.tvPunitName.setText("未绑定小区");
            binding.tvToolbarPunitName.setText(binding.tvPunitName.getText());
            binding.ivAvatar.setImageResource(R.mipmap.ic_default_head);
            binding.ivToolbarAvatar.setImageResource(R.mipmap.ic_default_head);
        }
    }


    @Override
    public void showStoreConfig(StoreConfig result) {
        this.storeConfig = result;
        //小区的订单模块
        if (result != null) {
            // A non-null config switches the grid to the shop items; null restores the normal
            // items. setNewData replaces the whole list, so the service click listener reads items
            // from the adapter.
            serviceAdapter.setNewData(Arrays.asList(MineServiceEm.getTabItemsOfShop()));
        } else {
            serviceAdapter.setNewData(Arrays.asList(MineServiceEm.getTabItemsOfNormal()));
        }
    }

    @Override
    public void showUser(User user) {
        //绑定用户信息
        bindUserInfo(user);
        //刷新结束
        binding.refreshLayout.finishRefresh();
    }

    @Override
    public void showStoreName(String localCity, String storeName) {
        // Only storeName is used; localCity is ignored.
        showToastIfNotEmpty(storeName);
    }

    @Override
    public void showStoreAddress(String oldAddress, String newAddress) {
        // Both address arguments are ignored. The config is dropped and the normal menu restored,
        // so Order clicks do nothing until showStoreConfig delivers a new config.
        this.storeConfig = null;
        serviceAdapter.setNewData(Arrays.asList(MineServiceEm.getTabItemsOfNormal()));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            // The presenter is torn down along with the view; the field itself is not cleared.
            presenter.onDestroy();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloads the user and store data on every resume once loadData has created the presenter;
        // before that, nothing is requested.
        if (presenter != null) {
            presenter.loadRegUserInfo();
            presenter.loadStoreConfigs();
        }
    }

    /**
     * Sets up the status bar fit and refresh style, then the toolbar fade, the three grids and the
     * listeners. The presenter is created last, so serviceAdapter already exists when any
     * presenter callback runs.
     */
    @Override
    protected void loadData() {
        // 界面设置
        StatusBarUtil.fitStatusBar(getContext(), binding.toolbar);
        RefreshConfig.initOfMain(getContext(), binding.refreshLayout);
        //滑动设置
        initScrollListener();
        //服务菜单
        initServiceMenu();
        //记录菜单
        initRecordMenu();
        //帮助菜单
        initHelpMenu();
        // 刷新监听
        initRefreshAndClick();
        // presenter
        presenter = new ProfilePresenter(this);
    }
}
