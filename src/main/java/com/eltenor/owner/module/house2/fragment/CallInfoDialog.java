/*
 * Binds the call info dialog layout by filling two text views from the fragment's current house
 * and wiring the close control to a CallInfoCloseListener that dismisses this dialog.
 */
package com.eltenor.owner.module.house2.fragment;

import android.view.View;
import android.widget.TextView;

import com.eltenor.owner.R;
import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;

class CallInfoDialog extends OnBindView<CustomDialog> {

    final HouseCardFragment fragment;

    CallInfoDialog(HouseCardFragment fragment, int layoutResId) {
        super(layoutResId);
        this.fragment = fragment;
    }

    /**
     * Reads fragment.house at bind time; HouseCardFragment shows this dialog only when house is
     * non-null.
     */
    @Override
    public void onBind(CustomDialog dialog, View rootView) {
        ((TextView)rootView.findViewById(R.id.publicCode)).setText(fragment.house.getPublicCode());
        ((TextView)rootView.findViewById(R.id.burCode)).setText(fragment.house.getBurCode());
        rootView.findViewById(R.id.close).setOnClickListener(new CallInfoCloseListener(this, dialog));
    }
}
