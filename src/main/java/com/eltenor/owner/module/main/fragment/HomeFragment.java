/*
 * Home screen of the owner app. loadData registers for EventBus, builds the views, wires the
 * listeners and creates a PropertyPresenter that loads index info, menus, goods pages, parking
 * listings, unpaid fees and the satisfaction survey. Results come back through the HouseIndexView
 * callbacks, which bind banners, notices, ads and lists and store houseIndex for the click
 * handlers to read. pageIndex, refreshState and loadingMore tie the refresh and load-more gestures
 * to showGoodsList and showPageError. pendingBannerCount and bannerColorMap tie the asynchronous
 * Glide palette loads to the banner view. onDestroyView releases the presenter and door manager
 * and unregisters from EventBus.
 */
package com.eltenor.owner.module.main.fragment;

import android.animation.ArgbEvaluator;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.palette.graphics.Palette;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eltenor.owner.App;
import com.eltenor.owner.R;
import com.eltenor.owner.auth.AuthConfig;
import com.eltenor.owner.base.architecture.base.BaseFragment2;
import com.eltenor.owner.base.architecture.config.WebUrls;
import com.eltenor.owner.base.architecture.em.RefreshState;
import com.eltenor.owner.base.architecture.media.ConfigLogger;
import com.eltenor.owner.base.architecture.media.FormatUtils;
import com.eltenor.owner.base.architecture.media.StatusBarUtil;
import com.eltenor.owner.base.db.entity.User;
import com.eltenor.owner.base.widget.marqueeview.MarqueeView;
import com.eltenor.owner.bean.goods.Goods;
import com.eltenor.owner.bean.house.HouseAdvertising;
import com.eltenor.owner.bean.house.HouseBanner;
import com.eltenor.owner.bean.house.HouseBc;
import com.eltenor.owner.bean.house.HousePl;
import com.eltenor.owner.bean.house.PunitServiceEvaluate;
import com.eltenor.owner.bean.menu.ChannelMenu;
import com.eltenor.owner.bean.menu.CustomMenu;
import com.eltenor.owner.bean.notice.Notice;
import com.eltenor.owner.bean.property.PunitFee;
import com.eltenor.owner.bean.visitor.VisitorRecordResult;
import com.eltenor.owner.bo.house.HouseIndexInfoBO;
import com.eltenor.owner.bo.property.UnpaidFeeBO;
import com.eltenor.owner.databinding.MainHomeFragmentBinding;
import com.eltenor.owner.em.common.CommonWebEm;
import com.eltenor.owner.em.read.SetToReadType;
import com.eltenor.owner.event.bridge.EventBridge;
import com.eltenor.owner.event.bridge.EventTypeMarker;
import com.eltenor.owner.house.view.HouseIndexView;
import com.eltenor.owner.house.view.ServiceView;
import com.eltenor.owner.presenter.PropertyPresenter;
import com.eltenor.owner.module.house2.HouseVerifyDialog;
import com.eltenor.owner.passcode.presenter.PasscodeDialogPresenter;
import com.eltenor.owner.module.pay.propfee.dialog.PayTipDialog;
import com.eltenor.owner.message.read.ReadMarker;
import com.eltenor.owner.visitor.dialog.VisitorCodeDialog;
import com.eltenor.owner.module.door.DoorPresenter;
import com.eltenor.owner.module.main.activity.MainActivity;
import com.eltenor.owner.module.main.adapter.HomeBcAdapter;
import com.eltenor.owner.module.main.adapter.HomeGoodsAdapter;
import com.eltenor.owner.module.main.adapter.HomePlAdapter;
import com.eltenor.owner.module.main.load.NoticeEmptyCallback;
import com.eltenor.owner.module.main.load.NoticeLoadingCallback;
import com.eltenor.owner.module.menu.adapter.ChannelMenuPreviewAdapter;
import com.eltenor.owner.platform.door.DoorManager;
import com.eltenor.owner.platform.permission.bean.PermissionExtra;
import com.eltenor.owner.platform.permission.bean.PermissionItem;
import com.eltenor.owner.platform.permission.service.PermissionService;
import com.eltenor.owner.platform.user.UserManager;
import com.eltenor.owner.platform.web.ex.WebViewEx;
import com.eltenor.owner.util.audio.AudioPlayer;
import com.eltenor.owner.view.StaggeredLayoutDecoration;
import com.eltenor.owner.view.banner.adapter.ImageBannerAdapter;
import com.eltenor.owner.view.carousel.model.BannerItem;
import com.github.florent37.glidepalette.GlidePalette;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.meltevel.community.common.result.ActivityResultHelper;
import com.meltevel.community.common.util.CollectionUtils;
import com.meltevel.community.common.util.DensityUtils;
import com.meltevel.community.common.util.StringUtils2;
import com.meltevel.community.common.util.ViewUtils;
import com.meltevel.community.init.load.builder.LoadServiceBuilder;
import com.meltevel.community.init.load.core.LoadService;
import com.zhpan.bannerview.BannerViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页
 */
