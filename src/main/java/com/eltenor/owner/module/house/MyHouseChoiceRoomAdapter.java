/*
 * Binds each RoomBean of the list it is given to the item layout, showing only the room's name in
 * id_name_tv. Rows come from that same list object.
 */
package com.eltenor.owner.module.house;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltenor.owner.R;
import com.eltenor.owner.bean.RoomBean;

import java.util.List;

public class MyHouseChoiceRoomAdapter extends BaseQuickAdapter<RoomBean, BaseViewHolder> {
    public MyHouseChoiceRoomAdapter(int layoutResId, List<RoomBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RoomBean roomBean) {
        helper.setText(R.id.id_name_tv, roomBean.getBurName());
    }
}
