/*
 * Shows a non-cancelable passcode dialog as soon as it is constructed. It implements PasscodeView
 * and is handed to a ReportPresenter, through which loading, errors and the QR code are displayed.
 * While the dialog is up, the ReportPresenter uploads once when the layout binds and then every 60
 * seconds, driven by a self-reposting Handler task. Dismissing the dialog restores the screen
 * brightness, cancels that task and destroys the ReportPresenter. The binding field is set by the
 * initializer, so the view methods may run only after the dialog has bound its layout.
 */
package com.eltenor.owner.passcode.presenter;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.eltenor.owner.R;
import com.eltenor.owner.databinding.PasscodeDialogBinding;
import com.eltenor.owner.dialog.BrightnessController;
import com.eltenor.owner.passcode.contract.PasscodeView;
import com.eltenor.owner.report.upload.ReportPresenter;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.hmsscankit.WriterException;
import com.huawei.hms.ml.scan.HmsBuildBitmapOption;
import com.huawei.hms.ml.scan.HmsScanBase;
import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback;
import com.meltevel.community.dialog.PopTipHelper;

public class PasscodeDialogPresenter implements PasscodeView {

    private AppCompatActivity activity;
    /**
     * Package-private, like refresher and binding, so that PasscodeDialogInitializer and
     * ThrottledClickListener can reach it.
     */
    CustomDialog dialog;
    ReportPresenter refresher;
    private BrightnessController blurHelper;
    private Handler h;
    PasscodeDialogBinding binding;

    private Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            // The task stops reposting itself once the dialog is gone or no longer showing.
            if (refresher != null && dialog != null && dialog.isShow()) {
                refresher.upload();
                // Reposting the same Runnable gives one upload every 60 000 ms while the dialog
                // stays shown.
                h.postDelayed(this, 60 * 1000);
            }
        }
    };

    public PasscodeDialogPresenter(AppCompatActivity activity) {
        this.activity = activity;

        initDialog();
    }

    private void initDialog() {
        blurHelper = new BrightnessController(this.activity.getWindow());
        // The brightness is set before the dialog appears and restored in onDismiss.
        blurHelper.applyBrightness(140);
        // Created before CustomDialog.show because the initializer's onBind calls
        // refresher.upload.
        refresher = new ReportPresenter(this);
        dialog = CustomDialog.show(new PasscodeDialogInitializer(this,
                R.layout.passcode_dialog))
                .setCancelable(false).setMaskColor(Color.parseColor("#8D000000"));
        dialog.setDialogLifecycleCallback(new DialogLifecycleCallback<CustomDialog>() {
            @Override
            public void onDismiss(CustomDialog dialog) {
                super.onDismiss(dialog);
                if (blurHelper != null) {
                    blurHelper.restoreBrightness();
                }
                // release runs on every dismissal, cancelling pending refreshes and destroying the
                // refresher.
                release();
            }
        });
    }

    final void startRefresh() {
        // The no-argument Handler binds to the calling thread's Looper. The first upload already
        // happened in onBind, so the first repost waits a full minute.
        h = new Handler();
        h.postDelayed(refreshTask, 60 * 1000);
    }

    private void release() {
        if (h != null) {
            // Guards against a dismissal that comes before startRefresh has created the Handler.
            h.removeCallbacks(refreshTask);
        }
        if (refresher != null) {
            refresher.onDestroy();
        }
    }

    public static PasscodeDialogPresenter show(AppCompatActivity activity) {
        return new PasscodeDialogPresenter(activity);
    }

    @Override
    public final void showError(String msg) {
        PopTipHelper.showPopTip(msg);
        // Hides both the spinner and the QR image, leaving only the pop tip message.
        binding.loading.getRoot().hide();
        binding.ivQrCode.setVisibility(View.GONE);
    }

    @Override
    public final void showContent() {
        binding.ivQrCode.setVisibility(View.GONE);
        // Shows the loading spinner in place of the QR image while a code is pending.
        binding.loading.getRoot().setVisibility(View.VISIBLE);
        binding.loading.getRoot().show();
    }

    @Override
    public final void showQrCode(String code) {
        // The bitmap is square: width and height both use the pass_code_size dimension in pixels.
        int size = activity.getResources().getDimensionPixelSize(R.dimen.pass_code_size);
        HmsBuildBitmapOption options = new HmsBuildBitmapOption.Creator()
                .setBitmapBackgroundColor(Color.WHITE).setBitmapColor(ContextCompat.getColor(activity, R.color.code_content))
                .create();
        try {
            Bitmap bitmap = ScanUtil.buildBitmap(code, HmsScanBase.QRCODE_SCAN_TYPE, size, size, options);
            binding.ivQrCode.setImageBitmap(bitmap);
            binding.loading.getRoot().hide();
            binding.ivQrCode.setVisibility(View.VISIBLE);
        } catch (WriterException e) {
            e.printStackTrace();
            showError(e.getMessage());
        }
    }
}
