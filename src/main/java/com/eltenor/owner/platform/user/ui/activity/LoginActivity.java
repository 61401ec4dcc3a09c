/*
 * Runs the login screen, which gathers an account, a password, an image captcha and agreement to
 * the terms, then hands them to a LoginPresenter. On start it creates the presenter, prefills the
 * last stored mobile number and requests a captcha. Each captcha reply lands in
 * onVerifyCodeFetched, which stores it in verifyData and draws its picture. The package-private
 * presenter, verifyData, validateInput and viewBinding are shared with the separate click
 * listeners. A login can be sent from LoginSubmitListener or from the OK button of the agreement
 * dialog. A failure toasts and fetches a new captcha; success may route to a caller-given page and
 * then closes.
 */
package com.eltenor.owner.platform.user.ui.activity;

import android.os.Bundle;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.method.TextKeyListener;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.eltenor.owner.base.architecture.annotation.WithNoNeedToken;
import com.eltenor.owner.base.architecture.base.BaseActivity2;
import com.eltenor.owner.base.architecture.config.AppConfig;
import com.eltenor.owner.base.architecture.media.ConfigLogger;
import com.eltenor.owner.base.architecture.media.FormatUtils;
import com.eltenor.owner.base.architecture.media.StatusBarUtil;
import com.eltenor.owner.platform.update.AppUpdateChecker;
import com.eltenor.owner.platform.user.R;
import com.eltenor.owner.platform.user.contract.LoginPresenter;
import com.eltenor.owner.platform.user.contract.LoginView;
import com.eltenor.owner.platform.user.presenter.LoginPresenterImpl;
import com.eltenor.owner.platform.user.databinding.UserActivityLoginBinding;
import com.eltenor.owner.platform.vcode.bean.VCodeVerifyData;
import com.eltenor.owner.platform.web.ex.WebViewEx;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.meltevel.community.common.util.AppUtils;
import com.meltevel.community.common.util.SpanUtils;
import com.meltevel.community.common.util.StringUtils2;
import com.meltevel.community.common.util.ViewUtils;
import com.meltevel.community.dialog.DialogFactory;

/**
 * 登录页面
 */
@WithNoNeedToken
@Route(path = "/User/ActivityLogin")
public class LoginActivity extends BaseActivity2<UserActivityLoginBinding> implements LoginView {

    /**
     * Comes from the intent extra "loginSuccessToPageRoute". When it is null or blank,
     * onLoginSuccess only finishes the activity.
     */
    private String loginSuccessRoute;

    /**
     * Set in onInitView and released in onDestroy. LoginSubmitListener calls login on it directly,
     * so it must exist before the listeners can fire.
     */
    LoginPresenter presenter;
    /**
     * Stays null until the first captcha reply arrives, and each later fetch replaces it.
     * validateInput refuses to log in while it is null, and its codeId is sent alongside the typed
     * captcha.
     */
    VCodeVerifyData verifyData;
    /**
     * Starts false each time the activity is created. The check icon toggles it and the agreement
     * dialog's OK sets it. updateAgreeCheck must follow every change, because the icon does not
     * track the field on its own.
     */
    private boolean agreed;

    @Override
    protected boolean enableStatusBarDarkMode() {
        return true;
    }

