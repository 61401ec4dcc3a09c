/*
 * Connects a work-detail activity to the views of its layout. The constructor finds each view
 * under source by id and stores it in the matching field of the activity. It also routes clicks on
 * cost_detail and cost_detail2 to the activity's onViewClicked, passing the view that was tapped.
 * unbind undoes all of this: it sets every stored field to null, detaches both click listeners and
 * drops the activity reference. It can run only once.
 */
package com.eltenor.owner.module.worklist;

import android.view.View;
import android.widget.GridView;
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

public class WorkDetailActivity_ViewBinding implements Unbinder {
    private WorkDetailActivity target;

    /**
     * Raw views whose click listeners were set here. They are kept apart from the activity's
     * fields so that unbind can still reach them to remove the listeners after those fields are
     * set to null.
     */
    private View costDetailView, costDetail2View;

    /**
     * Each lookup needs a view with that id and type under source; the quoted text names the field
     * in the error raised when one is missing or has another type, so a layout lacking any of
     * these ids fails here.
     */
    @UiThread
    public WorkDetailActivity_ViewBinding(WorkDetailActivity target, View source) {
        this.target = target;

        target.gridView = Utils.findRequiredViewAsType(source, R.id.grid, "field 'gridView'", GridView.class);
        target.jobdetail_rcv = Utils.findRequiredViewAsType(source, R.id.jobdetail_rcv, "field 'jobdetail_rcv'", RecyclerView.class);
        target.jobnum_tv = Utils.findRequiredViewAsType(source, R.id.jobnum_tv, "field 'jobnum_tv'", TextView.class);
        target.type_tv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'type_tv'", TextView.class);
        target.writeperson_tv = Utils.findRequiredViewAsType(source, R.id.writeperson_tv, "field 'writeperson_tv'", TextView.class);
        target.writetime_tv = Utils.findRequiredViewAsType(source, R.id.writetime_tv, "field 'writetime_tv'", TextView.class);
        target.unit_tv = Utils.findRequiredViewAsType(source, R.id.unit_tv, "field 'unit_tv'", TextView.class);
        target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
        target.content_tv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'content_tv'", TextView.class);
        target.ll_address = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'll_address'", LinearLayout.class);
        target.addr_tv = Utils.findRequiredViewAsType(source, R.id.addr_tv, "field 'addr_tv'", TextView.class);
        target.ll_img = Utils.findRequiredViewAsType(source, R.id.ll_img, "field 'll_img'", LinearLayout.class);
        target.img_iv = Utils.findRequiredViewAsType(source, R.id.img_iv, "field 'img_iv'", ImageView.class);
        target.photoCount_tv = Utils.findRequiredViewAsType(source, R.id.photoCount_tv, "field 'photoCount_tv'", TextView.class);
        target.ll_emergency = Utils.findRequiredViewAsType(source, R.id.ll_emergency, "field 'll_emergency'", LinearLayout.class);
        target.emergencyLevel_tv = Utils.findRequiredViewAsType(source, R.id.emergencyLevel_tv, "field 'emergencyLevel_tv'", TextView.class);
        target.ll_faultType = Utils.findRequiredViewAsType(source, R.id.ll_faultType, "field 'll_faultType'", LinearLayout.class);
        target.faultType_tv = Utils.findRequiredViewAsType(source, R.id.faultType_tv, "field 'faultType_tv'", TextView.class);
        target.ll_indoor = Utils.findRequiredViewAsType(source, R.id.ll_indoor, "field 'll_indoor'", LinearLayout.class);
        target.indoor_tv = Utils.findRequiredViewAsType(source, R.id.indoor_tv, "field 'indoor_tv'", TextView.class);
        target.ll_wav = Utils.findRequiredViewAsType(source, R.id.ll_wav, "field 'll_wav'", LinearLayout.class);
        target.iea_iv_voiceLine = Utils.findRequiredViewAsType(source, R.id.iea_iv_voiceLine, "field 'iea_iv_voiceLine'", ImageView.class);
        target.iea_ll_singer = Utils.findRequiredViewAsType(source, R.id.iea_ll_singer, "field 'iea_ll_singer'", LinearLayout.class);
        target.iea_tv_voicetime1 = Utils.findRequiredViewAsType(source, R.id.iea_tv_voicetime1, "field 'iea_tv_voicetime1'", TextView.class);
        target.bt_op = Utils.findRequiredViewAsType(source, R.id.bt_op, "field 'bt_op'", TextView.class);
        target.ll_cost = Utils.findRequiredViewAsType(source, R.id.ll_cost, "field 'll_cost'", LinearLayout.class);
        target.total_cost = Utils.findRequiredViewAsType(source, R.id.total_cost, "field 'total_cost'", TextView.class);

        // findRequiredView returns a plain View, which is needed for the listener and for
        // costDetailView. castView then checks it against TextView for the field, and the text
        // names both the field and the handler method for error messages.
        View view = Utils.findRequiredView(source, R.id.cost_detail, "field 'cost_detail' and method 'onViewClicked'");
        target.cost_detail = Utils.castView(view, R.id.cost_detail, "field 'cost_detail'", TextView.class);
        costDetailView = view;
        // The debouncing listener drops rapid repeat taps before they reach doClick, so a quick
        // double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // The tapped view is passed on, so one handler in the activity can tell
                // cost_detail and cost_detail2 apart by id.
                target.onViewClicked(clicked);
            }
        });

        target.ll_paystate = Utils.findRequiredViewAsType(source, R.id.ll_paystate, "field 'll_paystate'", LinearLayout.class);
        target.pay_state = Utils.findRequiredViewAsType(source, R.id.pay_state, "field 'pay_state'", TextView.class);

        // The local variable view is reused here; the first view is already stored in
        // costDetailView, so reassigning view loses nothing.
        view = Utils.findRequiredView(source, R.id.cost_detail2, "field 'cost_detail2' and method 'onViewClicked'");
        target.cost_detail2 = Utils.castView(view, R.id.cost_detail2, "field 'cost_detail2'", TextView.class);
        costDetail2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reading target into a local and clearing the field before the work below makes a second
        // unbind hit the exception, not half-cleared state.
        WorkDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.gridView = null;
        target.jobdetail_rcv = null;
        target.jobnum_tv = null;
        target.type_tv = null;
        target.writeperson_tv = null;
        target.writetime_tv = null;
        target.unit_tv = null;
        target.ll_content = null;
        target.content_tv = null;
        target.ll_address = null;
        target.addr_tv = null;
        target.ll_img = null;
        target.img_iv = null;
        target.photoCount_tv = null;
        target.ll_emergency = null;
        target.emergencyLevel_tv = null;
        target.ll_faultType = null;
        target.faultType_tv = null;
        target.ll_indoor = null;
        target.indoor_tv = null;
        target.ll_wav = null;
        target.iea_iv_voiceLine = null;
        target.iea_ll_singer = null;
        target.iea_tv_voicetime1 = null;
        target.bt_op = null;
        target.ll_cost = null;
        target.total_cost = null;
        target.cost_detail = null;
        target.ll_paystate = null;
        target.pay_state = null;

        target.cost_detail2 = null;

        // The listeners capture the activity through target, so removing them stops the two views
        // from keeping the activity reachable after unbind.
        costDetailView.setOnClickListener(null);
        costDetailView = null;
        costDetail2View.setOnClickListener(null);
        costDetail2View = null;
    }
}
