/*
 * Shows a non-cancelable dialog with a visitor pass for one visitor record, either as a QR code
 * with a dial-in password or as a car plate. The record's fields decide which. The static show
 * builds the object: the constructor picks the code type, raises window brightness, creates the
 * presenter and the dialog, and nothing is shown when neither field is present. When the layout is
 * bound, the binder fills the views; for QR codes it asks the presenter, which was handed this
 * object as its callback, to generate content that is turned into a bitmap in onResult. Dismissing
 * restores brightness and destroys the presenter.
 */
package com.eltenor.owner.visitor.dialog;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.eltenor.owner.R;
import com.eltenor.owner.base.architecture.config.AppConfig;
import com.eltenor.owner.base.architecture.share.SharePlatformType;
import com.eltenor.owner.base.architecture.share.ShareContent;
import com.eltenor.owner.base.architecture.share.ShareHelper;
import com.eltenor.owner.bean.visitor.VisitorRecordResult;
import com.eltenor.owner.databinding.VisitorCodeDialogBinding;
import com.eltenor.owner.em.visitor.VisitorCodeTypeEm;
import com.eltenor.owner.visitor.contract.VisitorCallback;
import com.eltenor.owner.visitor.presenter.QrCodePresenter;
import com.eltenor.owner.dialog.HouseUtils;
import com.eltenor.owner.util.WindowBrightnessController;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.hmsscankit.WriterException;
import com.huawei.hms.ml.scan.HmsBuildBitmapOption;
import com.huawei.hms.ml.scan.HmsScanBase;
import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.meltevel.community.common.util.ClickUtils;
import com.meltevel.community.common.util.ImageUtils;
import com.meltevel.community.common.util.StringUtils;
import com.meltevel.community.common.util.ToastUtils;

import java.util.LinkedHashMap;

/**
 * 访客二维码对话框
 */
public class VisitorCodeDialog implements VisitorCallback {
    /**
     * Host activity; it supplies the window whose brightness is changed, the resources for the QR
     * size, and the context for the clipboard and sharing.
     */
    AppCompatActivity activity;
    /**
     * May be null, in which case codeType stays null and no dialog, presenter or brightness change
     * is created.
     */
    VisitorRecordResult visitorRecord;
    /**视图绑定*/
    VisitorCodeDialogBinding binding;
    /**弹出对话框*/
    private CustomDialog dialog;
    /**显示类型*/
    VisitorCodeTypeEm codeType;
    /**访客二维码Presenter*/
    private QrCodePresenter presenter;
    /**页面亮度控制*/
    private WindowBrightnessController windowHelper;

    /**
     * 创建访客码对话框
     * @param activity 宿主Activity
     * @param vr 访客记录
     */
    public VisitorCodeDialog(AppCompatActivity activity, VisitorRecordResult vr) {
        this.activity = activity;
        this.visitorRecord = vr;
        // Everything is built at construction, so callers must check codeType before showing, as
        // show does.
        this.setupDialog();
    }

    /**
     * 初始化对话框
     */
    private void setupDialog() {
        this.resolveCodeType();
        // Returning here, before brightness is raised, means a record without a displayable code
        // never changes the window and needs no dismiss callback to undo it.
        if (this.codeType == null)
            return;
        //1、亮度增强
        this.windowHelper = new WindowBrightnessController(this.activity.getWindow());
        // Paired with restore in the dismiss callback below.
        this.windowHelper.doEnhance(140);
        //2、创建Presenter
        this.presenter = new QrCodePresenter(this);
        //3、创建弹出对话框
        this.dialog = CustomDialog.build(new ViewBinder(this, R.layout.visitor_code_dialog))
                .setCancelable(false)
                .setMaskColor(Color.parseColor("#8D000000"));
        // The dialog cannot be cancelled, so it closes only through dismissDialog, and this
        // callback is where brightness and the presenter are cleaned up.
        this.dialog.setDialogLifecycleCallback(new DialogLifecycleCallback<CustomDialog>() {
            @Override
            public void onDismiss(CustomDialog dialog) {
                super.onDismiss(dialog);
                if (VisitorCodeDialog.this.windowHelper != null)
                    VisitorCodeDialog.this.windowHelper.restore();
                //释放Presenter
                VisitorCodeDialog.this.releasePresenter();
            }
        });
    }

    /**
     * 解析代码类型
     */
    private void resolveCodeType() {
        if (this.visitorRecord == null)
            return;
        // The QR message wins when both it and the car plate are non-empty; a record with only a
        // plate gets CarPlate.
        if (!StringUtils.isEmpty(this.visitorRecord.getQRCodeMsg()))
            this.codeType = VisitorCodeTypeEm.QRCode;
        else if (!StringUtils.isEmpty(this.visitorRecord.getCarPlate()))
            this.codeType = VisitorCodeTypeEm.CarPlate;
    }

