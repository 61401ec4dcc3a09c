/*
 * Second step of the password reset flow: sends a verification code to the number from the
 * "mobile" extra, then resets the password with that code. Tapping the get-code label opens a
 * captcha dialog, and its submit passes the captcha key and code to the presenter. A successful
 * send closes the dialog and starts a lifecycle-observed countdown that keeps the label disabled.
 * A failed send shows the error inside the dialog along with a new captcha. Submit validates the
 * fields locally before calling resetPassword, and a successful reset finishes the screen.
 */
package com.eltenor.owner.platform.user.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.eltenor.owner.base.architecture.annotation.WithNoNeedToken;
import com.eltenor.owner.base.architecture.base.BaseActivity2;
import com.eltenor.owner.base.architecture.media.FormatUtils;
import com.eltenor.owner.base.architecture.media.StatusBarUtil;
import com.eltenor.owner.platform.user.R;
import com.eltenor.owner.platform.user.contract.ForgetPasswordPresenter;
import com.eltenor.owner.platform.user.contract.ForgetPasswordView;
import com.eltenor.owner.platform.user.presenter.ForgetPasswordPresenterImpl;
import com.eltenor.owner.platform.user.databinding.UserActivityForgetPasswordConfirmBinding;
import com.eltenor.owner.platform.user.util.LifecycleCountDownTimer;
import com.eltenor.owner.platform.vcode.listener.VCodeSubmitListener;
import com.eltenor.owner.platform.vcode.ui.dialog.VCodeVerifyDialog;
import com.kongzue.dialogx.dialogs.BottomDialog;
import com.meltevel.community.common.util.StringUtils2;
import com.meltevel.community.common.util.ViewUtils;

/**
 * 忘记密码第二步：验证码 + 新密码 + 确认密码
 */
