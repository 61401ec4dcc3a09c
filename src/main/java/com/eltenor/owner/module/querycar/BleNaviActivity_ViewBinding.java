/*
 * Binds BleNaviActivity's view fields to views found under the given root, and routes clicks on
 * des, left_bt and text to onViewClicked through debounced listeners. unbind reverses this by
 * clearing every bound field and listener; a second call throws IllegalStateException.
 */
package com.eltenor.owner.module.querycar;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltenor.owner.R;

public class BleNaviActivity_ViewBinding implements Unbinder {
    private BleNaviActivity target;

    /**
     * Views with listeners are kept so unbind can remove those listeners.
     */
    private View leftButtonView;

    private View desView;

    private View textView;

    @UiThread
    public BleNaviActivity_ViewBinding(final BleNaviActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is absent or the view has another type, so the
        // layout must contain each of these views.
        target.buttomTv = Utils.findRequiredViewAsType(source, R.id.buttom_tv, "field 'buttomTv'", TextView.class);
        target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", ImageView.class);
        target.mBlemapview = Utils.findRequiredViewAsType(source, R.id.blemapview, "field 'mBlemapview'", BleMapView.class);
        target.mAdd = Utils.findRequiredViewAsType(source, R.id.add, "field 'mAdd'", TextView.class);
        // des is both a field and a click target, so it is looked up once and then cast.
        view = Utils.findRequiredView(source, R.id.des, "field 'mDes' and method 'onViewClicked'");
        target.mDes = Utils.castView(view, R.id.des, "field 'mDes'", TextView.class);
        desView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.ble_navi_rg, "field 'radioGroup'", RadioGroup.class);
        target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", EditText.class);
        view = Utils.findRequiredView(source, R.id.left_bt, "method 'onViewClicked'");
        leftButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.text, "method 'onViewClicked'");
        textView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BleNaviActivity target = this.target;
        // target doubles as the bound flag and becomes null after the first unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.buttomTv = null;
        target.mEmptyView = null;
        target.mBlemapview = null;
        target.mAdd = null;
        target.mDes = null;
        target.radioGroup = null;
        target.editText = null;

        // Removing the listeners stops these views from keeping a reference to the activity.
        desView.setOnClickListener(null);
        desView = null;
        leftButtonView.setOnClickListener(null);
        leftButtonView = null;
        textView.setOnClickListener(null);
        textView = null;
    }
}
