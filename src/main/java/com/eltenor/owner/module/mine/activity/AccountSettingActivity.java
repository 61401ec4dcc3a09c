/*
 * Account settings screen with three rows: change phone number, change login password and close
 * the account. Each row opens its own screen through an ARouter path. The rows use single-click
 * listeners, and the page body sits in a scroll-style refresh layout.
 */
package com.eltenor.owner.module.mine.activity;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.eltenor.owner.base.architecture.base.BaseActivity2;
import com.eltenor.owner.base.architecture.config.RefreshConfig;
import com.eltenor.owner.databinding.SettingActivityAccountBinding;
import com.meltevel.community.common.util.ViewUtils;

@Route(path = "/App/ActivityCommonAccountSetting")
public class AccountSettingActivity extends BaseActivity2<SettingActivityAccountBinding> {

  @Override
  protected void onInitView(Bundle saveInstanceState) {

    // Configures mainRefreshLayout as a scroll container rather than a paged list.
    RefreshConfig.initOfScroll(getContext(), viewBinding.mainRefreshLayout);

    // Each row is set up for single-click handling before its OnSingleClickListener is attached
    // below.
    ViewUtils.applySingleClick(viewBinding.updateMobileLayout);        // 修改手机
    ViewUtils.applySingleClick(viewBinding.modifyPasswordLayout);      // 修改登录密码（修改密码）
    ViewUtils.applySingleClick(viewBinding.closeAccountLayout);        // 账号注销

    bindClickListeners();

  }

  private void bindClickListeners() {
    viewBinding.updateMobileLayout.setOnClickListener(new ViewUtils.OnSingleClickListener() {
      @Override
      public void onSingleClick(View v) {
        // Each path string must match the @Route path declared on the target activity, or
        // navigation finds no destination; the launch uses this activity as its context.
        ARouter.getInstance().build("/App/ActivityAccountModifyMobile")
                .navigation(getActivity());
      }
    });
    viewBinding.modifyPasswordLayout.setOnClickListener(new ViewUtils.OnSingleClickListener() {
      @Override
      public void onSingleClick(View v) {
        ARouter.getInstance().build("/App/ActivityAccountModifyPassword")
                .navigation(getActivity());
      }
    });
    viewBinding.closeAccountLayout.setOnClickListener(new ViewUtils.OnSingleClickListener() {
      @Override
      public void onSingleClick(View v) {
        ARouter.getInstance().build("/App/ActivityAccountCloseAccount")
                .navigation(getActivity());
      }
    });
  }
}
