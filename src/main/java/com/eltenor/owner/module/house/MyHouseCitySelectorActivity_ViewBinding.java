/*
 * Looks up the six views MyHouseCitySelectorActivity uses from a root view and stores them in its
 * fields. No click listener is attached here. unbind nulls every field and the target, and a
 * second call throws IllegalStateException because target is already null by then.
 */
package com.eltenor.owner.module.house;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltenor.owner.R;
import com.eltenor.owner.view.ClearEditText;
import com.eltenor.owner.view.KeyboardLayout;
import com.eltenor.owner.view.SideBar;

public class MyHouseCitySelectorActivity_ViewBinding implements Unbinder {
    private MyHouseCitySelectorActivity target;

    @UiThread
    public MyHouseCitySelectorActivity_ViewBinding(MyHouseCitySelectorActivity myHouseCitySelectorActivity, View view) {
        this.target = myHouseCitySelectorActivity;
        // findRequiredViewAsType fails with the quoted field description when the id is missing
        // from the layout or its view has another type.
        myHouseCitySelectorActivity.mCountryLvcountry = Utils.findRequiredViewAsType(view, R.id.country_lvcountry, "field 'mCountryLvcountry'", ListView.class);
        myHouseCitySelectorActivity.mDialog = Utils.findRequiredViewAsType(view, R.id.dialog, "field 'mDialog'", TextView.class);
        myHouseCitySelectorActivity.mSidrbar = Utils.findRequiredViewAsType(view, R.id.sidrbar, "field 'mSidrbar'", SideBar.class);
        myHouseCitySelectorActivity.mFilterEdit = Utils.findRequiredViewAsType(view, R.id.filter_edit, "field 'mFilterEdit'", ClearEditText.class);
        myHouseCitySelectorActivity.mRightTv = Utils.findRequiredViewAsType(view, R.id.right_tv, "field 'mRightTv'", TextView.class);
        myHouseCitySelectorActivity.mKeyboardLayout = Utils.findRequiredViewAsType(view, R.id.keybord_layout, "field 'mKeyboardLayout'", KeyboardLayout.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        MyHouseCitySelectorActivity myHouseCitySelectorActivity = this.target;
        if (myHouseCitySelectorActivity != null) {
            // Clearing target first makes any later unbind call reach the throw below.
            this.target = null;
            myHouseCitySelectorActivity.mCountryLvcountry = null;
            myHouseCitySelectorActivity.mDialog = null;
            myHouseCitySelectorActivity.mSidrbar = null;
            myHouseCitySelectorActivity.mFilterEdit = null;
            myHouseCitySelectorActivity.mRightTv = null;
            myHouseCitySelectorActivity.mKeyboardLayout = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
