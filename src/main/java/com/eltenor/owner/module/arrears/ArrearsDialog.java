/*
 * Shows a centred custom dialog about an arrears notice, whose look and behaviour come from an
 * ArrearsDialogBuilder filled in by the caller. show hands the builder and this instance to
 * ArrearsDialogContentBinder, which inflates the arrears_dialog layout, binds views through
 * ContainerViewHolder and attaches the click listeners. Those listeners reach back through this
 * object to its dialog and activity, so show has to set the dialog field before any button is
 * clicked.
 */
package com.eltenor.owner.module.arrears;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eltenor.owner.R;
import com.kongzue.dialogx.dialogs.CustomDialog;
import com.meltevel.community.init.task.Task;

/**
 * 欠费信息弹框
 */
public class ArrearsDialog {

    /**
     * Host activity; the close handler finishes it when the dialog is of Force type.
     */
    AppCompatActivity activity;

    public ArrearsDialog(AppCompatActivity activity) {
        this.activity = activity;
    }

    /**
     * The last dialog returned by show; a later show overwrites it, so the close handler dismisses
     * only the most recent one.
     */
    CustomDialog dialog;

    private boolean cancelable = true;

    public void setCancelable(boolean cancelable) {

        if (dialog != null && dialog.isShow()) {
            this.cancelable = cancelable;
            dialog.dismiss();
        }
    }

    /**
     * The binder keeps the builder itself rather than its values, so setters called after show
     * still change what the buttons do at click time.
     */
    public CustomDialog show(ArrearsDialogBuilder builder) {
        dialog = CustomDialog.show(new ArrearsDialogContentBinder(this, R.layout.arrears_dialog, builder))
                .setAlign(CustomDialog.ALIGN.CENTER)
                .setMaskColor(Color.parseColor("#8D000000"));
        return dialog;
    }

    /**
     * Selects the header, logo and button artwork; with Force, closing the dialog also finishes
     * the activity.
     */
    public enum ArrearsType {
        Normal,
        Force
    }

    /**
     * Any field left unset stays null: the matching view then gets no text or artwork, a null
     * close action is skipped, and a null confirm action makes the confirm click throw inside its
     * handler, where it is printed.
     */
    public static class ArrearsDialogBuilder {


        /**
         * 标题
         */
        private String title;

        /**
         * 弹框提示信息
         */
        private String info;

        /**
         * 确认按钮文案
         */
        private String confirmText;

        /**
         * 确认按钮事件
         */
        private Task confirmAction;

        /**
         * 关闭事件
         */
        private Task closeAction;

        /**
         * 欠费布局显示类型
         */
        private ArrearsType type;

        public Task getCloseAction() {
            return closeAction;
        }

        public Task getConfirmAction() {
            return confirmAction;
        }

        public ArrearsType getType() {
            return type;
        }

        public String getInfo() {
            return info;
        }

        public String getConfirmText() {
            return confirmText;
        }

        public String getTitle() {
            return title;
        }


        public void setConfirmAction(Task confirmAction) {
            this.confirmAction = confirmAction;
        }

        public void setType(ArrearsType type) {
            this.type = type;
        }

        public void setCloseAction(Task closeAction) {
            this.closeAction = closeAction;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        public void setConfirmText(String confirmText) {
            this.confirmText = confirmText;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * The constructor binds all six views at once, so the fields are usable as soon as it returns.
     */
    public static class ContainerViewHolder {

        @BindView(R.id.ivHeader)
        ImageView ivHeader;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.ivLogo)
        ImageView ivLogo;
        @BindView(R.id.tvInfo)
        TextView tvInfo;
        @BindView(R.id.tvConfirm)
        TextView tvConfirm;
        @BindView(R.id.ivClose)
        ImageView ivClose;

        ContainerViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
