/*
 * Lets a user finish sign-up for the mobile number given in the intent: request an SMS code behind
 * a captcha dialog, enter the code and a password twice, tick the agreement box, then submit.
 * Clicks call RegisterPresenterImpl, which answers through the RegisterView callbacks at the end
 * of the class. The code dialog, the resend countdown and the agreement flag are fields shared
 * between the click handlers and those callbacks. onInitView builds everything in one pass, and
 * onDestroy releases the presenter.
 */
package com.eltenor.owner.platform.user.ui.activity;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.eltenor.owner.base.architecture.annotation.WithNoNeedToken;
import com.eltenor.owner.base.architecture.base.BaseActivity2;
import com.eltenor.owner.base.architecture.config.AppConfig;
import com.eltenor.owner.base.architecture.media.FormatUtils;
import com.eltenor.owner.base.architecture.media.StatusBarUtil;
import com.eltenor.owner.platform.user.R;
import com.eltenor.owner.platform.user.contract.RegisterPresenter;
import com.eltenor.owner.platform.user.contract.RegisterView;
import com.eltenor.owner.platform.user.presenter.RegisterPresenterImpl;
import com.eltenor.owner.platform.user.databinding.UserActivityRegisterConfirmBinding;
import com.eltenor.owner.platform.user.ui.popup.PrivacyAgreeConfirmPopupWindow;
import com.eltenor.owner.platform.user.util.LifecycleCountDownTimer;
import com.eltenor.owner.platform.vcode.listener.VCodeSubmitListener;
import com.eltenor.owner.platform.vcode.ui.dialog.VCodeVerifyDialog;
import com.eltenor.owner.platform.web.ex.WebViewEx;
import com.kongzue.dialogx.dialogs.BottomDialog;
import com.meltevel.community.common.util.StringUtils2;
import com.meltevel.community.common.util.UiDelayUtil;
import com.meltevel.community.common.util.ViewUtils;

/**
 * @desp 注册确认
 */
@Route(path = "/User/ActivityRegisterConfirm")
@WithNoNeedToken
public class RegisterConfirmActivity extends BaseActivity2<UserActivityRegisterConfirmBinding> implements RegisterView {

    private RegisterPresenter presenter;
    /**
     * Read once from the "mobile" intent extra and passed unchanged to both presenter calls; it is
     * null if the caller did not supply that extra.
     */
    private String mobile;
    /**
     * Starts false, so registration stays blocked until viewBinding.ivAgreeCheck is tapped an odd number of
     * times.
     */
    private boolean agreed;

    /**
     * Built lazily on the first failed agreement check and reused by every later shake.
     */
    private PrivacyAgreeConfirmPopupWindow privacyPopup;
    /**
     * Drives the text and enabled state of tvGetCode; started only from onSendCodeSuccess.
     */
    private LifecycleCountDownTimer countDownTimer;

    /**
     * Replaced by a fresh dialog on each tap of tvGetCode and cleared after a successful send, so
     * the error and success callbacks act only on the latest dialog.
     */
    private VCodeVerifyDialog vCodeDialog;

    /**
     * The timer is created here, before any code can be requested, so onSendCodeSuccess finds
     * countDownTimer already set.
     */
    @Override
    protected void onInitView(Bundle savedInstanceState) {
        //状态栏
        StatusBarUtil.fitStatusBar(this, viewBinding.top);
        ViewUtils.applyPressedEffect(viewBinding.tvCommit);
        //协议
        initAgreementText();
        //监听
        bindClickListeners();
        //初始化p
        presenter = new RegisterPresenterImpl(this);
        //手机号
        mobile = getIntent().getStringExtra("mobile");
        //倒计时
        initCountDownTimer();
    }

