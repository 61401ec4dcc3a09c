/*
 * Shows a privacy consent screen with a bold welcome title carrying the app name, a consent
 * paragraph whose two bracketed agreement titles open web pages, and a list built from every
 * PermissionItem constant. Agreeing stores agreedPrivacyPolicy as true through MediaUtils, returns
 * RESULT_OK to the caller and closes the screen; disagreeing calls AppUtils.exitApp. The back key
 * does nothing and swipe-back is turned off, so the user leaves through one of the two buttons.
 */
package com.eltenor.owner.module.privacy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.eltenor.owner.R;
import com.eltenor.owner.base.architecture.base.BaseActivity2;
import com.eltenor.owner.base.architecture.config.AppConfig;
import com.eltenor.owner.base.architecture.config.RefreshConfig;
import com.eltenor.owner.base.architecture.media.MediaUtils;
import com.eltenor.owner.databinding.PrivacyPolicyActivityBinding;
import com.eltenor.owner.module.privacy.adapter.PrivacyPolicyPermissionAdapter;
import com.eltenor.owner.permission.PermissionItem;
import com.eltenor.owner.platform.web.ex.WebViewEx;
import com.meltevel.community.common.util.AppUtils;
import com.meltevel.community.common.util.SpanUtils;
import com.meltevel.community.common.util.ViewUtils;
import com.meltevel.community.common.weiget.RecyclerViewDivider;

import java.util.Arrays;
import java.util.List;

@Route(path = "/App/ActivityMainPrivacyPolicy")
public class PrivacyPolicyActivity extends BaseActivity2<PrivacyPolicyActivityBinding> {
    private PrivacyPolicyPermissionAdapter permissionAdapter;

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        RefreshConfig.initOfScroll(getContext(), viewBinding.refreshLayout);

        ViewUtils.applyPressedEffect(viewBinding.btnDisagree);
        ViewUtils.applyPressedEffect(viewBinding.btnAgree);

        SpanUtils.with(viewBinding.tvTitle)
                .append("欢迎使用\t")
                .append(AppUtils.getAppName())
                .setBold()
                .create();

        SpanUtils.with(viewBinding.tvContent)
                .append("您的个人信息将受到严格的保密，")
                .append(AppUtils.getAppName())
                .append("不会将您的个人信息泄漏给他人，您也可以在系统设置中关闭授权，但可能影响部分功能使用。")

                .append("\n").append("请在使用").append(AppUtils.getAppName()).append("前查看并同意")

                .append("《服务协议》")
                .setClickSpan(new ClickableSpan() {
                    // Passes the mine_user_agree string and AppConfig.AgreeUrl to
                    // WebViewEx.navigation.
                    @Override
                    public void onClick(@NonNull View widget) {
                        WebViewEx.navigation(getString(R.string.mine_user_agree), AppConfig.AgreeUrl);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        // super runs first so the span's default link paint is set, then the
                        // colour is replaced with base_color and the default underline is removed.
                        ds.setColor(getColorOfRes(R.color.base_color));
                        ds.setUnderlineText(false);
                    }
                })

                .append("及")
                .append("《隐私政策》")
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        // Same handling as the service agreement link, but with mine_user_personal
                        // and AppConfig.UserPersonalUrl.
                        WebViewEx.navigation(getString(R.string.mine_user_personal), AppConfig.UserPersonalUrl);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(getColorOfRes(R.color.base_color));
                        ds.setUnderlineText(false);
                    }
                })
                .append("。")
                .create();

        viewBinding.recyclerView.addItemDecoration(new RecyclerViewDivider(getActivity(), LinearLayoutManager.VERTICAL, R.drawable.divider_transparent));
        viewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // With no item animator, rows appear without add or change animations.
        viewBinding.recyclerView.setItemAnimator(null);

        // One row per PermissionItem constant in declaration order; Arrays.asList gives a
        // fixed-size list backed by the values() array.
        List<PermissionItem> list = Arrays.asList(PermissionItem.values());

        permissionAdapter = new PrivacyPolicyPermissionAdapter(list);
        permissionAdapter.bindToRecyclerView(viewBinding.recyclerView);

        viewBinding.btnAgree.setOnClickListener(new ViewUtils.OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Consent is written under the key agreedPrivacyPolicy in MediaUtils' default
                // store before the result is sent.
                MediaUtils.getDefault().putBoolean("agreedPrivacyPolicy", true);

                // The returned Intent carries no extras, so a caller started for result learns
                // only RESULT_OK.
                setResult(RESULT_OK, new Intent());

                finish();
            }
        });

        viewBinding.btnDisagree.setOnClickListener(new ViewUtils.OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Declining does not return a result; the whole app is exited instead.
                AppUtils.exitApp();
            }
        });
    }

    @Override
    protected boolean enableSwipeBack() {
        return false;
    }

    @Override
    protected boolean enableStatusBarDarkMode() {
        return true;
    }

    /**
     * Left empty without calling super, so the back key neither finishes the screen nor sends a
     * result.
     */
    @Override
    public void onBackPressed() {

    }
}
