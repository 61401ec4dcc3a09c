/*
 * Binds SwitchCMUActivity's view fields to views found by ID under a source view, and routes
 * clicks on the add button to onViewClicked. The constructor fills each field in turn, and unbind
 * reverses this by nulling the same fields and detaching the click listener. The target reference
 * is the state that guards against a second unbind. findRequiredViewAsType throws when an ID is
 * missing or has another type, naming the quoted field in its message.
 */
package com.eltenor.owner.module.house;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltenor.owner.R;

public class SwitchCMUActivity_ViewBinding implements Unbinder {
    private SwitchCMUActivity target;

    /**
     * Kept only so unbind can remove the listener the constructor sets.
     */
    private View addTvView;

    @UiThread
    public SwitchCMUActivity_ViewBinding(final SwitchCMUActivity target, View source) {
        this.target = target;

        View view;
        target.houseNameText = Utils.findRequiredViewAsType(source, R.id.now_house_name, "field 'houseNameText'", TextView.class);
        target.houseinfoText = Utils.findRequiredViewAsType(source, R.id.now_house_info, "field 'houseinfoText'", TextView.class);
        target.mMyHomeRv = Utils.findRequiredViewAsType(source, R.id.my_home_rv, "field 'mMyHomeRv'", RecyclerView.class);
        target.nowHouseLinear = Utils.findRequiredViewAsType(source, R.id.now_house, "field 'nowHouseLinear'", LinearLayout.class);
        target.layout_no_data = Utils.findRequiredViewAsType(source,R.id.layout_no_data, "field 'layout_no_data'", LinearLayout.class);
        target.layout_no_data_img = Utils.findRequiredViewAsType(source,R.id.layout_no_data_img, "field 'layout_no_data_img'", ImageView.class);
        target.layout_no_data_text = Utils.findRequiredViewAsType(source,R.id.layout_no_data_text, "field 'layout_no_data_text'", TextView.class);
        target.switch_cmu_linear = Utils.findRequiredViewAsType(source, R.id.switch_cmu_linear, "field 'switch_cmu_linear'", LinearLayout.class);
        target.mSwitchCmuLabelText = Utils.findRequiredViewAsType(source, R.id.switchCmuLabel, "field 'mSwitchCmuLabelText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.id_add_tv, "method 'onViewClicked'");
        addTvView = view;
        // The debouncing listener ignores clicks that follow too closely after one it has just
        // handled, which avoids opening the add screen twice from a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SwitchCMUActivity target = this.target;
        // Clearing target first makes a second call fail fast instead of touching fields that are
        // already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.houseNameText = null;
        target.houseinfoText = null;
        target.mMyHomeRv = null;
        target.nowHouseLinear = null;
        target.layout_no_data = null;
        target.layout_no_data_img = null;
        target.layout_no_data_text = null;
        target.switch_cmu_linear = null;
        target.mSwitchCmuLabelText = null;

        addTvView.setOnClickListener(null);
        addTvView = null;
    }
}
