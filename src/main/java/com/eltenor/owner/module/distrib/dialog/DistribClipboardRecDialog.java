/*
 * Centered, cancelable dialog that shows a clipboard text and lets the user pick one of three
 * channels or close it. The layout is bound in onBind, which assigns binding and then runs the
 * throttle setup, the listener wiring and the text fill in that order; binding stays null until
 * then. Each channel listener reads the text back from tvText at click time and passes it to
 * channelListener. That listener may be set at any point before a click; while it is null, channel
 * clicks do nothing.
 */
package com.eltenor.owner.module.distrib.dialog;

import android.graphics.Color;
import android.view.View;

import com.eltenor.owner.R;
import com.eltenor.owner.base.bean.em.distrib.DistribChannel;
import com.eltenor.owner.databinding.DistribDialogClipboardRecBinding;
import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.meltevel.community.common.util.ViewUtils;

/**
 * 分销识别到剪切板文案后弹出的渠道选择对话框
 */
public class DistribClipboardRecDialog extends CustomDialog {

    /**
     * 渠道选择回调
     */
    public interface ChannelSelectListener {
        /**
         * 渠道选择回调
         * @param channel 渠道
         * @param clipboard 剪切板文案
         */
        void onChannelSelected(DistribChannel channel, String clipboard);
    }

    // 剪切板文案
    private String clipboardText;

    /**
     * Package-visible so the send listeners can call it directly.
     */
    ChannelSelectListener channelListener;

    public DistribClipboardRecDialog(String text) {
        this.clipboardText = text;

        // 加载自定义布局
        setCustomView(new OnBindView<CustomDialog>(R.layout.distrib_dialog_clipboard_rec) {
            @Override
            public void onBind(CustomDialog dialog, View v) {
                // Must come first, since all three helpers below dereference binding.
                binding = DistribDialogClipboardRecBinding.bind(v);

                applyClickThrottle();
                bindClickListeners();
                fillClipboardText();
            }
        });

        // 居中显示
        setAlign(ALIGN.CENTER);
        setCancelable(true);

        setMaskColor(Color.parseColor("#8D000000"));
    }

    // 绑定界面
    DistribDialogClipboardRecBinding binding;


    /**
     * 填充剪切板文本
     */
    private void fillClipboardText() {
        binding.tvText.setText(clipboardText);
    }

    private void bindClickListeners() {
        // Each listener gets this dialog so it can reach binding and channelListener when clicked.
        binding.ivClose.setOnClickListener(new DismissClickListener(DistribClipboardRecDialog.this));

        binding.tvPushTb.setOnClickListener(new SendTbClickListener(DistribClipboardRecDialog.this));

        binding.tvPushJd.setOnClickListener(new SendJdClickListener(DistribClipboardRecDialog.this));

        binding.tvPushPdd.setOnClickListener(new SendPddClickListener(DistribClipboardRecDialog.this));

    }

    private void applyClickThrottle() {
        ViewUtils.setupClickView(binding.ivClose);
        ViewUtils.setupClickView(binding.tvPushTb);
        ViewUtils.setupClickView(binding.tvPushJd);
        ViewUtils.setupClickView(binding.tvPushPdd);
    }

    public void setChannelListener(ChannelSelectListener channelListener) {
        this.channelListener = channelListener;
    }
}
