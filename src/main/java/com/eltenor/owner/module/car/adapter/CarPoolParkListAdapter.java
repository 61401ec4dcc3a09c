/*
 * Binds each CarPoolPark into a car_pool_item_park row, showing the park name and, when a period
 * string exists, that period after a fixed prefix. The whole ll_container is registered as a child
 * click target, so a tap on a row arrives through the adapter's item-child click callback.
 */
package com.eltenor.owner.module.car.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltenor.owner.R;
import com.eltenor.owner.bean.carpool.CarPoolPark;
import com.meltevel.community.common.util.StringUtils2;
import com.meltevel.community.common.util.ViewUtils;

import java.util.List;

public class CarPoolParkListAdapter extends BaseQuickAdapter<CarPoolPark, BaseViewHolder> {

    public CarPoolParkListAdapter(@Nullable List<CarPoolPark> data) {
        super(R.layout.car_pool_item_park, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CarPoolPark item) {
        helper.setText(R.id.tv_name, item.getParkName());
        if (!StringUtils2.isEmpty(item.getTimeStr())) {
            helper.setText(R.id.tv_time, "有效期："+item.getTimeStr());
        } else {
            // The empty text is set explicitly because rows are recycled. Without it, a row that
            // earlier showed a park with a period would keep that old text.
            helper.setText(R.id.tv_time, "");
        }
        ViewUtils.prepareClickable(helper.getView(R.id.ll_container));
        helper.addOnClickListener(R.id.ll_container);
    }
}