    /**
     * 车牌界面
     */
    final void showCarPlateView() {
        // Called only from ViewBinder.onBind, after binding has been set. The copy button is
        // hidden because a plate has no password, and share sends only the SMS text.
        this.binding.qrCodeLayout.setVisibility(View.GONE);
        this.binding.carPlateLayout.setVisibility(View.VISIBLE);
        this.binding.carPlateText.setText(this.visitorRecord.getCarPlate());
        this.binding.copyPasswordButton.setVisibility(View.GONE);
        ClickUtils.applyPressedEffect(this.binding.shareButton);
        this.binding.shareButton.setOnClickListener(new SmsShareListener(this));
    }

    /**
     * 显示二维码界面
     */
    final void showQrCodeView() {
        //1、设置界面显示
        this.binding.qrCodeLayout.setVisibility(View.VISIBLE);
        this.binding.carPlateLayout.setVisibility(View.GONE);
        // The code is wrapped for display, so a code of 1234 shows as "*1234#". The copy listener
        // copies this displayed text, star and hash included.
        this.binding.passwordText.setText("*" + this.visitorRecord.getCode() + "#");
        this.binding.validityText.setText(new StringBuffer()
                .append("有效期：")
                .append(this.visitorRecord.getTime()));
        this.binding.copyPasswordButton.setVisibility(View.VISIBLE);
        //2、生成二维码
        this.presenter.generateQrCode(this.visitorRecord);
        //3、设置事件
        ClickUtils.applyPressedEffect(this.binding.copyPasswordButton);
        ClickUtils.applyPressedEffect(this.binding.shareButton);
        // Called only from ViewBinder.onBind, after binding has been set.
        this.binding.copyPasswordButton.setOnClickListener(new CopyPasswordListener(this));
        this.binding.shareButton.setOnClickListener(new ShareClickListener(this));
    }

    /**
     * 释放Presenter
     */
    private void releasePresenter() {
        // Null only when no code type was found, and in that case the dismiss callback is never
        // registered.
        if (this.presenter != null)
            this.presenter.onDestroy();
    }


    /**
     * The constructor already builds the whole dialog; this only decides whether to show it.
     */
    public static void show(AppCompatActivity activity, VisitorRecordResult vr) {
        VisitorCodeDialog vcd = new VisitorCodeDialog(activity, vr);
        if (vcd.codeType == null)
            return;
        // showDialog is skipped when codeType is null, so nothing is shown for a record without a
        // code.
        vcd.showDialog();
    }

    @Override
    public final void onResult(String qrCodeContent) {
        //1、二维码尺寸
        int size = this.activity.getResources()
                .getDimensionPixelSize(R.dimen.pass_code_size);
        //2、构建二维码Bitmap选择项
        HmsBuildBitmapOption buildOption = new HmsBuildBitmapOption.Creator()
                .setBitmapBackgroundColor(Color.WHITE)
                .setBitmapColor(ContextCompat.getColor(this.activity, R.color.code_content))
                .create();
        //3、开始构建二维码
        try {
            // The same dimension is used for width and height, so the bitmap is square; a
            // WriterException from encoding is routed to onFailure instead.
            Bitmap bitmap = ScanUtil.buildBitmap(qrCodeContent, HmsScanBase.QRCODE_SCAN_TYPE, size, size, buildOption);
            this.binding.qrCodeImage.setImageBitmap(bitmap);
            // Undoes showLoading: the spinner is hidden and the image, kept INVISIBLE until now,
            // is revealed.
            this.binding.loading.getRoot().hide();
            this.binding.qrCodeImage.setVisibility(View.VISIBLE);
        } catch (WriterException e) {
            e.printStackTrace();
            this.onFailure(e.getMessage());
        }
    }

    @Override
    public final void showLoading() {
        // INVISIBLE rather than GONE keeps the image's space in the layout while loading.
        this.binding.qrCodeImage.setVisibility(View.INVISIBLE);
        this.binding.loading.getRoot().setVisibility(View.VISIBLE);
        this.binding.loading.getRoot().show();
    }

    @Override
    public final void onFailure(String message) {
        ToastUtils.show(message);
        this.binding.loading.getRoot().hide();
        // The image stays INVISIBLE, so a failed build leaves an empty area and the toast explains
        // why.
        this.binding.qrCodeImage.setVisibility(View.INVISIBLE);
    }

    /**
     * 关闭对话框
     */
    public void dismissDialog() {
        // The dialog is null when no code type was found.
        if (this.dialog != null)
            this.dialog.dismiss();
    }

    /**
     * 显示对话框
     */
    public void showDialog() {
        // The dialog is null when no code type was found.
        if (this.dialog != null)
            this.dialog.show(this.activity);
    }

