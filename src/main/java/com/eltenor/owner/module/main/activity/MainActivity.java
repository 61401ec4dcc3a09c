/*
 * Hosts the owner app's main screen: a ViewPager2 of tabs driven by a bottom navigation bar, a
 * central open-door button, and app-wide wiring for push, calls, clipboard links and message
 * badges. onInitView fetches services through ARouter, registers with EventBus and the clipboard
 * watcher, builds the presenter and navigation, then starts the presenter's loads; onDestroy
 * releases these registrations. The presenter is given this activity as its DistribLinkView, and
 * several of those methods post EventBus events that this same activity subscribes to, so state
 * such as the unread count travels as stored data plus a notification event. Navigation gates
 * house-only features behind the house verification dialog.
 */
package com.eltenor.owner.module.main.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.eltenor.owner.App;
import com.eltenor.owner.R;
import com.eltenor.owner.base.architecture.base.BaseActivity2;
import com.eltenor.owner.base.architecture.cache.CacheManager;
import com.eltenor.owner.base.architecture.clipboard.ClipboardWatcher;
import com.eltenor.owner.base.architecture.config.AppConfig;
import com.eltenor.owner.base.bean.em.distrib.DistribChannel;
import com.eltenor.owner.base.bean.entity.distrib.DistribConvertLink;
import com.eltenor.owner.base.db.entity.User;
import com.eltenor.owner.base.widget.bottomnavigation.BottomNavigationViewHelper;
import com.eltenor.owner.bean.EventDoor;
import com.eltenor.owner.bean.EventHome;
import com.eltenor.owner.bean.PunitHouse;
import com.eltenor.owner.databinding.MainActivityBinding;
import com.eltenor.owner.dialog.AppBadgeHelper;
import com.eltenor.owner.dialog.HouseUtils;
import com.eltenor.owner.dialog.K800ChannelHelper;
import com.eltenor.owner.dialog.LoginUrlBuilder;
import com.eltenor.owner.em.main.MainTab;
import com.eltenor.owner.event.bridge.EventBridge;
import com.eltenor.owner.module.web.util.UrlChecker;
import com.eltenor.owner.module.house2.HouseVerifyDialog;
import com.eltenor.owner.house.view.DistribLinkView;
import com.eltenor.owner.house.view.DistribView;
import com.eltenor.owner.presenter.PunitPresenter;
import com.eltenor.owner.presenter.RuidCacheRefresher;
import com.eltenor.owner.model.CountHolder;
import com.eltenor.owner.model.NameHolder;
import com.eltenor.owner.model.Placeholder;
import com.eltenor.owner.model.Stub;
import com.eltenor.owner.module.distrib.dialog.DistribClipboardRecDialog;
import com.eltenor.owner.module.main.adapter.MainPagerAdapter;
import com.eltenor.owner.notification.NotificationHandler;
import com.eltenor.owner.platform.call.rh.service.CallRhService;
import com.eltenor.owner.platform.call.ry.service.CallRyService;
import com.eltenor.owner.platform.permission.service.PermissionService;
import com.eltenor.owner.platform.push.service.PushService;
import com.eltenor.owner.platform.update.AppUpdateChecker;
import com.eltenor.owner.platform.user.UserManager;
import com.eltenor.owner.push.bean.PushMessage;
import com.eltenor.owner.receiver.UserOutReceiver;
import com.eltenor.owner.view.badge.UnreadBadge;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.meltevel.community.common.util.ActivityStackUtils;
import com.meltevel.community.common.util.AppUtils;
import com.meltevel.community.common.util.LogUtils;
import com.meltevel.community.common.util.ViewUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/App/ActivityMainHome")
public class MainActivity extends BaseActivity2<MainActivityBinding> implements DistribLinkView {
    private static final String TAG = MainActivity.class.getSimpleName();
    private MainPagerAdapter pagerAdapter;
    /**
     * Maps each bottom-menu item id to its position in the menu; filled in initBottomNav.
     */
    private SparseIntArray menuIndexMap;
    /**
     * Package-private so DebouncingClickListener can request the door-opening permissions; set in
     * onInitView.
     */
    PermissionService permissionService;
    /**
     * Created in onInitView as a PunitPresenter bound to this activity; every load and the link
     * conversion go through it.
     */
    private DistribView presenter;
    private UnreadBadge unreadBadge;
    /**
     * Time in milliseconds of the last back press on the home tab that did not exit; zero until
     * the first such press.
     */
    private long lastBackPressTime;
    private UserOutReceiver userOutReceiver;

    private CallRyService callRyService;
    private CallRhService callRhService;

    /**
     * Push message carried by the launching intent, or null; read by initPush.
     */
    private PushMessage pushMessage;

