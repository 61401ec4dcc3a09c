/*
 * Binds each Car into an item_list_online_car_mon row for the year and month card list. punitName
 * decides whether pay_view is enabled and whether the relative block is shown. punitId decides the
 * parking text and whether pay_view is visible and clickable. For a car with a nonzero punitId,
 * the amount field ends up showing the card's end date rather than money.
 */
package com.eltenor.owner.module.pay.park.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltenor.owner.R;
import com.eltenor.owner.base.architecture.media.FormatUtils;
import com.eltenor.owner.bean.car.Car;

import java.util.List;

/**
 * 年月卡页面列表adapter
 */
public class OnLineMonthCarAdapter extends BaseQuickAdapter<Car, BaseViewHolder> {

    private Context context;

    public OnLineMonthCarAdapter(List<Car> data, Context context) {
        super(R.layout.item_list_online_car_mon, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, Car carFee) {
        holder.setText(R.id.car_number, carFee.carNumber);
        holder.setText(R.id.park_payMoney, carFee.carNumber);
        if (FormatUtils.isEmptyText(carFee.punitName)) {
            holder.itemView.findViewById(R.id.pay_view).setEnabled(false);
            holder.itemView.findViewById(R.id.item_list_online_relative).setVisibility(View.GONE);
        } else if (!FormatUtils.isEmptyText(carFee.punitName)) {
            holder.itemView.findViewById(R.id.item_list_online_relative).setVisibility(View.VISIBLE);
            holder.itemView.findViewById(R.id.pay_view).setEnabled(true);
            holder.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }

        // A null or zero punitId hides pay_view and shows a fixed parking label. For example,
        // punitId 0 leaves park_payMoney holding the plate number set above.
        if (carFee.punitId == null || carFee.punitId==0){
            holder.setVisible(R.id.pay_view,false);
            holder.setText(R.id.park_place, mContext.getString(R.string.text_parking_name1));
        }else {

            holder.setVisible(R.id.pay_view,true);
            holder.setText(R.id.park_place, mContext.getString(R.string.text_parking_name)+carFee.punitName);

            //为指定的子控件注册点击事件
            holder.addOnClickListener(R.id.pay_view);
            holder.setText(R.id.park_payMoney, "有效期至："+ FormatUtils.formatDateOnly(carFee.endDate));
        }


    }

    @Override
    public void setNewData(List<Car> data) {
        super.setNewData(data);
    }
}
