/*
 * Shows the account-closure terms, makes the user wait through a countdown, then submits the
 * closure request with the remark passed in from the reason screen. A CloseAccountPresenter loads
 * the closure config and reports back through the CloseAccountConfigView methods here. These
 * switch statusLayout between loading, error and content states and fill in the note. Showing the
 * config starts a five-second timer that keeps the confirm button disabled. Tapping the button
 * afterwards calls deleteAccount, whose success or error callback routes to the result screen and
 * closes this one.
 */
package com.eltenor.owner.module.mine.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.eltenor.owner.R;
import com.eltenor.owner.base.architecture.base.BaseActivity2;
import com.eltenor.owner.base.architecture.config.AppConfig;
import com.eltenor.owner.base.architecture.config.RefreshConfig;
import com.eltenor.owner.base.architecture.load.ErrorCallback;
import com.eltenor.owner.base.architecture.load.LoadingCallback;
import com.eltenor.owner.base.architecture.media.MediaUtils;
import com.eltenor.owner.bean.account.CloseAccountConfig;
import com.eltenor.owner.databinding.CloseAccountActivityConfirmBinding;
import com.eltenor.owner.mvp.contract.CloseAccountConfigView;
import com.eltenor.owner.mvp.contract.CloseAccountContract;
import com.eltenor.owner.mvp.presenter.CloseAccountPresenter;
import com.eltenor.owner.platform.user.UserManager;
import com.eltenor.owner.platform.web.ex.WebViewEx;
import com.meltevel.community.common.loading.callback.Callback;
import com.meltevel.community.common.util.SpanUtils;
import com.meltevel.community.common.util.StringUtils2;
import com.meltevel.community.common.util.ViewUtils;
import com.meltevel.community.init.load.LoadServiceManager;
import com.meltevel.community.init.load.core.ConvertCallback;
import com.meltevel.community.init.load.core.LoadService;

