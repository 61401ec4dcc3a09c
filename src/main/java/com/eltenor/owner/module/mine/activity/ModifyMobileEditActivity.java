/*
 * First step of changing the mobile number. The user types a new number and confirms sending an
 * SMS code to the account's current number. The user then passes the captcha in VCodeVerifyDialog,
 * and SmsCodePresenter requests the code. Once the code is sent, the typed new number is routed to
 * the confirm screen. captchaDialog is the shared state: while it is open, SMS errors appear
 * inside it; otherwise they appear as toasts.
 */
package com.eltenor.owner.module.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.eltenor.owner.R;
import com.eltenor.owner.base.architecture.base.BaseActivity;
import com.eltenor.owner.base.architecture.media.FormatUtils;
import com.eltenor.owner.base.db.entity.User;
import com.eltenor.owner.base.widget.TitleBarBuilder;
import com.eltenor.owner.mvp.contract.SmsCodeContract;
import com.eltenor.owner.mvp.contract.SmsCodeView;
import com.eltenor.owner.mvp.presenter.SmsCodePresenter;
import com.eltenor.owner.platform.user.UserManager;
import com.eltenor.owner.platform.vcode.listener.VCodeSubmitListener;
import com.eltenor.owner.platform.vcode.ui.dialog.VCodeVerifyDialog;
import com.kongzue.dialogx.dialogs.BottomDialog;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.meltevel.community.dialog.DialogFactory;

@Route(path = "/App/ActivityAccountModifyMobile")
public class ModifyMobileEditActivity extends BaseActivity implements SmsCodeView {

    @BindView(R.id.label)
    TextView mLabelText;

    @BindView(R.id.mobile)
    EditText mMobileEdit;

    private SmsCodeContract presenter;
    private TitleBarBuilder titleBar;
    /**
     * Set when the confirm dialog's OK is pressed, and cleared once the code is sent; the SMS
     * callbacks check it to decide where to show results.
     */
    private VCodeVerifyDialog captchaDialog;

    private boolean isCaptchaDialogShowing() {
        return captchaDialog != null && captchaDialog.isShow();
    }

    /**
     * The empty check runs first, so an empty field gets the enter-phone message rather than the
     * format error.
     */
    private boolean checkMobile() {
        String mobile = mMobileEdit.getText().toString();
        if (FormatUtils.isEmptyText(mobile)) {
            showToast(getString(R.string.account_enter_phone));
            return false;
        }

        if (!FormatUtils.isValidPhone(mobile)) {
            showToast(getString(R.string.text_phone_error));
            return false;
        }

        return true;
    }

    @Override
    public void showSmsError(String message) {
        // With the captcha dialog open, the error appears inside it and a new captcha is loaded,
        // so the user can retry without reopening it.
        if (isCaptchaDialogShowing()) {
            captchaDialog.showErrorMessage(message);
            captchaDialog.refreshCaptcha();
        } else {
            showToast(message);
        }
    }

    @Override
    public void showSmsSent(String message) {
        if (isCaptchaDialogShowing()) {
            // The dialog is nulled as well, so a later error falls back to a toast.
            captchaDialog.dismiss();
            captchaDialog = null;
        }

        // The number passed on is the new one typed in the field, not the account number the code
        // was sent to.
        String mobile = mMobileEdit.getText().toString();
        ARouter.getInstance().build("/App/ActivityAccountModifyMobileConfirm")
                    .withString("mobile", mobile)
                    .navigation(getActivity());
    }

    @OnClick(R.id.commit)
    public void onViewClicked() {
        if(checkMobile()){
            User user = UserManager.getInstance().getUser();
            // With no logged-in user, the click does nothing.
            if(user == null) return;
            // The SMS code goes to the current mobile number
            String mobile = user.getMobile();
            // The confirm message shows the current number in masked form.
            DialogFactory.showConfirmDialog(getAppCompat(),
                                             getString(R.string.send_captcha_confirm_title),
                                             getString(R.string.send_captcha_confirm_message,
                                                       FormatUtils.maskPhoneNumber(mobile)),
                                             getString(R.string.yes),
                                             getString(R.string.cancel))
                         .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog dialog, View v) {
                        // Each OK press creates a new captcha dialog and replaces the earlier
                        // reference.
                        captchaDialog = new VCodeVerifyDialog(getAppCompat())
                                .setOnSubmitListener(new VCodeSubmitListener() {
                                    @Override
                                    public void onSubmit(BottomDialog bottomDialog, String captcha, String sign) {
                                        // The captcha and sign from the dialog go to the presenter
                                        // together with the account's current number.
                                        presenter.requestSmsCode(mobile, captcha, sign);
                                    }
                                })
                                .show();
                        return false;
                    }
                });
        }
    }

    @Override
    protected void initEvents() {
        presenter = new SmsCodePresenter(this, this);
        User user = UserManager.getInstance().getUser();
        // The label is only filled for a logged-in user; otherwise it keeps the layout's text.
        if (user != null) {
            String mobile = user.getMobile();
            mobile = FormatUtils.maskPhoneNumber(mobile);
            mLabelText.setText(getString(R.string.modify_mobile_label, mobile));
        }
    }

    @Override
    protected void initViews() {
        titleBar = new TitleBarBuilder(this);
        titleBar.setLeftIcon(R.mipmap.back)
                .setCenterTextRes(R.string.modify_mobile_title)
                .setLeftClickListener(new TitleBarBuilder.TitleBarBuilderLeftListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .setListeners();
    }

    @Override
    protected void initArgs() {
        setContentView(R.layout.activity_modify_mobile_edit);
    }
}