    @Override
    public void onBackPressed() {
        //K800渠道不允许返回
        if (AppConfig.isEltenorK800Channel()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guards the case where onInitView never assigned the presenter.
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        loginSuccessRoute = getIntent().getStringExtra("loginSuccessToPageRoute");
        // Must come before fetchVerifyCode below and before any listener can call login.
        presenter = new LoginPresenterImpl(this);
        StatusBarUtil.setStatusBarPadding(this, viewBinding.topBar);
        // Only the reported input type changes, so the soft keyboard opens in number mode. The
        // TextKeyListener itself still handles typed keys as ordinary text.
        viewBinding.codeEdit.setKeyListener(new TextKeyListener(TextKeyListener.Capitalize.NONE, false) {
            @Override
            public int getInputType() {
                //数字键盘
                return InputType.TYPE_CLASS_NUMBER;
            }
        });
        showLoginTip();
        // Reads the stored "mobile" value, defaulting to an empty string, so a first launch leaves
        // the field empty.
        String mobile = (String) ConfigLogger.getConfig("mobile", "");
        if (!StringUtils2.isBlank(mobile)) {
            viewBinding.accountEdit.setText(mobile.trim());
            // Uses the trimmed length so the cursor lands at the end of the text that was actually
            // set. For example, " abc " becomes "abc" with the cursor at 3.
            viewBinding.accountEdit.setSelection(mobile.trim().length());
        }
        ViewUtils.bindSingleClick(viewBinding.loginButton);
        viewBinding.titleLabel.setText("欢迎使用" + AppUtils.getAppName());
        initAgreementText();
        bindListeners();
        // Draws the initial unchecked icon, because agreed is false at this point.
        updateAgreeCheck();
        // The reply comes back through onVerifyCodeFetched. Until then verifyData is null and
        // validateInput blocks login.
        presenter.fetchVerifyCode();
        AppUpdateChecker.checkForUpdate(getAppCompat(), true);
    }

    /**
     * Shows a one-button dialog only when the caller passed a non-blank "tip" extra; otherwise
     * nothing happens.
     */
    private void showLoginTip() {
        String tip = getIntent().getStringExtra("tip");
        if (!StringUtils2.isBlank(tip)) {
            DialogFactory.showMessageDialog(
                    getAppCompat(),
                    AppConfig.AppName,
                    tip,
                    getString(R.string.confirm)
            );
        }
    }

    /**
     * Builds the agreement line from four pieces. The two bracketed titles carry ClickableSpans
     * that open the service agreement URL and the privacy URL in the web view.
     */
    private void initAgreementText() {
        SpannableString agreeString = new SpannableString("我已认真阅读并同意");
        SpannableString serviceSp = new SpannableString("《服务协议》");
        SpannableString andString = new SpannableString("和");
        SpannableString privacySp = new SpannableString("《隐私政策》");
        serviceSp.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                WebViewEx.navigation(AppConfig.AgreeUrl);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                //设置文字的颜色
                ds.setColor(ContextCompat.getColor(LoginActivity.this, R.color.label_blue));
                //设置文字的单位下划线
                ds.setUnderlineText(false);
            }
        }, 0, serviceSp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        privacySp.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                WebViewEx.navigation(AppConfig.UserPersonalUrl);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                //设置文字的颜色
                ds.setColor(ContextCompat.getColor(LoginActivity.this, R.color.label_blue));
                //设置文字的单位下划线
                ds.setUnderlineText(false);
            }
        }, 0, serviceSp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Appending in this order forms the sentence, and each piece keeps its span.
        viewBinding.agreeText.append(agreeString);
        viewBinding.agreeText.append(serviceSp);
        viewBinding.agreeText.append(andString);
        viewBinding.agreeText.append(privacySp);
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpans, and
        // the two links would do nothing.
        viewBinding.agreeText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void updateAgreeCheck() {
        viewBinding.agreeCheckIcon.setImageResource(agreed ?
                R.mipmap.user_agree_check_selected :
                R.mipmap.user_agree_check_normal);
    }

    /**
     * Does nothing while no captcha data exists. Glide.with(this) ties the image load to this
     * activity's lifecycle.
     */
    private void loadCaptcha() {
        if (verifyData != null) {
            Glide.with(this)
                    .asBitmap()
                    .load(verifyData.getPicUrl())
                    .into(viewBinding.codeIcon);
        }
    }

    private void bindListeners() {
        // Tapping the captcha picture requests a new one, which replaces verifyData and reloads
        // the image.
        viewBinding.codeIcon.setOnClickListener(new ViewUtils.OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                presenter.fetchVerifyCode();
            }
        });
        viewBinding.agreeCheckIcon.setOnClickListener(new ViewUtils.OnSingleClickListener() {

            @Override
            public void onSingleClick(View v) {
                agreed = !agreed;
                updateAgreeCheck();
            }
        });
        // Each listener gets this activity so it can read the fields and views it needs.
        viewBinding.loginButton.setOnClickListener(new LoginSubmitListener(this));
        viewBinding.registerText.setOnClickListener(new RegisterNavListener(this));
        viewBinding.forgetPasswordText.setOnClickListener(new ForgotPasswordNavListener(this));
    }

    /**
     * Runs the checks in order and stops at the first failure, which shows its own message. The
     * password is checked after trimming and must be 6 to 20 characters, so "12345" (5) fails and
     * "123456" passes. The agreement check comes last, so its dialog only appears once every other
     * field is valid.
     */
    final boolean validateInput() {
        final String accountText = viewBinding.accountEdit.getText().toString().trim();
        final String pswText = viewBinding.passwordEdit.getText().toString().trim();
        final String captchaText = viewBinding.codeEdit.getText().toString().trim();
        if (FormatUtils.isEmptyText(accountText)) {
            showToast(getString(R.string.user_enter_account));
            return false;
        }
        if (FormatUtils.isEmptyText(pswText)) {
            showToast(getString(R.string.user_enter_password));
            return false;
        }
        if (pswText.length() < 6 || pswText.length() > 20) {
            showToast(getString(R.string.user_psw_length_error));
            return false;
        }
        // Checked before the captcha text, because the login call reads verifyData.getCodeId().
        if (verifyData == null) {
            showToast("未获取到验证码信息");
            return false;
        }
        if (FormatUtils.isEmptyText(captchaText)) {
            showToast("请输入验证码");
            return false;
        }
        // Instead of a toast, the user gets a dialog whose OK button sends the login itself.
        if (!agreed) {
            showAgreementDialog();
            return false;
        }
        return true;
    }

    /**
     * Shows the terms dialog, where both titles link to the same URLs as the agreement line but
     * use the primary color. Choosing "不同意" only closes the dialog and leaves agreed false.
     */
    private void showAgreementDialog() {
        SpannableStringBuilder spannableStringBuilder = new SpanUtils()
                .append("\n")
                .append("为了更好地保障您的合法权益，请您阅读并同意以下协议")
                .append("《" + AppUtils.getAppName() + "服务协议》")
                .setClickableSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View view) {
                        WebViewEx.navigation(AppConfig.AgreeUrl);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        //设置文字的颜色
                        ds.setColor(getColorOfRes(R.color.colorPrimary));
                        //设置文字的单位下划线
                        ds.setUnderlineText(false);
                    }
                })
                .append("和")
                .append("《" + AppUtils.getAppName() + "隐私权政策》")
                .setClickableSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View view) {
                        WebViewEx.navigation(AppConfig.UserPersonalUrl);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        //设置文字的颜色
                        ds.setColor(getColorOfRes(R.color.colorPrimary));
                        //设置文字的单位下划线
                        ds.setUnderlineText(false);
                    }
                })
                .append("。")
                .create();

        MessageDialog.build(com.kongzue.dialogx.style.MaterialStyle.style())
                .setMessage(spannableStringBuilder)
                .setOkButton("同意", new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog baseDialog, View v) {
                        // Records agreement first so the icon is checked, then sends the same four
                        // values as LoginSubmitListener. The fields are read again at tap time and
                        // are not revalidated. It relies on validateInput having already confirmed
                        // that verifyData is non-null.
                        agreed = true;
                        updateAgreeCheck();
                        String account = viewBinding.accountEdit.getText().toString().trim();
                        String pwd = viewBinding.passwordEdit.getText().toString().trim();
                        String cVal = verifyData.getCodeId();
                        String cCode = viewBinding.codeEdit.getText().toString().trim();
                        presenter.login(account, pwd, cVal, cCode);
                        return false;
                    }
                })
                .setCancelButton("不同意")
                .show(getActivity());
    }

    /**
     * Stores the new captcha before loading it, since loadCaptcha reads the field.
     */
    @Override
    public void onVerifyCodeFetched(VCodeVerifyData data) {
        this.verifyData = data;
        loadCaptcha();
    }

    /**
     * Asks for a new captcha after any failure, so the next attempt sends a fresh codeId and shows
     * a fresh picture.
     */
    @Override
    public void onLoginError(String code, String msg) {
        showToast(msg);
        presenter.fetchVerifyCode();
    }

    /**
     * Routes to the caller-given page only when one was given. The activity finishes in either
     * case.
     */
    @Override
    public void onLoginSuccess() {
        if (!StringUtils2.isBlank(loginSuccessRoute)) {
            ARouter.getInstance()
                    .build(loginSuccessRoute)
                    .navigation();
        }
        finish();
    }
}
