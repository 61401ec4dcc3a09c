/*
 * Renders each CarPool into an item_car_pool row. The name and unit name are shown plain, while
 * rules and counts each appear as a grey label followed by the value. The car-list and
 * car-port-list views are registered as child click targets, so the host's item-child click
 * listener receives those taps and tells them apart by view id.
 */
package com.eltenor.owner.module.car.adapter;

import android.text.Html;
import android.text.Spanned;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltenor.owner.R;
import com.eltenor.owner.bean.carpool.CarPool;
import com.meltevel.community.common.util.ViewUtils;

import java.util.List;

public class CarPoolListAdapter extends BaseQuickAdapter<CarPool, BaseViewHolder> {

    public CarPoolListAdapter(@Nullable List<CarPool> data) {
        super(R.layout.item_car_pool, data);
    }

    /**
     * Wraps only the label in a #999999 font tag and appends the content after it. Html.fromHtml
     * then turns the string into a Spanned, so one TextView shows a grey label and normally
     * coloured content.
     */
    private Spanned buildLabel(String label, String content) {
        String code = "<font color=\"#999999\">" + label + "</font>" + content;
        return Html.fromHtml(code);
    }

    @Override
    protected void convert(BaseViewHolder helper, CarPool item) {
        helper.setText(R.id.tv_name, item.getCpName());
        helper.setText(R.id.tv_punit_name, item.getUnitName());
        helper.setText(R.id.tv_charge_type, buildLabel("车位满时收费方式：", item.getChargeType()));
        helper.setText(R.id.tv_full_mode, buildLabel("车位池满统计规则：", item.getFullMode()));
        // Counts are concatenated with a unit suffix, for example a getCpNum() of 12 renders as
        // "12个" after the grey label.
        helper.setText(R.id.tv_cp_num, buildLabel("总车位数：", item.getCpNum() + "个"));
        helper.setText(R.id.tv_empty_num, buildLabel("空车位数：", item.getEmptyNum() + "个"));
        helper.setText(R.id.tv_occupy_num, buildLabel("在场车辆数：", item.getOccupyNum() + "个"));
        helper.setText(R.id.tv_effecy_num, buildLabel("有效车位数：", item.getEffecyNum() + "个"));
        helper.setText(R.id.tv_car_info, buildLabel("车架号/车牌号：", item.getPlateNums()));
        ViewUtils.prepareClickable(helper.getView(R.id.tv_car_list));
        ViewUtils.prepareClickable(helper.getView(R.id.tv_car_port_list));

        helper.addOnClickListener(R.id.tv_car_list);
        helper.addOnClickListener(R.id.tv_car_port_list);
    }
}
