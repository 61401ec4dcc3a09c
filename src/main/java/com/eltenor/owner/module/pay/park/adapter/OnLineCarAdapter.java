/*
 * Binds each Car into an item_list_online_car row showing the plate number, a yuan-prefixed amount
 * and the parking name. Rows with an empty punitName get a line-colored background and a disabled
 * pay_view; all other rows get white and an enabled pay_view. Taps on pay_view go through the base
 * adapter's item-child click listener, which the hosting screen registers.
 */
package com.eltenor.owner.module.pay.park.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltenor.owner.R;
import com.eltenor.owner.base.architecture.media.FormatUtils;
import com.eltenor.owner.bean.car.Car;
import com.eltenor.owner.dialog.Logger;

import java.util.List;

public class OnLineCarAdapter extends BaseQuickAdapter<Car, BaseViewHolder> {


    private Context context;


    public OnLineCarAdapter(List<Car> data, Context context) {
        super(R.layout.item_list_online_car, data);
        this.context = context;
    }



    @Override
    protected void convert(BaseViewHolder holder, Car carFee) {
        Logger.debug(TAG, carFee.toString());
        holder.setText(R.id.car_number, carFee.carNumber);

        // Both branches set the background and the enabled state on every bind, because a recycled
        // row view keeps whatever the previous car left on it.
        if (FormatUtils.isEmptyText(carFee.punitName)) {
            holder.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.color_horizontal_line));
            holder.itemView.findViewById(R.id.pay_view).setEnabled(false);
        } else if (!FormatUtils.isEmptyText(carFee.punitName)) {
            holder.itemView.findViewById(R.id.pay_view).setEnabled(true);
            holder.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }

        holder.itemView.findViewById(R.id.park_payMoney).setEnabled(true);
        holder.setText(R.id.park_payMoney, "¥ "+carFee.payMoney);
        holder.setText(R.id.park_place, carFee.punitName);

        //为指定的子控件注册点击事件
        holder.addOnClickListener(R.id.pay_view);

    }

    @Override
    public void setNewData(List<Car> data) {
        super.setNewData(data);
    }

}
