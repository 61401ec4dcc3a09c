/*
 * Runs the first registration step, where the user enters a mobile number that is checked locally
 * and then sent to a presenter to confirm it is not yet registered. A "mobile" extra from the
 * caller prefills the field. A positive reply opens the register-confirm page with the number and
 * closes this one, and an error only shows its message.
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
import com.eltenor.owner.platform.user.contract.MobileUnregisteredCheckPresenter;
import com.eltenor.owner.platform.user.contract.MobileUnregisteredCheckView;
import com.eltenor.owner.platform.user.presenter.MobileUnregisteredCheckPresenterImpl;
import com.eltenor.owner.platform.user.databinding.UserActivityRegisterBinding;
import com.meltevel.community.common.util.StringUtils2;
import com.meltevel.community.common.util.ViewUtils;

/**
 * 输入手机号页面
 */
@WithNoNeedToken
@Route(path = "/User/ActivityRegister")
public class RegisterActivity
        extends BaseActivity2<UserActivityRegisterBinding>
        implements
        MobileUnregisteredCheckView {
    /**
     * Created in onInitView and released in onDestroy. The null check there covers an activity
     * destroyed before initialization ran.
     */
    private MobileUnregisteredCheckPresenter presenter;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        StatusBarUtil.setStatusBarPadding(this, viewBinding.topBar);
        ViewUtils.bindSingleClick(viewBinding.commitButton);
        bindListeners();
        // Assigned after the listeners are bound but still inside onInitView, so it exists before
        // any click can reach checkMobileUnregistered.
        presenter = new MobileUnregisteredCheckPresenterImpl(this);
        // This prefill is not trimmed, unlike the one on the login screen, and the cursor is
        // placed at the end of the text.
        String mobile = getIntent().getStringExtra("mobile");
        if (!StringUtils2.isBlank(mobile)) {
            viewBinding.mobileEdit.setText(mobile);
            viewBinding.mobileEdit.setSelection(mobile.length());
        }
    }

    /**
     * Rejects a blank number first with its own message, then anything FormatUtils.isValidPhone
     * refuses. The raw text is checked without trimming.
     */
    private boolean validatePhone() {
        String phone = viewBinding.mobileEdit.getText().toString();
        if (StringUtils2.isBlank(phone)) {
            showToast(getString(R.string.user_enter_phone));
            return false;
        } else if (!FormatUtils.isValidPhone(phone)) {
            showToast(getString(R.string.user_phone_error));
            return false;
        }
        return true;
    }

    private void bindListeners() {
        viewBinding.backIcon.setOnClickListener(new ViewUtils.OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                finish();
            }
        });
        viewBinding.commitButton.setOnClickListener(new ViewUtils.OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (validatePhone()) {
                    // Sends the untrimmed text exactly as validatePhone checked it.
                    String mobile = viewBinding.mobileEdit.getText().toString();
                    presenter.checkMobileUnregistered(mobile);
                }
            }
        });
    }

    /**
     * Reads the field again at reply time. The next page is opened before finish, so back from it
     * does not return here.
     */
    @Override
    public void onMobileUnregistered() {
        String mobile = viewBinding.mobileEdit.getText().toString();
        ARouter.getInstance()
                .build("/User/ActivityRegisterConfirm")
                .withString("mobile", mobile)
                .navigation();
        finish();
    }

    /**
     * Only shows the message; the field keeps its text so the user can retry.
     */
    @Override
    public void onCheckError(String code, String msg) {
        showToast(msg);
    }
}
