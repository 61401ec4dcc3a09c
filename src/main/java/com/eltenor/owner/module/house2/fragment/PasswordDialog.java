/*
 * Binds the house password dialog in one of three states taken from the fragment's house: password
 * feature not opened, opened with no code, or opened with a code. It sets the visibility and
 * labels of the password text, the no-password panel and the set-password button. It then attaches
 * SetPasswordListener and PasswordCloseListener, which both hold the dialog so they can dismiss
 * it.
 */
package com.eltenor.owner.module.house2.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eltenor.owner.R;
import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.meltevel.community.common.util.StringUtils2;

class PasswordDialog extends OnBindView<CustomDialog> {

    final HouseCardFragment fragment;

    PasswordDialog(HouseCardFragment fragment, int layoutResId) {
        super(layoutResId);
        this.fragment = fragment;
    }

    @Override
    public void onBind(CustomDialog dialog, View rootView) {
        TextView passwordText = (TextView)rootView.findViewById(R.id.password);
        LinearLayout noPasswordLayout = (LinearLayout)rootView.findViewById(R.id.noPasswordLayout);
        TextView setPasswordText = rootView.findViewById(R.id.setPassword);
        TextView label1Text = rootView.findViewById(R.id.label1);
        TextView label2Text = rootView.findViewById(R.id.label2);

        // When the feature is open, the set-password button is visible but enabled only for a
        // master of the house, so for anyone else it does not respond to clicks.
        if(fragment.house.openHouseCode()) {
            setPasswordText.setVisibility(View.VISIBLE);
            setPasswordText.setEnabled(fragment.house.isMaster());
            if(!StringUtils2.isEmpty(fragment.house.getHouseCode())) {
                passwordText.setVisibility(View.VISIBLE);
                // The code is shown between * and #, so a code of 1234 reads as *1234#.
                passwordText.setText("*" + fragment.house.getHouseCode() + "#");
                noPasswordLayout.setVisibility(View.GONE);
                setPasswordText.setText("修改密码");
            } else {
                passwordText.setVisibility(View.GONE);
                noPasswordLayout.setVisibility(View.VISIBLE);
                label1Text.setText("您尚未设置家庭密码");
                label2Text.setText("设置后可在门禁机上进行密码开门");
                setPasswordText.setText("设置家庭密码");
            }
        } else {
            passwordText.setVisibility(View.GONE);
            noPasswordLayout.setVisibility(View.VISIBLE);
            label1Text.setText("未开通家庭密码");
            label2Text.setText("请联系物业开通家庭密码，开通后可在门禁机上进行密码开门");
            // In this state the button is hidden, though the listener below is still attached to
            // it.
            setPasswordText.setVisibility(View.GONE);
        }

        setPasswordText.setOnClickListener(new SetPasswordListener(this, dialog));

        rootView.findViewById(R.id.close).setOnClickListener(new PasswordCloseListener(this, dialog));
    }
}
