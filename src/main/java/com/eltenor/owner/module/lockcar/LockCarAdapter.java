/*
 * Draws each Car row with its plate, where the car is, and a lock button whose background, left
 * icon and label follow punitId and type. A null punitId gives a gray lock button and the 不在场内
 * label. Otherwise type 0 gives the lock label and type 1 the red unlock label. Taps on the button
 * go to the activity's child click listener.
 */
package com.eltenor.owner.module.lockcar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltenor.owner.R;
import com.eltenor.owner.bean.car.Car;

import java.util.List;

public class LockCarAdapter extends BaseQuickAdapter<Car, BaseViewHolder> {
    private Context context;
    public LockCarAdapter(List<Car> cars, Context context) {
        super(R.layout.item_list_lock_car, cars);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Car item) {
        helper.setText(R.id.car_number, item.carNumber);
        Drawable drawable;
        TextView button = helper.itemView.findViewById(R.id.lock_view);
        if (item.punitId!=null) {
            helper.setText(R.id.is_in, "" +  item.punitName);
            // type must not be null here, since endsWith throws on null; an empty type also passes
            // this test and is drawn like 0.
            if ("0".endsWith(item.type)) {
                helper.setBackgroundRes(R.id.lock_view, R.drawable.app_bt_selector);
                drawable = mContext.getResources().getDrawable(R.mipmap.state_unlock);
                // setCompoundDrawables uses the drawable's existing bounds, which start empty, so
                // they are set to its minimum size first or the icon would not show.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                button.setCompoundDrawables(drawable, null, null, null);
                ((TextView) helper.itemView.findViewById(R.id.lock_view)).setText(R.string.lock_car);
            } else if ("1".endsWith(item.type)) {
                helper.setBackgroundRes(R.id.lock_view, R.drawable.app_red_bt_selector);
                drawable = mContext.getResources().getDrawable(R.mipmap.state_lock);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                ((TextView) helper.itemView.findViewById(R.id.lock_view)).setCompoundDrawables(drawable, null, null, null);
                ((TextView) helper.itemView.findViewById(R.id.lock_view)).setText(R.string.unlock_car);
            }
        }else{
            helper.setText(R.id.is_in, "不在场内");
            helper.setBackgroundRes(R.id.lock_view, R.drawable.app_bt_gray_shape);
            drawable = mContext.getResources().getDrawable(R.mipmap.state_unlock);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            button.setCompoundDrawables(drawable, null, null, null);
            ((TextView) helper.itemView.findViewById(R.id.lock_view)).setText(R.string.lock_car);
        }
        // Registers lock_view for child clicks on every bind, whichever branch ran, so the
        // activity also receives taps on gray buttons.
        helper.addOnClickListener(R.id.lock_view);
    }

    @Override
    public void setNewData(List<Car> data) {
        super.setNewData(data);
    }
}
