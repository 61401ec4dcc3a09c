/*
 * Binds each park in the list to a row, showing its name and address; the list, row layout and
 * click handling are managed by BaseAdapter.
 */
package com.eltenor.owner.module.querycar;

import android.content.Context;

import com.eltenor.owner.R;
import com.eltenor.owner.base.architecture.base.BaseAdapter;
import com.eltenor.owner.base.architecture.base.BaseHolder;
import com.eltenor.owner.bean.ParkBean;

import java.util.List;

public class ChoiceParkingAdapter extends BaseAdapter<ParkBean> {
    public ChoiceParkingAdapter(Context context, List<ParkBean> listDatas, int layoutId) {
        super(context, listDatas, layoutId);
    }

    @Override
    public void bindItem(BaseHolder baseHolder, ParkBean parkBean, final int position) {
        // The position argument is not used; each row depends only on its ParkBean.
        baseHolder.setText(R.id.parking_name, parkBean.getPunitName());
        baseHolder.setText(R.id.address, parkBean.getAddr());
    }
}
