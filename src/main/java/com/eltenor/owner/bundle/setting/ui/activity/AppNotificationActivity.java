/*
 * Shows the notification settings screen at route /Setting/ActivityAppNotification. It has a push
 * switch that mirrors the system notification state, a row that opens the system notification
 * settings, a row that loads a SoftVoipConfig through the presenter and shows it in
 * CallContactDialog, and a link to the call notification screen. onInitView obtains the push
 * service through ARouter, creates the presenter, wires the clicks and asks for notification
 * permission. onResume re-reads the switch, and the presenter answers through showConfig or
 * showConfigError.
 */
package com.eltenor.owner.bundle.setting.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.eltenor.owner.base.architecture.base.BaseActivity2;
import com.eltenor.owner.base.architecture.config.RefreshConfig;
import com.eltenor.owner.bundle.setting.bean.SoftVoipConfig;
import com.eltenor.owner.bundle.setting.contract.SoftVoipPresenter;
import com.eltenor.owner.bundle.setting.contract.SoftVoipView;
import com.eltenor.owner.bundle.setting.databinding.SettingActivityAppNotificationBinding;
import com.eltenor.owner.bundle.setting.presenter.SoftVoipPresenterImpl;
import com.eltenor.owner.bundle.setting.ui.dialog.CallContactDialog;
import com.eltenor.owner.platform.push.service.PushService;
import com.meltevel.community.common.util.ViewUtils;

@Route(path = "/Setting/ActivityAppNotification")
public class AppNotificationActivity extends BaseActivity2<SettingActivityAppNotificationBinding> implements SoftVoipView {

    private PushService pushService;
    private SoftVoipPresenter presenter;

    /**
     * Reads the switch state from the push service each time instead of storing it, so it needs
     * pushService to have been set in onInitView.
     */
    private void refreshPushSwitch() {
        viewBinding.pushSwitch.setChecked(pushService.isNotificationEnabled());
    }

    private void bindClickListeners() {
        viewBinding.pushContainer.setOnClickListener(new ViewUtils.OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                pushService.openNotificationSettings();
            }
        });
        viewBinding.contactContainer.setOnClickListener(new ViewUtils.OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The dialog opens only when the presenter calls showConfig; failures arrive at
                // showConfigError as a toast.
                presenter.loadConfig();
            }
        });
        viewBinding.callNotificationContainer.setOnClickListener(new ViewUtils.OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                ARouter.getInstance().build("/Setting/ActivityCallNotification").navigation();
            }
        });
    }

    @Override
    public void showConfig(SoftVoipConfig config) {
        new CallContactDialog(getAppCompat(), "门禁电话", config).show();
    }

    /**
     * presenter is set only in onInitView, so the null check covers a destroy that happens before
     * it ran. The presenter is released after the base teardown.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        pushService = (PushService) ARouter.getInstance().build("/Push/ServiceMain").navigation();
        presenter = new SoftVoipPresenterImpl(this);
        RefreshConfig.initOfScroll(getContext(), viewBinding.refreshLayout);
        ViewUtils.applyPressedEffect(viewBinding.pushContainer);
        ViewUtils.applyPressedEffect(viewBinding.contactContainer);
        bindClickListeners();
        pushService.requestNotificationPermission();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reading here picks up any change the user made in the system settings that the push
        // row opens.
        refreshPushSwitch();
    }

    @Override
    public void showConfigError(String title, String error) {
        // Only the error text is shown; title is not used.
        showToast(error);
    }
}
