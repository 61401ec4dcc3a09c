/*
 * Carries out the face deletion once the user confirms the dialog, choosing the presenter call by
 * the activity's mode. User mode deletes the current account's face, and HouseMember mode deletes
 * by the member's unit id, bur id and numeric id. Any other mode, such as Readonly, falls through
 * and deletes nothing.
 */
package com.eltenor.owner.module.face.activity;

import android.view.View;

import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;

class DeleteConfirmCallback implements OnDialogButtonClickListener<MessageDialog> {
    final DeleteClickListener clickListener;

    DeleteConfirmCallback(DeleteClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public boolean onClick(MessageDialog baseDialog, View v) {
        switch (clickListener.activity.mode) {
            case User: //当前账户人脸
                clickListener.activity.presenter.deleteFaceImage();
                break;
            case HouseMember:
                // The member id must be a decimal string; Long.parseLong throws
                // NumberFormatException otherwise.
                clickListener.activity.presenter.deleteFaceImageByPunit(
                        clickListener.activity.houseMember.getPunitId(),
                        clickListener.activity.houseMember.getBurId(),
                        Long.parseLong(clickListener.activity.houseMember.getId())
                );
                break;
        }
        return false;
    }
}