    @Override
    protected void onBeforeInitView(Bundle savedInstanceState) {
        // Reads the push extra here so that initPush, run from onInitView, can act on it.
        super.onBeforeInitView(savedInstanceState);
        Intent intent = getIntent();
        pushMessage = intent.getParcelableExtra("pushMessage");
    }

    /**
     * The alias is set only when a user is logged in, while notification permission is requested
     * either way; a launch push message is then handed to NotificationHandler with its text and
     * custom payload.
     */
    private void initPush() {
        LogUtils.warn(TAG, "has push message: " + (pushMessage != null));
        PushService pushService = (PushService) ARouter.getInstance().build("/Push/ServiceMain").navigation();
        User user = UserManager.getInstance().getUser();
        if (user != null) {
            pushService.setAlias(user.getAlias(), user.getAliasType());
        }
        pushService.requestNotificationPermission();
        if (pushMessage != null) {
            new NotificationHandler().onTokenReceived(getContext(), pushMessage.getText(), pushMessage.getCustom());
        }
    }

    private void initVersionCheck() {
        new RuidCacheRefresher(this).refresh();
    }

    /**
     * The receiver is kept in a field so onDestroy can unregister it.
     */
    private void registerUserOutReceiver() {
        userOutReceiver = new UserOutReceiver();
        IntentFilter intentFilter = new IntentFilter("com.eltenor.owner.action.USER_OUT");
        registerReceiver(userOutReceiver, intentFilter);
    }

