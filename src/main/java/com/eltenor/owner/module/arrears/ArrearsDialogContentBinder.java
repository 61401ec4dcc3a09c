/*
 * Fills the arrears dialog's layout when the dialog library binds it. It binds the views through
 * ContainerViewHolder, picks the artwork by the builder's type, copies the texts, and attaches the
 * close and confirm listeners, each of which holds this binder to reach the builder and the owning
 * ArrearsDialog.
 */
package com.eltenor.owner.module.arrears;

import android.view.View;

import com.eltenor.owner.R;
import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;

/**
 * 欠费弹框内容布局绑定
 */
class ArrearsDialogContentBinder extends OnBindView<CustomDialog> {
   /**
    * The listeners read the dialog and the activity through this reference at click time.
    */
   final ArrearsDialog arrearsDialog;
   final ArrearsDialog.ArrearsDialogBuilder builder;

   ArrearsDialogContentBinder(ArrearsDialog arrearsDialog, int resId, ArrearsDialog.ArrearsDialogBuilder builder) {
      super(resId);
      this.arrearsDialog = arrearsDialog;
      this.builder = builder;
   }

   @Override
   public void onBind(CustomDialog dialog, View rootView) {
      ArrearsDialog.ContainerViewHolder containerViewHolder = new ArrearsDialog.ContainerViewHolder(rootView);
      containerViewHolder.ivClose.setOnClickListener(new ArrearsDialogCloseClickListener(this));
      // A type that is neither Normal nor Force, including null, matches no branch and leaves the
      // layout's own images and button background in place.
      if(builder.getType() == ArrearsDialog.ArrearsType.Normal) {
         containerViewHolder.ivHeader.setImageResource(R.mipmap.bg_arrears_normal_header);
         containerViewHolder.ivLogo.setImageResource(R.mipmap.ic_arrears_normal_logo);
         containerViewHolder.tvConfirm.setBackgroundResource(R.drawable.btn_arrears_normal_confirm);
      }
      else if(builder.getType() == ArrearsDialog.ArrearsType.Force) {
         containerViewHolder.ivHeader.setImageResource(R.mipmap.bg_arrears_force_header);
         containerViewHolder.ivLogo.setImageResource(R.mipmap.ic_arrears_force_logo);
         containerViewHolder.tvConfirm.setBackgroundResource(R.drawable.btn_arrears_force_confirm);
      }

      containerViewHolder.tvTitle.setText(builder.getTitle());
      containerViewHolder.tvInfo.setText(builder.getInfo());
      containerViewHolder.tvConfirm.setText(builder.getConfirmText());
      // The confirm listener is attached last, and its action is looked up only when the button is
      // clicked.
      containerViewHolder.tvConfirm.setOnClickListener(new ArrearsDialogConfirmClickListener(this));
   }
}