    /**
     * 对话框ViewBinder
     */
    static class ViewBinder extends OnBindView<CustomDialog> {
        /**外部对话框*/
        final VisitorCodeDialog outer;
        /**
         * The layout id is handed to OnBindView, which inflates it and later calls onBind with the
         * root view.
         */
        ViewBinder(VisitorCodeDialog outer, int layoutResId) {
            super(layoutResId);
            this.outer = outer;
        }

        @Override
        public void onBind(CustomDialog dialog, View v) {
            // The binding first exists here. The show methods and the presenter callbacks all use
            // it, and generateQrCode is only triggered below, after this assignment.
            outer.binding = VisitorCodeDialogBinding.bind(v);
            outer.binding.unitNameText.setText(outer.visitorRecord.getPunitName());
            outer.binding.closeButton.setOnClickListener(new DismissClickListener(this));
            ClickUtils.applyPressedEffect(outer.binding.closeButton);
            // codeType is non-null here because the dialog is built only after a type was
            // resolved.
            switch (outer.codeType) {
                case QRCode:
                    outer.showQrCodeView();
                    break;
                case CarPlate:
                    outer.showCarPlateView();
                    break;
                default:
                    break;
            }
        }

        /**
         * 关闭点击事件
         */
        static class DismissClickListener implements View.OnClickListener {
            final ViewBinder binder;
            DismissClickListener(ViewBinder binder) {
                this.binder = binder;
            }

            @Override
            public void onClick(View view) {
                // Goes through dismissDialog, so the lifecycle callback restores brightness and
                // releases the presenter.
                this.binder.outer.dismissDialog();
            }
        }
    }

    /**
     * 复制通行密码监听
     */
    static class CopyPasswordListener implements View.OnClickListener {
        final VisitorCodeDialog outer;
        CopyPasswordListener(VisitorCodeDialog outer) {
            this.outer = outer;
        }

        @Override
        public void onClick(View v) {
            //1、复制到剪贴板
            HouseUtils.copyToClipboard(this.outer.activity,this.outer.binding.passwordText.getText().toString());
            //2、提示用户复制成功
            ToastUtils.show("通行密码已复制到剪贴板");
        }
    }

    /**
     * 分享事件
     */
    static class ShareClickListener implements View.OnClickListener {
        final VisitorCodeDialog outer;
        ShareClickListener(VisitorCodeDialog outer) {
            this.outer = outer;
        }

        @Override
        public void onClick(View v) {
            //1、检查分享标志位
            if (!AppConfig.isSupportShare()) {
                // Sharing is gated by a global flag; with it off, only a toast is shown.
                ToastUtils.show("开发中，暂不支持分享");
                return;
            }
            //2、分享访客二维码
            StringBuffer sb = new StringBuffer(this.outer.visitorRecord.getSMSMsg());
            if (!StringUtils.isEmpty(this.outer.visitorRecord.getQRCodeUrl()))
                sb.append("，").append("点击").append(" ").append(this.outer.visitorRecord.getQRCodeUrl()).append(" ").append("查看访客二维码。");
            // A LinkedHashMap keeps WeChat before ShortMessage in iteration order.
            LinkedHashMap<SharePlatformType, ShareContent> contentMap = new LinkedHashMap<>();
            // WeChat gets a web page built from the QR URL, the plain SMS text and the app logo
            // bitmap, without the link suffix.
            contentMap.put(SharePlatformType.WeChat, ShareContent.ofWebpage(this.outer.visitorRecord.getQRCodeUrl(),
                    this.outer.visitorRecord.getSMSMsg(), ImageUtils.getBitmap(AppConfig.getAppLogo())));
            // The short-message entry gets the extended text together with the visitor's mobile
            // number.
            contentMap.put(SharePlatformType.ShortMessage, ShareContent.ofTitleAndDescription(sb.toString(), this.outer.visitorRecord.getMobile()));
            ShareHelper.showShareDialog(this.outer.activity, contentMap);
        }
    }

    /**
     * 分享事件
     */
    static class SmsShareListener implements View.OnClickListener {
        final VisitorCodeDialog outer;
        SmsShareListener(VisitorCodeDialog outer) {
            this.outer = outer;
        }

        @Override
        public void onClick(View v) {
            //1、检查分享标志位
            if (!AppConfig.isSupportShare()) {
                // Same flag as the QR share, but with a different message.
                ToastUtils.show("暂不支持分享");
                return;
            }
            //2、分享短信内容
            ShareContent smsShareContent = ShareContent.ofTitleAndDescription(this.outer.visitorRecord.getSMSMsg(), this.outer.visitorRecord.getMobile());
            LinkedHashMap<SharePlatformType, ShareContent> contentMap = new LinkedHashMap<>();
            // Both platforms get the same text-only content object.
            contentMap.put(SharePlatformType.WeChat, smsShareContent);
            contentMap.put(SharePlatformType.ShortMessage, smsShareContent);
            ShareHelper.showShareDialog(this.outer.activity, contentMap);
        }
    }
}
