/*
 * Bottom sheet dialog that asks for a numeric captcha. When DialogX binds the custom view, the
 * dialog binds the layout, sets the button text and numeric input, wires the back, image and
 * commit clicks, and loads the first captcha. Tapping the image loads a new captcha id and image.
 * Commit validates the input and then hands the dialog, captcha id and code to the submit
 * listener, which can call showErrorMessage. binding, verifyData and listener are package-visible
 * so the click listeners in this package can read them.
 */
package com.eltenor.owner.platform.vcode.ui.dialog;

import android.graphics.Color;
import android.text.InputType;
import android.text.method.TextKeyListener;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.eltenor.owner.platform.vcode.R;
import com.eltenor.owner.platform.vcode.bean.VCodeVerifyData;
import com.eltenor.owner.platform.vcode.databinding.VcodeDialogVerifyBinding;
import com.eltenor.owner.platform.vcode.listener.VCodeSubmitListener;
import com.eltenor.owner.platform.vcode.verify.VCodeVerifyFactory;
import com.kongzue.dialogx.dialogs.BottomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.meltevel.community.common.util.StringUtils2;
import com.meltevel.community.dialog.PopTipHelper;

public class VCodeVerifyDialog extends BottomDialog {

    private AppCompatActivity activity;

    private String buttonText;

    VCodeSubmitListener listener;

    VCodeVerifyData verifyData;

    VcodeDialogVerifyBinding binding;

    public VCodeVerifyDialog(AppCompatActivity context) {
        this(context, null);
    }

    public VCodeVerifyDialog(final AppCompatActivity context, String buttonText) {
        this.activity = context;
        this.buttonText = buttonText;

        // Semi-transparent black mask behind the sheet. The dialog is also made non-cancelable,
        // leaving the back image's dismiss handler to close it.
        setMaskColor(Color.parseColor("#8D000000"));

        setCancelable(false);

        // binding is null until onBind runs, so refreshCaptcha and showErrorMessage must only be
        // called after the view is bound.
        setCustomView(new OnBindView<BottomDialog>(R.layout.vcode_dialog_verify) {
            @Override
            public void onBind(BottomDialog dialog, View rootView) {
                binding = VcodeDialogVerifyBinding.bind(rootView);

                setupViews();

                bindClickListeners();

                // Loads the first captcha so that verifyData is set before any submit.
                refreshCaptcha();
            }

        });
    }

    /**
     * Checks the captcha data first and the input second. Each failure shows a tip and returns
     * false.
     */
    final boolean validateInput() {
        String code = binding.codeInput.getText().toString();

        if (verifyData == null) {
            PopTipHelper.showPopTip("未获取到验证码信息");
            return false;
        }

        if (StringUtils2.isEmpty(code)) {
            PopTipHelper.showPopTip("请输入验证码");
            return false;
        }

        return true;
    }

    private void bindClickListeners() {
        binding.backButton.setOnClickListener(new DismissClickListener(this));
        binding.codeImage.setOnClickListener(new RefreshClickListener(this));
        binding.commitButton.setOnClickListener(new SubmitClickListener(this));
    }

    private void setupViews() {
        // Null or empty button text falls back to the default label.
        if (StringUtils2.isEmpty(buttonText))
            buttonText = "确定";

        binding.commitButton.setText(buttonText);
        // The key listener reports a numeric input type, so the keyboard opened for the field is
        // numeric.
        binding.codeInput.setKeyListener(new TextKeyListener(TextKeyListener.Capitalize.NONE, false) {
            @Override
            public int getInputType() {
                return InputType.TYPE_CLASS_NUMBER;
            }
        });

    }

    /**
     * Replaces verifyData with a fresh id and URL before loading, so a later submit sends the id
     * of the image now on screen. Glide loads that URL as a bitmap into the image view, tied to
     * the activity.
     */
    public void refreshCaptcha() {
        verifyData = VCodeVerifyFactory.createVerifyData();
        com.bumptech.glide.Glide.with(activity).asBitmap()
                .load(verifyData.getPicUrl())
                .into(binding.codeImage);
    }

    public VCodeVerifyDialog setOnSubmitListener(VCodeSubmitListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public VCodeVerifyDialog show() {
        super.show();
        return this;
    }

    /**
     * A non-empty message fills and shows the error text. A null or empty message clears it and
     * sets it INVISIBLE, which keeps its space in the layout.
     */
    public VCodeVerifyDialog showErrorMessage(String message) {
        if (!StringUtils2.isEmpty(message)) {
            binding.errorText.setText(message);
            binding.errorText.setVisibility(View.VISIBLE);
        } else {
            binding.errorText.setText("");
            binding.errorText.setVisibility(View.INVISIBLE);
        }

        return this;
    }
}
