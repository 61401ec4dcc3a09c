/*
 * Settings screen. Its rows open the tools page, account settings, the help web page and about us,
 * and other rows clear the cache, share the app, check for updates and log out. onInitView sets up
 * the refresh layout, adds a press effect to every row, fills the about label and version text,
 * then binds the listeners. Every row uses OnSingleClickListener. After the user confirms, log out
 * ends the session the same way a mobile change does and returns to the login route.
 */
package com.eltenor.owner.module.mine.activity;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.eltenor.owner.App;
import com.eltenor.owner.R;
import com.eltenor.owner.base.architecture.base.BaseActivity2;
import com.eltenor.owner.base.architecture.config.AppConfig;
import com.eltenor.owner.base.architecture.config.RefreshConfig;
import com.eltenor.owner.base.architecture.share.ShareContent;
import com.eltenor.owner.base.architecture.share.ShareHelper;
import com.eltenor.owner.base.architecture.share.SharePlatformType;
import com.eltenor.owner.base.db.wrapper.GuardDao;
import com.eltenor.owner.databinding.SettingActivityBinding;
import com.eltenor.owner.dialog.CacheUtils;
import com.eltenor.owner.em.common.CommonWebEm;
import com.eltenor.owner.platform.update.AppUpdateChecker;
import com.eltenor.owner.platform.web.ex.WebViewEx;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.meltevel.community.common.util.ActivityStackUtils;
import com.meltevel.community.common.util.AppUtils;
import com.meltevel.community.common.util.ViewUtils;
import com.meltevel.community.dialog.DialogFactory;

import java.util.LinkedHashMap;

/**
 * Description： 设置页
 */
@Route(path = "/App/ActivityCommonSetting")
public class SettingActivity extends BaseActivity2<SettingActivityBinding> {

    private void bindClickListeners() {
        viewBinding.toolLayout.setOnClickListener(new ViewUtils.OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                ARouter.getInstance().build("/App/ActivityCommonTool").navigation(getActivity());
            }
        });


        viewBinding.accountLayout.setOnClickListener(new ViewUtils.OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                ARouter.getInstance().build("/App/ActivityCommonAccountSetting").navigation(getActivity());
            }
        });

        viewBinding.helpLayout.setOnClickListener(new ViewUtils.OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                WebViewEx.navigation(getString(CommonWebEm.Help.title), CommonWebEm.Help.url);
            }
        });

        viewBinding.clearCacheLayout.setOnClickListener(new ViewUtils.OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Besides the cache, every record behind GuardDao is deleted; the toast shows once
                // both calls return.
                CacheUtils.clearCache(getActivity());
                new GuardDao(getContext()).deleteAll();
                showToast("清理成功");
            }
        });

        viewBinding.shareLayout.setOnClickListener(new ViewUtils.OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // When sharing is not supported, only a toast is shown and no dialog opens.
                if (!AppConfig.isSupportShare()) {
                    showToast("暂不支持分享");
                    return;
                }

                // The share text is a single title: the app name, then the app name joined
                // directly to the share URL.
                ShareContent shareContent = ShareContent.ofTitle(String.format("%s，让生活无忧无虑!欢迎下载使用 %s", AppConfig.AppName, AppConfig.AppName + AppConfig.ShareLoadUrl));
                // LinkedHashMap keeps insertion order, WeChat first and then SMS; both entries
                // share the same content.
                LinkedHashMap<SharePlatformType, ShareContent> map = new LinkedHashMap<>();
                map.put(SharePlatformType.WeChat, shareContent);
                map.put(SharePlatformType.ShortMessage, shareContent);
                ShareHelper.showShareDialog(getAppCompat(), map);
            }
        });

        viewBinding.appUpdateLayout.setOnClickListener(new ViewUtils.OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                AppUpdateChecker.checkForUpdate(getAppCompat(), false);
            }
        });

        viewBinding.aboutUsLayout.setOnClickListener(new ViewUtils.OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                ARouter.getInstance().build("/App/ActivityCommonAboutUs").navigation(getActivity());
            }
        });

        viewBinding.logOutLayout.setOnClickListener(new ViewUtils.OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                DialogFactory.showConfirmDialog(getAppCompat(), AppConfig.AppName,
                                                getString(R.string.text_exit),
                                                getString(R.string.confirm),
                                                getString(R.string.text_cancel))
                             .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                                 @Override
                                 public boolean onClick(MessageDialog dialog, View v) {
                                     // The dialog is dismissed first. The session is then ended,
                                     // the other activities are finished, and login opens with a
                                     // route to the main home before this screen closes.
                                     dialog.dismiss();
                                     App.getInstance().logout(SettingActivity.this, true);
                                     ActivityStackUtils.finishOtherActivities(SettingActivity.class);
                                     ARouter.getInstance().build("/User/ActivityLogin")
                                                 .withString("loginSuccessToPageRoute","/App/ActivityMainHome")
                                                 .navigation(getActivity());
                                     finish();
                                     return false;
                                 }
                             });

            }
        });
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        RefreshConfig.initOfScroll(getContext(), viewBinding.mainRefreshLayout);
        ViewUtils.applyClickEffect(viewBinding.toolLayout);
        ViewUtils.applyClickEffect(viewBinding.accountLayout);
        ViewUtils.applyClickEffect(viewBinding.helpLayout);
        ViewUtils.applyClickEffect(viewBinding.clearCacheLayout);
        ViewUtils.applyClickEffect(viewBinding.shareLayout);
        ViewUtils.applyClickEffect(viewBinding.appUpdateLayout);
        ViewUtils.applyClickEffect(viewBinding.aboutUsLayout);
        ViewUtils.applyClickEffect(viewBinding.logOutLayout);
        // Both labels are built from the installed app's name and version name at runtime.
        viewBinding.aboutLabel.setText("关于" + AppUtils.getAppName());
        viewBinding.appVersionText.setText("版本 " + AppUtils.getAppVersionName());
        // The listeners are bound last, after every row has its press effect and the labels are
        // filled.
        bindClickListeners();
    }
}
