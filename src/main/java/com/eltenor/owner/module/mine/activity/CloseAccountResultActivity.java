/*
 * Shows the outcome of an account-closure request, read from the success and remark extras.
 * refreshResultView picks the success or failure layout once at start, and on failure renders the
 * remark as HTML as the reason. Pressing back after success logs the user out, clears the other
 * activities and opens login. After a failure, back behaves normally.
 */
package com.eltenor.owner.module.mine.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.eltenor.owner.App;
import com.eltenor.owner.R;
import com.eltenor.owner.base.architecture.base.BaseActivity2;
import com.eltenor.owner.base.architecture.config.RefreshConfig;
import com.eltenor.owner.base.architecture.media.ConfigLogger;
import com.eltenor.owner.databinding.CloseAccountActivityResultBinding;
import com.meltevel.community.common.util.ActivityStackUtils;

@Route(path = "/App/ActivityAccountCloseAccountResult")
public class CloseAccountResultActivity extends BaseActivity2<CloseAccountActivityResultBinding> {

    private boolean success;
    private String remark;

    private void refreshResultView() {
        // success defaults to false when the extra is absent, so a missing flag shows the failure
        // layout.
        if (success) {
            viewBinding.resultImage.setImageResource(R.mipmap.ic_close_account_success);
            viewBinding.resultText.setText("注销成功");
            viewBinding.reasonLayout.setVisibility(View.GONE);
        } else {
            viewBinding.resultImage.setImageResource(R.mipmap.ic_close_account_confirm_tip);
            viewBinding.resultText.setText("注销失败，由于以下原因无法注销");
            viewBinding.reasonLayout.setVisibility(View.VISIBLE);
            viewBinding.reasonText.setText(Html.fromHtml(remark));
        }
    }

    @Override
    public void onBackPressed() {
        // The stored mobile entry is removed and logout runs before the other activities are
        // finished and login opens. loginSuccessToPageRoute sends the user to the main home after
        // a new login.
        if (success) {
            // 注销用户
            ConfigLogger.remove("mobile");
            App.getInstance().logout(getActivity(), false);

            // 关闭所有Activity，到达登录界面
            ActivityStackUtils.finishOtherActivities(CloseAccountResultActivity.class);
            ARouter.getInstance().build("/User/ActivityLogin")
                    .withString("loginSuccessToPageRoute", "/App/ActivityMainHome")
                    .navigation(getActivity());
            // This page is excluded from finishOtherActivities, so it finishes itself after
            // starting login.
            finish();
        }else {

            super.onBackPressed();
        }
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        success = getIntent().getBooleanExtra("success", false);
        remark = getIntent().getStringExtra("remark");

        RefreshConfig.initOfScroll(getContext(), viewBinding.refreshLayout);
        refreshResultView();
    }

    /**
     * Returns false for BaseActivity2's swipe-back switch. The logout after a successful closure
     * is tied to onBackPressed.
     */
    @Override
    public boolean enableSwipeBack() {
        return false;
    }
}
