/*
 * Binds the passcode dialog layout when the CustomDialog inflates it, and stores the binding on
 * the shared presenter so the presenter's view methods can reach the widgets. It fills in the
 * user's punit name, or an empty name when no user is logged in. It then wires the close icon to a
 * throttled listener that dismisses the dialog. Finally it triggers the first report upload and
 * starts the one-minute refresh cycle.
 */
package com.eltenor.owner.passcode.presenter;

import android.view.View;

import com.eltenor.owner.base.db.entity.User;
import com.eltenor.owner.databinding.PasscodeDialogBinding;
import com.eltenor.owner.platform.user.UserManager;
import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.meltevel.community.common.util.ViewUtils;

class PasscodeDialogInitializer extends OnBindView<CustomDialog> {
    final PasscodeDialogPresenter presenter;

    PasscodeDialogInitializer(PasscodeDialogPresenter presenter, int layoutId) {
        super(layoutId);
        this.presenter = presenter;
    }

    @Override
    public void onBind(CustomDialog dialog, View v) {
        presenter.binding = PasscodeDialogBinding.bind(v);
        User user = UserManager.getInstance().getUser();
        String punitName = user != null ? user.getPunitName() : "";
        presenter.binding.tvPunitName.setText(punitName);
        presenter.binding.ivClose.setOnClickListener(new ThrottledClickListener(this));
        ViewUtils.applyClickEffect(presenter.binding.ivClose);

        presenter.refresher.upload();

        presenter.startRefresh();
    }
}
