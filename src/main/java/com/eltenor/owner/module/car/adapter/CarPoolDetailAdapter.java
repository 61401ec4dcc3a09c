/*
 * Binds one car-pool detail entry into a list row. Each of four optional texts (plateNum, cardNo,
 * the getDescs() result and remark) is shown in its own section only when non-empty, and that
 * section is hidden otherwise. The delete view gets a click listener built with the row's
 * position.
 */
package com.eltenor.owner.module.car.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eltenor.owner.R;
import com.eltenor.owner.base.architecture.base.BaseAdapter;
import com.eltenor.owner.base.architecture.base.BaseHolder;
import com.eltenor.owner.base.architecture.media.FormatUtils;
import com.eltenor.owner.bean.carpool.CarPoolDetailBean;

import java.util.List;

public class CarPoolDetailAdapter extends BaseAdapter<CarPoolDetailBean.Body> {
    public CarPoolDetailAdapter(Context context, List<CarPoolDetailBean.Body> data, int mLayoutId) {
        super(context, data, mLayoutId);
    }

    /**
     * Rows are recycled, so every branch sets visibility both ways. If a row first shows an item
     * with plateNum "A1" and is then rebound to an item with an empty plateNum, carNoLayout must
     * be set to GONE here, or the old "A1" stays visible.
     */
    @Override
    public void bindItem(BaseHolder holder, CarPoolDetailBean.Body bean, int i) {
        LinearLayout plateNumLayout = holder.findView(R.id.carNoLayout);
        TextView plateNumTv = holder.findView(R.id.carNo);
        LinearLayout cardNoLayout = holder.findView(R.id.carFrameLayout);
        TextView cardNoTv = holder.findView(R.id.carFrame);
        LinearLayout descLayout = holder.findView(R.id.descsLayout);
        TextView descTv = holder.findView(R.id.descs);
        LinearLayout remarkLayout = holder.findView(R.id.remarkLayout);
        TextView remarkTv = holder.findView(R.id.remark);

        if (!FormatUtils.isEmptyText(bean.plateNum)) {
            plateNumLayout.setVisibility(View.VISIBLE);
            plateNumTv.setText(bean.plateNum);
        } else {
            plateNumLayout.setVisibility(View.GONE);
        }

        if (!FormatUtils.isEmptyText(bean.cardNo)) {
            cardNoLayout.setVisibility(View.VISIBLE);
            cardNoTv.setText(bean.cardNo);
        } else {
            cardNoLayout.setVisibility(View.GONE);
        }

        // The description is read through getDescs() rather than a field, so the text shown is
        // whatever that getter returns. Its result is held once and used for both the empty check
        // and setText.
        String descs = bean.getDescs();
        if (!FormatUtils.isEmptyText(descs)) {
            descLayout.setVisibility(View.VISIBLE);
            descTv.setText(descs);
        } else {
            descLayout.setVisibility(View.GONE);
        }

        if (!FormatUtils.isEmptyText(bean.remark)) {
            remarkLayout.setVisibility(View.VISIBLE);
            remarkTv.setText(bean.remark);
        } else {
            remarkLayout.setVisibility(View.GONE);
        }

        // A new listener is created on every bind with the current position i, so a recycled row's
        // delete view reports the position it is bound to now.
        holder.setClickListener(R.id.delete, new PositionClickListener(i));
    }
}
