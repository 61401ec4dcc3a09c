/*
 * Fills the about screen from AppConfig: the title, logo, app name and version, an optional
 * support phone line, an optional registration-number row, and a QR code for the share download
 * address. The agreement and privacy rows open their pages in the in-app web view, and the
 * registration row opens the government record site.
 */
package com.eltenor.owner.module.mine.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.eltenor.owner.R;
import com.eltenor.owner.base.architecture.base.BaseActivity2;
import com.eltenor.owner.base.architecture.config.AppConfig;
import com.eltenor.owner.databinding.AboutActivityBinding;
import com.eltenor.owner.platform.web.ex.WebViewEx;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.hmsscankit.WriterException;
import com.huawei.hms.ml.scan.HmsBuildBitmapOption;
import com.huawei.hms.ml.scan.HmsScanBase;
import com.meltevel.community.common.util.AppUtils;
import com.meltevel.community.common.util.ViewUtils;
import com.meltevel.community.common.util.DensityUtils;
import com.meltevel.community.common.util.StringUtils2;

/**
 * 关于页
 */
@Route(path = "/App/ActivityCommonAboutUs")
public class AboutActivity extends BaseActivity2<AboutActivityBinding> {

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        configureTouchFeedback();

        bindClickListeners();
        bindAboutInfo();
    }

    private void configureTouchFeedback() {
        // Only the agreement and privacy rows get touch feedback; the registration row is
        // clickable without it.
        ViewUtils.applyTouchFeedback(viewBinding.userAgreeLayout);
        ViewUtils.applyTouchFeedback(viewBinding.userPersonalLayout);
    }


    private void bindClickListeners() {
        // 用户协议
        viewBinding.userAgreeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each page opens with a string resource as its title and its address from
                // AppConfig.
                WebViewEx.navigation(getString(R.string.mine_user_agree), AppConfig.AgreeUrl);
            }
        });
        // 个人信息保护政策
        viewBinding.userPersonalLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebViewEx.navigation(getString(R.string.mine_user_personal), AppConfig.UserPersonalUrl);
            }
        });
        // 备案号
        viewBinding.internetCodeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opened with a fixed address and no title, unlike the two rows above.
                WebViewEx.navigation("https://beian.miit.gov.cn/");
            }
        });
    }

    private void bindAboutInfo() {
        getTitleBar().setTitle(String.format("关于%s", AppConfig.AppName));
        viewBinding.appLogoImage.setImageResource(AppConfig.getAppLogo());
        viewBinding.appNameText.setText(AppConfig.AppName);
        viewBinding.versionText.setText(String.format("版本 %s", AppUtils.getVersionName()));
        viewBinding.shareTipText.setText(String.format("扫描二维码，您的朋友也可下载%sAPP", AppConfig.AppName));

        String mobile = AppConfig.ServiceMobile;
        // With no support number configured, the line is removed with GONE, so it takes no space.
        if(!StringUtils2.isEmpty(mobile)) {
            viewBinding.serviceMobileText.setText(String.format("客服电话：%s", mobile));
            viewBinding.serviceMobileText.setVisibility(View.VISIBLE);
        } else {
            viewBinding.serviceMobileText.setVisibility(View.GONE);
        }

        String code = AppConfig.InternetCode;
        if(!StringUtils2.isEmpty(code)) {
            viewBinding.internetCodeText.setText(String.format("备案号：%s", code));
            viewBinding.internetCodeLayout.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the row's space, so the layout below does not shift when there is no
            // registration number.
            viewBinding.internetCodeLayout.setVisibility(View.INVISIBLE);
        }

        // The QR code is square, 130dp per side converted to pixels for this device.
        int widthAndHeightPx = DensityUtils.dp2px(130.0F);
        // The code is drawn in the code_content colour on a white background.
        HmsBuildBitmapOption options = new HmsBuildBitmapOption.Creator()
                .setBitmapBackgroundColor(Color.WHITE)
                .setBitmapColor(ContextCompat.getColor(getContext(), R.color.code_content))
                .create();
        // If encoding fails, the stack trace is printed and the image view keeps whatever it had
        // before.
        try {
            Bitmap bitmapQRCode = ScanUtil.buildBitmap(AppConfig.ShareLoadUrl, HmsScanBase.QRCODE_SCAN_TYPE, widthAndHeightPx,
                    widthAndHeightPx, options);
            viewBinding.qrCodeImage.setImageBitmap(bitmapQRCode);
        } catch (WriterException e) {
            e.printStackTrace();
        }
    }


}