@Route(path = "/App/ActivityAccountCloseAccountConfirm")
public class CloseAccountConfirmActivity extends BaseActivity2<CloseAccountActivityConfirmBinding>
        implements CloseAccountConfigView {

    /**
     * Load-state wrapper around refreshLayout. It must exist before the presenter reports any
     * state, and its reload action asks the presenter for the config again.
     */
    private LoadService statusLayout;

    /**
     * Remark taken from the intent extra. It is null when the extra is absent and is passed
     * unchanged to deleteAccount.
     */
    private String remark;
    private CloseAccountContract presenter;

    /**
     * Countdown started by showCloseAccountConfig, kept so onDestroy can cancel it.
     */
    private CountDownTimer confirmTimer;

    // 确认注销协议
    private void setupAgreementSpan() {
        // Builds the agreement line from four coloured segments. Only the last one, the agreement
        // title, gets a click span, which opens AppConfig.CloseAccountUrl in a web view.
        SpanUtils.with(viewBinding.agreementText)
                .append("点击")
                .setForegroundColor(ContextCompat.getColor(getContext(), R.color.item_label))
                .append("确认注销")
                .setForegroundColor(ContextCompat.getColor(getContext(), R.color.label_orange))
                .append("代表您已同意")
                .setForegroundColor(ContextCompat.getColor(getContext(), R.color.item_label))
                .append("《用户注销协议》")
                .setForegroundColor(ContextCompat.getColor(getContext()
                        , R.color.app_color_blue))
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        WebViewEx.navigation(AppConfig.CloseAccountUrl);
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        // After the default draw state is applied, the paint colour is set to
                        // label_blue and the underline is removed.
                        super.updateDrawState(ds);

                        ds.setColor(ContextCompat.getColor(getActivity(), R.color.label_blue));
                        ds.setUnderlineText(false);
                    }
                })
                .create();
    }

    private void cancelCountDown() {
        if (confirmTimer != null) {
            confirmTimer.cancel();
        }
    }

    private void startCountDown() {
        // Five-second countdown that ticks every second. The label adds one to the whole seconds
        // left: with 4,800 ms remaining it reads 4 + 1 = 5, and with 800 ms it reads 0 + 1 = 1.
        // onFinish then enables the button and restores its label.
        confirmTimer = new CountDownTimer(5* 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Timer callbacks run on their own schedule, so each returns early when
                // viewBinding is null instead of touching views.
                if (viewBinding == null) {
                    return;
                }
                // Disabling the button on every tick keeps it off for the whole wait, whatever its
                // state was before.
                viewBinding.confirmButton.setEnabled(false);
                viewBinding.confirmButton.setText("请您阅读" + (millisUntilFinished / 1000 + 1) + "秒");
            }

            @Override
            public void onFinish() {
                if (viewBinding == null) {
                    return;
                }
                viewBinding.confirmButton.setEnabled(true);
                viewBinding.confirmButton.setText("确认注销");
            }
        };
        confirmTimer.start();
    }

    private void bindConfirmClick() {
        viewBinding.confirmButton.setOnClickListener(new ViewUtils.OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Sends the stored remark. The outcome arrives through onSubmitSuccess or
                // showSubmitError.
                presenter.deleteAccount(remark);
            }
        });
    }

    private void initStatusLayout() {
        statusLayout = LoadServiceManager.getInstance()
                .register(viewBinding.refreshLayout, new Callback.OnReloadListener() {
                    @Override
                    public void onReload(View v) {
                        presenter.loadCloseAccountConfig();
                    }
                });
    }

    @Override
    public void onConfigReady() {
        statusLayout.showSuccess();
    }

    @Override
    public void showConfigError(String errorCode, String message) {
        statusLayout.showCallback(ErrorCallback.class);
        // The converter fills the error layout's message_text with the message from the presenter.
        statusLayout.setCallBack(ErrorCallback.class, new ConvertCallback() {
            @Override
            public void convert(Context context, View view) {
                TextView textView = view.findViewById(R.id.message_text);
                textView.setText(message);
            }
        });
    }

    @Override
    public void showCloseAccountConfigLoading() {
        statusLayout.showCallback(LoadingCallback.class);
    }

    @Override
    public void showCloseAccountConfig(CloseAccountConfig config) {
        // A note that StringUtils2 reports as empty is replaced with "" before HTML rendering. The
        // timer starts only after the note has been set, so the wait begins with the text in
        // place.
        if (StringUtils2.isEmpty(config.getNote())) {
            config.setNote("");
        }
        viewBinding.noteText.setText(Html.fromHtml(config.getNote()));

        // 开始计时
        startCountDown();
    }

    @Override
    public void onSubmitSuccess() {
        // 注销成功
        ARouter.getInstance().build("/App/ActivityAccountCloseAccountResult")
                .withBoolean("success", true)
                .navigation();
        // Finishing here means that leaving the result screen goes back past this page rather than
        // to it.
        finish();
    }

    @Override
    public void showSubmitError(String errorCode, String message) {

        // On failure the server message travels in the remark extra, which the result screen
        // renders as HTML as the reason.
        ARouter.getInstance().build("/App/ActivityAccountCloseAccountResult")
                .withBoolean("success", false)
                .withString("remark", message)
                .navigation();
        finish();
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        // Read first because the confirm click sends it.
        remark = getIntent().getStringExtra("remark");

        RefreshConfig.initOfScroll(getContext(), viewBinding.refreshLayout);
        ViewUtils.applyPressedEffect(viewBinding.confirmButton);

        initStatusLayout();

        setupAgreementSpan();
        bindConfirmClick();

        viewBinding.accountText
                .setText("注销账号：" + MediaUtils.formatMobile(UserManager.getInstance().getMobile()));

        // The presenter is created after initStatusLayout, because loading reports through
        // showCloseAccountConfigLoading and its sibling callbacks, which use statusLayout.
        presenter = new CloseAccountPresenter(this);
        presenter.loadCloseAccountConfig();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onDestroy();
        }

        // Stops further ticks once the screen is gone. The null checks inside the timer still
        // cover a callback that arrives late.
        cancelCountDown();
    }

}