public class HomeFragment extends BaseFragment2<MainHomeFragmentBinding>
        implements HouseIndexView {
    /**
     * Looked up by route in initData; channel menu cases 1, 2 and 15 use it to request location,
     * GPS and Bluetooth before their action runs.
     */
    private PermissionService permissionService;
    /**
     * Built in initData with the user's mobile number; it receives this fragment's activity
     * results and is released in onDestroyView.
     */
    private DoorManager doorManager;

    /**
     * Package-visible and null until initData runs, so the refresh and menu handlers depend on
     * loadData having completed; onDestroyView checks it for null before destroying it.
     */
    ServiceView presenter;
    /* 频道菜单适配器 */
    private ChannelMenuPreviewAdapter channelMenuAdapter;
    /* 首页数据 */
    private HouseIndexInfoBO houseIndex;
    /**
     * Written by showPayResult and showAuthConfig; read only when refreshChannelMenu next rebuilds
     * the menu, to choose between ChannelMenu.formatPermission and marking every menu permitted.
     */
    private boolean permissionGranted = false;
    /**
     * Vibrant colour per banner picture URL, filled by applyBannerPalette; URLs whose image failed
     * to load have no entry and read as 0. Nothing in this class clears it, so colours from
     * earlier index loads remain.
     */
    private Map<String, Integer> bannerColorMap;
    /* 尚未回调的 banner 图片数量 */
    private int pendingBannerCount;
    /* 满意度调查 */
    PunitServiceEvaluate serviceEvaluate;
    /* 精品服务适配器 */
    private HomeGoodsAdapter goodsAdapter;
    /* 业主通告适配器 */
    private HomeBcAdapter bcAdapter;
    /* 停车位列表适配器 */
    private HomePlAdapter plAdapter;
    /* 当前页面列表状态 */
    private RefreshState refreshState = RefreshState.INIT;
    /* 当前列表API数据页码 */
    private int pageIndex = 1;
    /* 正在加载更多 */
    private boolean loadingMore = false;
    /* 正在加载空地数据 */
    private boolean placeLoading = false;

    /* 占位图 */
    private LoadService loadService;

    /**
     * Factory with no arguments; all setup happens later in loadData.
     */
    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    /**
     * 绑定
     */
    private void bindListeners() {
        // 下拉刷新
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // 判断用户是否登陆
                User user = UserManager.getInstance().getUser();
                // Without a logged-in user nothing is requested and the header closes in its
                // failed state.
                if (user == null) {
                    binding.refreshLayout.finishRefresh(false);
                    return;
                }

                // A refresh reloads index info, cars, unpaid fees and, through MainActivity, the
                // messages and message count; the goods, parking and survey requests follow below.
                presenter.loadIndexInfo(false);
                presenter.loadCarList();
                presenter.loadUnpaidFee();

                ((MainActivity) getActivity()).refreshMessages();
                ((MainActivity) getActivity()).requestMessageCount();

                // 设置刷新状态
                if (!loadingMore) {
                    // When a load-more is still in flight, the page counter is left alone so its
                    // MORE response still appends. Otherwise paging restarts at page 1 in REFRESH
                    // state, and showGoodsList replaces the adapter data.
                    pageIndex = 1;
                    refreshState = RefreshState.REFRESH;
                    // 必须请求第一个页面
                    presenter.loadGoodsList(pageIndex);
                }
                // Skipped while placeLoading is set; showHouseList and showPageInfo clear it.
                if (!placeLoading) {
                    presenter.loadHousePromotions(-1);
                }
                presenter.loadServiceEvaluate();
            }
        });

        // 加载更多(只在精品服务中生效)
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // 如果列表不显示,则不加载更多
                if (binding.lvService.getVisibility() != View.VISIBLE) {
                    // Load-more only applies to the goods list, so when lvService is hidden the
                    // footer is closed as failed.
                    binding.refreshLayout.finishLoadMore(false);
                    return;
                }
                // 如果正在加载更多,则不允许重新开始
                if (HomeFragment.this.loadingMore) {
                    // A second pull while a page is pending is refused, so pageIndex advances only
                    // once per outstanding request.
                    binding.refreshLayout.finishLoadMore(false);
                    return;
                }
                // The page and state are advanced before the request so that showGoodsList
                // appends. If the request fails, showPageError rolls pageIndex back: with page 1
                // shown, a pull moves it to 2, and an error returns it to 1.
                pageIndex++;
                refreshState = RefreshState.MORE;
                HomeFragment.this.loadingMore = true;
                presenter.loadGoodsList(pageIndex);
            }
        });

        // 滚动监听: 改变标题栏颜色
        binding.nsvMainContent.setOnScrollChangeListener(new ScrollColorListener());

        // 切换小区
        binding.llPunit.setOnClickListener(new ViewUtils.OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Opens the unit-switch page with switching enabled; a later unit change reaches
                // this fragment as an EventBridge event handled in onRefreshPunitEvent.
                ARouter.getInstance().build("/App/ActivityHouseSwitchCMU")
                        .withBoolean("switchEnable", true)
                        .navigation(getActivity());
            }
        });

        // 联系物业
        binding.ivServicePhone.setOnClickListener(new ContactClickListener(this));

        // 背景颜色
        binding.nsvMainContent.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Tints the toolbar over the first 160dp of scroll through updateTitleAlpha.
                updateTitleAlpha(scrollY, oldScrollY);
            }
        });

        // banner 滑动时更新指示器颜色
        binding.homeBanner.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);

                // Blends the indicator from the current page's palette colour to the next page's
                // by positionOffset. On the last page it blends towards the first page. A colour
                // missing from bannerColorMap counts as 0, which updateIndicatorColor turns into
                // colorPrimary. For example, an offset of 0.5 between two stored colours gives
                // their ARGB midpoint.
                int color;
                ArgbEvaluator argbEvaluator = new ArgbEvaluator();
                if (HomeFragment.this.houseIndex != null) {
                    List<HouseBanner> bannerList = HomeFragment.this.houseIndex.getBannerList();
                    if (CollectionUtils.isNotEmpty(bannerList)) {
                        // With one banner there is no neighbour to blend with, so that banner's
                        // colour is used as is.
                        if (bannerList.size() == 1) {
                            color = bannerColorMap.containsKey(bannerList.get(0).getPicUrl())
                                    ? bannerColorMap.get(bannerList.get(0).getPicUrl())
                                    : 0;
                        } else if (position == bannerList.size() - 1) {
                            // 滚动到最后一个
                            int firstColor = bannerColorMap.containsKey(bannerList.get(position).getPicUrl())
                                    ? bannerColorMap.get(bannerList.get(position).getPicUrl())
                                    : 0;

                            int secondColor = bannerColorMap.containsKey(bannerList.get(0).getPicUrl())
                                    ? bannerColorMap.get(bannerList.get(0).getPicUrl())
                                    : 0;
                            color = (int) argbEvaluator.evaluate(positionOffset, firstColor, secondColor);
                        } else {
                            // 滚动到前一个或者下一个
                            int firstColor = bannerColorMap.containsKey(bannerList.get(position).getPicUrl())
                                    ? bannerColorMap.get(bannerList.get(position).getPicUrl())
                                    : 0;

                            // position is below size - 1 on this branch, so position + 1 stays
                            // within the list.
                            int secondColor = bannerColorMap.containsKey(bannerList.get(position + 1).getPicUrl())
                                    ? bannerColorMap.get(bannerList.get(position + 1).getPicUrl())
                                    : 0;
                            color = (int) argbEvaluator.evaluate(positionOffset, firstColor, secondColor);
                        }
                    } else {
                        // 没有banner
                        color = getColor(R.color.colorPrimary);
                    }

                } else {
                    // With no index data yet, the indicator falls back to the primary colour.
                    color = getColor(R.color.colorPrimary);
                }
                updateIndicatorColor(color);
            }
        });

        // 公告点击
        binding.llAnnouncementList.setOnClickListener(new NoticeListClickListener(this));

        // 公告滚动点击
        binding.announcementMv.setOnItemClickListener(new MarqueeView.MarqueeItemClickListener() {
            @Override
            public void onItemClick(int position, TextView textView) {
                // Marquee positions index houseIndex's notice list because bindNotices builds the
                // titles in list order. The bounds check covers a marquee still showing titles
                // from an older, longer list.
                if (houseIndex == null || CollectionUtils.isEmpty(houseIndex.getNoticeList())
                        || position >= houseIndex.getNoticeList().size()) {
                    return;
                }
                // 消息标为已读.
                Notice notice = houseIndex.getNoticeList().get(position);
                // A notice without a detail URL is neither marked read nor opened.
                if (StringUtils2.isEmpty(notice.getDetailUrl())) {
                    return;
                }
                ReadMarker.markRead(SetToReadType.PropertyNotice, notice.getId());
                WebViewEx.navigation(notice.getDetailUrl(), true);
            }
        });

        // 跑腿点击
        binding.errandIv.setOnClickListener(new MainClickListener(this));

        // Each service tile opens its own page; the survey tile's listener reads this fragment's
        // serviceEvaluate field.
        binding.rlServiceRecord.setOnClickListener(new EventListClickListener(this));

        binding.rlServiceNews.setOnClickListener(new RecommendListClickListener(this));

        binding.rlServiceSurvey.setOnClickListener(new SurveyClickListener(this));

        binding.rlServiceVote.setOnClickListener(new VoteListClickListener(this));

        //小程序跳转
        goodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on the item_container child react; any other child id falls through
                // the switch.
                switch (view.getId()) {
                    case R.id.item_container:
                        Goods goods = goodsAdapter.getItem(position);

                        // Parameters for the mini program: punitKey and pro_id come from the
                        // tapped goods, and the other keys carry fixed strings.
                        Map<String, String> extraData = new HashMap<>();
                        extraData.put("punitKey", goods.getPunitKey());
                        extraData.put("toback", "false");
                        extraData.put("punitForm", "1");
                        extraData.put("pro_id", goods.getId() + "");
                        extraData.put("isfx", "true");
                        extraData.put("fatherId", "");

                        WebViewEx.navigationMiniProgram(goods.getAppRawId(), goods.getAppUrl(), extraData);
                        break;
                }
            }
        });

        // 业主通知
        bcAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.item_container:
                        // The adapter item is cast to HouseBc, and its link opens in the shared
                        // web view.
                        HouseBc bcItem = (HouseBc) adapter.getItem(position);
                        WebViewEx.navigation(bcItem.getLink(), true);
                        break;
                }
            }
        });

        // 空余车位
        plAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.item_container:
                        HousePl plItem = (HousePl) adapter.getItem(position);
                        WebViewEx.navigation(plItem.getLink(), true);
                        break;
                }
            }
        });

        // 业主通知
        binding.tvPropertyNoticeMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigates without an activity context, unlike the tile routes above.
                ARouter.getInstance().build("/App/ActivityPropertyHouseBcList").navigation();
            }
        });

        // 空余车位
        binding.tvEmptyCarLotNoticeMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/App/ActivityPropertyHousePlList").navigation();
            }
        });
    }

    @Override
    protected void loadData() {
        // Registration comes first so that unit-change and menu events are received. initViews
        // must run before bindListeners because it creates the adapters and loadService that the
        // listeners use. initData creates the presenter, which the listeners only touch when they
        // fire.
        EventBus.getDefault().register(this);
        initViews();
        bindListeners();
        initData();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // The permission service is resolved from its route path and cast; the menu cases that
        // need permissions use it.
        permissionService = (PermissionService) ARouter.getInstance().build("/Permission/ServiceMain").navigation();
        // The presenter is given this fragment as its view and reports back through the
        // HouseIndexView callbacks.
        presenter = new PropertyPresenter(this);

        doorManager = new DoorManager(this, new DoorPresenter(getContext()), UserManager.getInstance().getMobile());
        bannerColorMap = new HashMap<>();

        // The unit name is shown before any request, from the cached user.
        bindPunitName();

        // Menus are requested now; showAuthConfig requests them again once the auth config
        // arrives, so the channel menu is built twice.
        requestHomeIndex();
        // 授权配置
        presenter.loadAuthConfig();
        presenter.loadCarList();
        // Loads unpaid fees and index info and shows the notice-loading placeholder until
        // showIndexInfo or showIndexResult replaces it.
        resetHomeData(true);
        pageIndex = 1;
        refreshState = RefreshState.INIT;
        // Goods start at page 1 in INIT state, so the first response replaces the adapter
        // contents.
        presenter.loadGoodsList(1);
        binding.lvService.setVisibility(View.GONE);
        presenter.loadHousePromotions(-1);
        binding.lvService.setVisibility(View.GONE);
        presenter.loadServiceEvaluate();
    }

    private void bindAdvertising() {
        // With no index data or no ads, a single default image is shown.
        if (houseIndex == null || CollectionUtils.isEmpty(houseIndex.getAdvertisingList())) {
            List<BannerItem> advertisingList = defaultAdvertisingList();
            binding.brAdvertising.refreshData(advertisingList);
            return;
        }
        List<BannerItem> advertisingList = new ArrayList<>();
        // Ads keep the order of getAdvertisingList, so a page position in the view is also the
        // list index the ad click handler reads; each item pairs the picture URL with a default
        // drawable.
        for (HouseAdvertising advertising : houseIndex.getAdvertisingList()) {
            advertisingList.add(new BannerItem(advertising.getPicUrl(), R.mipmap.bg_punit_property_banner_default));
        }

        binding.brAdvertising.refreshData(advertisingList);
    }

    /**
     * A single local drawable used whenever there is no ad data.
     */
    private List<BannerItem> defaultAdvertisingList() {
        List<BannerItem> advertisingList = new ArrayList<>();
        advertisingList.add(new BannerItem(R.mipmap.bg_home_recommend_default));
        return advertisingList;
    }

    /**
     * 重置首页数据
     */
    private void resetHomeData(boolean embarrassed) {
        // Passes embarrassed through to loadIndexInfo unchanged. It also hides the owner-notice
        // section until showBcList decides, and switches the notice area to its loading
        // placeholder.
        presenter.loadUnpaidFee();
        presenter.loadIndexInfo(embarrassed);

        // 隐藏业主通告
        binding.llPropertyNotice.setVisibility(View.GONE);

        // 显示加载公告
        loadService.showCallback(NoticeLoadingCallback.class);

        ((MainActivity) getActivity()).refreshMessages();
    }

    /**
     * 请求首页菜单
     */
    private void requestHomeIndex() {
        // The answer arrives in showMenus, which stores the menus in app data and rebuilds the
        // channel menu.
        presenter.loadHomeMenus();
    }

    /**
     * 下面的功能菜单
     */
    private void refreshChannelMenu() {
        // 有权限的频道菜单
        List<ChannelMenu> menuList = ChannelMenu.selectedList(CustomMenu
                .toChannelMenuList(App.getInstance().getAppData().getCustomMenuList()));

        // With permission info, formatPermission decides each menu's access. Otherwise every
        // selected menu is marked permitted, so the contact-property toast in onChannelMenuClick
        // cannot fire.
        if (permissionGranted) {
            menuList = ChannelMenu.formatPermission(menuList);
        } else {
            // 未认证标记为都有权限
            if (menuList.size() > 0) {
                for (ChannelMenu channelMenu : menuList) {
                    channelMenu.setHasPermission(true);
                }
            }
        }
        // 这里是特殊menuItem,代表更多菜单，需要设置到menuList 最后一个
        menuList.add(ChannelMenu.moreItem());

        // The adapter is created on the first call only, on a 4-column grid whose vertical
        // scrolling is turned off. Later calls only swap the data, so bindMenuClick runs once.
        if (channelMenuAdapter == null) {
            binding.llChannelMenu.setLayoutManager(new GridLayoutManager(getActivity(), 4) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });

            channelMenuAdapter = new ChannelMenuPreviewAdapter(menuList);
            channelMenuAdapter.bindToRecyclerView(binding.llChannelMenu);
            bindMenuClick();
        } else {
            channelMenuAdapter.setNewData(menuList);
        }
    }

    /**
     * Called once per banner image, also when its load fails. It stores that image's colour; the
     * last callback to run also pushes the whole banner list to the view and selects page 0.
     * Colours of banners whose image failed are absent and read as 0.
     */
    private void applyBannerPalette(String url, boolean isLast, Palette palette) {
        Palette.Swatch swatch;
        // With no index data the callback exits before decrementing pendingBannerCount.
        if (houseIndex == null) {
            return;
        }

        // 根据图片颜色更新 对应 banner 的 indicator 颜色
        if (palette != null) {
            // When a picture has no vibrant swatch, the primary colour is stored instead; a null
            // palette, from a failed load, stores nothing.
            swatch = palette.getVibrantSwatch();
            bannerColorMap.put(url, swatch != null ? swatch.getRgb() : getColor(R.color.colorPrimary));
        }

        // Whichever callback brings the count to zero publishes, whatever order the loads finish
        // in. With 3 banners the count goes 3, 2, 1, 0, and only the third callback to run
        // rebuilds the list from houseIndex.
        if (--pendingBannerCount == 0) {
            List<BannerItem> banners = new ArrayList<>();
            for (HouseBanner house : houseIndex.getBannerList()) {
                banners.add(new BannerItem(house.getPicUrl()));
            }

            binding.homeBanner.refreshData(banners);
            binding.homeBanner.setCurrentItem(0);
            // The indicator takes the first page's colour because setCurrentItem(0) has just
            // selected it.
            String picUrl = banners.get(0).getImageUrl();

            updateIndicatorColor(bannerColorMap.containsKey(picUrl) ? bannerColorMap.get(picUrl) : 0);
        }
    }

    /**
     * A single local drawable shown before index data arrives, and whenever the data has no
     * banners or failed.
     */
    private List<BannerItem> defaultBannerList() {
        List<BannerItem> banners = new ArrayList<>();
        banners.add(new BannerItem(R.mipmap.bg_default_banner));
        return banners;
    }

    private void initViews() {
        // Pads the toolbar for the status bar.
        StatusBarUtil.fitStatusBar(getContext(), binding.llToolbar);
        // 下拉刷新控件
        binding.refreshLayout.setDragRate(0.5f);
        binding.refreshLayout.setReboundDuration(300);
        binding.refreshLayout.setEnableRefresh(true);
        // Load-more stays off until showGoodsList enables it for a non-empty goods list.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setEnableAutoLoadMore(false);
        binding.refreshLayout.setEnableOverScrollDrag(true);
        MaterialHeader mHeader = new MaterialHeader(getContext());
        binding.refreshLayout.setRefreshHeader(mHeader);

        //精品服务的显示隐藏
        binding.lvService.setVisibility(View.GONE);
        // 禁用加载更多
        disableLoadMore();

        // The toolbar starts transparent; the scroll listeners tint it afterwards.
        binding.llToolbar.setBackgroundColor(getColor(R.color.app_color_transparent));

        // 使用自控 banner ViewPager
        binding.homeBanner.setAutoPlay(true)
                .setScrollDuration(800)
                .setInterval(5000)
                .setRoundCorner(15)
                .setLifecycleRegistry(getLifecycle())
                .setIndicatorSliderGap(DensityUtils.dp2px(6.0F))
                .setIndicatorStyle(4)
                .setIndicatorSlideMode(4)
                .setIndicatorSliderWidth(DensityUtils.dp2px(6.0F), DensityUtils.dp2px(18.0F))
                .setIndicatorHeight(DensityUtils.dp2px(3.0F))
                .setIndicatorSliderColor(getColor(R.color.item_label), getColor(R.color.colorPrimary))
                .setIndicatorView(binding.indicatorView)
                .setOrientation(ViewPager2.ORIENTATION_HORIZONTAL)
                .setAdapter(new ImageBannerAdapter())
                .setOnPageClickListener(new BannerViewPager.OnPageClickListener() {
                    @Override
                    public void onPageClick(int position) {
                        // Page positions map to houseIndex's banner list. A tap past its end, or
                        // on a banner with an empty href, does nothing.
                        if (houseIndex == null || houseIndex.getBannerList() == null ||
                                houseIndex.getBannerList().size() <= position) {
                            return;
                        }
                        HouseBanner banner = houseIndex.getBannerList().get(position);
                        if (FormatUtils.isEmptyText(banner.getHref())) {
                            return;
                        }
                        WebViewEx.navigation(banner.getHref(), true);
                    }
                })
                .create(defaultBannerList());
        // Passing 0 makes updateIndicatorColor fall back to the primary colour.
        updateIndicatorColor(0);

        // 广告
        binding.brAdvertising.setAutoPlay(true)
                .setScrollDuration(800)
                .setInterval(7000)
                .setIndicatorStyle(4)
                .setLifecycleRegistry(getLifecycle())
                .setIndicatorSliderGap(getResources().getDimensionPixelOffset(R.dimen.dp_5))
                .setIndicatorSliderWidth(getResources().getDimensionPixelOffset(R.dimen.dp_5), getResources().getDimensionPixelOffset(R.dimen.dp_5))
                .setIndicatorSliderColor(getColor(R.color.item_label), getColor(R.color.white))
                .setOrientation(ViewPager2.ORIENTATION_HORIZONTAL)
                .setRoundRect(DensityUtils.dp2px(12.0F))
                .setAdapter(new ImageBannerAdapter())
                .setOnPageClickListener(new BannerViewPager.OnPageClickListener() {
                    @Override
                    public void onPageClick(int position) {
                        // Same position-to-list mapping for ads; an ad with a link is marked read
                        // before the web view opens.
                        if (houseIndex == null || houseIndex.getAdvertisingList() == null ||
                                houseIndex.getAdvertisingList().size() <= position) {
                            return;
                        }
                        HouseAdvertising advertising = houseIndex.getAdvertisingList().get(position);
                        if (StringUtils2.isEmpty(advertising.getLink())) {
                            return;
                        }
                        // 消息标为已读.
                        ReadMarker.markRead(SetToReadType.PropertyAdvertising, advertising.getId());
                        WebViewEx.navigation(advertising.getLink(), true);
                    }
                })
                .create(defaultAdvertisingList());

        // Adds a pressed effect to the errand image and the four service tiles.
        ViewUtils.applyPressedEffect(binding.errandIv);
        ViewUtils.applyPressedEffect(binding.rlServiceRecord, binding.rlServiceNews, binding.rlServiceSurvey, binding.rlServiceVote);

        // One provider serves all four tiles because it reads each view's own size when the
        // outline is built, giving a 12dp corner radius. setClipToOutline is what makes the
        // content clip to that shape.
        ViewOutlineProvider viewOutlineProvider = new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), DensityUtils.dp2px(12.0F));
            }
        };

        binding.rlServiceRecord.setClipToOutline(true);
        binding.rlServiceRecord.setOutlineProvider(viewOutlineProvider);

        binding.rlServiceNews.setClipToOutline(true);
        binding.rlServiceNews.setOutlineProvider(viewOutlineProvider);

        binding.rlServiceSurvey.setClipToOutline(true);
        binding.rlServiceSurvey.setOutlineProvider(viewOutlineProvider);

        binding.rlServiceVote.setClipToOutline(true);
        binding.rlServiceVote.setOutlineProvider(viewOutlineProvider);

        // 设置默认颜色
        applyToolbarColors(Color.argb(0, 0x00, 0x00, 0x00), getColor(R.color.white));

        // 精品服务
        goodsAdapter = new HomeGoodsAdapter(new ArrayList<Goods>());
        // The three lists use a 2-column staggered grid with 8dp spacing.
        binding.rvZhyx.addItemDecoration(new StaggeredLayoutDecoration(DensityUtils.dp2px(8.0F)));
        binding.rvZhyx.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        binding.rvZhyx.setAdapter(goodsAdapter);

        // 业主通知
        bcAdapter = new HomeBcAdapter(new ArrayList<>());
        binding.rvPropertyNotice.addItemDecoration(new StaggeredLayoutDecoration(DensityUtils.dp2px(8.0F)));
        binding.rvPropertyNotice.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        binding.rvPropertyNotice.setAdapter(bcAdapter);

        // 空余车位
        plAdapter = new HomePlAdapter(new ArrayList<>());
        binding.rvEmptyCarLotNotice.addItemDecoration(new StaggeredLayoutDecoration(DensityUtils.dp2px(8.0F)));
        binding.rvEmptyCarLotNotice.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        binding.rvEmptyCarLotNotice.setAdapter(plAdapter);

        // 创建提示视图
        loadService = new LoadServiceBuilder()
                .addCallback(new NoticeEmptyCallback())
                .addCallback(new NoticeLoadingCallback()).build().register(binding.llMainTop);
    }

    /**
     * 禁用更多加载更多功能
     */
    private void disableLoadMore() {
        // Turns off both manual and automatic load-more; showGoodsList and showPageError call this
        // when the goods section is hidden.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setEnableAutoLoadMore(false);
    }

    /**
     * 启动加载更多方法
     */
    private void enableLoadMore() {
        // A new ClassicsFooter is installed on every call, and showGoodsList calls this for each
        // non-empty placeType 1 response.
        binding.refreshLayout.setEnableLoadMore(true);
        binding.refreshLayout.setEnableAutoLoadMore(true);

        ClassicsFooter classicsFooter = new ClassicsFooter(getContext());
        binding.refreshLayout.setRefreshFooter(classicsFooter);
    }

    /**
     * Maps the nested scroll offset onto toolbar background and text colours over the first 50dp
     * of scroll.
     */
    private class ScrollColorListener implements NestedScrollView.OnScrollChangeListener {

        /**
         * Pixel threshold: 50dp converted for the device density.
         */
        int threshold = DensityUtils.dp2px(50.0F);
        private int lastScrollY = 0;
        private int scrollAlpha = 0;
        private int barAlpha = 0;

        @Override
        public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
            // While the previous reading was below the threshold, a jump past it is capped to the
            // threshold. For example, a jump from 10 to 400 is treated as exactly the threshold,
            // which gives alpha 255. The next event, starting from the threshold, is no longer
            // capped.
            if (lastScrollY < threshold) {
                scrollY = Math.min(threshold, scrollY);
            }

            lastScrollY = scrollY;
            if (scrollY <= 0) {
                scrollAlpha = 0;
                barAlpha = 0;
            } else if (scrollY > threshold) {
                scrollAlpha = 255;
                barAlpha = 255;
            } else {

                // Integer arithmetic: with a threshold of 150px, scrollY 75 gives 75 * 255 / 150 =
                // 127.
                scrollAlpha = (scrollY * 255) / threshold;

                barAlpha = (scrollY * 255) / threshold;
                if (barAlpha < 0) {
                    barAlpha = 0;
                }
            }

            int titleBarColor;
            int textColor;
            // At alpha 0 the bar is fully transparent with white text; at 255 it is white with
            // item_title text. In between, the bar is a grey of that alpha and the text the
            // inverse grey: alpha 127 gives bar argb(127,127,127,127) and text rgb(128,128,128).
            if (scrollAlpha <= 0) {
                titleBarColor = Color.argb(barAlpha, 0x00, 0x00, 0x00);
                textColor = getColor(R.color.white);
            } else if (scrollAlpha >= 0xFF) {
                titleBarColor = getColor(R.color.white);
                textColor = getColor(R.color.item_title);
            } else {
                titleBarColor = Color.argb(barAlpha, scrollAlpha, scrollAlpha, scrollAlpha);
                textColor = Color.rgb(255 - scrollAlpha, 255 - scrollAlpha, 255 - scrollAlpha);
            }

            applyToolbarColors(titleBarColor, textColor);
        }
    }

    private void updateIndicatorColor(int color) {
        // A missing colour (0) or a white swatch is replaced by colorPrimary before the indicator
        // view is painted.
        if (color == getColor(R.color.white) || color == 0) {
            color = getColor(R.color.colorPrimary);
        }

        binding.bannerColorView.setColors(color, color);
    }

    private void loadBannerImage(boolean isLast, String picUrl) {
        // Loads a 0.1 thumbnail first and extracts the palette through the GlidePalette listener,
        // which calls applyBannerPalette.
        Glide.with(getContext())
                .load(picUrl)
                .thumbnail(0.1f)
                // 取图片主色调
                .listener(GlidePalette.with(picUrl).intoCallBack(palette ->
                        applyBannerPalette(picUrl, isLast, palette)))
                .into(new CustomTarget<Drawable>() {
                    // The drawable is discarded; this load exists only to compute the colour.
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {

                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        // Failed loads still report with a null palette so pendingBannerCount can
                        // reach zero.
                        applyBannerPalette(picUrl, isLast, null);
                    }
                });
    }

    private void applyToolbarColors(int backgroundColor, int textColor) {
        // The toolbar background gets one colour; the unit label and the three icons get the text
        // colour.
        binding.llToolbar.setBackgroundColor(backgroundColor);
        binding.llPunitLabel.setTextColor(textColor);
        binding.leftArrIv.setColorFilter(textColor);
        binding.ivVisitor.setColorFilter(textColor);
        binding.ivServicePhone.setColorFilter(textColor);
    }

    private void onChannelMenuClick(BaseQuickAdapter adapter, View view, int position) {
        // Checks run in order: custom menu link, house verification, menu permission, explicit
        // activity route, then the special menu indexes.
        User user = UserManager.getInstance().getUser();
        ChannelMenu channelMenu = (ChannelMenu) adapter.getItem(position);
        // 事件处理
        switch (view.getId()) {
            case R.id.container:

                // 处理自定义菜单跳转处理
                if (channelMenu.isCustomMenu()) {
                    WebViewEx.navigation(channelMenu.getCustomMenu().getLink());
                    return;
                }

                // Access is denied only when the menu requires house verification and there is no
                // user or the user has no house. A menu without that requirement passes even when
                // no user is logged in.
                boolean menuAccess = channelMenu.isHouseAuth() && (user == null || !user.isHasHouse()) ? false : true;
                if (!menuAccess) {
                    new HouseVerifyDialog().showVerifyDialog(getAppCompatActivity());
                    return;
                }

                // Access is refused with a toast asking the user to contact the property office.
                if (!channelMenu.isHasPermission()) {
                    showToastIfNotEmpty("请联系物业开通");
                    return;
                }
                // 处理有activity路由地址的
                if (channelMenu.getActivityRoute() != null) {
                    ARouter.getInstance().build(channelMenu.getActivityRoute()).navigation(getActivity());
                    return;
                }
                // 处理特殊的频道菜单
                switch (channelMenu.getMenuIndex()) {
                    // 菜单: 更多
                    case -1:
                        // The More entry receives the current houseIndex, which may still be null.
                        ARouter.getInstance().build("/App/ActivityMainChannelMenu")
                                .withSerializable("houseIndex", houseIndex)
                                .navigation(getActivity());
                        return;
                    // 物业缴费
                    case 6:
                        // Looks up the current unit's entry in the property fee list that
                        // showUnpaidFee stored in app data.
                        PunitFee punitFee = PunitFee.getOfPunitId(App.getInstance().getAppData().getPropertyFeeList(),
                                UserManager.getInstance().getUser().getPunitId());
                        ARouter.getInstance().build("/App/ActivityPropertyFeeFee")
                                .withSerializable("punitFee", punitFee)
                                .navigation();
                        return;
                    // 缴费
                    case 12:
                        // The parking payment URL comes from the presenter; when it is empty a
                        // toast reports the failure and nothing opens.
                        String url = presenter.getParkingUrl();
                        if (StringUtils2.isEmpty(url)) {
                            showToastIfNotEmpty("获取支付链接初始化失败");
                            return;
                        }
                        WebViewEx.navigation(url);
                        return;
                    // 车位申请
                    case 10:
                        // The user's unit key and ruid are appended as query parameters.
                        StringBuffer parkLotUrl = new StringBuffer("https://wx.example/pfee/parklot");
                        parkLotUrl.append("?k=").append(user.getPunitKey());
                        parkLotUrl.append("&ruid=").append(user.getRuid());
                        WebViewEx.navigation(parkLotUrl.toString());
                        break;
                    // 金融服务
                    case 17:
                        WebViewEx.navigation(CommonWebEm.FinancialService.url, true);
                        break;

                    case 4:
                        WebViewEx.navigation("示例购物中心", WebUrls.SECURITY_MALL, true, true);
                        break;

                    // 小程序
                    case 25:
                        WebViewEx.navigationMiniProgram("MINI_PROGRAM_ORIGINAL_ID", "", null);
                        break;
                    // 密码开通
                    case 22:
                        PasscodeDialogPresenter.show(getAppCompatActivity());
                        break;

                    case 2:
                        // Finding a car and taking the lift: openFindCar is handed to the
                        // permission service in a PermissionExtra with three permission items
                        // (location, GPS and Bluetooth). Cases 15 and 1 follow the same pattern
                        // with openBrake and openDoor.
                        PermissionExtra extra = new PermissionExtra(getString(R.string.request_permission)
                                , getString(R.string.permission_take_elevator_info), getString(R.string.permission_take_elevator_confirm), () -> openFindCar());
                        permissionService.requestPermissions(getAppCompatActivity(), extra,
                                new PermissionItem(getString(R.string.permission_item_get_location_title), getString(R.string.permission_item_get_location_label), new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"}),
                                new PermissionItem(getString(R.string.permission_item_open_gps_title), getString(R.string.permission_item_open_gps_label), new String[]{"PERMISSION_GPS"}),
                                new PermissionItem(getString(R.string.permission_item_open_blue_tooth_title), getString(R.string.permission_item_open_blue_tooth_label), new String[]{"PERMISSION_BLUETOOTH"}));
                        break;

                    case 15:
                        PermissionExtra extra2 = new PermissionExtra(getString(R.string.request_permission)
                                , getString(R.string.permission_open_brake_info), getString(R.string.permission_open_brake_confirm), () -> openBrake());
                        permissionService.requestPermissions(getAppCompatActivity(), extra2,
                                new PermissionItem(getString(R.string.permission_item_get_location_title), getString(R.string.permission_item_get_location_label), new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"}),
                                new PermissionItem(getString(R.string.permission_item_open_gps_title), getString(R.string.permission_item_open_gps_label), new String[]{"PERMISSION_GPS"}),
                                new PermissionItem(getString(R.string.permission_item_open_blue_tooth_title), getString(R.string.permission_item_open_blue_tooth_label), new String[]{"PERMISSION_BLUETOOTH"}));
                        break;

                    case 1:
                        PermissionExtra extra3 = new PermissionExtra(getString(R.string.request_permission)
                                , getString(R.string.permission_open_door_info), getString(R.string.permission_open_door_confirm), () -> openDoor());
                        permissionService.requestPermissions(getAppCompatActivity(), extra3,
                                new PermissionItem(getString(R.string.permission_item_get_location_title), getString(R.string.permission_item_get_location_label), new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"}),
                                new PermissionItem(getString(R.string.permission_item_open_gps_title), getString(R.string.permission_item_open_gps_label), new String[]{"PERMISSION_GPS"}),
                                new PermissionItem(getString(R.string.permission_item_open_blue_tooth_title), getString(R.string.permission_item_open_blue_tooth_label), new String[]{"PERMISSION_BLUETOOTH"}));
                        break;

                    case 3:
                        //访客邀请
                        Postcard postcard = ARouter.getInstance().build("/App/ActivityVisitorAdd");
                        // completion resolves the route's destination class, so an explicit Intent
                        // can be started for a result through ActivityResultHelper instead of
                        // ARouter's own navigation.
                        LogisticsCenter.completion(postcard);
                        Intent intent = new Intent(getContext(), postcard.getDestination());
                        intent.putExtras(postcard.getExtras());

                        ActivityResultHelper.startForResult(getAppCompatActivity(), intent, new ActivityResultHelper.ResultCallback() {
                            @Override
                            public void onResult(int resultCode, Intent data) {
                                // Only RESULT_OK shows the visitor code dialog, built from the
                                // serialized "data" extra.
                                if (resultCode != Activity.RESULT_OK) {
                                    return;
                                }

                                VisitorRecordResult res = (VisitorRecordResult) data.getSerializableExtra("data");
                                VisitorCodeDialog.show(getAppCompatActivity(), res);
                            }
                        });
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }

    private void openBrake() {
        // 打开蓝牙
        openBluetoothBrake();
    }

    private void openDoor() {
        // Door opening is left to DoorManager, which also receives this fragment's activity
        // results.
        doorManager.openDoor();
    }

    /**
     * 打开寻车乘梯页面
     */
    private void openFindCar() {
        // Reached only through the permission flow of menu case 2.
        ARouter.getInstance().build("/App/ActivityFindCarTakeStairs").navigation(getActivity());
    }

    public void openBluetoothBrake() {
        BluetoothAdapter mBluetoothAdapter =
                ((BluetoothManager) getActivity().getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        // 设备不支持蓝牙时不处理
        if (mBluetoothAdapter != null) {
            // When Bluetooth is off, this call only turns it on and does not navigate; the brake
            // page opens on a later tap once Bluetooth is already enabled.
            if (!mBluetoothAdapter.isEnabled()) {
                //若当前蓝牙功能开关没打开
                mBluetoothAdapter.enable();//强制开启蓝牙
            } else {
                ARouter.getInstance().build("/App/ActivityBleOpenBrake").navigation(getActivity());
            }
        }
    }

    /**
     * 加载绑定小区名称
     */
    private void bindPunitName() {
        User user = UserManager.getInstance().getUser();
        // Without a user the label keeps its current text.
        if (user == null) {
            return;
        }

        String punitName;
        // An empty unit name shows the prompt to choose a unit.
        if (!FormatUtils.isEmptyText(user.getPunitName())) {
            punitName = user.getPunitName();
        } else {
            punitName = "请选择小区";
        }
        binding.llPunitLabel.setText(punitName);
    }


    /**
     * 公告滚动显示
     */
    private void bindNotices() {
        // No data or no notices switches the notice area to its empty placeholder.
        if (houseIndex == null || CollectionUtils.isEmpty(houseIndex.getNoticeList())) {
            // 显示空公告
            loadService.showCallback(NoticeEmptyCallback.class);
            return;
        }
        List<String> titles = new ArrayList<>();
        // Titles keep the order of getNoticeList so that marquee click positions index that list.
        for (Notice notice : houseIndex.getNoticeList()) {
            titles.add(notice.getTitle());
        }

        binding.announcementMv.startWithList(titles);
        // 显示公告
        loadService.showSuccess();
    }

    /**
     * 绑定 banner 图片信息及banner圆点
     */
    private void bindBanners() {
        // With no banners the default image is shown. Otherwise every image loads asynchronously,
        // and the view is updated only when every image's callback has run.
        if (houseIndex == null || CollectionUtils.isEmpty(houseIndex.getBannerList())) {
            List<BannerItem> banners = defaultBannerList();
            binding.homeBanner.refreshData(banners);
            updateIndicatorColor(0);
            return;
        }

        List<HouseBanner> bannerList = houseIndex.getBannerList();
        // The count is set before any load starts, because a cached image's callback can arrive
        // before the loop ends.
        pendingBannerCount = bannerList.size();
        for (int i = 0; i < bannerList.size(); i++) {
            String picUrl = bannerList.get(i).getPicUrl();
            // isLast is true only for the final index.
            loadBannerImage(i == bannerList.size() - 1, picUrl);
        }
    }

    private void bindMenuClick() {
        // Child clicks go to onChannelMenuClick with the adapter's position.
        channelMenuAdapter.setOnItemChildClickListener((adapter, view, position) -> onChannelMenuClick(adapter, view, position));
    }

    private void showBcList() {
        // Called only from showIndexInfo, after houseIndex has been assigned; an empty bc list
        // hides the section.
        if (!CollectionUtils.isNotEmpty(houseIndex.getBcList())) {
            binding.llPropertyNotice.setVisibility(View.GONE);
            return;
        }
        bcAdapter.setNewData(houseIndex.getBcList());
        binding.llPropertyNotice.setVisibility(View.VISIBLE);
    }

    @Override
    public void showIndexEmpty() {
    }

    @Override
    public void showIndexTitle(String code, String msg) {
        // Clearing the survey makes the survey tile show its not-published toast.
        serviceEvaluate = null;
    }

    @Override
    public void showHouseList(int placeType, List<HousePl> rows) {
        // A null result is treated as an empty list. The parking section is shown only when there
        // are rows, and placeLoading is cleared afterwards.
        if (rows == null) {
            rows = new ArrayList<>();
        }
        if (CollectionUtils.isNotEmpty(rows)) {
            binding.llEmptyCarLotNotice.setVisibility(View.VISIBLE);
        } else {
            binding.llEmptyCarLotNotice.setVisibility(View.GONE);
        }

        plAdapter.setNewData(rows);
        placeLoading = false;
    }

    @Override
    public void showIndexInfo(HouseIndexInfoBO houseIndex) {
        // 重置刷新状态
        binding.refreshLayout.finishRefresh();
        // Stored before binding, because every bind method and click handler reads the field.
        this.houseIndex = houseIndex;
        // 绑定banner
        bindBanners();
        // 显示公告
        bindNotices();
        // 显示物业广告
        bindAdvertising();
        // 业主通知
        showBcList();
        // Without an errand config, or with it disabled, the errand image is hidden; otherwise
        // Glide loads the configured image into it, centre-cropped.
        if (houseIndex.getErrandConfig() == null || !houseIndex.getErrandConfig().isErrandEnabled()) {
            // 隐藏跑腿
            binding.errandIv.setVisibility(View.GONE);
            return;
        }

        // 显示跑腿
        Glide.with(this)
                .asBitmap()
                .load(houseIndex.getErrandConfig().getErrandImg())
                .centerCrop()
                .into(binding.errandIv);
        binding.errandIv.setVisibility(View.VISIBLE);
    }

    @Override
    public void showGoodsList(int placeType, List<Goods> rows) {
        if (rows == null) {
            rows = new ArrayList<>();
        }
        // For placeType 1 an empty list hides the goods section and turns load-more off, and rows
        // show it and turn it on. Other types turn load-more off only for an empty first or
        // refreshed page.
        if (placeType == 1) {
            if (CollectionUtils.isNotEmpty(rows)) {
                binding.lvService.setVisibility(View.VISIBLE);
                enableLoadMore();
            } else {
                binding.lvService.setVisibility(View.GONE);
                disableLoadMore();
            }
        } else {
            if (refreshState != RefreshState.MORE && CollectionUtils.isEmpty(rows)) {
                binding.refreshLayout.setEnableLoadMore(false);
                binding.refreshLayout.setEnableAutoLoadMore(false);
            } else {
                binding.refreshLayout.setEnableLoadMore(true);
                binding.refreshLayout.setEnableAutoLoadMore(true);
            }
        }

        // INIT and REFRESH replace the list. MORE appends, or closes the footer with no more data
        // when the page is empty; pageIndex then stays advanced.
        switch (refreshState) {
            case INIT:
            case REFRESH:
                this.goodsAdapter.setNewData(rows);
                break;
            case MORE:
                if (rows.size() > 0) {
                    this.goodsAdapter.addData(rows);
                    binding.refreshLayout.finishLoadMore();
                } else {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData();
                }
                break;
            default:
                break;
        }
        // Cleared for every response, so the next pull can request another page.
        this.loadingMore = false;
    }

    @Override
    public void showPageInfo(int placeType, String title, String logo) {
        // Clears the parking-loading flag checked by the refresh handler.
        placeLoading = false;
    }

    @Override
    public void showLoadingIndex() {
    }

    @Override
    public void showIndexEvaluate(PunitServiceEvaluate serviceEvaluate) {
        // 日常调查
        this.serviceEvaluate = serviceEvaluate;
    }

    @Override
    public void showNotice(String notice) {
    }

    @Override
    public void showIndexResult(boolean success, String msg) {
        // 不管成功失败，都重置刷新状态
        binding.refreshLayout.finishRefresh(false);
        // 显示成功或者失败信息
        showToastIfNotEmpty(msg);

        // 显示默认banner占位
        List<BannerItem> banners = defaultBannerList();
        binding.homeBanner.refreshData(banners);
        updateIndicatorColor(0);
        // 显示默认 advertising 占位
        List<BannerItem> advertisingList = defaultAdvertisingList();
        binding.brAdvertising.refreshData(advertisingList);

        // 显示空公告
        loadService.showCallback(NoticeEmptyCallback.class);
        // 隐藏业主通告
        binding.llPropertyNotice.setVisibility(View.GONE);
    }

    @Override
    public void showPageError(int placeType, String title, String logo) {

        // Only a failed load-more rolls the page back, so the next pull retries the same page:
        // page 3 failing returns pageIndex to 2, and the next pull asks for 3 again.
        if (this.loadingMore) {
            pageIndex--;
        }
        this.loadingMore = false;
        if (placeType == 1) {
            binding.lvService.setVisibility(View.GONE);
            disableLoadMore();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded so that DoorManager can finish flows it started from this
        // fragment.
        doorManager.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onDestroyView() {
        // Stops any playing audio, destroys the presenter, releases the door manager, and
        // unregisters from EventBus to balance the registration in loadData.
        super.onDestroyView();

        // 释放音乐
        if (AudioPlayer.isPlaying()) {
            AudioPlayer.stop();
        }
        // 销毁视图
        if (presenter != null) {
            presenter.onDestroy();
        }
        // 销毁doorManager
        if (doorManager != null) {
            doorManager.release();
        }
        // 关闭监听器
        EventBus.getDefault().unregister(this);

        // Removes the "commonGuard" entry from ConfigLogger if it is present.
        if (ConfigLogger.contains("commonGuard")) {
            ConfigLogger.remove("commonGuard");
        }
    }

    @Override
    public void showPayResult(boolean canPay, String msg) {
        // Takes effect the next time refreshChannelMenu runs.
        permissionGranted = canPay;
    }

    @Override
    public void showMenus(List<CustomMenu> menus) {
        // 菜单列表发生变化
        App.getInstance().getAppData().setCustomMenuList(menus);
        refreshChannelMenu();
    }

    @Override
    public void showUnpaidFee(UnpaidFeeBO fee) {
        // A null result clears only the property fee list; the job fee list keeps its last value.
        if (fee == null) {
            App.getInstance().getAppData().setPropertyFeeList(null);
            return;
        }
        // The stored property fees are what channel menu case 6 searches for the current unit.
        App.getInstance().getAppData().setPropertyFeeList(fee.getPropertyFeeList());
        App.getInstance().getAppData().setJobFeeList(fee.getJobFeeList());

        // 有欠费时提示
        if (!(CollectionUtils.isNotEmpty(fee.getPropertyFeeList())
                || CollectionUtils.isNotEmpty(fee.getJobFeeList()))) {
            return;
        }
        new PayTipDialog((AppCompatActivity) getActivity(), fee.getPropertyFeeList(), fee.getJobFeeList()).show();
    }

    @Override
    public void showAuthConfig(AuthConfig authConfig) {
        // Marks permission info as present, stores the config, and re-requests menus so the
        // rebuilt channel menu goes through formatPermission.
        permissionGranted = true;
        // 授权配置信息
        App.getInstance().setAuthConfig(authConfig);
        requestHomeIndex();
    }

    @Override
    public void showBanner(String from, String json) {
        // Shows the json text as a toast, then rebuilds the channel menu from a cleared custom
        // menu list.
        showToastIfNotEmpty(json);

        // 业主菜单
        App.getInstance().getAppData().setCustomMenuList(null);
        refreshChannelMenu();
    }

    /**
     * Delivered on the main thread when the unit changes. It reloads the unit name, menus and door
     * channels, and repeats the initial loading sequence for the new unit.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshPunitEvent(EventBridge eventBridge) {
        // 切换小区名称
        bindPunitName();
        presenter.loadHomeMenus();
        presenter.loadDoorChannels(true);

        resetHomeData(true);
        pageIndex = 1;

        refreshState = RefreshState.INIT;
        presenter.loadGoodsList(pageIndex);
        // The goods and parking sections stay hidden until their new responses decide visibility.
        binding.lvService.setVisibility(View.GONE);

        presenter.loadHousePromotions(-1);
        binding.llEmptyCarLotNotice.setVisibility(View.GONE);
        presenter.loadServiceEvaluate();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshChannelMenuEvent(EventTypeMarker marker) {
        // Re-requests the home menus; showMenus rebuilds the channel menu.
        requestHomeIndex();
    }

    /**
     * Fades the toolbar in linearly over 160dp of scroll, in one fixed colour. With density 3 that
     * is 480px, so scrolling 240px gives scale 0.5 and alpha 127 after truncation.
     */
    private void updateTitleAlpha(int currentY, int oldY) {
        int screenHeight = DensityUtils.dp2px(160.0F);
        if (currentY <= 0) {
            // 顶部时标题栏透明
            binding.llToolbar.setBackgroundColor(Color.argb(0, 0xE3, 0x1D, 0x1A));
        } else if (currentY > 0 && currentY <= screenHeight) {
            //取整个布局移动的百分比，并算出透明度
            float scale = (float) currentY / screenHeight;
            float alpha = (255 * scale);
            binding.llToolbar.setBackgroundColor(Color.argb((int) alpha, 0xE3, 0x1D, 0x1A));
        } else {
            binding.llToolbar.setBackgroundColor(Color.argb(255, 0xE3, 0x1D, 0x1A));
        }
    }
}
