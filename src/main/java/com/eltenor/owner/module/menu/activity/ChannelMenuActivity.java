/*
 * Shows every channel menu in a four-column preview grid below a strip of up to five selected
 * menus. A user with a house can switch to a draggable edit grid, whose finish button saves the
 * order. initEvents builds selectedMenus and allMenus (built-in menus with permission flags, then
 * custom menus) and then calls init, which also needs the views found in initViews. A tap in the
 * preview is routed by menu kind in a fixed order: custom links, then house verification, then the
 * permission check, then activity routes, then a switch on the menu index that navigates, requests
 * runtime permissions, or drives the door and brake helpers.
 */
package com.eltenor.owner.module.menu.activity;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eltenor.owner.App;
import com.eltenor.owner.R;
import com.eltenor.owner.base.architecture.base.BaseActivity;
import com.eltenor.owner.base.architecture.config.UrlConfig;
import com.eltenor.owner.base.db.wrapper.PunitDao;
import com.eltenor.owner.base.db.entity.Punit;
import com.eltenor.owner.base.db.entity.User;
import com.eltenor.owner.base.widget.TitleBarBuilder;
import com.eltenor.owner.bean.menu.ChannelMenu;
import com.eltenor.owner.bean.menu.CustomMenu;
import com.eltenor.owner.bean.property.PunitFee;
import com.eltenor.owner.bean.visitor.VisitorRecordResult;
import com.eltenor.owner.em.common.CommonWebEm;
import com.eltenor.owner.module.house2.HouseVerifyDialog;
import com.eltenor.owner.passcode.presenter.PasscodeDialogPresenter;
import com.eltenor.owner.visitor.dialog.VisitorCodeDialog;
import com.eltenor.owner.event.bridge.EventTypeMarker;
import com.eltenor.owner.module.door.DoorPresenter;
import com.eltenor.owner.module.menu.ItemDragHelperCallback;
import com.eltenor.owner.module.menu.adapter.ChannelMenuEditAdapter;
import com.eltenor.owner.module.menu.adapter.ChannelMenuPreviewAdapter;
import com.eltenor.owner.platform.door.DoorManager;
import com.eltenor.owner.platform.permission.bean.PermissionExtra;
import com.eltenor.owner.platform.permission.bean.PermissionItem;
import com.eltenor.owner.platform.permission.service.PermissionService;
import com.eltenor.owner.platform.user.UserManager;
import com.eltenor.owner.platform.web.ex.WebViewEx;
import com.meltevel.community.common.result.ActivityResultHelper;
import com.meltevel.community.common.util.StringUtils2;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/App/ActivityMainChannelMenu")
public class ChannelMenuActivity extends BaseActivity {
    private TitleBarBuilder titleBar;
    private RecyclerView editRecyclerView;

    private LinearLayout previewLayout;
    private LinearLayout headMenuLayout;
    private TextView editText;
    private RecyclerView previewRecyclerView;

    /**
     * Service obtained from the router, used by the open door, find car and open brake cases to
     * request location, GPS and Bluetooth before running the action.
     */
    private PermissionService permissionService;

    /**
     * Menus shown in the head strip and handed to the edit adapter; they are assigned in
     * initEvents.
     */
    private List<ChannelMenu> selectedMenus;
    /**
     * Every menu in the preview grid: built-in menus first, then custom menus appended by
     * loadCustomMenus.
     */
    private List<ChannelMenu> allMenus;
    private DoorManager doorHelper;

    private ChannelMenuEditAdapter editAdapter;
    /**
     * A new helper is created each time edit mode is entered, and the previous one is kept here so
     * it can be detached from editRecyclerView first.
     */
    private ItemTouchHelper editTouchHelper;