    /**
     * 校验输入
     */
    private boolean validateInputs() {
        // The checks run in a fixed order and stop at the first failure with its own toast;
        // agreement is checked last, so the shake plays only once every field is filled and the
        // passwords match. The code is checked only for being non-empty.
        String vcode = viewBinding.etCode.getText().toString();
        String psw1 = viewBinding.etPassword.getText().toString();
        String psw2 = viewBinding.etConfirmPassword.getText().toString();

        if (FormatUtils.isEmpty(vcode)) {
            showToast(getString(R.string.user_enter_code));
            return false;

        }

        if (FormatUtils.isEmpty(psw1)) {
            showToast(getString(R.string.user_enter_password));
            return false;
        }

        if (FormatUtils.isEmpty(psw2)) {
            showToast(getString(R.string.user_enter_confirm_password));
            return false;
        }

        // Bounds are inclusive: 6 to 20 characters pass, while a 5-character or a 21-character
        // password fails here; only psw1 is measured, since psw2 must equal it next.
        if (psw1.length() < 6 || psw1.length() > 20) {
            showToast(getString(R.string.user_psw_length_error));
            return false;
        }

        if (!StringUtils2.equals(psw1, psw2)) {
            showToast(getString(R.string.user_psw_length_error2));
            return false;
        }

        if (!agreed) {
            shakeAndShowPrivacyPopup();
            return false;
        }
        return true;
    }

    /**
     * 初始化倒计时器
     */
    private void initCountDownTimer() {
        countDownTimer = new LifecycleCountDownTimer() {

            @Override
            public void onFinish() {
                // Both callbacks return early once the activity is finishing or destroyed, so a
                // late tick never touches the views of a closed screen.
                if (isFinishing() || isDestroyed()) return;
                viewBinding.tvGetCode.setText(getString(R.string.user_get_code));
                viewBinding.tvGetCode.setEnabled(true);
            }

            @Override
            public void onTick(long remainMillis) {
                if (isFinishing() || isDestroyed()) return;
                // Adding one keeps the label from reaching zero: remainMillis 59500 shows 59 + 1 =
                // 60, and 400 shows 0 + 1 = 1; the button stays disabled until onFinish re-enables
                // it.
                viewBinding.tvGetCode.setText(getString(R.string.user_get_code_ing, String.valueOf(remainMillis / 1000 + 1)));
                viewBinding.tvGetCode.setEnabled(false);
            }
        };
        // Registering as an observer lets the timer receive this activity's lifecycle events.
        getLifecycle().addObserver(countDownTimer);
    }

