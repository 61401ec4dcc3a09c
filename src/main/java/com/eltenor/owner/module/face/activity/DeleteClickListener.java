/*
 * Shows a confirm/cancel dialog when the delete button is tapped, warning that every house face
 * linked to the account will be removed; only the OK button gets a handler, a
 * DeleteConfirmCallback that carries out the deletion.
 */
package com.eltenor.owner.module.face.activity;

import android.view.View;

import com.eltenor.owner.R;
import com.meltevel.community.dialog.DialogFactory;

class DeleteClickListener implements View.OnClickListener {

    final PeopleFaceInfoActivity activity;

    DeleteClickListener(PeopleFaceInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        DialogFactory.showConfirmDialog(activity.getAppCompat(),
                "删除人脸",
                "确定要删除人脸信息吗，当前账号关联的房屋人脸都会被删除",
                activity.getString(R.string.confirm),
                activity.getString(R.string.text_cancel)
        ).setOkButtonClickListener(new DeleteConfirmCallback(this));
    }
}