    @Override
    protected void initViews() {
        permissionService = (PermissionService) ARouter.getInstance().build("/Permission/ServiceMain").navigation();
        titleBar = new TitleBarBuilder(this);
        titleBar.setLeftIcon(R.mipmap.back)
                .setCenterText("全部")
                .setRightTextRes(R.string.finish)
                .setLeftClickListener(new TitleBarBuilder.TitleBarBuilderLeftListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .setRightClickListener(new TitleBarBuilder.TitleBarBuilderRightListener() {
                    @Override
                    public void onClick(View v) {
                        // editAdapter stays null until edit mode is first entered, so the finish
                        // button does nothing before then. After saving, an EventTypeMarker is
                        // posted on the default EventBus.
                        if (editAdapter == null) return;
                        editAdapter.saveChannels();
                        EventBus.getDefault().post(new EventTypeMarker());
                    }

                })
                .setListeners();
        // The finish button stays hidden in preview mode; switchEditMode toggles it.
        titleBar.setRightVisible(false);
        editRecyclerView = (RecyclerView) findViewById(R.id.editRecyclerView);

        previewLayout = (LinearLayout) findViewById(R.id.previewLayout);
        headMenuLayout = (LinearLayout) findViewById(R.id.headMenuLayout);
        editText = (TextView) findViewById(R.id.editText);
        previewRecyclerView = (RecyclerView) findViewById(R.id.previewRecyclerView);
        final User user = UserManager.getInstance().getUser();
        // The blue color is used only for a non-null user with a house, the same check
        // ThrottledClickListener makes before entering edit mode.
        int color = ContextCompat.getColor(getContext(), user!=null&&user.isHasHouse() ? R.color.btn_blue_normal : R.color.item_label);
        editText.setTextColor(color);
        editText.setOnClickListener(new ThrottledClickListener(this,user));
        // Door helper for the open-door case. It also receives every onActivityResult and is
        // released in onDestroy.
        doorHelper = new DoorManager(this, new DoorPresenter(getContext()), UserManager
                .getInstance().getMobile());
    }

    /**
     * Entering edit mode builds a new edit grid and adapter from the current lists each time.
     * Leaving it rebuilds the head strip from selectedMenus. The method is package-private so that
     * ThrottledClickListener can call it.
     */
    final void switchEditMode(boolean edit) {
        if (edit) {
            previewLayout.setVisibility(View.GONE);
            setupEditRecycler();
            editRecyclerView.setVisibility(View.VISIBLE);
            titleBar.setRightVisible(true);
        } else {
            editRecyclerView.setVisibility(View.GONE);
            refreshHeadMenu();
            previewLayout.setVisibility(View.VISIBLE);
            titleBar.setRightVisible(false);
        }
    }

    /**
     * Returns the parking URL of the current user's unit, read through PunitDao. It returns an
     * empty string when there is no user, no unit row, or the stored URL is empty, and case 12
     * treats empty as failure.
     */
    private String getParkingUrl() {
        String parkingUrl = "";
        User user = UserManager.getInstance().getUser();
        if (user == null) return parkingUrl;
        Punit punit = new PunitDao(getContext()).getById(user.getPunitId());
        boolean flag = punit != null && !StringUtils2.isEmpty(punit.getParkingUrl());
        return parkingUrl = flag ? punit.getParkingUrl() : parkingUrl;
    }

    /**
     * Wraps each CustomMenu from the app data in a ChannelMenu and appends it after the built-in
     * menus. A null or empty list leaves allMenus unchanged. allMenus must already be assigned, so
     * this runs after initEvents sets it.
     */
    private void loadCustomMenus() {
        List<CustomMenu> customMenus = App.getInstance().getAppData().getCustomMenuList();
        if (customMenus == null || customMenus.isEmpty())
            return;
        List<ChannelMenu> list = new ArrayList<>();
        for (CustomMenu customMenu : customMenus) {
            ChannelMenu menu = new ChannelMenu();
            menu.setCustomMenu(customMenu);
            list.add(menu);
        }
        allMenus.addAll(list);
    }

    private void setupEditRecycler() {
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        editRecyclerView.setLayoutManager(manager);
        ItemDragHelperCallback callback = new ItemDragHelperCallback();
        // Detaches the helper from a previous edit session, so only one helper handles touches on
        // this RecyclerView.
        if (editTouchHelper != null) editTouchHelper.attachToRecyclerView(null);
        final ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
        editTouchHelper = itemTouchHelper;
        itemTouchHelper.attachToRecyclerView(editRecyclerView);
        // The save listener switches back to preview mode, which also redraws the head strip.
        editAdapter = new ChannelMenuEditAdapter(this,itemTouchHelper, selectedMenus, allMenus, new ChannelMenuEditAdapter.ChannelSaveListener() {
            @Override
            public void onSaved() {
                switchEditMode(false);
            }
        });
        // editAdapter is read when the grid lays out, after the assignment above. With 4 spans,
        // four one-span menu cells share a row, while any full-width type starts and fills a row
        // of its own.
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int type = editAdapter.getItemViewType(position);
                // 类型1和3为菜单项，占一格；其余类型占满一行
                return (type != 1 && type != 3) ? 4 :
                        1;
            }
        });
        editRecyclerView.setAdapter(editAdapter);
    }

    private void refreshHeadMenu() {
        // Clears the old slots so that repeated calls do not stack views.
        headMenuLayout.removeAllViews();
        // flag tracks whether the current slot still has a menu to show. It turns false once the
        // list runs out and never turns true again.
        boolean flag = selectedMenus != null && selectedMenus.size() > 0;
        // Five or more selected menus add a sixth "more" slot after the five icon slots.
        final boolean hasMore = selectedMenus != null && selectedMenus.size() >= 5;
        // All slots share one params object with zero width and weight 1, so they split the strip
        // equally.
        final LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.weight = 1;
        lp.gravity = Gravity.CENTER;
        // Five slots are always added. Example with three selected menus: slots 0 to 2 show their
        // icons; at slot 3 the image stays visible but gets no icon here, and flag turns false;
        // slot 4 hides its image. With no menus selected, all five images are hidden but the slots
        // still take up space.
        for (int i = 0; i < 5; ++i) {
            View headView = getLayoutInflater().inflate(R.layout.item_channel_head_menu, null);
            headView.setLayoutParams(lp);
            ImageView imageView = (ImageView) headView.findViewById(R.id.image);
            if (flag) {
                imageView.setVisibility(View.VISIBLE);
                if (i < selectedMenus.size()) {
                    ChannelMenu menu = selectedMenus.get(i);
                    // Built-in menus carry a drawable resource id. Custom menus load their URL
                    // through Glide, center-cropped and then cut to a circle.
                    if (!menu.isCustomMenu()) {
                        imageView.setImageResource(selectedMenus.get(i).getIcon());
                    } else {
                        Glide.with(getContext())
                                .load(menu.getCustomMenu().getUrl())
                                .transform(new CenterCrop(), new CircleCrop())
                                .into(imageView);
                    }
                } else {
                    flag = false;
                }
            } else {
                imageView.setVisibility(View.GONE);
                flag = false;
            }
            headMenuLayout.addView(headView);
        }
        if (hasMore) {
            View headView = getLayoutInflater().inflate(R.layout.item_channel_head_menu, null);
            headView.setLayoutParams(lp);
            ImageView imageView = (ImageView) headView.findViewById(R.id.image);
            imageView.setImageResource(R.mipmap.ic_label_more);
            headMenuLayout.addView(headView);
        }
    }

    private void init() {
        // Starts in preview mode, which also builds the head strip.
        switchEditMode(false);
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        previewRecyclerView.setLayoutManager(manager);
        // The preview grid shows allMenus, including the custom menus already appended by
        // loadCustomMenus.
        ChannelMenuPreviewAdapter previewAdapter = new ChannelMenuPreviewAdapter(allMenus);
        previewAdapter.bindToRecyclerView(previewRecyclerView);
        previewAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                User user = UserManager.getInstance().getUser();
                ChannelMenu item = (ChannelMenu) adapter.getItem(position);
                // Only taps on the item's container view do anything; other child clicks are
                // ignored.
                if (view.getId() == R.id.container) {
                    // Custom menus open their link directly, before the house and permission
                    // checks.
                    if (item.isCustomMenu()) {
                        WebViewEx.navigation(item.getCustomMenu().getLink());
                        return;
                    }
                    // A house-auth menu needs a user with a house; a null user counts as having
                    // none.
                    boolean isShowHouseVerifyDialog = item.isHouseAuth() && (user != null ? (!user
                            .isHasHouse()) : true);
                    if (isShowHouseVerifyDialog) {
                        new HouseVerifyDialog().showVerifyDialog(getAppCompat());
                        return;
                    }
                    // Without permission the user gets a toast. With permission, an activity route
                    // takes priority over the index switch.
                    if (item.isHasPermission()) {
                        if (item.getActivityRoute() != null) {
                            ARouter.getInstance().build(item.getActivityRoute()).navigation
                                    (getActivity());
                            return;
                        }
                        // Menu indexes not listed below do nothing.
                        switch (item.getMenuIndex()) {
                            case 1: //开门
                                // The open-door action is handed to the permission service inside
                                // the extra rather than run here. The request covers fine and
                                // coarse location plus the GPS and Bluetooth string keys.
                                PermissionExtra extra = new PermissionExtra(getString(R.string.request_permission),
                                        getString(R.string.permission_open_door_info),
                                        getString(R.string.permission_open_door_confirm), () -> {
                                    openDoor();
                                });
                                permissionService.requestPermissions(getAppCompat(), extra, new PermissionItem(getString(R.string.permission_item_get_location_title),
                                        getString(R.string.permission_item_get_location_label), new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission
                                        .ACCESS_COARSE_LOCATION}), new PermissionItem(getString(R.string.permission_item_open_gps_title), getString(R
                                        .string.permission_item_open_gps_label), new String[]{"PERMISSION_GPS"}), new PermissionItem(getString(R
                                        .string.permission_item_open_blue_tooth_title), getString(R.string.permission_item_open_blue_tooth_label), new
                                        String[]{"PERMISSION_BLUETOOTH"}));
                                break;
                            case 2: //找车上楼
                                // The same three requests as for opening the door, with the
                                // find-car screen as the action.
                                PermissionExtra extra1 = new PermissionExtra(getString(R.string.request_permission),
                                        getString(R.string.permission_take_elevator_info),
                                        getString(R.string.permission_take_elevator_confirm), () -> {
                                    openFindCarTakeStairs();
                                });
                                permissionService.requestPermissions(getAppCompat(), extra1, new PermissionItem(getString(R.string.permission_item_get_location_title),
                                        getString(R.string.permission_item_get_location_label), new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission
                                        .ACCESS_COARSE_LOCATION}), new PermissionItem(getString(R.string.permission_item_open_gps_title), getString(R
                                        .string.permission_item_open_gps_label), new String[]{"PERMISSION_GPS"}), new PermissionItem(getString(R
                                        .string.permission_item_open_blue_tooth_title), getString(R.string.permission_item_open_blue_tooth_label), new
                                        String[]{"PERMISSION_BLUETOOTH"}));
                                break;
                            case 3: //生成通行密码
                                // Resolves the route to its destination class, so the screen can
                                // be started for a result through ActivityResultHelper rather than
                                // through the router.
                                Postcard postcard = ARouter.getInstance().build("/App/ActivityVisitorAdd");
                                LogisticsCenter.completion(postcard);
                                Intent intent = new Intent(getContext(), postcard.getDestination());
                                intent.putExtras(postcard.getExtras());
                                ActivityResultHelper.startForResult(getAppCompat(), intent, new ActivityResultHelper.ResultCallback() {
                                    @Override
                                    public void onResult(int resultCode, Intent data) {
                                        // Only RESULT_OK shows the visitor code dialog, built from
                                        // the Serializable "data" extra.
                                        if (resultCode != Activity.RESULT_OK) return;
                                        VisitorCodeDialog.show(getAppCompat(), (VisitorRecordResult) data.getSerializableExtra("data"));
                                    }
                                });
                                break;
                            case 4: //商城
                                WebViewEx.navigation("示例购物中心", UrlConfig.MALL_URL, true, true);
                                break;
                            case 6: //物业缴费
                                // Picks the fee entry that matches the current unit id from the
                                // cached app data and passes it as the "punitFee" extra.
                                PunitFee punitFee = PunitFee.getOfPunitId(App.getInstance().getAppData
                                        ().getPropertyFeeList(), UserManager.getInstance().getPunitId());
                                ARouter.getInstance().build("/App/ActivityPropertyFeeFee").withSerializable("punitFee", punitFee).navigation(getActivity());
                                break;
                            case 10:
                                StringBuffer buffer = new StringBuffer("https://wx.example/pfee/parklot");
                                // Adds the user's unit key and ruid as the query parameters k and
                                // ruid.
                                buffer.append("?k=").append(user.getPunitKey()).append("&ruid=").append(user.getRuid());
                                WebViewEx.navigation(buffer.toString());
                                break;
                            case 12:
                                String parkingUrl = getParkingUrl();
                                // getParkingUrl returns an empty string when no URL is available,
                                // and in that case the tap ends with a toast.
                                if (StringUtils2.isEmpty(parkingUrl)) {
                                    showToast("获取支付链接初始化失败");
                                    return;
                                }
                                WebViewEx.navigation(parkingUrl);
                                break;
                            case 15: // 开闸
                                // The same three requests again; the action is openBrake, which
                                // goes through openBluetoothBrake.
                                PermissionExtra extra3 = new PermissionExtra(getString(R.string.request_permission),
                                        getString(R.string.permission_open_brake_info),
                                        getString(R.string.permission_open_brake_confirm), () -> {
                                    openBrake();
                                });
                                permissionService.requestPermissions(getAppCompat(), extra3, new PermissionItem(getString(R.string.permission_item_get_location_title),
                                        getString(R.string.permission_item_get_location_label), new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission
                                        .ACCESS_COARSE_LOCATION}), new PermissionItem(getString(R.string.permission_item_open_gps_title), getString(R
                                        .string.permission_item_open_gps_label), new String[]{"PERMISSION_GPS"}), new PermissionItem(getString(R
                                        .string.permission_item_open_blue_tooth_title), getString(R.string.permission_item_open_blue_tooth_label), new
                                        String[]{"PERMISSION_BLUETOOTH"}));
                                break;
                            case 17: //理财服务
                                WebViewEx.navigation(CommonWebEm.FinancialService.url, true);
                                break;
                            case 22:
                                PasscodeDialogPresenter.show(getAppCompat());
                                break;
                            case 25:
                                WebViewEx.navigationMiniProgram("YOUR_MINI_PROGRAM_ID", "", null);
                                break;
                        }
                    } else {
                        showToast("请联系物业开通");
                        return;
                    }
                }
            }

            private void openDoor() {
                doorHelper.openDoor();
            }

            private void openFindCarTakeStairs() {
                ARouter.getInstance()
                        .build("/App/ActivityFindCarTakeStairs")
                        .navigation(ChannelMenuActivity.this.getActivity());
            }

            private void openBrake() {
                openBluetoothBrake();
            }


        });
    }

    /**
     * Without a Bluetooth adapter nothing happens. If Bluetooth is off, this only calls enable and
     * does not open the brake screen, so another tap is needed once Bluetooth is on. If it is
     * already on, the BLE brake screen opens.
     */
    public void openBluetoothBrake() {
        BluetoothManager bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter bluetoothAdapter = bluetoothManager.getAdapter();
        if (bluetoothAdapter != null) {
            if (!bluetoothAdapter.isEnabled()) {
                bluetoothAdapter.enable();
            } else {
                ARouter.getInstance()
                        .build("/App/ActivityBleOpenBrake")
                        .navigation(getActivity());
            }
        }
    }

    @Override
    protected void initArgs() {
        // The layout that holds every view looked up in initViews.
        setContentView(R.layout.activity_channel);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is also passed to the door helper after the base handling.
        doorHelper.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the door helper created in initViews.
        doorHelper.release();
        EventBus.getDefault().unregister(ChannelMenuActivity.this);
    }

    @Override
    protected void initEvents() {
        // The selected menus are built through ChannelMenu.selectedList from the cached custom
        // menus after they are converted to ChannelMenu.
        selectedMenus = ChannelMenu.selectedList(CustomMenu.toChannelMenuList(App.getInstance()
                .getAppData()
                .getCustomMenuList()));
        allMenus = ChannelMenu.allList();
        User user = UserManager.getInstance().getUser();
        // With a house, both lists get their permission flags from formatPermission. Without a
        // house, every menu is marked permitted, but house-auth menus are still stopped by the
        // verify dialog on tap. A null user leaves the flags as the lists were built.
        if (user != null) {
            boolean isHasHouse = user.isHasHouse();
            if (isHasHouse) {
                selectedMenus = ChannelMenu.formatPermission(selectedMenus);
                allMenus = ChannelMenu.formatPermission(allMenus);
            } else {
                for (ChannelMenu menu : selectedMenus) {
                    menu.setHasPermission(true);
                }
                for (ChannelMenu menu : allMenus) {
                    menu.setHasPermission(true);
                }
            }
        }
        // Custom menus are appended before init, so the preview adapter includes them.
        loadCustomMenus();
        init();
    }
}
