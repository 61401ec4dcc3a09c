/*
 * Second step of changing the account's mobile number. It shows the new number received through
 * routing, reads the SMS code the user enters, and submits both through PhoneModifyPresenter. When
 * the change succeeds, the screen stores the number, logs the user out, finishes every other
 * activity and opens the login route, which leads on to the main home route after a new login.
 */
package com.eltenor.owner.module.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.eltenor.owner.App;
import com.eltenor.owner.R;
import com.eltenor.owner.base.architecture.base.BaseActivity;
import com.eltenor.owner.base.architecture.media.ConfigLogger;
import com.eltenor.owner.base.architecture.media.FormatUtils;
import com.eltenor.owner.base.widget.TitleBarBuilder;
import com.eltenor.owner.mvp.contract.PhoneModifyContract;
import com.eltenor.owner.mvp.contract.PhoneModifyView;
import com.eltenor.owner.mvp.presenter.PhoneModifyPresenter;
import com.meltevel.community.common.util.ActivityStackUtils;

@Route(path = "/App/ActivityAccountModifyMobileConfirm")
public class ModifyMobileConfirmActivity extends BaseActivity implements PhoneModifyView {
    /**
     * New number, filled from the "mobile" extra by
     * ModifyMobileConfirmActivity$$ARouter$$Autowired; it stays null if no such extra is present.
     */
    @Autowired(name = "mobile")
    public String mobile;

    @BindView(R.id.mobile)
    TextView mMobileText;

    @BindView(R.id.captcha)
    EditText mCaptchaEdit;

    private PhoneModifyContract presenter;

    private TitleBarBuilder titleBar;

    private boolean checkCaptcha() {
        String captcha = mCaptchaEdit.getText().toString();
        // Only an empty code is rejected here; any other text is submitted as typed.
        if (FormatUtils.isEmptyText(captcha)) {
            showToast(getString(R.string.account_enter_code));
            return false;
        }


        return true;
    }

    @Override
    public void showModifyLoading() {
        // The progress for the submit request is shown with an empty message.
        onShowProgress("");
    }

    @Override
    public void showModifyError(String message) {
        showToast(message);
    }

    @Override
    public void hideProgress() {
        onHideProgress();
    }

    @Override
    public void showModifySuccess(String message) {
        // The new number is stored under "mobile" before the session is ended below.
        ConfigLogger.put("mobile",mobile);
        showToast(message);
        // The mobile number changed, so the user has to log in again
        App.getInstance().logout(this,true);
        // Finishing the other activities keeps back navigation from reaching pages of the old
        // session; the login route gets loginSuccessToPageRoute so that a successful login goes to
        // the main home.
        ActivityStackUtils.finishOtherActivities(ModifyMobileConfirmActivity.class);
        ARouter.getInstance().build("/User/ActivityLogin")
                .withString("loginSuccessToPageRoute","/App/ActivityMainHome")
                .navigation(getActivity());
        finish();
    }

    @OnClick(R.id.commit)
    public void onViewClicked() {
        if (checkCaptcha()) {
            String smsCode = mCaptchaEdit.getText().toString();
            // The code is read again from the field, and the presenter receives it together with
            // the routed number.
            presenter.submitPhoneChange(mobile, smsCode);
        }
    }

    @Override
    protected void initEvents() {
        presenter = new PhoneModifyPresenter(this,this);

        mMobileText.setText(mobile);
    }

    @Override
    protected void initViews() {
        titleBar = new TitleBarBuilder(this);
        titleBar.setLeftIcon(R.mipmap.back)
               .setCenterTextRes(R.string.enter_captcha)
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
        setContentView(R.layout.activity_modify_mobile_confirm);
    }
}
