/*
 * Shows a bottom sheet listing the door-opening methods that the current auth config allows, and
 * runs the one the user taps. Calls must go create(), then loadMenus(), then show(activity),
 * because the adapter and the click handler in show() both read menuItems. A Bluetooth tap
 * requests location, GPS and Bluetooth through the routed PermissionService and opens the door
 * only in its confirm callback. A remote tap navigates to a routed screen, and a QR code tap shows
 * the passcode dialog. The sheet closes after any tap.
 */
package com.eltenor.owner.house.dialog;

import android.Manifest;
import android.view.View;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltenor.owner.App;
import com.eltenor.owner.R;
import com.eltenor.owner.auth.AuthConfig;
import com.eltenor.owner.auth.AuthConstant;
import com.eltenor.owner.em.main.OpenDoorMenuEm;
import com.eltenor.owner.passcode.presenter.PasscodeDialogPresenter;
import com.eltenor.owner.module.door.DoorPresenter;
import com.eltenor.owner.platform.door.DoorManager;
import com.eltenor.owner.platform.permission.bean.PermissionExtra;
import com.eltenor.owner.platform.permission.bean.PermissionItem;
import com.eltenor.owner.platform.permission.service.PermissionService;
import com.eltenor.owner.platform.user.UserManager;
import com.eltenor.owner.view.GridLayoutDecoration;
import com.kongzue.dialogx.dialogs.BottomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.meltevel.community.common.util.DensityUtils;
import com.meltevel.community.common.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class OpenDoorDialog {

    /**
     * Filled by loadMenus() in the fixed order Ble, Remote, QRCode. The adapter shows this same
     * list, so a click position indexes it directly.
     */
    private List<OpenDoorMenuEm> menuItems;
    private RecyclerView recyclerView;
    /**
     * Assigned from BottomDialog.show in show(). The close button and the item click handler
     * dismiss through this field.
     */
    protected BottomDialog dialog;
    private AppCompatActivity activity;
    private PermissionService permissionService;
    /**
     * Reads through activity, so it only works once show() has stored it. Before that, activity is
     * null.
     */
    private String getString(@StringRes int resId) {
        return activity.getString(resId);
    }


    /**
     * Private so that instances come only from create().
     */
    private OpenDoorDialog() {
    }


    public static OpenDoorDialog create() {
        return new OpenDoorDialog();
    }


    /**
     * Each of the three auth permissions adds at most one entry. For example, OpenDoor and
     * PassCode without RemoteOpenDoor gives [Ble, QRCode]. With none of them the list is empty and
     * the sheet shows no items. Calling it again replaces the list. Returns this for chaining.
     */
    public OpenDoorDialog loadMenus() {
        menuItems = new ArrayList<>();
        AuthConfig authConfig = App.getInstance().getAuthConfig();
        if (authConfig.hasPermission(AuthConstant.OpenDoor)) {
            menuItems.add(OpenDoorMenuEm.Ble);
        }
        if(authConfig.hasPermission(AuthConstant.RemoteOpenDoor)) {
            menuItems.add(OpenDoorMenuEm.Remote);
        }
        if (authConfig.hasPermission(AuthConstant.PassCode)) {
            menuItems.add(OpenDoorMenuEm.QRCode);
        }
        return this;
    }


    public OpenDoorDialog show(final AppCompatActivity activity) {
        this.activity = activity;
        // Looked up by route on every show(). The cast assumes the route resolves to a
        // PermissionService.
        permissionService = (PermissionService) ARouter.getInstance().build("/Permission/ServiceMain").navigation();
        dialog = BottomDialog.show(new OnBindView<BottomDialog>(R.layout.main_dialog_open_door) {
            @Override
            public void onBind(BottomDialog dialog, View v) {
                View iv_close = v.findViewById(R.id.iv_close);
                iv_close.setOnClickListener(new ViewUtils.OnSingleClickListener() {
                    @Override
                    public void onSingleClick(View view) {
                        OpenDoorDialog.this.dialog.dismiss();
                    }
                });
                recyclerView = v.findViewById(R.id.rv_menu);
                // The menu scrolls horizontally. The decoration gets a 15 dp gap converted to
                // pixels and the value 3.
                recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
                recyclerView.addItemDecoration(new GridLayoutDecoration(DensityUtils.dpToPx(15.0F), 3));
                // Clearing the animator turns off RecyclerView's default item change animations.
                recyclerView.setItemAnimator(null);
                // The adapter receives the menuItems list itself, so row n always shows the entry
                // that menuItems.get(n) returns in the click handler.
                BaseQuickAdapter<OpenDoorMenuEm, BaseViewHolder> adapter = new BaseQuickAdapter<OpenDoorMenuEm, BaseViewHolder>(R.layout.main_item_open_door_menu, menuItems) {
                    @Override
                    protected void convert(BaseViewHolder helper, OpenDoorMenuEm item) {
                        helper.setText(R.id.tv_title, item.getTitle());
                        helper.setImageResource(R.id.iv_icon, item.getIcon());
                    }
                };
                recyclerView.setAdapter(adapter);
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        OpenDoorMenuEm type = menuItems.get(position);
                        switch (type) {
                            case Ble:
                                // A new DoorManager is built on each Bluetooth tap, from the
                                // activity, a fresh DoorPresenter and the signed-in user's mobile.
                                // The lambda below captures it.
                                DoorManager doorManager = new DoorManager(activity, new DoorPresenter(activity), UserManager.getInstance().getMobile());
                                // The first three strings are the dialog title, info and confirm
                                // texts. openDoor runs only when the permission service invokes
                                // this callback, not at the tap itself.
                                PermissionExtra extra = new PermissionExtra(
                                        getString(R.string.request_permission),
                                        getString(R.string.permission_open_door_info),
                                        getString(R.string.permission_open_door_confirm),
                                        () -> {
                                            doorManager.openDoor();
                                        });
                                // Three groups are requested: fine and coarse location as Manifest
                                // permissions, then the "PERMISSION_GPS" and
                                // "PERMISSION_BLUETOOTH" keys, which are not Manifest constants.
                                permissionService.requestPermissions(activity,
                                        extra,
                                        new PermissionItem(getString(R.string.permission_item_get_location_title),
                                                getString(R.string.permission_item_get_location_label),
                                                new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}),
                                        new PermissionItem(getString(R.string.permission_item_open_gps_title),
                                                getString(R.string.permission_item_open_gps_label),
                                                new String[]{"PERMISSION_GPS"}),
                                        new PermissionItem(getString(R.string.permission_item_open_blue_tooth_title),
                                                getString(R.string.permission_item_open_blue_tooth_label),
                                                new String[]{"PERMISSION_BLUETOOTH"}));
                                break;
                            case Remote:
                                ARouter.getInstance().build("/App/ActivityRemoteDoorRemoteOpenDoor").navigation();
                                break;
                            case QRCode:
                                PasscodeDialogPresenter.show(activity);
                                break;
                        }
                        // Runs for every menu type right after dispatch. The Bluetooth permission
                        // flow and the door opening carry on after the sheet is gone.
                        OpenDoorDialog.this.dialog.dismiss();
                    }
                });
            }
        });

        // Applied to the dialog returned by BottomDialog.show, after the sheet has been shown.
        dialog.setRadius(DensityUtils.dpToPx(20.0F));
        return this;
    }
}
