/*
 * Shows a two-button confirm dialog through DialogFactory; only the OK button has a listener, and
 * it opens the house-add route with ARouter.
 */
package com.eltenor.owner.module.house2;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.meltevel.community.dialog.DialogFactory;

public class HouseVerifyDialog {

    public void showVerifyDialog(AppCompatActivity activity) {

        DialogFactory.showConfirmDialog(activity, "房屋认证", "请先认证房屋信息", "认证信息", "等等再说")
                .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog dialog, View v) {
                        // Navigates with the given activity as the context for the ARouter route.
                        ARouter.getInstance().build("/App/ActivityHouseAdd").navigation(activity);
                        // In DialogX, returning false lets the dialog close after the click.
                        return false;
                    }
                });
    }
}
