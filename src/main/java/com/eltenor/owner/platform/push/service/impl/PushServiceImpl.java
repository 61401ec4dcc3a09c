/*
 * Implements the push service on top of the Umeng PushAgent and the app's notification helpers,
 * and is registered under a router path. init must run first, because every method that uses
 * context reads the field it sets. The alias methods register or remove a user alias
 * asynchronously and only log the outcome. deleteAlias also unregisters the push channel.
 * Permission requests go through handlePermissionRequest, which checks a postponement time kept in
 * MMKV and then either shows a custom dialog or opens the notification settings. The dialog's
 * Later button writes that time two days ahead.
 */
package com.eltenor.owner.platform.push.service.impl;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.eltenor.owner.base.architecture.media.MediaUtils;
import com.eltenor.owner.platform.push.R;
import com.eltenor.owner.platform.push.platform.PushChannelManager;
import com.eltenor.owner.platform.push.databinding.PushViewContainerBinding;
import com.eltenor.owner.platform.push.helper.NotificationSettingsHelper;
import com.eltenor.owner.platform.push.service.PushService;
import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.tencent.mmkv.MMKV;
import com.meltevel.community.common.util.LogUtils;
import com.meltevel.community.common.util.NotificationUtils;
import com.meltevel.community.common.util.ViewUtils;
import com.umeng.message.PushAgent;
import com.umeng.message.api.UPushAliasCallback;

import java.util.Calendar;

/**
 * 推送操作
 */
@Route(path = "/Push/ServiceMain")
public class PushServiceImpl implements PushService {

    /**
     * Set only by init and null until then, so setAlias, deleteAlias and both settings paths
     * depend on init having run.
     */
    private Context context;

    @Override
    public boolean isNotificationEnabled() {
        return NotificationUtils.areNotificationsEnabled();
    }

    @Override
    public void setAlias(String alias, String aliasType) {
        // The outcome arrives later in the callback, not as a return value. A failure is only
        // logged with the message the SDK passes, so callers get no signal either way.
        PushAgent.getInstance(context).setAlias(
            alias, aliasType, new UPushAliasCallback() {

                @Override
                public void onMessage(boolean isSuccess, String s) {
                    if (isSuccess) {
                        LogUtils.i("推送设置别名成功");
                    }
                    else {
                        LogUtils.i("推送设置别名失败, Message: " + s);
                    }
                }

            });

    }

    @Override
    public void openNotificationSettings() {
        NotificationSettingsHelper.open(context);
    }

    @Override
    public void init(Context context) {
        // Keeps the reference as given. deleteAlias switches to the application context only for
        // the channel unregister call.
        this.context = context;
    }

    @Override
    public void deleteAlias(String alias, String aliasType) {
        PushAgent.getInstance(context).deleteAlias(
            alias, aliasType, new UPushAliasCallback() {
                @Override
                public void onMessage(boolean isSuccess, String s) {
                    if (isSuccess) {
                        LogUtils.i("推送清除别名成功");
                    }
                    else {
                        LogUtils.i("推送清除别名失败, Message: " + s);
                    }
                }
            });

        // Runs right after the delete request is issued, without waiting for its callback, so the
        // channel is unregistered whether or not the alias removal succeeds.
        PushChannelManager.getInstance().unregister(context.getApplicationContext());
    }

    @Override
    public boolean requestNotificationPermission() {
        // Passes true, so this entry point shows the dialog rather than opening the settings
        // screen directly.
        return handlePermissionRequest(true);
    }


    /**
     * Shows a centered, cancelable dialog built from push_view_container. Open goes to the
     * notification settings and Later records a two-day postponement; both buttons dismiss the
     * dialog. Cancelling by other means records nothing, so the next request can show the dialog
     * again.
     */
    private void showPermissionDialog() {
        CustomDialog.show(
                new OnBindView<CustomDialog>(R.layout.push_view_container) {
                    @Override
                    public void onBind(final CustomDialog dialog, View v) {
                        PushViewContainerBinding binding = PushViewContainerBinding.bind(v);
                        if (binding == null) {
                            return;
                        }
                        ViewUtils.applyPressedEffect(binding.tvOpen);
                        binding.tvOpen.setOnClickListener(new ViewUtils.OnSingleClickListener() {
                            @Override
                            public void onSingleClick(View v) {
                                NotificationSettingsHelper.open(context);
                                dialog.dismiss();
                            }
                        });
                        binding.tvLater.setOnClickListener(new ViewUtils.OnSingleClickListener() {
                            @Override
                            public void onSingleClick(View v) {
                                //延迟开启
                                postponePermissionRequest();
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .setAlign(CustomDialog.ALIGN.CENTER)
                .setCancelable(true)
                .setMaskColor(Color.parseColor("#8D000000"))
        ;
    }


    /**
     * 延迟开启通知
     */
    public void postponePermissionRequest() {
        Calendar calendar = Calendar.getInstance();
        // Moves the time 48 hours ahead of now. For example, a tap at noon stores noon two days
        // later, and any request before that moment returns false.
        calendar.add(Calendar.HOUR, 24 * 2);
        Long nextRequestTime = calendar.getTimeInMillis();
        MMKV mmkv = MediaUtils.getMmkv();
        mmkv.putLong("notificationPermissionNextRequestTime", nextRequestTime);
    }

    /**
     * 处理通知权限的请求逻辑
     *
     * @param isShowDialog true[弹出dialog] / false[跳转设置界面]
     */
    public boolean handlePermissionRequest(boolean isShowDialog) {
        // When notifications are already enabled, nothing below runs and the method returns true.
        if (!isNotificationEnabled()) {
            MMKV mmkv = MediaUtils.getMmkv();
            Long nextRequestTime = mmkv.getLong("notificationPermissionNextRequestTime", 0L);

            // A stored time still in the future means Later was chosen within the last 48 hours,
            // so no UI is shown and false is returned. A missing key reads as 0 and falls through.
            if (nextRequestTime != null && nextRequestTime > 0
                    && nextRequestTime > System.currentTimeMillis()) {
                return false;
            }
            // The postponement has expired or never existed, so it is cleared before prompting
            // again.
            mmkv.remove("notificationPermissionNextRequestTime");
            if (isShowDialog) {
                showPermissionDialog();
            }
            else {
                NotificationSettingsHelper.open(context);
            }
        }


        return true;
    }
}
