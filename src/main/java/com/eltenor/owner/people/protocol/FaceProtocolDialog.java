/*
 * Shows a non-cancelable face-data privacy notice whose agree button stays locked for a
 * three-second reading countdown. The constructor builds the dialog; showDialog displays it,
 * onShow starts a CountDownTimer and onDismiss cancels it, while the bind callback, click
 * listeners and timer share the binding, dialog and timer fields. Refusing finishes the host
 * activity; agreeing notifies the listener.
 */
package com.eltenor.owner.people.protocol;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.eltenor.owner.R;
import com.eltenor.owner.base.architecture.config.AppConfig;
import com.eltenor.owner.base.architecture.config.RefreshConfig;
import com.eltenor.owner.databinding.CommonDialogReadFaceAcquisitionProtocolBinding;
import com.eltenor.owner.platform.web.ex.WebViewEx;
import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.meltevel.community.common.util.SpanUtils;
import com.meltevel.community.common.util.ViewUtils;

/**
 * 阅读人脸协议弹窗
 */
public class FaceProtocolDialog {
    /**
     * 同意
     */
    public interface AgreeListener {
        void onAgree();
    }

    /**
     * May be null, in which case agreeing only closes the dialog.
     */
    private AgreeListener listener;
    /**
     * Agree-button lock time, counted down in 1000 ms ticks.
     */
    private static final Long countdownMillis = 3000L;
    /**
     * Finished when the user refuses; also the context for colors and strings.
     */
    private AppCompatActivity activity;
    /**
     * Used by the click listeners to dismiss and by the timer to test whether it is showing.
     */
    private CustomDialog dialog;
    /**
     * Replaced on every showing; only the latest timer is cancelled on dismiss.
     */
    private CountDownTimer countDownTimer;
    /**
     * Null until onBind runs, hence the null checks in the timer callbacks.
     */
    private CommonDialogReadFaceAcquisitionProtocolBinding binding;

    public FaceProtocolDialog(AppCompatActivity activity, AgreeListener listener) {
        this.activity = activity;
        this.listener = listener;
        initDialog();
    }

    private void cancelTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * 创建弹窗
     */
    private void initDialog() {
        (dialog = CustomDialog.build(new OnBindView<CustomDialog>(R.layout.common_dialog_read_face_acquisition_protocol) {
            // The dialog library inflates the layout and passes the content view here, so all text
            // and click setup lives in this callback.
            @Override
            public void onBind(CustomDialog customDialog, View contentView) {
                binding = CommonDialogReadFaceAcquisitionProtocolBinding.bind(contentView);

                RefreshConfig.initOfScroll(activity, binding.srlMain);

                binding.tvTitle.setText("隐私采集服务申明");
                String companyName = AppConfig.CompanyName;
                // Three appended spans, grey body, blue policy link and grey closing text, are
                // applied to tvContent by create().
                SpanUtils spanUtils = SpanUtils.with(binding.tvContent);
                spanUtils.append("1、" + companyName + "承诺严格按照法律法规保护您的身份资料和脸部特征信息。\n\n"
                        + "2、您录入人脸特征照片后即代表你同意在" + companyName + "人脸识别终端刷脸开门、乘坐电梯、考勤打卡等操作。如您不同意，您可在APP内删除人脸，我们同样也会提供其它的开门、乘梯、考勤使用途径，不影响您的使用。\n\n" +
                        "3、您在" + companyName + "人脸识别终端完成刷脸时我们会不定时抓取您的场景照片以便作为开门凭证，抓取的照片会安全保密的存储在云服务器三个月，过期自动销毁。\n\n" +
                        "4、为确保人脸识别终端精准，请您在录入人脸时务必使用本人正脸照片，保持录入环境光线明亮。如帮他人录入人脸照片或资料时，请事先征求对方意见，对方同意后方可录入。\n\n"
                        + "5、如需更多了解，请查看")
                        .setForegroundColor(ContextCompat.getColor(activity, R.color.item_title));

                // Opens the policy URL in the web view; updateDrawState draws the link blue
                // without underline.
                spanUtils.append(activity.getString(R.string.mine_user_personal))
                        .setClickSpan(new ClickableSpan() {
                            @Override
                            public void onClick(@NonNull View widget) {
                                WebViewEx.navigation(activity.getString(R.string.mine_user_personal), AppConfig.UserPersonalUrl);
                            }

                            @Override
                            public void updateDrawState(@NonNull TextPaint ds) {
                                super.updateDrawState(ds);
                                ds.setColor(ContextCompat.getColor(activity, R.color.label_blue));
                                ds.setUnderlineText(false);
                            }
                        });

                spanUtils.append("详情。\n\n" +
                                "6、您点击我已知晓则代表您同意以上申明，不同意则会返回上级页面。")
                        .setForegroundColor(ContextCompat.getColor(activity, R.color.item_title));
                spanUtils.create();
                ViewUtils.applyPressedEffect(binding.tvRefuse);
                // Refusing finishes the activity, matching the notice's last point about returning
                // to the previous page.
                binding.tvRefuse.setOnClickListener(new ViewUtils.OnSingleClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        dialog.dismiss();
                        activity.finish();
                    }
                });

                // Dismisses before notifying, so the dialog is already closing when the listener
                // runs.
                binding.tvAgree.setOnClickListener(new ViewUtils.OnSingleClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        dialog.dismiss();
                        if (listener != null) {
                            listener.onAgree();
                        }
                    }
                });
            }
        })
                .setMaskColor(Color.parseColor("#8D000000"))).setDialogLifecycleCallback(new DialogLifecycleCallback<CustomDialog>() {
                    // Stops the countdown so no tick touches views after the dialog closes.
                    @Override
                    public void onDismiss(CustomDialog dialog) {
                        super.onDismiss(dialog);
                        cancelTimer();
                    }

                    // Each showing restarts the countdown, re-locking the agree button.
                    @Override
                    public void onShow(CustomDialog dialog) {
                        super.onShow(dialog);
                        startCountdown();
                    }
                })
                .setCancelable(false);
    }

    /**
     * 定时
     */
    private void startCountdown() {
        (countDownTimer = new CountDownTimer(countdownMillis, 1000) {

            // Stops the timer once the dialog is no longer showing.
            @Override
            public void onTick(long millisUntilFinished) {
                if (!dialog.isShow()) {
                    countDownTimer.cancel();
                    return;
                }

                // Skips ticks that arrive before onBind has created the binding.
                if (binding == null) {
                    return;
                }
                binding.tvAgree.setEnabled(false);
                binding.tvAgree.setBackgroundColor(ContextCompat
                        .getColor(activity, R.color.item_label));
                // Rounds remaining time up to whole seconds: 2,500 ms gives 2500 / 1000 + 1 = 3,
                // and 400 ms gives 1.
                binding.tvAgree.setText("请您阅读" + (millisUntilFinished / 1000 + 1) + "秒");
            }

            // After the same checks as onTick, unlocks the agree button with the primary color and
            // a pressed effect.
            @Override
            public void onFinish() {
                if (!dialog.isShow()) {
                    countDownTimer.cancel();
                    return;
                }
                if (binding == null) {
                    return;
                }
                binding.tvAgree.setEnabled(true);
                binding.tvAgree.setBackgroundColor(ContextCompat
                        .getColor(activity, R.color.colorPrimary));
                ViewUtils.applyPressedEffect(binding.tvAgree);
                binding.tvAgree.setText("已知晓并同意");
            }
        }).start();
    }

    /**
     * Showing fires onShow, which starts a fresh countdown.
     */
    public void showDialog() {
        if (dialog == null) {
            return;
        }
        dialog.show();
    }
}
