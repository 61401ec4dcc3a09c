/*
 * Lists Car entries as rows that show carNumber. The delete_car view is registered as a child
 * click target, so removal is handled by the host's item-child click listener.
 */
package com.eltenor.owner.module.car.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltenor.owner.R;
import com.eltenor.owner.bean.car.Car;

import java.util.List;

public class LikeCarAdapter extends BaseQuickAdapter<Car, BaseViewHolder> {

    private Context context;

    public LikeCarAdapter(List<Car> data, Context context) {
        super(R.layout.item_list_like_car, data);
        this.context = context;
        // cars keeps the list passed to the constructor. setNewData only delegates to the
        // superclass and does not change this field.
        cars = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, Car item) {
        helper.setText(R.id.car_number, item.carNumber);
        helper.addOnClickListener(R.id.delete_car);
    }

    private List<Car> cars;

    @Override
    public void setNewData(List<Car> data) {
        super.setNewData(data);
    }
}