    /**
     * 初始化协议区
     */
    private void initAgreementText() {
        // 创建SpannableString对象
        SpannableString spannableString1 = new SpannableString("我已认真阅读并同意");

        // Only the second and fourth pieces get a ClickableSpan covering their whole text; the
        // lead-in and the connecting piece stay plain.
        SpannableString spannableString2 = new SpannableString("《服务协议》");
        SpannableString spannableString3 = new SpannableString("和");
        SpannableString spannableString4 = new SpannableString("《隐私政策》");

        // 设置点击事件
        spannableString2.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                //点击事件
                WebViewEx.navigation(AppConfig.AgreeUrl);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(getContext(), R.color.label_blue)); // 设置颜色
                ds.setUnderlineText(false); // 去掉下划线
            }
        }, 0, spannableString2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // 设置点击事件
        spannableString4.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                //点击事件
                WebViewEx.navigation(AppConfig.UserPersonalUrl);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(getContext(), R.color.label_blue)); // 设置颜色
                ds.setUnderlineText(false); // 去掉下划线
            }
        }, 0, spannableString2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // 添加到文本中
        viewBinding.tvAgree.append(spannableString1);
        viewBinding.tvAgree.append(spannableString2);
        viewBinding.tvAgree.append(spannableString3);
        // The movement method set after these appends is what routes taps to the ClickableSpans;
        // without it the links would be drawn but would not respond.
        viewBinding.tvAgree.append(spannableString4);

        // 使其可点击
        viewBinding.tvAgree.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * 更新协议勾选状态
     */
    private void updateAgreeCheckbox() {
        // Only swaps the checkbox image; agreed itself is flipped by the click handler before this
        // runs.
        if (agreed) {
            viewBinding.ivAgreeCheck.setImageResource(R.mipmap.user_agree_check_selected);
        } else {
            viewBinding.ivAgreeCheck.setImageResource(R.mipmap.user_agree_check_normal);
        }
    }

    private boolean isVCodeDialogShowing() {
        // False before the first tap of tvGetCode and again after a successful send clears the
        // field.
        return vCodeDialog != null && vCodeDialog.isShow();
    }

    /**
     * 绑定点击事件
     */
    private void bindClickListeners() {
        // 返回按钮
        viewBinding.ivBack.setOnClickListener(new ViewUtils.OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                finish();
            }
        });

        // 发送验证码
        viewBinding.tvGetCode.setOnClickListener(new ViewUtils.OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                // A new dialog is built on every tap; once the captcha is solved, onSubmit
                // forwards ticket and randstr together with mobile to request the SMS code.
                vCodeDialog = new VCodeVerifyDialog(getAppCompat())
                        .setOnSubmitListener(new VCodeSubmitListener() {
                            @Override
                            public void onSubmit(BottomDialog dialog, String ticket, String randstr) {
                                presenter.sendRegisterCode(mobile, ticket, randstr);
                            }
                        })
                        .show();
            }
        });

        // 同意复选框
        viewBinding.ivAgreeCheck.setOnClickListener(new ViewUtils.OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                // Each tap toggles the flag, so a second tap returns to not agreed.
                agreed = !agreed;
                updateAgreeCheckbox();
            }
        });

        // 注册按钮
        viewBinding.tvCommit.setOnClickListener(new ViewUtils.OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                // Fields are read again after validation passes; only the first password is sent,
                // because validateInputs already required both to match.
                if (validateInputs()) {
                    String vcode = viewBinding.etCode.getText().toString();
                    String psw1 = viewBinding.etPassword.getText().toString();
                    presenter.register(mobile, psw1, vcode);
                }
            }
        });
    }

    /**
     * 抖动并显示隐私协议提醒
     */
    private void shakeAndShowPrivacyPopup() {
        UiDelayUtil.vibrate(500);
        // The popup is created once with a transparent background and top gravity, then reused on
        // later failures.
        if (privacyPopup == null) {
            privacyPopup = new PrivacyAgreeConfirmPopupWindow(getContext());
            // 设置弹出位置
            privacyPopup.setPopupGravity(Gravity.TOP).setBackgroundColor(0);
        }

        // Shakes llAgree sideways between 3 and -3 pixels: 100 ms per pass with 6 repeats in
        // REVERSE mode gives 7 passes, about 700 ms in total.
        TranslateAnimation anim = new TranslateAnimation(3f, -3f, 0, 0);
        anim.setInterpolator(new OvershootInterpolator());
        anim.setDuration(100);
        anim.setRepeatCount(6);
        anim.setRepeatMode(Animation.REVERSE);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // viewBinding.tvCommit stays disabled until the shake ends, so repeated taps cannot stack
                // shakes.
                viewBinding.tvCommit.setEnabled(false);
                privacyPopup.showPopupWindow(viewBinding.llAgree);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Re-enables submit and hides the reminder together once the last pass ends.
                viewBinding.tvCommit.setEnabled(true);
                privacyPopup.dismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        viewBinding.llAgree.startAnimation(anim);
    }

    @Override
    public void onSendCodeError(String errCode, String errMsg) {
        // While the captcha dialog is open, the error is shown inside it and a new captcha is
        // loaded so the user can retry without reopening it; otherwise a toast is used.
        if (isVCodeDialogShowing()) {
            vCodeDialog.showErrorMessage(errMsg);
            vCodeDialog.refreshCaptcha();
        } else {
            showToast(errMsg);
        }

    }

    @Override
    public void onRegisterError(String errCode, String errMsg) {
        showToast(errMsg);
    }

    @Override
    public void onSendCodeSuccess() {
        // Closes and forgets the dialog, then starts the countdown that locks tvGetCode until
        // onFinish.
        if (isVCodeDialogShowing()) {
            vCodeDialog.dismiss();
            vCodeDialog = null;
        }
        showToast("已发送验证码");
        countDownTimer.start();
    }

    @Override
    public void onRegisterSuccess() {
        // Registration is complete, so the screen closes and returns to the one that started it.
        showToast(R.string.user_register_success);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter after the base teardown, skipping it if it was never created.
        if (null != this.presenter) {
            this.presenter.onDestroy();
        }
    }
}
