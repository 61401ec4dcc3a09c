/*
 * Shows each BuildingBean as one row of the given layout, writing the building name into
 * id_name_tv. The list passed to the constructor is the one displayed, so later changes to it
 * appear after a notify call.
 */
package com.eltenor.owner.module.house;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltenor.owner.R;
import com.eltenor.owner.bean.BuildingBean;

import java.util.List;

/**
 * 选择楼栋适配器
 */
public class MyHouseChoiceBuildingAdapter extends BaseQuickAdapter<BuildingBean, BaseViewHolder> {
    public MyHouseChoiceBuildingAdapter(int layoutResId, List<BuildingBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BuildingBean item) {
        helper.setText(R.id.id_name_tv,item.getBuName());
    }
}
