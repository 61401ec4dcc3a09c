/*
 * Assigns the four @BindView fields of OnLineCarFragment from a root view, and clears them again
 * on unbind.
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

public class OnLineCarFragment_ViewBinding implements Unbinder {
	private OnLineCarFragment target;

	@UiThread
	public OnLineCarFragment_ViewBinding(OnLineCarFragment target, View source) {
		this.target = target;

		// Each field is looked up by id as a required view and cast to the field's type. The
		// quoted field name is used in the error message if either step fails.
		target.mRecyclerView = Utils.castView(Utils.findRequiredView(source, R.id.id_contact_rv, "field 'mRecyclerView'"), R.id.id_contact_rv, "field 'mRecyclerView'", RecyclerView.class);
		target.no_data_view = Utils.castView(Utils.findRequiredView(source, R.id.no_data_view, "field 'no_data_view'"), R.id.no_data_view, "field 'no_data_view'", TextView.class);
		target.lay_net_err = Utils.castView(Utils.findRequiredView(source, R.id.layout_net_err, "field 'lay_net_err'"), R.id.layout_net_err, "field 'lay_net_err'", LinearLayout.class);
		target.tv_reload = Utils.castView(Utils.findRequiredView(source, R.id.tv_reload, "field 'tv_reload'"), R.id.tv_reload, "field 'tv_reload'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		OnLineCarFragment target = this.target;
		// A second unbind throws, because the first call nulls target before it releases the
		// fields.
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;

		target.mRecyclerView = null;
		target.no_data_view = null;
		target.lay_net_err = null;
		target.tv_reload = null;
	}
}