    private void initBottomNav() {
        ViewUtils.setPressedAlpha(viewBinding.openDoor, 0.05f);
        // Swiping is disabled, so pages change only through the navigation listener below.
        viewBinding.viewPager.setUserInputEnabled(false);
        viewBinding.viewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        viewBinding.navigation.enableAnimation(false);
        viewBinding.navigation.enableItemShiftingMode(false);
        viewBinding.navigation.enableShiftingMode(false);
        viewBinding.navigation.setItemBackgroundResource(android.R.color.transparent);
        viewBinding.navigation.setIconSize(25F);
        Menu menu = viewBinding.navigation.getMenu();
        int size = menu.size();
        // Sized to the menu so each item id gets its index without resizing; e.g. the third item's
        // id maps to 2.
        menuIndexMap = new SparseIntArray(size);
        for (int i = 0; i < size; i++) {
            MenuItem menuItem = menu.getItem(i);
            int itemId = menuItem.getItemId();
            menuIndexMap.put(itemId, i);
        }
        BottomNavigationViewHelper.apply(viewBinding.navigation);
        pagerAdapter = new MainPagerAdapter(this);
        // Keeping as many offscreen pages as the adapter has items keeps every tab's page alive
        // while switching.
        viewBinding.viewPager.setOffscreenPageLimit(pagerAdapter.getItemCount());
        viewBinding.viewPager.setAdapter(pagerAdapter);
        // Returning true lets the tapped item show as selected; returning false leaves the
        // previous selection in place.
        viewBinding.navigation.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
                switch (menuItem.getItemId()) {
                    case R.id.navigation_home:
                        viewBinding.viewPager.setCurrentItem(MainTab.Home.ordinal(), false);
                        return true;
                    case R.id.navigation_description:
                        viewBinding.viewPager.setCurrentItem(MainTab.Description.ordinal(), false);
                        return true;
                    // The middle slot is served by the separate openDoor view, so tapping the menu
                    // item itself changes nothing.
                    case R.id.navigation_open_door:
                        return false;
                    case R.id.navigation_message:
                        viewBinding.viewPager.setCurrentItem(MainTab.Message.ordinal(), false);
                        return true;
                    case R.id.navigation_contact:
                        // Contact opens a separate screen rather than a tab, and only for a user
                        // with a bound house; otherwise the verification dialog appears and the
                        // selection stays as it was.
                        User user = UserManager.getInstance().getUser();
                        if (user == null || !user.isHasHouse()) {
                            new HouseVerifyDialog().showVerifyDialog(getAppCompat());
                            return false;
                        }
                        ARouter.getInstance().build("/App/ActivityPropertyContactList").navigation();
                        return true;
                    case R.id.navigation_mine:
                        viewBinding.viewPager.setCurrentItem(MainTab.Mine.ordinal(), false);
                        return true;
                    default:
                        // Unknown ids are accepted as selected without changing the page.
                        return true;
                }
            }
        });

        // Created after permissionService is set in onInitView, which the listener's OpenDoor
        // route relies on.
        viewBinding.openDoor.setOnClickListener(new DebouncingClickListener(this));
    }

    /**
     * Creates the badge on first use, attaching it to the Message tab's item view, then shows the
     * stored unread count there and on the launcher icon through AppBadgeHelper.
     */
    private void updateUnreadBadge() {
        if (unreadBadge == null) {
            unreadBadge = new UnreadBadge(getAppCompat());
            unreadBadge.setOffset(20f, 0f, true);
            unreadBadge.attachTo(viewBinding.navigation.getBottomNavigationItemView(MainTab.Message.ordinal()));
            unreadBadge.setBadgeEnabled(true);
        }
        // The count comes from AppData, written by showLinkCount, not from an argument.
        int count = App.getInstance().getAppData().getUnreadMessageCount();
        unreadBadge.setCount(count);
        AppBadgeHelper.setBadgeCount(getViewContext(), count);
    }

    /**
     * Called from onResume and on each Stub event.
     */
    public void requestMessageCount() {
        presenter.loadUnreadMessageCount();
    }

    public void refreshMessages() {
        presenter.loadStairsInfo();
    }

    /**
     * Stores the count and posts a Placeholder, which onMessageCountHandleEvent turns into a badge
     * update on the main thread.
     */
    @Override
    public void showLinkCount(int count) {
        App.getInstance().getAppData().setUnreadMessageCount(count);
        EventBus.getDefault().post(new Placeholder());
    }

    /**
     * A null user or list skips everything, including the event. Otherwise an empty list binds a
     * null house, one house is bound and its punit switched to, and several prefer the house
     * matching the user's current punitId, falling back to the first. Example: with punitId 7 and
     * houses for punits 3 and 7, the one for 7 is bound; with 3 and 5, the one for 3.
     */
    @Override
    public void showHouses(List<PunitHouse> houses) {
        User user = UserManager.getInstance().getUser();
        if (user == null || houses == null) return;
        PunitHouse house = null;
        if (houses.size() == 0) {
            HouseUtils.bindHouse(user, house, getContext());
        }
        else if (houses.size() == 1) {
            house = houses.get(0);
            HouseUtils.bindHouse(user, house, getContext());
            presenter.switchPunit(houses.get(0).getPunitId());
        }
        else {
            house = HouseUtils.findHouseById(houses, user.getPunitId());
            if (house == null) {
                house = houses.get(0);
            }
            HouseUtils.bindHouse(user, house, getContext());
            presenter.switchPunit(house.getPunitId());
        }
        // The EventBridge makes onRefreshPunitEvent reload the punit config for the newly bound
        // house.
        runOnUiThread(() -> EventBus.getDefault().post(new EventBridge()));
    }

    /**
     * On the K800 channel back is ignored entirely. Elsewhere a press off the home tab selects
     * home in the navigation bar; on home, a second press within 2000 ms exits the app and a
     * slower one records the time and shows a toast. Example: presses at 0 and 1500 ms exit; at 0
     * and 2500 ms the second only re-arms the timer.
     */
    @Override
    public void onBackPressed() {
        if (AppConfig.isEltenorK800Channel()) return;
        int homeIndex = MainTab.Home.ordinal();
        if (viewBinding.viewPager.getCurrentItem() != homeIndex) {
            viewBinding.navigation.setCurrentItem(homeIndex);
        } else if (viewBinding.viewPager.getCurrentItem() == homeIndex) {
            if (System.currentTimeMillis() - lastBackPressTime < 2000) {
                AppUtils.exitApp();
            } else {
                lastBackPressTime = System.currentTimeMillis();
                showToast("再按一次退出应用");
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClipboardTextChangedEvent(NameHolder nameHolder) {
        // Only text that UrlChecker accepts as an https URL opens the recommendation dialog;
        // anything else is ignored.
        if (!UrlChecker.getInstance().isHttpsUrl(nameHolder.getValue())) {
            return;
        }
        DistribClipboardRecDialog dialog = new DistribClipboardRecDialog(nameHolder.getValue());
        dialog.setChannelListener(new DistribClipboardRecDialog.ChannelSelectListener() {
            @Override
            public void onChannelSelected(DistribChannel channel, String link) {
                // A channel whose app is not installed gets a toast with its description and no
                // conversion request.
                if (!AppUtils.isAppInstalled(channel.getPackageName())) {
                    showToast("未安装" + channel.getDescs() + "APP");
                    return;
                }
                presenter.convertLink(channel, link);
            }
        });
        // Shown on the top activity, since the event may arrive while another screen is in front.
        dialog.show(ActivityStackUtils.getTopActivity());
    }

    @Override
    protected void onDestroy() {
        // Releases what onInitView set up: the clipboard watcher, K800 registration, call service,
        // receiver, presenter and EventBus registration.
        super.onDestroy();
        ClipboardWatcher.getInstance().stopMonitoring();
        if (AppConfig.isEltenorK800Channel()) {
            K800ChannelHelper.unregister(this);
        }
        // Relies on onInitView having set callRyService.
        callRyService.release(true);
        // Unregistered only if registerUserOutReceiver created it.
        if (userOutReceiver != null) {
            unregisterReceiver(userOutReceiver);
        }
        presenter.onDestroy();
        CacheManager.clearCache(this);
        EventBus.getDefault().unregister(this);
    }

    /**
     * The estate changed its door channels (push DoorChannelChange): the stored door list is
     * fetched again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDoorChannelChangeEvent(EventDoor.EventOpenDoor event) {
        presenter.loadDoorChannels();
    }

    /**
     * ADD_HOME shows the invitation toast and, when getHaveHouse() is 0, posts EventBridge so
     * onRefreshPunitEvent reloads the punit config; DEL_HOME shows the removal toast and reloads
     * the house list. Any other event value does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHouseChangeEvent(EventHome eventHome) {
        switch (eventHome.getEvent()) {
            case ADD_HOME:
                showToast("您已被邀请加入到" + eventHome.getPunitName() + "小区");
                if (eventHome.getHaveHouse() == 0) {
                    EventBus.getDefault().post(new EventBridge());
                }
                break;
            case DEL_HOME:
                showToast("您已被移出" + eventHome.getPunitName() + "小区");
                presenter.loadHouseList();
                break;
        }
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        // Fetched first because onResume, onDestroy and the open-door listener use these services.
        permissionService = (PermissionService) ARouter.getInstance().build("/Permission/ServiceMain").navigation();
        callRyService = (CallRyService) ARouter.getInstance().build("/CallRy/ServiceMain").navigation();
        callRhService = (CallRhService) ARouter.getInstance().build("/CallRh/ServiceMain").navigation();
        if (AppConfig.isEltenorK800Channel()) {
            K800ChannelHelper.register(this);
        }
        // Enables every @Subscribe method in this class, including those for events this activity
        // posts itself; onDestroy unregisters.
        EventBus.getDefault().register(this);
        ClipboardWatcher.getInstance().startMonitoring();
        User user = UserManager.getInstance().getUser();
        if (user != null) {
            LoginUrlBuilder.buildLoginUrl(user.getMobile(), user.getNickName());
        }
        // Created before initBottomNav and the loads below, since subscriber methods and view
        // callbacks call into it.
        presenter = new PunitPresenter(this);

        initBottomNav();
        callRyService.init(getApplication());
        initPush();
        registerUserOutReceiver();
        initVersionCheck();
        presenter.loadPunitInfo();
        presenter.loadDoorChannels();
        presenter.loadPunits();
        // The punitId is read from UserManager at this moment; onRefreshPunitEvent repeats the
        // same call after house changes.
        presenter.loadPunitConfig(UserManager.getInstance().getPunitId());
        AppUpdateChecker.checkForUpdate(getAppCompat(), true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageCountHandleEvent(Placeholder placeholder) {
        updateUnreadBadge();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageSetReadEvent(CountHolder countHolder) {
        // Passes the count carried by the CountHolder event to the presenter.
        presenter.markMessageRead(countHolder.getCount());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshPunitEvent(EventBridge event) {
        presenter.loadPunitConfig(UserManager.getInstance().getPunitId());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRequestMessageCountEvent(Stub stub) {
        requestMessageCount();
    }

    /**
     * Each time the screen returns to the front it reconnects the call service, refreshes the
     * unread count and checks for an incoming call.
     */
    @Override
    protected void onResume() {
        super.onResume();
        callRyService.connect(1000);
        requestMessageCount();
        callRhService.checkIncomingCall();
    }

    @Override
    public void showLinkEmpty() {

    }

    @Override
    public void showLinkChannel(DistribChannel channel, String longUrl, String token) {
        showToast(token);
    }

    /**
     * First tries to open the URL in the channel's own app through an explicit package; if that
     * throws, for example when no activity in that package handles it, it falls back to an
     * implicit VIEW intent any app can take. The return after the first startActivity keeps the
     * fallback from also running.
     */
    @Override
    public void showConvertLink(DistribChannel channel, DistribConvertLink convertLink) {
        try {
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(convertLink.getUrl()));
            intent.setPackage(channel.getPackageName());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            return;
        } catch (Exception e) {
            e.printStackTrace();
        }

        Intent action = new Intent();
        action.setAction("android.intent.action.VIEW");
        action.setData(Uri.parse(convertLink.getUrl()));
        startActivity(action);
    }

    @Override
    public LifecycleOwner getLifecycleOwner() {
        return this;
    }
}
