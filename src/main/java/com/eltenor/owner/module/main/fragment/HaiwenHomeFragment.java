/*
 * Fragment that shows the current punit name, a main banner, an advertising banner, a notice
 * marquee, a channel menu grid and a bc list, and sends taps on them to web pages, mini programs
 * and ARouter routes. loadData registers with EventBus, builds the views, wires the listeners and
 * then creates the presenters and starts the first loads, in that order because the later steps
 * use the adapters and load service built earlier. PropertyPresenter answers through the
 * HouseIndexView methods, and showIndexInfo stores its result in houseIndexInfo, which the render
 * methods and the click handlers then read by position. Menu, fee and auth data are shared through
 * App's app data, and permissionFormatEnabled decides whether menu entries keep their own
 * permission state. Pull-to-refresh and EventBus events rerun parts of the same load sequence, and
 * onDestroyView undoes the registration and releases the presenter, door manager and audio.
 */
package com.eltenor.owner.module.main.fragment;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eltenor.owner.App;
import com.eltenor.owner.R;
import com.eltenor.owner.annotation.SkipThrottle;
import com.eltenor.owner.aspect.OnClickAspect;
import com.eltenor.owner.auth.AuthConfig;
import com.eltenor.owner.base.architecture.base.BaseFragment2;
import com.eltenor.owner.base.architecture.config.WebUrls;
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
import com.eltenor.owner.databinding.MainHomeHaiwenFragmentBinding;
import com.eltenor.owner.em.common.CommonWebEm;
import com.eltenor.owner.em.read.SetToReadType;
import com.eltenor.owner.event.bridge.EventBridge;
import com.eltenor.owner.event.bridge.EventTypeMarker;
import com.eltenor.owner.module.door.DoorPresenter;
import com.eltenor.owner.module.main.activity.MainActivity;
import com.eltenor.owner.module.main.adapter.HomeBcAdapter;
import com.eltenor.owner.module.main.load.NoticeEmptyCallback;
import com.eltenor.owner.module.main.load.NoticeLoadingCallback;
import com.eltenor.owner.module.menu.adapter.ChannelMenuPreviewAdapter;
import com.eltenor.owner.module.house2.HouseVerifyDialog;
import com.eltenor.owner.module.pay.propfee.dialog.PayTipDialog;
import com.eltenor.owner.house.view.HouseIndexView;
import com.eltenor.owner.house.view.ServiceView;
import com.eltenor.owner.presenter.PropertyPresenter;
import com.eltenor.owner.passcode.presenter.PasscodeDialogPresenter;
import com.eltenor.owner.message.read.ReadMarker;
import com.eltenor.owner.visitor.dialog.VisitorCodeDialog;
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
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.meltevel.community.common.result.ActivityResultHelper;
import com.meltevel.community.common.util.CollectionUtils;
import com.meltevel.community.common.util.DensityUtils;
import com.meltevel.community.common.util.StringUtils;
import com.meltevel.community.common.util.ViewUtils;
import com.meltevel.community.init.load.LoadServiceManager;
import com.meltevel.community.init.load.core.LoadService;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.reflect.MethodSignature;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import org.aspectj.runtime.reflect.Factory;

public class HaiwenHomeFragment extends BaseFragment2<MainHomeHaiwenFragmentBinding> implements HouseIndexView {
    /**
     * Typed as ServiceView but created as a PropertyPresenter in initPresenters. It is null until
     * then, which is why onDestroyView checks it.
     */
    private ServiceView homePresenter;
    private PermissionService permissionService;
    /**
     * Created in initPresenters with this fragment, a DoorPresenter and the user's mobile number.
     * It receives every result forwarded from onActivityResult and is released in onDestroyView.
     */
    private DoorManager doorController;
    private ChannelMenuPreviewAdapter channelMenuAdapter;
    /**
     * Wraps binding.noticeContent and switches the notice area between the loading, empty and
     * success states.
     */
    private LoadService loadStatusManager;
    private HomeBcAdapter homeBcAdapter;
    /**
     * Stays false until showAuthConfig sets it to true or showPayResult sets it to its result.
     * While it is false, showChannelMenus marks every menu entry as permitted.
     */
    private boolean permissionFormatEnabled = false;
    /**
     * Holds the last index data from showIndexInfo and is null before the first success. The
     * render methods read it, and so do the banner, marquee and channel menu click handlers, which
     * index into its lists by position.
     */
    private HouseIndexInfoBO houseIndexInfo;

    /**
     * The order matters: setupViews creates homeBcAdapter and loadStatusManager, which
     * bindListeners and the loads started in initPresenters use. EventBus rejects registering the
     * same subscriber twice, so each call must be matched by the unregister in onDestroyView.
     */
    @Override
    protected void loadData() {
        EventBus.getDefault().register(this);
        setupViews();
        bindListeners();
        initPresenters();
    }

