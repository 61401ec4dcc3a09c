/*
 * Guides the user through the device settings that let incoming calls reach them: floating window
 * permission, exemption from battery optimization, app permission settings for power mode, and an
 * optional picture tutorial. onInitView fills the labels with the app name, shows or hides the
 * tutorial and wires the buttons. onResume refreshes the two status buttons, because their state
 * can only change in the system screens those buttons open. The floating window and battery
 * buttons check the API level and current state first, so tapping an item that is already
 * satisfied only shows a toast.
 */
package com.eltenor.owner.bundle.setting.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.eltenor.owner.base.architecture.base.BaseActivity2;
import com.eltenor.owner.base.architecture.config.AppConfig;
import com.eltenor.owner.base.architecture.config.RefreshConfig;
import com.eltenor.owner.base.architecture.media.MediaUtils;
import com.eltenor.owner.bundle.setting.R;
import com.eltenor.owner.bundle.setting.databinding.SettingActivityCallNotificationBinding;
import com.kongzue.dialogx.dialogs.BottomMenu;
import com.kongzue.dialogx.interfaces.OnMenuItemClickListener;
import com.meltevel.community.common.util.AppUtils;
import com.meltevel.community.common.util.PermissionUtils;
import com.meltevel.community.common.util.ViewUtils;

import java.util.ArrayList;

@Route(path = "/Setting/ActivityCallNotification")
public class CallNotificationActivity extends BaseActivity2<SettingActivityCallNotificationBinding> {

    /**
     * The tutorial block is shown only when MediaUtils.isCourseEnabled returns true; otherwise it
     * is set to GONE and takes no layout space.
     */
    private void refreshVisibility() {
        viewBinding.courseContainer.setVisibility(MediaUtils.isCourseEnabled() ? View.VISIBLE : View.GONE);
    }

    private void refreshLabels() {
        String app = AppConfig.AppName;
        viewBinding.labelText.setText(getString(R.string.setting_call_permission_label, app));
        viewBinding.popupWindowLabel.setText(getString(R.string.setting_call_permission_popup_window_label, app));
        viewBinding.powerOptimizeLabel.setText(getString(R.string.setting_call_permission_power_optimize_label, app));
        // Passes the app name as both format arguments of this string.
        viewBinding.powerModeLabel.setText(getString(R.string.setting_call_permission_power_mode_label, app, app));
    }

    private void refreshFloatingPermissionText() {
        if (hasFloatingPermission()) {
            viewBinding.popupWindowButton.setText("已开启悬浮窗权限");
        } else {
            viewBinding.popupWindowButton.setText("开启悬浮窗权限");
        }
    }

    private void refreshBatteryText() {
        if (isBatteryOptimizationIgnored()) {
            viewBinding.powerOptimizeButton.setText("已关闭电池优化");
        } else {
            viewBinding.powerOptimizeButton.setText("已开启电池优化，点击关闭");
        }
    }

    /**
     * Both status helpers return false below API level M, so on those devices the button texts
     * keep the not-yet-enabled wording.
     */
    private boolean hasFloatingPermission() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return false;
        return PermissionUtils.isFloatingPermissionGranted();
    }

    private boolean isBatteryOptimizationIgnored() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return false;
        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // Asks whether this package is exempt from battery optimization; true selects the
        // already-closed text and the early toast.
        return pm.isIgnoringBatteryOptimizations(AppUtils.getPackageName());
    }

    private void bindClickListeners() {
        viewBinding.popupWindowButton.setOnClickListener(new ViewUtils.OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Below API level M the click stops with a toast before any permission call.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    showToast("当前系统版本无需开启该权限");
                    return;
                }

                if (hasFloatingPermission()) {
                    showToast("已开启悬浮窗权限");
                    return;
                }

                // The button text is updated when the user comes back, through onResume, rather
                // than from this request.
                PermissionUtils.requestFloatingPermission(new PermissionUtils.PermissionCallback() {
                    @Override
                    public void onGranted() {

                    }

                    @Override
                    public void onDenied() {

                    }
                });
            }
        });

        viewBinding.powerOptimizeButton.setOnClickListener(new ViewUtils.OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    showToast("当前系统版本无需开启该权限");
                    return;
                }

                if (isBatteryOptimizationIgnored()) {
                    showToast("已关闭电池优化");
                    return;
                }

                // Opens the system prompt to exempt this app, addressed by a URI of the form
                // package: followed by the current package name.
                Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                intent.setData(Uri.parse("package:" + AppUtils.getPackageName()));
                startActivity(intent);
            }
        });

        viewBinding.powerModeButton.setOnClickListener(new ViewUtils.OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Opens the app permission settings on every tap, with no version or state check.
                PermissionUtils.openAppPermissionSettings();
            }
        });

        viewBinding.courseText.setOnClickListener(new ViewUtils.OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {

                // Shows a two-item bottom menu with a cancel button; the tapped item's index
                // decides which tutorial images open.
                BottomMenu.show(new String[]{
                        "后台保护设置",
                        "防睡眠设置"
                }).setCancelButton("取消").setOnMenuItemClickListener(new OnMenuItemClickListener<BottomMenu>() {
                    @Override
                    public boolean onClick(BottomMenu bottomMenu, CharSequence text, int index) {
                        ArrayList<String> urls = new ArrayList<>();
                        // Index 0, the first item, gives three images and index 1 gives four. The
                        // list goes to the photo preview route as a Serializable extra, with
                        // fileModel set to false.
                        if (index == 0) {
                            urls.add("https://assets.example/mat/APP/course/ps1.webp");
                            urls.add("https://assets.example/mat/APP/course/ps2.webp");
                            urls.add("https://assets.example/mat/APP/course/ps3.webp");
                        } else if (index == 1) {
                            urls.add("https://assets.example/mat/APP/course/pm1.webp");
                            urls.add("https://assets.example/mat/APP/course/pm2.webp");
                            urls.add("https://assets.example/mat/APP/course/pm3.webp");
                            urls.add("https://assets.example/mat/APP/course/pm4.webp");
                        }

                        ARouter.getInstance().build("/App/ActivityCommonPhotoPreview")
                                .withSerializable("url", urls)
                                .withBoolean("fileModel", false)
                                .navigation(getActivity());

                        return false;
                    }
                });
            }
        });
    }

    /**
     * Labels and tutorial visibility are set once here because they depend only on app config. The
     * permission texts are left to onResume.
     */
    @Override
    protected void onInitView(Bundle savedInstanceState) {

        RefreshConfig.initOfScroll(getContext(), viewBinding.refreshLayout);
        ViewUtils.applyPressedEffect(viewBinding.popupWindowButton);
        ViewUtils.applyPressedEffect(viewBinding.powerOptimizeButton);
        ViewUtils.applyPressedEffect(viewBinding.powerModeButton);
        refreshLabels();
        refreshVisibility();
        bindClickListeners();
    }

    @Override
    protected void onResume() {
        super.onResume();

        refreshFloatingPermissionText();
        refreshBatteryText();
    }
}
