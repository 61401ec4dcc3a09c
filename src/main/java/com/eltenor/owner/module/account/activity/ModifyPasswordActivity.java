/*
 * Screen for changing the login password. Its three init hooks set the layout, build the title bar
 * with a back button that closes the screen, and create the presenter. A button click reads and
 * trims the three fields, validates them, and, when the network is available, hands the old and
 * new passwords to the presenter. The presenter reports back through onModifySuccess or
 * onModifyFailure.
 */
package com.eltenor.owner.module.account.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.eltenor.owner.R;
import com.eltenor.owner.base.architecture.annotation.WithNoNeedToken;
import com.eltenor.owner.base.architecture.base.BaseActivity;
import com.eltenor.owner.base.architecture.media.ConfigLogger;
import com.eltenor.owner.base.architecture.media.EncryptUtils;
import com.eltenor.owner.base.architecture.media.FormatUtils;
import com.eltenor.owner.base.widget.TitleBarBuilder;
import com.eltenor.owner.password.contract.ModifyPasswordPresenter;
import com.eltenor.owner.password.contract.ModifyPasswordView;
import com.eltenor.owner.password.presenter.ModifyPasswordPresenterImpl;
import com.eltenor.owner.dialog.NetworkUtils;

/**
 * 修改登录密码
 */
@Route(path = "/App/ActivityAccountModifyPassword")
@WithNoNeedToken
public class ModifyPasswordActivity extends BaseActivity implements ModifyPasswordView {
    @BindView(R.id.bt_modify_p)
    Button bt_modify_p;
    @BindView(R.id.modify_old_psw)
    EditText modify_old_psw;//输入旧密码
    @BindView(R.id.modify_new_psw)
    EditText modify_new_psw;//输入新密码
    @BindView(R.id.modify_new_psw_again)
    EditText modify_new_psw_again;//再次确认密码

    private ModifyPasswordPresenter presenter;
    private TitleBarBuilder titleBar;

    /**
     * Trimming means spaces-only input counts as empty, and leading or trailing spaces never
     * become part of the password.
     */
    @OnClick(R.id.bt_modify_p)
    public void commit() {
        submitPasswordChange(
                modify_old_psw.getText().toString().trim(),
                modify_new_psw.getText().toString().trim(),
                modify_new_psw_again.getText().toString().trim());
    }

    @Override
    protected void initEvents() {
        // The presenter must exist before the first click, because submitPasswordChange calls it
        // once validation passes.
        presenter = new ModifyPasswordPresenterImpl(this, this);
    }

    @Override
    protected void initViews() {
        titleBar = new TitleBarBuilder(this);
        titleBar.setLeftIcon(R.mipmap.back)
                .setCenterTextRes(R.string.account_modify_login_psw)
                .setLeftClickListener(new TitleBarBuilder.TitleBarBuilderLeftListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                })
        .setListeners();
    }

    @Override
    protected void initArgs() {
        setContentView(R.layout.activity_modify_psw);
    }

    /**
     * The checks run in order and stop at the first failure with a single toast: empty old
     * password, empty new password, mismatch, then length.
     */
    private void submitPasswordChange(String originPassword, String password, String confirmedPassword) {
        if (FormatUtils.isEmptyText(originPassword)) {
            showToast(getString(R.string.account_old_psw_empty));
            return;
        }
        if (FormatUtils.isEmptyText(password) || FormatUtils.isEmptyText(confirmedPassword)) {
            showToast(getString(R.string.account_new_psw_empty));
            return;
        }
        if (!password.equals(confirmedPassword)) {
            showToast(getString(R.string.account_new_psw_differ));
            return;
        }
        // The bound is 6 to 20 characters inclusive for every field. For example, old "abc" with
        // "abcdef" entered twice passes the first three checks but fails here because the old
        // password has only 3 characters.
        boolean passed = originPassword.length() >= 6 && originPassword.length() <= 20
                && password.length() >= 6 && password.length() <= 20
                && confirmedPassword.length() >= 6 && confirmedPassword.length() <= 20;
        if (!passed) {
            showToast(getString(R.string.account_psw_length_error));
            return;
        }

        // The progress indicator is shown only when a request is actually sent. Without a network,
        // only a toast appears.
        if (NetworkUtils.isNetworkAvailable(getApplicationContext())) {
            onShowProgress("");
            presenter.modifyPassword(originPassword, password);
        } else {
            showToast(getString(R.string.is_ok_network));
        }
    }

    @Override
    public void onModifySuccess() {
        showToast(R.string.txt_modify_success);
        // The stored value is re-read from the new-password field and encrypted before it is saved
        // under the key LoginUrlBuilder reads.
        ConfigLogger.put("xerenoPd", EncryptUtils.encrypt("", modify_new_psw.getText().toString().trim()));
        finish();
    }

    @Override
    public void onModifyFailure(String msg) {
        // A failure leaves the screen open so the user can retry.
        showError(msg);
    }
}