@WithNoNeedToken
@Route(path = "/User/ActivityForgetPasswordConfirm")
public class ForgetPasswordConfirmActivity extends BaseActivity2<UserActivityForgetPasswordConfirmBinding>
        implements ForgetPasswordView {

    private ForgetPasswordPresenter presenter;
    /**
     * Registered with this activity's Lifecycle in initCountDownTimer and started only in
     * onSendCodeSuccess.
     */
    private LifecycleCountDownTimer countDownTimer;
    /**
     * Null if the screen was opened without the "mobile" extra; it is passed as is to both
     * presenter calls.
     */
    private String mobile;
    /**
     * Set when the captcha dialog opens and cleared after a successful send. The error callback
     * reads it to choose where the message appears.
     */
    private VCodeVerifyDialog verifyDialog;

    @Override
    protected boolean enableStatusBarDarkMode() {
        return true;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        StatusBarUtil.fitStatusBar(this, viewBinding.viewStatusBar);
        ViewUtils.applyClickEffect(viewBinding.btnSubmit);

        bindConfirmListeners();

        presenter = new ForgetPasswordPresenterImpl(this);

        mobile = getIntent().getStringExtra("mobile");

        initCountDownTimer();
    }

    /**
     * True only while a dialog exists and reports itself shown, so callbacks that arrive after it
     * closed fall back to toasts.
     */
    private boolean isVerifyDialogShowing() {
        return verifyDialog != null && verifyDialog.isShow();
    }

    private void bindConfirmListeners() {
        viewBinding.ivBack.setOnClickListener(new ViewUtils.OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                finish();
            }
        });

        viewBinding.tvGetCode.setOnClickListener(new ViewUtils.OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Each tap builds a new dialog and overwrites the reference to any earlier one.
                verifyDialog = new VCodeVerifyDialog(getAppCompat())
                        .setOnSubmitListener(new VCodeSubmitListener() {
                            @Override
                            public void onSubmit(BottomDialog dialog, String captchaKey, String captchaCode) {
                                // The dialog stays open here; onSendCodeSuccess or onSendCodeError
                                // decides whether it closes or shows an error.
                                presenter.sendForgetPasswordCode(mobile, captchaKey, captchaCode);
                            }
                        }).show();
            }
        });

        viewBinding.btnSubmit.setOnClickListener(new ViewUtils.OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (validateInputs()) {
                    String code = viewBinding.etCode.getText().toString();
                    String password = viewBinding.etPassword.getText().toString();
                    // The argument order is mobile, password, code, which differs from the order
                    // the fields are read above.
                    presenter.resetPassword(mobile, password, code);
                }
            }
        });
    }

    /**
     * Checks run in a fixed order and stop at the first failure: empty code, empty password, empty
     * confirmation, password length, then equality. For example, "abc12" with a matching
     * confirmation fails the length check before the two are compared.
     */
    private boolean validateInputs() {
        String code = viewBinding.etCode.getText().toString();
        String password = viewBinding.etPassword.getText().toString();
        String confirmPassword = viewBinding.etConfirmPassword.getText().toString();

        if (FormatUtils.isEmptyText(code)) {
            showToast(getString(R.string.user_enter_code));
            return false;
        }

        if (FormatUtils.isEmptyText(password)) {
            showToast(getString(R.string.user_enter_password));
            return false;
        }

        if (FormatUtils.isEmptyText(confirmPassword)) {
            showToast(getString(R.string.user_enter_confirm_password));
            return false;
        }

        // The bounds are inclusive: 6 and 20 characters pass, while 5 and 21 fail.
        if (password.length() < 6 || password.length() > 20) {
            showToast(getString(R.string.user_psw_length_error));
            return false;
        }

        if (!StringUtils2.isEqual(password, confirmPassword)) {
            showToast(getString(R.string.user_psw_length_error2));
            return false;
        }

        return true;
    }

    private void initCountDownTimer() {
        countDownTimer = new LifecycleCountDownTimer() {
            @Override
            public void onTick(long millisUntilFinished) {
                // Ticks can still arrive while the activity is finishing or destroyed, so views
                // are only touched before that.
                if (!isFinishing() && !isDestroyed()) {
                    // Adding one to the whole seconds left makes the label count down to 1 instead
                    // of 0. For example, 59,400 ms shows 60 and 400 ms shows 1.
                    viewBinding.tvGetCode.setText(getString(R.string.user_get_code_ing, String.valueOf((millisUntilFinished / 1000) + 1)));
                    // Disabling the label on each tick blocks a new captcha dialog until onFinish
                    // re-enables it.
                    viewBinding.tvGetCode.setEnabled(false);
                }
            }

            @Override
            public void onFinish() {
                if (!isFinishing() && !isDestroyed()) {
                    viewBinding.tvGetCode.setText(getString(R.string.user_get_code));
                    viewBinding.tvGetCode.setEnabled(true);
                }
            }
        };
        // Only registers the timer as an observer of this Lifecycle; it does not start it.
        getLifecycle().addObserver(countDownTimer);
    }

    // ---- ForgetPasswordView ----

    @Override
    public void onSendCodeSuccess() {
        // The dialog is closed and forgotten only if it is still on screen, and the next tap on
        // the label creates a new one.
        if (isVerifyDialogShowing()) {
            verifyDialog.dismiss();
            verifyDialog = null;
        }
        showToast("已发送验证码");
        // The countdown disables the get-code label until it finishes.
        countDownTimer.start();
    }

    @Override
    public void onSendCodeError(String status, String errorMsg) {
        if (isVerifyDialogShowing()) {
            // The dialog stays open with the error and a new captcha so the user can retry without
            // reopening it.
            verifyDialog.showErrorMessage(errorMsg);
            verifyDialog.refreshCaptcha();
        } else {
            showToast(errorMsg);
        }
    }

    @Override
    public void onResetSuccess() {
        showToast("修改密码成功");
        // The first step finished itself before navigating here, so this returns to whatever
        // screen was below it.
        finish();
    }

    @Override
    public void onResetError(String status, String errorMsg) {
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