    private void setupViews() {
        StatusBarUtil.setStatusBarPadding(getContext(), binding.headerLayout);

        // Only pull-to-refresh is used. It has half drag rate, a 300 ms rebound and a
        // MaterialHeader as its indicator, and load-more and auto load-more stay off.
        binding.mainRefresh.setDragRate(0.5f);
        binding.mainRefresh.setReboundDuration(300);
        binding.mainRefresh.setEnableRefresh(true);
        binding.mainRefresh.setEnableLoadMore(false);
        binding.mainRefresh.setEnableAutoLoadMore(false);
        binding.mainRefresh.setEnableOverScrollDrag(true);
        MaterialHeader header = new MaterialHeader(getContext());
        binding.mainRefresh.setRefreshHeader(header);
        disableRefreshAndLoadMore();
        binding.headerLayout.setBackgroundColor(getColor(R.color.app_color_transparent));

        // The main banner plays every 5000 ms with an 800 ms slide and is given the fragment's
        // lifecycle. It starts with defaultBannerList until showBanners replaces the items.
        binding.mainBannerPager
                .setAutoPlay(true)
                .setScrollDuration(800)
                .setInterval(5000)
                .setRoundCorner(15)
                .setLifecycleRegistry(getLifecycle())
                .setIndicatorSliderGap(DensityUtils.dp2px(6))
                .setIndicatorStyle(4)
                .setIndicatorSlideMode(4)
                .setIndicatorSliderWidth(DensityUtils.dp2px(6), DensityUtils.dp2px(18))
                .setIndicatorHeight(DensityUtils.dp2px(3))
                .setIndicatorSliderColor(getColor(R.color.item_label), getColor(R.color.colorPrimary))
                .setIndicatorView(binding.mainIndicator)
                .setOrientation(ViewPager2.ORIENTATION_HORIZONTAL)
                .setAdapter(new ImageBannerAdapter())
                .setOnPageClickListener(position -> {
                    // The pager can still show the default banner while houseIndexInfo is null or
                    // its list is shorter, so the bound check makes such taps do nothing. A banner
                    // with an empty href is ignored too.
                    if (houseIndexInfo != null && houseIndexInfo.getBannerList() != null && houseIndexInfo.getBannerList().size() > position) {
                        HouseBanner item = houseIndexInfo.getBannerList().get(position);
                        if (!FormatUtils.isEmpty(item.getHref())) {
                            WebViewEx.navigation(item.getHref(), true);
                        }
                    }
                }).create(defaultBannerList());

        // The advertising banner plays every 7000 ms with 12 dp rounded corners. It starts with
        // defaultAdvertisementList until showAdvertisements loads real items.
        binding.propertyBannerPager.
                setAutoPlay(true)
                .setScrollDuration(800)
                .setInterval(7000)
                .setIndicatorStyle(4)
                .setLifecycleRegistry(getLifecycle())
                .setIndicatorSliderGap(getResources().getDimensionPixelOffset(R.dimen.dp_5))
                .setIndicatorSliderWidth(getResources().getDimensionPixelOffset(R.dimen.dp_5), getResources().getDimensionPixelOffset(R.dimen.dp_5))
                .setIndicatorSliderColor(getColor(R.color.item_label), getColor(R.color.white))
                .setOrientation(ViewPager2.ORIENTATION_HORIZONTAL)
                .setRoundRect(DensityUtils.dp2px(12))
                .setAdapter(new ImageBannerAdapter())
                .setOnPageClickListener(position -> {
                    // This uses the same bound check as the main banner, against the advertising
                    // list. An entry without a link is ignored, and any other entry is marked read
                    // under PropertyAdvertising before its page opens.
                    if (houseIndexInfo != null && houseIndexInfo.getAdvertisingList() != null && houseIndexInfo.getAdvertisingList().size() > position) {
                        HouseAdvertising advertising = houseIndexInfo.getAdvertisingList().get(position);
                        if(StringUtils.isEmpty(advertising.getLink())) return ;
                        ReadMarker.markRead(SetToReadType.PropertyAdvertising, advertising.getId());
                        WebViewEx.navigation(advertising.getLink(), true);
                    }
                }).create(defaultAdvertisementList());

        ViewUtils.applyPressedViewScale(binding.eventLayout, binding.recommendLayout, binding.evaluateLayout);

        // One shared provider clips each card below to a 12 dp rounded rectangle. The rectangle is
        // sized from the view's width and height at the time the outline is asked for.
        ViewOutlineProvider viewOutlineProvider = new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), DensityUtils.dp2px(12));
            }
        };

        binding.cardNotice.setClipToOutline(true);
        binding.cardNotice.setOutlineProvider(viewOutlineProvider);

        binding.cardMenu.setClipToOutline(true);
        binding.cardMenu.setOutlineProvider(viewOutlineProvider);

        binding.eventLayout.setClipToOutline(true);
        binding.eventLayout.setOutlineProvider(viewOutlineProvider);

        binding.recommendLayout.setClipToOutline(true);
        binding.recommendLayout.setOutlineProvider(viewOutlineProvider);

        binding.evaluateLayout.setClipToOutline(true);
        binding.evaluateLayout.setOutlineProvider(viewOutlineProvider);

        // This starts with the colors ScrollTintListener uses at scroll position 0: a transparent
        // header with a white title and icons.
        applyHeaderColors(Color.argb(0, 0, 0, 0), getColor(R.color.white));

        // The bc list starts empty and showBcList fills it. It is laid out as two vertical
        // staggered columns with 12 dp spacing.
        homeBcAdapter = new HomeBcAdapter(true, new ArrayList<>());
        binding.bcRecycler.addItemDecoration(new StaggeredLayoutDecoration(DensityUtils.dp2px(12)));
        binding.bcRecycler.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        binding.bcRecycler.setAdapter(homeBcAdapter);

        // The notice area is registered with the empty and loading callbacks. loadHomeData,
        // showNotices and showIndexResult then switch it between those two and success.
        loadStatusManager = new LoadServiceManager.LoadServiceBuilder()
                .addCallback(new NoticeEmptyCallback())
                .addCallback(new NoticeLoadingCallback())
                .build()
                .register(binding.noticeContent);
    }

    /**
     * The first color fills the header. The second tints the punit title text and the label, arrow
     * and customer service icons.
     */
    private void applyHeaderColors(int headerColor, int separatorColor) {
        binding.headerLayout.setBackgroundColor(headerColor);
        binding.currentPunitTitle.setTextColor(separatorColor);
        binding.currentPunitLabel.setColorFilter(separatorColor);
        binding.currentPunitArrow.setColorFilter(separatorColor);
        binding.customerServiceIcon.setColorFilter(separatorColor);
    }

    private void bindListeners() {
        binding.mainRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Without a logged-in user nothing is loaded and the refresh ends as failed.
                // Otherwise the indicator stays until showIndexInfo or showIndexResult calls
                // finishRefresh.
                User user = UserManager.getInstance().getUser();
                if (user == null) {
                    binding.mainRefresh.finishRefresh(false);
                    return;
                }
                // The index is reloaded with false here, while the first load and the punit event
                // pass true. The handler also asks MainActivity to refresh messages and their
                // count, and the cast means this fragment must be hosted by MainActivity.
                homePresenter.loadIndexInfo(false);
                homePresenter.loadServiceEvaluate();
                homePresenter.loadAuthConfig();
                ((MainActivity) getActivity()).refreshMessages();
                ((MainActivity) getActivity()).requestMessageCount();
                homePresenter.loadUnpaidFee();
            }
        });

        // ScrollTintListener recolors the header, title and icons as the page scrolls.
        binding.mainScroll.setOnScrollChangeListener(new ScrollTintListener());
        binding.currentPunitContainer.setOnClickListener(new ViewUtils.OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                ARouter.getInstance().build("/App/ActivityHouseSwitchCMU")
                        .withBoolean("switchEnable", true)
                        .navigation(getActivity());
            }
        });

        binding.customerServiceIcon.setOnClickListener(new HaiwenHomeFragmentPropertyContactClickListener(this));

        // This is View's listener type, not NestedScrollView's, so it does not replace the
        // ScrollTintListener set above. updateHeaderAlpha also writes the header background on
        // each scroll.
        binding.mainScroll.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                updateHeaderAlpha(scrollY, oldScrollY);
            }
        });

        // NoticeClickListener checks that the user has a house before the throttle and then opens
        // the notice list.
        binding.cardNotice.setOnClickListener(new NoticeClickListener(this));

        binding.marqueeView.setOnItemClickListener(new MarqueeView.MarqueeItemClickListener() {
            @Override
            public void onItemClick(int position, TextView textView) {
                // The position is checked against the current notice list, which a later
                // showIndexInfo may have replaced. A notice without a detail URL is ignored, and
                // any other is marked read under PropertyNotice before its page opens.
                if (houseIndexInfo != null && !CollectionUtils.isEmpty(houseIndexInfo.getNoticeList()) && position < houseIndexInfo.getNoticeList().size()) {
                    Notice notice = houseIndexInfo.getNoticeList().get(position);
                    if(StringUtils.isEmpty(notice.getDetailUrl())) return;
                    ReadMarker.markRead(SetToReadType.PropertyNotice, notice.getId());
                    WebViewEx.navigation(notice.getDetailUrl(), true);
                }
            }
        });

        // For the event card, the listener builds a join point for its onClick and lets
        // OnClickAspect's throttle judge it before opening a mini program.
        binding.eventLayout.setOnClickListener(new View.OnClickListener() {
            // This is built once per listener instance and reused for every click.
            private final JoinPoint.StaticPart clickJoinPoint = createJoinPoint();

            private JoinPoint.StaticPart createJoinPoint() {
                Factory builder = new Factory("HaiwenHomeFragment.java", getClass());
                return builder.makeSJP("method-execution",
                        builder.makeMethodSig("1", "onClick", "com.eltenor.owner.module.main.fragment.HaiwenHomeFragment$10",
                                "android.view.View", "v", "", "void"), 330);
            }

            // The mini program is opened through WebViewEx. throttledClick calls this at most once
            // per click.
            private void navigate(View view, JoinPoint joinPoint) {
                WebViewEx.navigationMiniProgram("YOUR_MINI_PROGRAM_ID", "", null);
            }

            // Skips the click if the same view was clicked too recently; tag -7 of the view holds its last click time.
            private void throttledClick(View view, JoinPoint joinPoint, OnClickAspect aspect,
                    ProceedingJoinPoint proceedingJoinPoint) {
                // proceeded is set before each navigate call. As a result, the catch block
                // navigates only when the failure came before any navigate, and never a second
                // time when navigate itself threw.
                boolean proceeded = false;
                try {
                    // A SkipThrottle annotation on the method in the join point's signature
                    // bypasses the time check entirely.
                    Signature signature = proceedingJoinPoint.getSignature();
                    if (signature instanceof MethodSignature) {
                        Method method = ((MethodSignature) signature).getMethod();
                        if (method != null && method.isAnnotationPresent(SkipThrottle.class)) {
                            OnClickAspect.getTagKey();
                            proceeded = true;
                            navigate(view, proceedingJoinPoint);
                            return;
                        }
                    }
                    // If no view is found among the join point's arguments, there is nothing to
                    // time, so the click goes through.
                    View clickedView = aspect.findClickedView(proceedingJoinPoint.getArgs());
                    if (clickedView == null) {
                        OnClickAspect.getTagKey();
                        proceeded = true;
                        navigate(view, proceedingJoinPoint);
                        return;
                    }
                    Long lastClickTime = (Long) clickedView.getTag(-7);
                    // The first click on this view records the current time and goes through.
                    if (lastClickTime == null) {
                        OnClickAspect.getTagKey();
                        clickedView.setTag(-7, Long.valueOf(System.currentTimeMillis()));
                        proceeded = true;
                        navigate(view, proceedingJoinPoint);
                        return;
                    }
                    // isIntervalElapsed judges the stored time. An allowed click stores a new time, which
                    // restarts the interval.
                    if (aspect.isIntervalElapsed(lastClickTime)) {
                        OnClickAspect.getTagKey();
                        clickedView.setTag(-7, Long.valueOf(System.currentTimeMillis()));
                        proceeded = true;
                        navigate(view, proceedingJoinPoint);
                        return;
                    }
                    // Otherwise the click is dropped: navigate is not called and the stored time
                    // is left unchanged.
                    OnClickAspect.getTagKey();
                    String message = "throttle the click event, view id = " + clickedView.getId();
                } catch (Throwable e) {
                    e.printStackTrace();
                    OnClickAspect.getTagKey();
                    e.getMessage();
                    if (!proceeded) {
                        navigate(view, proceedingJoinPoint);
                    }
                }
            }

            @Override
            public void onClick(View view) {
                // The join point carries this listener as both this and target, and the clicked
                // view as its only argument. That argument list is what findClickedView is given.
                JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
                throttledClick(view, joinPoint, OnClickAspect.getInstance(), (ProceedingJoinPoint) joinPoint);
            }

        });

        binding.recommendLayout.setOnClickListener(new PropertyRecommendClickListener(this));

        binding.evaluateLayout.setOnClickListener(new VoteClickListener(this));

        homeBcAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on the item's container child open that item's link.
                if(view.getId() != R.id.item_container) return ;
                HouseBc item = (HouseBc) adapter.getItem(position);
                WebViewEx.navigation(item.getLink(), true);
            }
        });

        // The more label follows the same throttled flow as the event card's listener, ending on
        // the bc list route.
        binding.bcMoreLabel.setOnClickListener(new View.OnClickListener() {
            private final JoinPoint.StaticPart clickJoinPoint = createJoinPoint();

            private JoinPoint.StaticPart createJoinPoint() {
                Factory builder = new Factory("HaiwenHomeFragment.java", getClass());
                return builder.makeSJP("method-execution",
                        builder.makeMethodSig("1", "onClick", "com.eltenor.owner.module.main.fragment.HaiwenHomeFragment$14",
                                "android.view.View", "v", "", "void"), 359);
            }

            private void navigate(View view, JoinPoint joinPoint) {
                ARouter.getInstance().build("/App/ActivityPropertyHouseBcList").navigation();
            }

            // Skips the click if the same view was clicked too recently; tag -7 of the view holds its last click time.
            private void throttledClick(View view, JoinPoint joinPoint, OnClickAspect aspect,
                    ProceedingJoinPoint proceedingJoinPoint) {
                // The decision order is the same as the event card's: annotation bypass, missing
                // view, first click, elapsed interval, and otherwise a dropped click.
                boolean proceeded = false;
                try {
                    Signature signature = proceedingJoinPoint.getSignature();
                    if (signature instanceof MethodSignature) {
                        Method method = ((MethodSignature) signature).getMethod();
                        if (method != null && method.isAnnotationPresent(SkipThrottle.class)) {
                            OnClickAspect.getTagKey();
                            proceeded = true;
                            navigate(view, proceedingJoinPoint);
                            return;
                        }
                    }
                    View clickedView = aspect.findClickedView(proceedingJoinPoint.getArgs());
                    if (clickedView == null) {
                        OnClickAspect.getTagKey();
                        proceeded = true;
                        navigate(view, proceedingJoinPoint);
                        return;
                    }
                    Long lastClickTime = (Long) clickedView.getTag(-7);
                    if (lastClickTime == null) {
                        OnClickAspect.getTagKey();
                        clickedView.setTag(-7, Long.valueOf(System.currentTimeMillis()));
                        proceeded = true;
                        navigate(view, proceedingJoinPoint);
                        return;
                    }
                    if (aspect.isIntervalElapsed(lastClickTime)) {
                        OnClickAspect.getTagKey();
                        clickedView.setTag(-7, Long.valueOf(System.currentTimeMillis()));
                        proceeded = true;
                        navigate(view, proceedingJoinPoint);
                        return;
                    }
                    OnClickAspect.getTagKey();
                    String message = "throttle the click event, view id = " + clickedView.getId();
                } catch (Throwable e) {
                    e.printStackTrace();
                    OnClickAspect.getTagKey();
                    e.getMessage();
                    if (!proceeded) {
                        navigate(view, proceedingJoinPoint);
                    }
                }
            }

            @Override
            public void onClick(View view) {
                JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
                throttledClick(view, joinPoint, OnClickAspect.getInstance(), (ProceedingJoinPoint) joinPoint);
            }

        });
    }

    /**
     * The permission service is looked up through ARouter by path and cast. The door manager is
     * created with this fragment, a DoorPresenter and the user's mobile number.
     */
    private void initPresenters() {
        permissionService = (PermissionService) ARouter.getInstance().build("/Permission/ServiceMain").navigation();
        homePresenter = new PropertyPresenter(this);
        doorController = new DoorManager(
                this, new DoorPresenter(getContext()),
                UserManager.getInstance().getMobile()
        );
        // The first loads run in this order: punit name from the cached user, menus, car list,
        // service evaluation, auth config and index data through loadHomeData, house promotions
        // and unpaid fees. Their results arrive through the HouseIndexView callbacks.
        showPunitName();
        refreshHouseData();
        homePresenter.loadCarList();
        homePresenter.loadServiceEvaluate();
        loadHomeData(true);
        homePresenter.loadHousePromotions(-1);
        homePresenter.loadUnpaidFee();
    }

    /**
     * Puts the page into its loading state. The bc section stays hidden until showBcList finds
     * items, and the notice area shows loading. The flag is passed on to loadIndexInfo.
     */
    private void loadHomeData(boolean vipPunit) {
        homePresenter.loadAuthConfig();
        homePresenter.loadIndexInfo(vipPunit);
        binding.bcContainer.setVisibility(View.GONE);
        // The loading state stays until showNotices or showIndexResult replaces it.
        loadStatusManager.showCallback(NoticeLoadingCallback.class);
        ((MainActivity) getActivity()).refreshMessages();
    }

    /**
     * The grid is built from the app-wide custom menu list filtered by ChannelMenu.selectedList.
     * The more item is appended after the permission step, so it always ends the grid.
     */
    private void showChannelMenus() {
        List<ChannelMenu> dataList = ChannelMenu.selectedList(CustomMenu.toChannelMenuList(App.getInstance().getAppData().getCustomMenuList()));
        // With formatting on, ChannelMenu.formatPermission sets each entry's permission. With it
        // off, every entry is marked permitted, so handleChannelMenuClick takes its permitted
        // branch for all of them.
        if(permissionFormatEnabled)
            dataList = ChannelMenu.formatPermission(dataList);
        else {
            if(dataList.size() > 0) {
                for (ChannelMenu item : dataList) {
                    item.setHasPermission(true);
                }
            }
        }
        dataList.add(ChannelMenu.moreItem());
        // The first call creates a 4-column grid that does not scroll vertically and wires the
        // item click. Later calls only swap the data.
        if (channelMenuAdapter == null) {
            binding.menuRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 4) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            channelMenuAdapter = new ChannelMenuPreviewAdapter(dataList);
            channelMenuAdapter.bindToRecyclerView(binding.menuRecycler);
            bindMenuItemClick();
        } else {
            channelMenuAdapter.setNewData(dataList);
        }
    }

    /**
     * Each advertising entry is mapped to its picture with a default placeholder image. With no
     * index data or an empty list, the single default item is shown, which keeps pager positions
     * in step with getAdvertisingList for the click handler.
     */
    private void showAdvertisements() {
        if (houseIndexInfo != null && !CollectionUtils.isEmpty(houseIndexInfo.getAdvertisingList())) {
            List<BannerItem> bannerItems = new ArrayList<>();
            for (HouseAdvertising item : houseIndexInfo.getAdvertisingList()) {
                bannerItems.add(new BannerItem(item.getPicUrl(), R.mipmap.bg_punit_property_banner_default));
            }
            binding.propertyBannerPager.refreshData(bannerItems);
        } else {
            List<BannerItem> bannerItems = defaultAdvertisementList();
            binding.propertyBannerPager.refreshData(bannerItems);
        }
    }

    /**
     * Real banners reset the pager to the first page, while the default list does not.
     */
    private void showBanners() {
        if (houseIndexInfo == null || CollectionUtils.isEmpty(houseIndexInfo.getBannerList())) {
            List<BannerItem> bannerItems = defaultBannerList();
            binding.mainBannerPager.refreshData(bannerItems);
        } else {
            List<BannerItem> bannerItems = new ArrayList<>();
            for (HouseBanner item : houseIndexInfo.getBannerList()) {
                bannerItems.add(new BannerItem(item.getPicUrl()));
            }
            binding.mainBannerPager.refreshData(bannerItems);
            binding.mainBannerPager.setCurrentItem(0);
        }
    }

    /**
     * Titles go into the marquee in list order, so marquee position n is notice n in the click
     * handler. With no notices, the empty callback is shown.
     */
    private void showNotices() {
        if (houseIndexInfo == null || CollectionUtils.isEmpty(houseIndexInfo.getNoticeList())) {
            loadStatusManager.showCallback(NoticeEmptyCallback.class);
        } else {
            List<String> noticeList = new ArrayList<>();
            for (Notice item : houseIndexInfo.getNoticeList()) {
                noticeList.add(item.getTitle());
            }
            binding.marqueeView.startWithList(noticeList);
            loadStatusManager.showSuccess();
        }
    }

    /**
     * With no cached user, the title keeps its current text. An empty punit name is replaced by a
     * fixed prompt text.
     */
    private void showPunitName() {
        User punitUser = UserManager.getInstance().getUser();
        if (punitUser == null) return;
        String punitName = punitUser.getPunitName();
        if (!FormatUtils.isEmpty(punitName)) {
            punitName = punitUser.getPunitName();
        } else {
            punitName = "请选择小区";
        }
        binding.currentPunitTitle.setText(punitName);
    }

    /**
     * This expects houseIndexInfo to be non-null. It is called only from showIndexInfo, right
     * after that field is set.
     */
    private void showBcList() {
        if (CollectionUtils.isNotEmpty(houseIndexInfo.getBcList())) {
            homeBcAdapter.setNewData(houseIndexInfo.getBcList());
            binding.bcContainer.setVisibility(View.VISIBLE);
        } else {
            binding.bcContainer.setVisibility(View.GONE);
        }
    }

    /**
     * This only requests the menu list. The presenter's answer goes to showMenus, which stores it
     * and rebuilds the grid.
     */
    private void refreshHouseData() {
        homePresenter.loadHomeMenus();
    }

    private void disableRefreshAndLoadMore() {
        binding.mainRefresh.setEnableLoadMore(false);
        binding.mainRefresh.setEnableAutoLoadMore(false);
    }

    /**
     * The background alpha grows linearly over the first 160 dp of scroll, with a fixed RGB. For
     * example, where 160 dp is 480 px, scrollY 240 gives alpha 0.5 and an alpha byte of 127.
     * Values past 480 give 255, and 0 or less gives fully transparent.
     */
    private void updateHeaderAlpha(int scrollY, int oldScrollY) {
        int headHeight = DensityUtils.dp2px(160);
        if (scrollY <= 0) {
            binding.headerLayout.setBackgroundColor(Color.argb(0, 0xe3, 0x1d, 0x1a));
        } else if (scrollY > 0 && scrollY <= headHeight) {
            float s = scrollY;
            float alpha = s / headHeight;
            binding.headerLayout.setBackgroundColor(Color.argb((int) (255 * alpha), 0xe3, 0x1d, 0x1a));
        } else {
            binding.headerLayout.setBackgroundColor(Color.argb(255, 0xe3, 0x1d, 0x1a));
        }
    }

    /**
     * This single local image is shown until real banners arrive, and again after a failed load.
     */
    private List<BannerItem> defaultBannerList() {
        List<BannerItem> bannerItems = new ArrayList<>();
        bannerItems.add(new BannerItem(R.mipmap.haiwen_bg_default_banner));
        return bannerItems;
    }

    private void openDoor() {
        doorController.openDoor();
    }

    private void requestBluetoothBrake() {
        enableBluetoothAndOpenBrake();
    }

    /**
     * This needs a Bluetooth adapter, and on a device without one nothing happens. If Bluetooth is
     * off, it is enabled and the method returns, so the brake page opens only on a call made while
     * Bluetooth is already on.
     */
    public void enableBluetoothAndOpenBrake() {
        BluetoothAdapter adapter = ((BluetoothManager) getActivity().getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        if (adapter != null) {
            if (!adapter.isEnabled()) {
                adapter.enable();
            } else {
                ARouter.getInstance().build("/App/ActivityBleOpenBrake").navigation(getActivity());
            }
        }
    }

    private void openCarStairsPage() {
        ARouter.getInstance().build("/App/ActivityFindCarTakeStairs").navigation(getActivity());
    }

    /**
     * The checks run in this order. The tap must be on the container child, and custom menus open
     * their link. House-auth menus need a user with a house. Permitted menus then open their route
     * or act on their menu index, and unpermitted ones show a toast.
     */
    private void handleChannelMenuClick(BaseQuickAdapter adapter, View view, int position) {
        final User user = UserManager.getInstance().getUser();
        ChannelMenu item = (ChannelMenu) adapter.getItem(position);
        if (view.getId() != R.id.container) return;
        if (item.isCustomMenu()) {
            WebViewEx.navigation(item.getCustomMenu().getLink());
            return;
        }
        boolean auth = true;
        // A menu that needs house auth is blocked for a missing user as well as for a user without
        // a house, and the verify dialog is shown instead.
        if (item.isHouseAuth() && (user == null || !user.isHasHouse())) {
            auth = false;
        }
        if (!auth) {
            HouseVerifyDialog dialog = new HouseVerifyDialog();
            dialog.showVerifyDialog(getAppCompatActivity());
            return;
        }
        if (item.isHasPermission()) {
            // A menu with its own ARouter route goes there directly and skips the menu index.
            if (item.getActivityRoute() != null) {
                ARouter.getInstance().build(item.getActivityRoute()).navigation(getActivity());
                return;
            }

            // Index -1 opens the full channel menu page with the current index data. Other indexes
            // pick an action below, and unlisted ones do nothing.
            int menuId = item.getMenuIndex();

            if (menuId != -1) {
                switch (menuId) {
                    case 1: {
                        String brandName = getString(R.string.request_permission);
                        String brandDescription = getString(R.string.permission_open_door_info);
                        String operationTip = getString(R.string.permission_open_door_confirm);
                        // The open-door action is wrapped in PermissionExtra with the explanation
                        // texts and handed to the permission service. The service also receives
                        // three items: the fine and coarse location permissions, GPS and
                        // Bluetooth.
                        PermissionExtra permissionExtra = new PermissionExtra(brandName, brandDescription, operationTip, () -> openDoor());
                        permissionService.requestPermissions(getAppCompatActivity(), permissionExtra,
                                new PermissionItem(getString(R.string.permission_item_get_location_title), getString(R.string.permission_item_get_location_label), new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}),
                                new PermissionItem(getString(R.string.permission_item_open_gps_title), getString(R.string.permission_item_open_gps_label), new String[]{"PERMISSION_GPS"}),
                                new PermissionItem(getString(R.string.permission_item_open_blue_tooth_title), getString(R.string.permission_item_open_blue_tooth_label), new String[]{"PERMISSION_BLUETOOTH"})
                        );
                    }
                    break;
                    case 2: {
                        String brandName = getString(R.string.request_permission);
                        String brandDescription = getString(R.string.permission_take_elevator_info);
                        String operationTip = getString(R.string.permission_take_elevator_confirm);
                        // This uses the same three permission items as case 1, with the car and
                        // stairs page as the action.
                        PermissionExtra permissionExtra = new PermissionExtra(brandName, brandDescription, operationTip, () -> openCarStairsPage());
                        permissionService.requestPermissions(getAppCompatActivity(), permissionExtra,
                                new PermissionItem(getString(R.string.permission_item_get_location_title), getString(R.string.permission_item_get_location_label), new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}),
                                new PermissionItem(getString(R.string.permission_item_open_gps_title), getString(R.string.permission_item_open_gps_label), new String[]{"PERMISSION_GPS"}),
                                new PermissionItem(getString(R.string.permission_item_open_blue_tooth_title), getString(R.string.permission_item_open_blue_tooth_label), new String[]{"PERMISSION_BLUETOOTH"})
                        );
                    }
                    break;
                    case 3: {
                        // LogisticsCenter.completion resolves the route to its Activity class and
                        // extras. That lets a plain Intent be started through ActivityResultHelper
                        // so its result can be read here.
                        Postcard postcard = ARouter.getInstance().build("/App/ActivityVisitorAdd");
                        LogisticsCenter.completion(postcard);
                        Intent intent = new Intent(getContext(), postcard.getDestination());
                        intent.putExtras(postcard.getExtras());
                        ActivityResultHelper.startForResult(getAppCompatActivity(), intent, new ActivityResultHelper.ResultCallback() {
                            @Override
                            public void onResult(int resultCode, Intent data) {
                                // Only a RESULT_OK result is used. The record is read from the
                                // serializable data extra and shown in a visitor code dialog.
                                if (resultCode != Activity.RESULT_OK) return;
                                VisitorRecordResult record = (VisitorRecordResult) data.getSerializableExtra("data");
                                VisitorCodeDialog.show(getAppCompatActivity(), record);
                            }
                        });
                    }
                    break;
                    case 4: {
                        // This opens the shop web page with a fixed title.
                        WebViewEx.navigation("示例商店", WebUrls.SHOP_URL, true, true);
                    }
                    break;
                    case 6: {
                        // The fee entry of the current punit is picked from the fee list stored by
                        // showUnpaidFee and passed to the fee page.
                        PunitFee currentPunitFee = PunitFee.getOfPunitId(App.getInstance().getAppData().getPropertyFeeList(), UserManager.getInstance().getUser().getPunitId());
                        ARouter.getInstance().build("/App/ActivityPropertyFeeFee").withSerializable("punitFee", currentPunitFee).navigation();
                    }
                    break;
                    case 10: {
                        // The web address is built with the user's punit key and ruid as the k and
                        // ruid query parameters.
                        WebViewEx.navigation(new StringBuffer("https://wx.owner-portal.example/pfee/parklot")
                                .append("?k=")
                                .append(user.getPunitKey())
                                .append("&ruid=")
                                .append(user.getRuid())
                                .toString());
                    }
                    break;
                    case 12: {
                        // getParkingUrl supplies the pay URL here. An empty value stops with a
                        // toast.
                        String customServicePayUrl = this.homePresenter.getParkingUrl();
                        if (StringUtils.isEmpty(customServicePayUrl)) {
                            showToastIfNotEmpty("获取支付链接初始化失败");
                            return;
                        }
                        WebViewEx.navigation(customServicePayUrl);
                    }
                    break;
                    case 15: {
                        String brandName = getString(R.string.request_permission);
                        String brandDescription = getString(R.string.permission_open_brake_info);
                        String operationTip = getString(R.string.permission_open_brake_confirm);
                        // This uses the same three permission items as case 1, with the Bluetooth
                        // brake flow as the action.
                        PermissionExtra permissionExtra = new PermissionExtra(brandName, brandDescription, operationTip, () -> requestBluetoothBrake());
                        permissionService.requestPermissions(getAppCompatActivity(), permissionExtra,
                                new PermissionItem(getString(R.string.permission_item_get_location_title), getString(R.string.permission_item_get_location_label), new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}),
                                new PermissionItem(getString(R.string.permission_item_open_gps_title), getString(R.string.permission_item_open_gps_label), new String[]{"PERMISSION_GPS"}),
                                new PermissionItem(getString(R.string.permission_item_open_blue_tooth_title), getString(R.string.permission_item_open_blue_tooth_label), new String[]{"PERMISSION_BLUETOOTH"})
                        );
                    }
                    break;
                    case 17: {
                        WebViewEx.navigation(CommonWebEm.FinancialService.url, true);
                    }
                    break;
                    case 22: {
                        PasscodeDialogPresenter.show(getAppCompatActivity());
                    }
                    break;
                    case 25: {
                        WebViewEx.navigationMiniProgram("YOUR_MINI_PROGRAM_ID", "", null);
                    }
                    break;
                    default:
                        break;
                }
            } else {
                ARouter.getInstance().build("/App/ActivityMainChannelMenu").withSerializable("houseIndex", houseIndexInfo).navigation(getActivity());
            }
        } else {
            // Menus without permission only show a toast.
            showToastIfNotEmpty("请联系物业开通");
        }
    }

    private void bindMenuItemClick() {
        channelMenuAdapter.setOnItemChildClickListener((adapter, view, position) -> handleChannelMenuClick(adapter, view, position));
    }

    public static HaiwenHomeFragment newInstance() {
        return new HaiwenHomeFragment();
    }

    @Override
    public void showLoadingIndex() {
    }

    @Override
    public void showIndexEvaluate(PunitServiceEvaluate evaluate) {
    }

    /**
     * This is the failure path, whatever success holds. It ends the refresh as failed, shows the
     * message, resets both banners to their defaults, shows the empty notice state and hides the
     * bc section.
     */
    @Override
    public void showIndexResult(boolean success, String message) {
        binding.mainRefresh.finishRefresh(false);
        showToastIfNotEmpty(message);
        List<BannerItem> bannerItems = defaultBannerList();
        binding.mainBannerPager.refreshData(bannerItems);

        List<BannerItem> advertisementItems = defaultAdvertisementList();
        binding.propertyBannerPager.refreshData(advertisementItems);

        loadStatusManager.showCallback(NoticeEmptyCallback.class);
        binding.bcContainer.setVisibility(View.GONE);
    }

    @Override
    public void showNotice(String notice) {
    }

    @Override
    public void showHouseList(int punitId, List<HousePl> houseList) {
    }

    @Override
    public void showIndexTitle(String punitName, String punitAddress) {
    }

    /**
     * The menus are stored app-wide before the rebuild, because showChannelMenus reads them back
     * from App's data.
     */
    @Override
    public void showMenus(List<CustomMenu> list) {
        App.getInstance().getAppData().setCustomMenuList(list);
        showChannelMenus();
    }

    @Override
    public void showGoodsList(int total, List<Goods> goodsList) {
    }

    /**
     * finishRefresh here ends a pull-to-refresh as successful. The data is stored before the four
     * render methods run, because they all read houseIndexInfo.
     */
    @Override
    public void showIndexInfo(HouseIndexInfoBO houseIndexInfoBO) {
        binding.mainRefresh.finishRefresh();
        houseIndexInfo = houseIndexInfoBO;
        showBanners();
        showNotices();
        showAdvertisements();
        showBcList();
    }

    @Override
    public void showIndexEmpty() {

    }

    @Override
    public void showPageInfo(int code, String name, String message) {
    }

    @Override
    public void showPageError(int code, String rawData, String message) {
    }

    /**
     * A null result clears only the stored property fee list. Otherwise both lists are stored, and
     * the pay tip dialog appears when either one has entries.
     */
    @Override
    public void showUnpaidFee(UnpaidFeeBO propertyAndJobBO) {
        if (propertyAndJobBO == null) {
            App.getInstance().getAppData().setPropertyFeeList(null);
            return;
        }
        App.getInstance().getAppData().setPropertyFeeList(propertyAndJobBO.getPropertyFeeList());
        App.getInstance().getAppData().setJobFeeList(propertyAndJobBO.getJobFeeList());
        if (CollectionUtils.isNotEmpty(propertyAndJobBO.getPropertyFeeList()) || CollectionUtils.isNotEmpty(propertyAndJobBO.getJobFeeList())) {
            PayTipDialog dialog = new PayTipDialog((AppCompatActivity) getActivity(), propertyAndJobBO.getPropertyFeeList(), propertyAndJobBO.getJobFeeList());
            dialog.show();
        }
    }

    /**
     * The result becomes the flag that showChannelMenus uses to decide on permission formatting.
     */
    @Override
    public void showPayResult(boolean result, String message) {
        permissionFormatEnabled = result;
    }

    /**
     * Permission formatting is turned on and the config is stored before the menus are requested
     * again, so the rebuilt grid uses them.
     */
    @Override
    public void showAuthConfig(AuthConfig authConfig) {
        permissionFormatEnabled = true;
        App.getInstance().setAuthConfig(authConfig);
        refreshHouseData();
    }

    /**
     * The topic is shown as a toast, the stored custom menus are cleared, and the grid is rebuilt
     * from the cleared list.
     */
    @Override
    public void showBanner(String title, String topic) {
        showToastIfNotEmpty(topic);
        App.getInstance().getAppData().setCustomMenuList(null);
        showChannelMenus();
    }

    /**
     * Every activity result is forwarded to the door manager.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        doorController.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * This undoes loadData. Audio is released only while it plays, and the presenter and door
     * manager only if they were created. Then the EventBus registration and the commonGuard config
     * entry are removed.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (AudioPlayer.isPlaying()) {
            AudioPlayer.release();
        }
        if (homePresenter != null) {
            homePresenter.onDestroy();
        }
        if (doorController != null)
            doorController.release();
        EventBus.getDefault().unregister(this);
        if (ConfigLogger.contains("commonGuard")) {
            ConfigLogger.remove("commonGuard");
        }
    }

    /**
     * Any EventTypeMarker event reloads the menu list on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshChannelMenuEvent(EventTypeMarker eventTypeMarker){
        refreshHouseData();
    }

    /**
     * An EventBridge event reloads the punit name, menus, door channels, index data and unpaid
     * fees on the main thread. This is a smaller set than initPresenters, plus door channels.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshPunitEvent(EventBridge eventBridge){
        showPunitName();
        refreshHouseData();
        homePresenter.loadDoorChannels(true);
        loadHomeData(true);
        homePresenter.loadUnpaidFee();
    }

    /**
     * This single local image is shown in the advertising pager until real items arrive, and again
     * after a failed load.
     */
    private List<BannerItem> defaultAdvertisementList() {
        List<BannerItem> bannerItems = new ArrayList<>();
        bannerItems.add(new BannerItem(R.mipmap.bg_home_recommend_default));
        return bannerItems;
    }

    /**
     * The header fades from transparent with white text to white with the title color over the
     * first 50 dp of scroll.
     */
    private class ScrollTintListener implements NestedScrollView.OnScrollChangeListener {
        int scrollThreshold = DensityUtils.dp2px(50);
        /**
         * Holds the last value passed through, after clamping.
         */
        private int scrollY = 0;
        private int textAlpha = 0;
        private int backgroundAlpha = 0;

        @Override
        public void onScrollChange(NestedScrollView v, int scrollX, int newScrollY, int oldScrollX, int oldScrollY) {
            // While the last value is below the threshold, the new one is clamped to it. A fast
            // jump past 50 dp therefore lands exactly on the threshold and yields alpha 255
            // through the else branch.
            if (scrollY < scrollThreshold) {
                newScrollY = Math.min(scrollThreshold, newScrollY);
            }
            scrollY = newScrollY;
            if (newScrollY <= 0) {
                textAlpha = 0;
                backgroundAlpha = 0;
            } else if (newScrollY > scrollThreshold) {
                textAlpha = 255;
                backgroundAlpha = 255;
            } else {
                // This is a linear ramp. For example, where 50 dp is 150 px, newScrollY 75 gives
                // 75 * 255 / 150 = 127 after integer division.
                textAlpha = (newScrollY * 255 / scrollThreshold);
                backgroundAlpha = (newScrollY * 255 / scrollThreshold);
                if (backgroundAlpha < 0) {
                    backgroundAlpha = 0;
                }
            }
            int backgroundColor;
            int textColor;
            // Fixed colors are used at both ends. In between, the background is a gray of level
            // and alpha textAlpha and the text is the inverse gray, so 127 gives text rgb 128,
            // 128, 128.
            if (textAlpha <= 0) {
                backgroundColor = Color.argb(backgroundAlpha, 0, 0, 0);
                textColor = getColor(R.color.white);
            } else if (textAlpha >= 255) {
                backgroundColor = getColor(R.color.white);
                textColor = getColor(R.color.item_title);
            } else {
                backgroundColor = Color.argb(backgroundAlpha, textAlpha, textAlpha, textAlpha);
                textColor = Color.rgb(255 - textAlpha, 255 - textAlpha, 255 - textAlpha);
            }
            applyHeaderColors(backgroundColor, textColor);
        }
    }

}
