/*
 * First step of the password reset flow: takes a phone number, checks it locally, and asks the
 * presenter whether it is registered. A number passed in under the "mobile" extra is pre-filled.
 * The presenter answers through the MobileRegisteredCheckView callbacks. On success the number is
 * forwarded to the confirm screen through ARouter and this screen closes. On error the message is
 * shown as a toast.
 */
package com.eltenor.owner.platform.user.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.eltenor.owner.base.architecture.annotation.WithNoNeedToken;
import com.eltenor.owner.base.architecture.base.BaseActivity2;
import com.eltenor.owner.base.architecture.media.FormatUtils;
import com.eltenor.owner.base.architecture.media.StatusBarUtil;
import com.eltenor.owner.platform.user.R;
import com.eltenor.owner.platform.user.contract.MobileRegisteredCheckPresenter;
import com.eltenor.owner.platform.user.contract.MobileRegisteredCheckView;
import com.eltenor.owner.platform.user.presenter.MobileRegisteredCheckPresenterImpl;
import com.eltenor.owner.platform.user.databinding.UserActivityForgetPasswordBinding;
import com.meltevel.community.common.util.StringUtils2;
import com.meltevel.community.common.util.ViewUtils;

/**
 * 忘记密码第一步：输入手机号
 */
@WithNoNeedToken
@Route(path = "/User/ActivityForgetPassword")
public class ForgetPasswordActivity extends BaseActivity2<UserActivityForgetPasswordBinding> implements MobileRegisteredCheckView {

    /**
     * Created in onInitView and released in onDestroy. It is null before onInitView runs, which is
     * why onDestroy checks it.
     */
    private MobileRegisteredCheckPresenter presenter;

    @Override
    protected boolean enableStatusBarDarkMode() {
        return true;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        StatusBarUtil.fitStatusBar(this, viewBinding.viewStatusBar);
        ViewUtils.applyClickEffect(viewBinding.btnNext);

        bindListeners();

        presenter = new MobileRegisteredCheckPresenterImpl(this);

        // 传入的手机号预填
        String passedMobile = getIntent().getStringExtra("mobile");
        if (!StringUtils2.isEmpty(passedMobile)) {
            viewBinding.etMobile.setText(passedMobile);
            // Puts the cursor after the pre-filled number so that typing continues it.
            viewBinding.etMobile.setSelection(passedMobile.length());
        }
    }

    private void bindListeners() {
        viewBinding.ivBack.setOnClickListener(new ViewUtils.OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                finish();
            }
        });

        viewBinding.btnNext.setOnClickListener(new ViewUtils.OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Only a non-empty, well-formed number reaches the presenter; otherwise
                // validatePhone has already shown a toast.
                if (validatePhone()) {
                    String mobile = viewBinding.etMobile.getText().toString();
                    presenter.checkMobileRegistered(mobile);
                }
            }
        });
    }

    /**
     * Stops at the first failing check, empty input first and then FormatUtils.isMobile, and shows
     * the matching toast before returning false.
     */
    private boolean validatePhone() {
        String mobile = viewBinding.etMobile.getText().toString();
        if (StringUtils2.isEmpty(mobile)) {
            showToast(getString(R.string.user_enter_phone));
            return false;
        }

        if (!FormatUtils.isMobile(mobile)) {
            showToast(getString(R.string.user_phone_error));
            return false;
        }

        return true;
    }

    // ---- MobileRegisteredCheckView ----

    @Override
    public void onMobileRegistered() {
        // 跳转到第二步
        String mobile = viewBinding.etMobile.getText().toString();
        // The number is read from the field again at this point, so an edit made while the check
        // was pending is what gets forwarded.
        ARouter.getInstance().build("/User/ActivityForgetPasswordConfirm")
                .withString("mobile", mobile)
                .navigation();
        // Finishing drops this step, so pressing back on the confirm screen does not return here.
        finish();
    }

    @Override
    public void onCheckError(String status, String errorMsg) {
        showToast(errorMsg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guards against onDestroy running before onInitView assigned the presenter.
        if (presenter != null) {
            presenter.onDestroy();
        }
    }
}
