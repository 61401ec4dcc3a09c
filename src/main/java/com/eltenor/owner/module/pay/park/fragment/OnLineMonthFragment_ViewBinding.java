/*
 * ButterKnife binding for OnLineMonthFragment. The constructor finds four views in the inflated
 * layout by id and assigns them to the fragment's fields, and unbind clears them again. The
 * fragment stores this binder from ButterKnife.bind in onCreateView and calls unbind in
 * onDestroyView.
 */
package com.eltenor.owner.module.pay.park.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltenor.owner.R;

public class OnLineMonthFragment_ViewBinding implements Unbinder {
    private OnLineMonthFragment target;

    @UiThread
    public OnLineMonthFragment_ViewBinding(OnLineMonthFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted field name goes into that error message.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.id_contact_rv, "field 'mRecyclerView'", RecyclerView.class);
        target.no_data_view = Utils.findRequiredViewAsType(source, R.id.no_data_view, "field 'no_data_view'", TextView.class);
        target.lay_net_err = Utils.findRequiredViewAsType(source, R.id.layout_net_err, "field 'lay_net_err'", LinearLayout.class);
        target.tv_reload = Utils.findRequiredViewAsType(source, R.id.tv_reload, "field 'tv_reload'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OnLineMonthFragment target = this.target;
        // target is cleared on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the views drops the fragment's references to the destroyed view tree.
        target.mRecyclerView = null;
        target.no_data_view = null;
        target.lay_net_err = null;
        target.tv_reload = null;
    }
}
